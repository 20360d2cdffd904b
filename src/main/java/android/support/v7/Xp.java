/*
 * Declares an abstract class whose single static method, a, does nothing.
 */
package android.support.v7;

public abstract class Xp
{
    public static void a() {
    }
}
