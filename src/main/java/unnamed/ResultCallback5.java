/*
 * Callback interface with one method that receives an untyped result.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(Object result);
}
