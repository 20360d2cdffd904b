package android.support.v7;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate over Uri values; and, negate and or delegate to PredicateDefaults.
 */
public final class UriAuthorityPredicate implements Predicate {
    /**
     * Final, set once by the constructor; null is not rejected.
     */
    public final String authority;

    public UriAuthorityPredicate(String value) {
        this.authority = value;
    }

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

    @Override
    public final boolean test(Object uri) {
        // A non-Uri argument throws ClassCastException before the authority is compared.
        return Predicate.isEqual(this.authority).test(((Uri) uri).getAuthority());
    }
}
