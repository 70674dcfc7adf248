/*
 * Serves three callbacks for the capture activity: an activity result and a release both refresh
 * its data with false, and the enabled check reports whether the layout's refresh is pending.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;
import com.velveza.component.PostponeSwipeRefreshLayout;

public final class PacketCaptureListener implements ActivityResultListener, Toggleable, Stoppable2 {
  public final AutomaticPacketCaptureActivity activity;

  public PacketCaptureListener(AutomaticPacketCaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityResult(Object value) {
    ActivityResult result = (ActivityResult) value;
    int info = AutomaticPacketCaptureActivity.NOTIFY_INFO;
    // A null result throws before any refresh starts.
    NullChecks.checkParameterNotNull(result, "it");
    this.activity.refreshData(false);
  }

  @Override
  public boolean isEnabled() {
    RiskDetectionSettingsBinding binding = this.activity.binding;
    if (binding != null) {
      return ((PostponeSwipeRefreshLayout) binding.refreshLayout).isRefreshPending();
    } else {
      // An unset binding is reported through throwUninitialized instead of returning a value.
      NullChecks.throwUninitialized("mBinding");
      throw null;
    }
  }

  @Override
  public void release() {
    int info = AutomaticPacketCaptureActivity.NOTIFY_INFO;
    this.activity.refreshData(false);
  }
}
