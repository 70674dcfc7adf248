/*
 * Function callback driven by index: mode 0 lights the four PIN dots to match the typed length,
 * and any other mode, once exactly one character has been typed, calls the navigator if set and
 * resets the input state. It always returns the UnitValue instance.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity;

public final class PinInputListener implements SingleArgFunction {
  public final int index;
  public final LockedEditActivity activity;

  @Override
  public final Object apply3(Object input) {
    int mode = this.index;
    UnitValue result = UnitValue.INSTANCE;
    boolean enabled = true;
    LockedEditActivity owner = this.activity;
    String pin = (String) input;
    switch (mode) {
      case 0: {
        int canceledCode = LockedEditActivity.RESULT_CANCELED_CODE;
        View firstDot = (ImageView) owner.getBinding().pinDots.dot1;
        NullChecks.checkNotNull(pin);
        // Dots light by length, e.g. "12" enables dots 1 and 2 and disables 3 and 4; a null pin
        // throws first.
        firstDot.setEnabled(pin.length() <= 0 ? false : enabled);
        ((ImageView) owner.getBinding().pinDots.dot2).setEnabled(pin.length() >= 2);
        ((ImageView) owner.getBinding().pinDots.dot3).setEnabled(pin.length() >= 3);
        ((ImageView) owner.getBinding().pinDots.dot4).setEnabled(pin.length() < 4 ? false : enabled);
        break;
      }

      default: {
        int canceledCode = LockedEditActivity.RESULT_CANCELED_CODE;
        // Lengths other than 1 do nothing; the reset still runs when the navigator is unset.
        if (pin.length() == 1) {
          kotlinx.coroutines.c job = owner.navigator;
          if (job != null) {
            job.i(null);
          }

          owner.resetInputState();
        }
        break;
      }
    }

    return result;
  }

  public PinInputListener(LockedEditActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }
}
