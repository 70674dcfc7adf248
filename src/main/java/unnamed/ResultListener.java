/*
 * Callback interface that receives a single ResultData per call.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultData resultData);
}
