/*
 * The error variant of a page-load result, wrapping a connection exception; equality, hashing and
 * text all derive from that exception alone.
 */
package unnamed;

import com.velveza.connection.kt.VelvezaConnectionException;

public final class LoadErrorResult extends PageLoadResult {

    public final VelvezaConnectionException throwable;

    public LoadErrorResult(VelvezaConnectionException throwable) {
        this.throwable = throwable;
    }

    @Override
    public boolean equals(Object other) {
        // Two results are equal when their exceptions are equal. throwable must be non-null, since
        // both equals and hashCode dereference it.
        if (this != other) {
            if (!(other instanceof LoadErrorResult)) {
                return false;
            } else if (!this.throwable.equals(((LoadErrorResult) other).throwable)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public String toString() {
        // The embedded newlines and pipe margin markers are passed, with the exception's own text,
        // to NumberUtil.trimMargin.
        return NumberUtil.trimMargin("LoadResult.Error(\n                    |   throwable: " + this.throwable + "\n                    |) ");
    }
}
