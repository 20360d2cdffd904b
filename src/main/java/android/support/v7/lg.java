/*
 * Declares an abstract class whose only member, a static method, does nothing.
 */
package android.support.v7;

public abstract class lg {
    public static void a() {
    }
}
