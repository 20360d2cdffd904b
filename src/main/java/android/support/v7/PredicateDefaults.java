package android.support.v7;

import androidx.core.util.Predicate;

import java.util.Objects;

/**
 * The default and lambda methods of androidx.core.util.Predicate as static helpers for the predicate
 * classes of this package: testAnd, testNegate and testOr are the tests of the predicates that and,
 * negate and or return (AndPredicate, NegatedPredicate and OrPredicate); testIsNull and testIsEqual
 * are the tests of Predicate.isEqual (IsNullPredicate for a null target, IsEqualPredicate otherwise).
 */
public final class PredicateDefaults {

    private PredicateDefaults() {
    }

    /** self.and(other): true when both accept the value; the second is not asked when the first says no. */
    public static Predicate and(Predicate self, Predicate other) {
        Objects.requireNonNull(other);
        return new AndPredicate(self, other);
    }

    /** self.negate(): true when self rejects the value. */
    public static Predicate negate(Predicate self) {
        return new NegatedPredicate(self);
    }

    /** self.or(other): true when either accepts the value; the second is not asked when the first says yes. */
    public static Predicate or(Predicate self, Predicate other) {
        Objects.requireNonNull(other);
        return new OrPredicate(self, other);
    }

    @SuppressWarnings("unchecked")
    public static boolean testAnd(Predicate first, Predicate second, Object value) {
        return first.test(value) && second.test(value);
    }

    @SuppressWarnings("unchecked")
    public static boolean testNegate(Predicate predicate, Object value) {
        return !predicate.test(value);
    }

    @SuppressWarnings("unchecked")
    public static boolean testOr(Predicate first, Predicate second, Object value) {
        return first.test(value) || second.test(value);
    }

    /** Predicate.isEqual(null): true for a null value. */
    public static boolean testIsNull(Object value) {
        return Objects.isNull(value);
    }

    /** Predicate.isEqual(target): target.equals(value). */
    public static boolean testIsEqual(Object target, Object value) {
        return target.equals(value);
    }
}
