/*
 * Dialog button handler for the initial-start screen. kind 1 opens the terms-and-conditions
 * activity, and any other kind shows a progress dialog and asks the view model to prepare initial
 * setup.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.velveza.aimaster.initial.InitialStartActivity;
import com.velveza.aimaster.initial.InitialTermAndConditionActivity;

public final class InitialStartClickListener implements DialogInterface.OnClickListener {
    /**
     * Set at construction; only 1 leads to a different action, and every other value behaves like
     * 0.
     */
    public final int kind;
    public final InitialStartActivity activity;

    public InitialStartClickListener(InitialStartActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        InitialStartActivity initialStartActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The progress dialog is shown before the request starts, so it covers the whole
                // preparation.
                initialStartActivity.showProgressDialog();
                initialStartActivity.getViewModel().prepareInitial();
                return;
            case 1:
                initialStartActivity.startActivity(new Intent(initialStartActivity, InitialTermAndConditionActivity.class));
                return;
            default:
                initialStartActivity.showProgressDialog();
                initialStartActivity.getViewModel().prepareInitial();
                return;
        }
    }
}
