/*
 * Single-method callback that receives a boolean value through onChanged.
 */
package unnamed;

public interface BooleanListener {

  void onChanged(boolean value);
}
