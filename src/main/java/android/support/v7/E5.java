/*
 * Declares an abstract class whose only member, static method a, does nothing.
 */
package android.support.v7;

public abstract class E5 {

    public static void a() {
    }
}
