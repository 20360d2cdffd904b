/*
 * Presents IntentSanitizer.Builder.k as a Predicate. Its test narrows the Object argument to
 * String and defers to k.
 */
package android.support.v7;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate over String values; and, negate and or delegate to PredicateDefaults.
 */
public final class c9 implements Predicate {
    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    /**
     * The cast rejects non-String values with ClassCastException before k is called. A null
     * argument is forwarded as it is.
     */
    @Override
    public final boolean test(Object str) {
        return IntentSanitizer.Builder.k((String) str);
    }
}
