package android.support.v7;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate over String values; and, negate and or delegate to Nh.
 */
public final class b9 implements Predicate {
    @Override
    public Predicate and(Predicate predicate) {
        return Nh.a(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Nh.b(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Nh.c(this, predicate);
    }

    @Override
    public final boolean test(Object str) {
        // A non-String argument throws ClassCastException before Builder.b runs.
        return IntentSanitizer.Builder.b((String) str);
    }
}
