package android.support.v7;

import androidx.core.util.Predicate;

/**
 * Wraps one predicate fixed at construction; test hands it and arg to Nh.e.
 */
public final class Mh implements Predicate {

    public final Predicate a;

    public Mh(Predicate inner) {
        this.a = inner;
    }

    @Override
    public final boolean test(Object arg) {
        return Nh.e(a, arg);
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
