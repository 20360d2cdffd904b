package android.support.v7;

import androidx.core.util.Predicate;

/**
 * Holds no state, so every instance behaves alike; test passes only its argument to Nh.h.
 */
public final class Jh implements Predicate {

    @Override
    public final boolean test(Object arg) {
        return Nh.h(arg);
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
