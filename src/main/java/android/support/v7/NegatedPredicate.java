/*
 * Inverts the answer of one wrapped predicate, and lets and, negate and or build larger predicates
 * around this instance through PredicateDefaults.
 */
package android.support.v7;

import androidx.core.util.Predicate;

/**
 * Wraps one predicate fixed at construction; test hands it and arg to PredicateDefaults.testNegate.
 */
public final class NegatedPredicate implements Predicate {

    public final Predicate inner;

    public NegatedPredicate(Predicate inner) {
        this.inner = inner;
    }

    @Override
    public final boolean test(Object arg) {
        return PredicateDefaults.testNegate(inner, arg);
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateDefaults.and(this, other);
    }

    @Override
    public Predicate negate() {
        // Wraps this instance again instead of returning inner, so each negation adds one more
        // call layer.
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateDefaults.or(this, other);
    }
}
