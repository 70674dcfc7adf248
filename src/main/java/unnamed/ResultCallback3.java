/*
 * Receives a call's outcome, either an ApiResponse or a Throwable, together with the originating
 * CancelableCall.
 */
package unnamed;

public interface ResultCallback3 {
    void onSuccess(CancelableCall cancelableCall, ApiResponse apiResponse);

    void onFailure(CancelableCall cancelableCall, Throwable th);
}
