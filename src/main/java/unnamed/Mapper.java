/*
 * Single-method interface that turns any object into a ListenableFuture result.
 */
package unnamed;

public interface Mapper {
    ListenableFuture apply(Object obj);
}
