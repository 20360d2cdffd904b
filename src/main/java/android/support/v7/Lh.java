package android.support.v7;

import androidx.core.util.Predicate;

/**
 * Holds two predicates fixed at construction, stored without null checks; test hands both and arg
 * to Nh.d.
 */
public final class Lh implements Predicate {

    public final Predicate a;

    public final Predicate b;

    public Lh(Predicate first, Predicate second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public final boolean test(Object arg) {
        return Nh.d(a, b, arg);
    }

    @Override
    public Predicate and(Predicate other) {
        return Nh.a(this, other);
    }

    @Override
    public Predicate negate() {
        return Nh.b(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return Nh.c(this, other);
    }
}
