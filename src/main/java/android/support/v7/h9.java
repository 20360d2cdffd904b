/*
 * Implements the androidx Predicate interface by passing each tested object to
 * IntentSanitizer.Builder.o and returning its result. The and, or and negate methods are forwarded
 * to PredicateDefaults with this instance as the receiver.
 */
package android.support.v7;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class h9 implements Predicate {
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.o(obj);
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        // Composition is left to PredicateDefaults with this predicate first.
        return PredicateDefaults.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        // Negation is built by PredicateDefaults rather than in this class.
        return PredicateDefaults.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }
}
