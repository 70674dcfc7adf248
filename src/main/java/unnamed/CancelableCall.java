/*
 * Describes an asynchronous call that is enqueued with a result callback, can be cancelled and
 * queried, exposes its request and can be cloned.
 */
package unnamed;

public interface CancelableCall<T> extends Cloneable {
   void enqueue(ResultCallback3<T> callback);

   boolean isDone();

   void cancel();

   boolean isCancelled();

   CancelableCall<T> clone();

   RequestSpec getRequest();
}
