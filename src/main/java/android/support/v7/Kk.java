/*
 * Declares an empty abstract class with no fields, methods or state.
 */
package android.support.v7;

public abstract class Kk {
}
