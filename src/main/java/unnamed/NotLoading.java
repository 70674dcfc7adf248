/*
 * A not-loading state distinguished only by whether the end of pagination was reached. Equality
 * and hash use that flag alone, so any two instances with the same flag are equal.
 */
package unnamed;

public final class NotLoading extends LoadState {
    public static final NotLoading Complete;
    public static final NotLoading Incomplete;

    public NotLoading(boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof NotLoading) && this.endOfPaginationReached == ((NotLoading) obj).endOfPaginationReached;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.endOfPaginationReached);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NotLoading(endOfPaginationReached=");
        builder.append(this.endOfPaginationReached);
        builder.append(')');
        return builder.toString();
    }

    static {
        // The shared Complete (true) and Incomplete (false) instances are built once, at class
        // load.
        NotLoading notLoading = new NotLoading(true);
        Complete = notLoading;
        Incomplete = new NotLoading(false);
    }
}
