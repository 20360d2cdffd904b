/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package android.support.v7;

public abstract class lq {
}
