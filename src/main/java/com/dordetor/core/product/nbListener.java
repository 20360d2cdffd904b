/*
 * Package-private callback interface whose single method receives an int.
 */
package com.dordetor.core.product;

interface nbListener {
    void callback(int isProfile);
}
