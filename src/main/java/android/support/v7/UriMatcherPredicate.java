/*
 * Adapts an android UriMatcher to the androidx Predicate interface. A value is tested by casting
 * it to Uri and letting UriMatcherCompat decide the match, while and, or and negate are forwarded
 * to PredicateDefaults with this predicate as the first operand.
 */
package android.support.v7;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class UriMatcherPredicate implements Predicate {
    public final UriMatcher matcher;

    public UriMatcherPredicate(UriMatcher uriMatcher) {
        this.matcher = uriMatcher;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object uri) {
        // The cast throws ClassCastException for any non-null argument that is not a Uri, and a
        // fresh predicate is built from the matcher on every call.
        return UriMatcherCompat.asPredicate(this.matcher).test((Uri) uri);
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }
}
