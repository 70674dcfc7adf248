/*
 * Transition subclass whose onShow override reads a static field of BottomAppBar.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarTransition extends FabTransitionImpl {
  @Override
  public final void onShow() {
    int flag = BottomAppBar.f1;
  }
}
