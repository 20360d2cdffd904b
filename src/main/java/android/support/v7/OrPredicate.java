package android.support.v7;

import androidx.core.util.Predicate;

/**
 * Combines predicates first and second through PredicateDefaults.testOr; both are fixed at
 * construction and never null-checked.
 */
public final class OrPredicate implements Predicate {

    public final Predicate first;

    public final Predicate second;

    public OrPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object arg) {
        return PredicateDefaults.testOr(first, second, arg);
    }

    /**
     * The overrides route and, negate and or through PredicateDefaults.
     */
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
