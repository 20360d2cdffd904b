/*
 * Tests each value against one stored target through the target's equals method, so the target's
 * class decides equality; and, negate and or wrap this instance in PredicateDefaults' combining
 * predicates.
 */
package android.support.v7;

import androidx.core.util.Predicate;

/**
 * Captures one value at construction; test passes that value first, then arg, to
 * PredicateDefaults.testIsEqual.
 */
public final class IsEqualPredicate implements Predicate {

    public final Object target;

    public IsEqualPredicate(Object value) {
        this.target = value;
    }

    @Override
    public final boolean test(Object arg) {
        // A null target makes test throw NullPointerException.
        return PredicateDefaults.testIsEqual(target, arg);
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
