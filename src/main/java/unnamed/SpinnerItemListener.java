/*
 * Selection listener for the packet capture screen. Kind 0 turns the picked position into
 * viewModel.refreshIntervalSeconds. Any other kind sets viewModel.timeoutSeconds and then rebuilds
 * the interval spinner.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.ManualPacketCaptureViewModel;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
   public final int kind;
   public final ManualPacketCaptureActivity activity;

   public SpinnerItemListener(ManualPacketCaptureActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   private final void ignoreIntervalSelection(AdapterView parent) {
   }

   private final void ignoreUnitSelection(AdapterView parent) {
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      switch (this.kind) {
         case 0:
            if (position >= 0) {
               int startPage = ManualPacketCaptureActivity.START_PAGE;
               // The position counts from 1 when timeoutSeconds is 60 and from 10 otherwise; e.g.
               // timeout 60 and position 2 give 3 × 60 = 180, and timeout 1 and position 0 give 10
               // × 1 = 10.
               int count = this.activity.getViewModel().timeoutSeconds == 60 ? position + 1 : position + 10;
               ManualPacketCaptureViewModel viewModel = this.activity.getViewModel();
               viewModel.refreshIntervalSeconds = count * viewModel.timeoutSeconds;
            }
            break;
         default:
            if (position >= 0) {
               int startPage = ManualPacketCaptureActivity.START_PAGE;
               // Position 0 picks 60 and every other position picks 1; it is set before
               // setupIntervalSpinner so the rebuilt spinner sees the new value.
               this.activity.getViewModel().timeoutSeconds = position == 0 ? 60 : 1;
               this.activity.setupIntervalSpinner();
            }
      }
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
      switch (this.kind) {
      }
   }
}
