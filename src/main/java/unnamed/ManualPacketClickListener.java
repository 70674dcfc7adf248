/*
 * Dispatches the clicks of a manual packet capture screen by an action code fixed at construction,
 * so one listener class can serve several views. Codes forward to the binding's buttons, reset or
 * refresh the view model, or open a dialog about the current packet information. Any other code
 * falls to the default branch.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.data.ManualPacketInformation;

public final class ManualPacketClickListener implements View.OnClickListener {
   public final int action;
   public final ManualPacketCaptureActivity activity;

   public ManualPacketClickListener(ManualPacketCaptureActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ManualPacketCaptureActivity activity = this.activity;
      switch(action) {
      case 0:
         activity.getBinding().primaryActionButton.performClick();
         break;
      case 1:
         AppDialog dialog = activity.firstIntervalSpinnerState;
         // A dialog is dismissed only while it is showing; a missing or hidden one is skipped
         // before the view model resets.
         if(dialog != null) {
            if(!dialog.isShowing()) {
               dialog = null;
            }

            if(dialog != null) {
               dialog.dismiss();
            }
         }

         activity.getViewModel().reset();
         break;
      case 2:
         activity.getBinding().secondaryActionButton.performClick();
         break;
      case 3:
         // No dialog is opened for an activity that is finishing or destroyed, nor when there is
         // no packet information.
         if(!activity.isFinishing() && !activity.isDestroyed()) {
            ManualPacketInformation information = activity.getViewModel().getInformation();
            if(information != null) {
               (new PacketInfoDialog(information, new PacketDialogListener(activity, information, 0), new PacketDialogListener(activity, information, 1))).n0(activity.s(), activity.getString(2131886777));
            }
         }
         break;
      case 4:
         activity.showDefaultProgress();
         activity.getViewModel().refresh(false);
         break;
      default:
         activity.p().c();
      }

   }
}
