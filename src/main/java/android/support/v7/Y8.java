package android.support.v7;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate over Uri values; and, negate and or delegate to Nh.
 */
public final class Y8 implements Predicate {
    /**
     * Final, set once by the constructor; null is not rejected.
     */
    public final String a;

    public Y8(String value) {
        this.a = value;
    }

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
    public final boolean test(Object uri) {
        // A non-Uri argument throws ClassCastException before the authority is compared.
        return Predicate.isEqual(this.a).test(((Uri) uri).getAuthority());
    }
}
