package android.support.v7;

import androidx.core.util.Predicate;

import java.util.Objects;

/**
 * The default and lambda methods of androidx.core.util.Predicate as static helpers for the predicate
 * classes of this package: a, b and c are and, negate and or; d, e and f are the tests of the
 * predicates they return (Lh, Mh and Ih); h and i are the tests of Predicate.isEqual (Jh for a null
 * target, Kh otherwise).
 */
public final class Nh {

    private Nh() {
    }

    /** self.and(other): true when both accept the value; the second is not asked when the first says no. */
    public static Predicate a(Predicate self, Predicate other) {
        Objects.requireNonNull(other);
        return new Lh(self, other);
    }

    /** self.negate(): true when self rejects the value. */
    public static Predicate b(Predicate self) {
        return new Mh(self);
    }

    /** self.or(other): true when either accepts the value; the second is not asked when the first says yes. */
    public static Predicate c(Predicate self, Predicate other) {
        Objects.requireNonNull(other);
        return new Ih(self, other);
    }

    @SuppressWarnings("unchecked")
    public static boolean d(Predicate first, Predicate second, Object value) {
        return first.test(value) && second.test(value);
    }

    @SuppressWarnings("unchecked")
    public static boolean e(Predicate predicate, Object value) {
        return !predicate.test(value);
    }

    @SuppressWarnings("unchecked")
    public static boolean f(Predicate first, Predicate second, Object value) {
        return first.test(value) || second.test(value);
    }

    /** Predicate.isEqual(null): true for a null value. */
    public static boolean h(Object value) {
        return Objects.isNull(value);
    }

    /** Predicate.isEqual(target): target.equals(value). */
    public static boolean i(Object target, Object value) {
        return target.equals(value);
    }
}
