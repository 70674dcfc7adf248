/*
 * Callback interface that receives a single ResultCallback6 result.
 */
package unnamed;

public interface ValueCallback {
    void onResult(ResultCallback6 result);
}
