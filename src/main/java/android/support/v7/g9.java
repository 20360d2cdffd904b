/*
 * Presents IntentSanitizer.Builder.q as a Predicate. Each tested object is cast to ClipData, and
 * the verdict from q is returned directly.
 */
package android.support.v7;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate over ClipData values; and, negate and or delegate to PredicateDefaults.
 */
public final class g9 implements Predicate {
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
     * Any argument that is not ClipData throws ClassCastException before q is called. A null
     * argument is handed to q as null.
     */
    @Override
    public final boolean test(Object clipData) {
        return IntentSanitizer.Builder.q((ClipData) clipData);
    }
}
