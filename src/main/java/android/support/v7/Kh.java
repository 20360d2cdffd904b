package android.support.v7;

import androidx.core.util.Predicate;

/**
 * Captures one value at construction; test passes that value first, then arg, to Nh.i.
 */
public final class Kh implements Predicate {

    public final Object a;

    public Kh(Object value) {
        this.a = value;
    }

    @Override
    public final boolean test(Object arg) {
        return Nh.i(a, arg);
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
