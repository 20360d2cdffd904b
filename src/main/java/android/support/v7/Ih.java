package android.support.v7;

import androidx.core.util.Predicate;

/**
 * Combines predicates a and b through Nh.f; both are fixed at construction and never null-checked.
 */
public final class Ih implements Predicate {

    public final Predicate a;

    public final Predicate b;

    public Ih(Predicate first, Predicate second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public final boolean test(Object arg) {
        return Nh.f(a, b, arg);
    }

    /**
     * The overrides route and, negate and or through Nh.
     */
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
