package android.support.v7;

import androidx.core.util.Predicate;

/**
 * Holds two predicates fixed at construction, stored without null checks; test hands both and arg
 * to PredicateDefaults.testAnd.
 */
public final class AndPredicate implements Predicate {

    public final Predicate first;

    public final Predicate second;

    public AndPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object arg) {
        return PredicateDefaults.testAnd(first, second, arg);
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateDefaults.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateDefaults.or(this, other);
    }
}
