/*
 * Single-method callback that receives an Exception when an operation fails.
 */
package unnamed;

/**
 * 例外cb
 */
public interface ExceptionCallback {
  void onFailure(Exception e);
}
