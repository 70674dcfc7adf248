/*
 * Wraps one result value, which may be null or an OutputFailure. Equality compares the wrapped
 * values through EqualityUtils, and a null value hashes to 0.
 */
package unnamed;

public final class OutputResult {
    public final Object result;

    public OutputResult(Object obj) {
        this.result = obj;
    }

    /**
     * Takes the raw value, not an OutputResult; null counts as success because it is not an
     * OutputFailure.
     */
    public static final boolean isSuccess(Object obj) {
        return !(obj instanceof OutputFailure);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof OutputResult) && EqualityUtils.areEqual(this.result, ((OutputResult) obj).result)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "OutputResult(result=" + this.result + ')';
    }
}
