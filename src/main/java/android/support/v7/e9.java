/*
 * Adapts IntentSanitizer.Builder.a to the Predicate interface for ComponentName values. Its test
 * casts the argument and returns the boolean from a unchanged.
 */
package android.support.v7;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate over ComponentName values; and, negate and or delegate to PredicateDefaults.
 */
public final class e9 implements Predicate {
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
     * Non-ComponentName arguments throw ClassCastException at the cast before a runs. A null
     * argument passes through to a.
     */
    @Override
    public final boolean test(Object componentName) {
        return IntentSanitizer.Builder.a((ComponentName) componentName);
    }
}
