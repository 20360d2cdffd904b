/*
 * Wraps IntentSanitizer.Builder.i as a Predicate. Each tested object is passed on without a cast,
 * so an argument of any type, including null, reaches i.
 */
package android.support.v7;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate whose and, negate and or all delegate to PredicateDefaults.
 */
public final class X8 implements Predicate {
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
     * Returns the boolean from i as it is; the argument is neither checked nor converted first.
     */
    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.i(obj);
    }
}
