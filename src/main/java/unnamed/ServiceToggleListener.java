/*
 * Switch listener that turns one service on or off in the settings view model. The index given at
 * construction fixes which service key is sent. Each check change forwards the new checked state
 * with that key to setServiceEnabled.
 */
package unnamed;

import android.widget.CompoundButton;

import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackSettingsActivity;

public final class ServiceToggleListener
implements CompoundButton.OnCheckedChangeListener {

  public final AutoBlackSettingsActivity activity;

  /**
   * Indices 0 to 6 each pick a distinct key, in case order. Any other value, negatives included,
   * picks "afp".
   */
  public final int index;

  public ServiceToggleListener(AutoBlackSettingsActivity autoBlackSettingsActivity, int i) {
    this.index = i;
    this.activity = autoBlackSettingsActivity;
  }

  @Override
  public final void onCheckedChanged(
    CompoundButton compoundButton,
    boolean isChecked
  ) {
    // Only isChecked is forwarded, and the button is only passed to Intrinsics.e. For example,
    // index 3 with isChecked false calls setServiceEnabled("ssh", false).
    switch (this.index) {
      case 0:
        int i = AutoBlackSettingsActivity.DEFAULT_TAB;
        Intrinsics.e(compoundButton, "<unused var>");
        // The view model is fetched from the activity on every change, not stored in this
        // listener.
        this.activity.getViewModel().setServiceEnabled("ADM", isChecked);
        break;
      case 1:
        int i2 = AutoBlackSettingsActivity.DEFAULT_TAB;
        Intrinsics.e(compoundButton, "<unused var>");
        this.activity.getViewModel().setServiceEnabled("webdav", isChecked);
        break;
      case 2:
        int i3 = AutoBlackSettingsActivity.DEFAULT_TAB;
        Intrinsics.e(compoundButton, "<unused var>");
        this.activity.getViewModel().setServiceEnabled("vpnserver", isChecked);
        break;
      case 3:
        int i4 = AutoBlackSettingsActivity.DEFAULT_TAB;
        Intrinsics.e(compoundButton, "<unused var>");
        this.activity.getViewModel().setServiceEnabled("ssh", isChecked);
        break;
      case 4:
        int i5 = AutoBlackSettingsActivity.DEFAULT_TAB;
        Intrinsics.e(compoundButton, "<unused var>");
        this.activity.getViewModel().setServiceEnabled("samba", isChecked);
        break;
      case 5:
        int i6 = AutoBlackSettingsActivity.DEFAULT_TAB;
        Intrinsics.e(compoundButton, "<unused var>");
        this.activity.getViewModel().setServiceEnabled("ftp", isChecked);
        break;
      case 6:
        int i7 = AutoBlackSettingsActivity.DEFAULT_TAB;
        Intrinsics.e(compoundButton, "<unused var>");
        this.activity.getViewModel().setServiceEnabled("sftp", isChecked);
        break;
      default:
        int i8 = AutoBlackSettingsActivity.DEFAULT_TAB;
        Intrinsics.e(compoundButton, "<unused var>");
        this.activity.getViewModel().setServiceEnabled("afp", isChecked);
        break;
    }
  }
}
