/*
 * One-method callback that receives an e57 value through onComplete.
 */
package unnamed;

public interface TaskCallback {

    void onComplete(e57 result);
}
