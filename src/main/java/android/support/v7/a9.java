/*
 * Adapts IntentSanitizer.Builder.l to the Predicate interface. Each tested object is cast to Uri,
 * and the result of l is returned directly.
 */
package android.support.v7;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate over Uri values; and, negate and or delegate to PredicateDefaults.
 */
public final class a9 implements Predicate {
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
     * A non-Uri argument throws ClassCastException before l runs. A null argument survives the
     * cast and is passed on.
     */
    @Override
    public final boolean test(Object uri) {
        return IntentSanitizer.Builder.l((Uri) uri);
    }
}
