package android.support.v7;

import androidx.core.util.Predicate;

/**
 * Holds no state, so every instance behaves alike; test passes only its argument to
 * PredicateDefaults.testIsNull.
 */
public final class IsNullPredicate implements Predicate {

    @Override
    public final boolean test(Object arg) {
        return PredicateDefaults.testIsNull(arg);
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
