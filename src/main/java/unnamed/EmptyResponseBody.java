/*
 * Response body whose getSize always reports a size of zero.
 */
package unnamed;

public final class EmptyResponseBody extends ResponseBodyBase {
    @Override
    public final long getSize() {
        return 0L;
    }
}
