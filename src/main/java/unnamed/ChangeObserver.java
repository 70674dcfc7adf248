/*
 * Single-method callback interface whose onChanged takes another ChangeObserver.
 */
package unnamed;

public interface ChangeObserver {
  void onChanged(ChangeObserver observer);
}
