/*
 * Declares an abstract class that has no fields or methods.
 */
package android.support.v7;

public abstract class ef
{
}
