/*
 * Handles the dialog buttons of the manual packet capture screen. Mode 0 prepares and then starts
 * a capture through the view model. Any other mode calls i(null) on the view model's capture job
 * when one exists.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity;

public final class ManualCaptureDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ManualPacketCaptureActivity activity;

    public ManualCaptureDialogListener(ManualPacketCaptureActivity manualPacketCaptureActivity, int i) {
        this.mode = i;
        this.activity = manualPacketCaptureActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                ManualPacketCaptureActivity captureActivity = this.activity;
                int stable = ManualPacketCaptureActivity.STABLE;
                // prepareCapture must run before toggleCapture(true) is called.
                captureActivity.prepareCapture();
                captureActivity.getViewModel().toggleCapture(true);
                break;
            }
            default: {
                ManualPacketCaptureActivity captureActivity = this.activity;
                int stable = ManualPacketCaptureActivity.STABLE;
                kotlinx.coroutines.c captureJob = captureActivity.getViewModel().captureJob;
                if (captureJob != null) {
                    // When there is no capture job, the click does nothing.
                    captureJob.i(null);
                }
                break;
            }
        }
    }
}
