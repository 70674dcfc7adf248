/*
 * Click handler for the terms screen whose behaviour is fixed by the action value given at
 * construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.velveza.aimaster.initial.InitialModeSelectActivity;
import com.velveza.aimaster.initial.InitialTermAndConditionActivity;

/**
 * action 0 presses back on the activity. Any other value opens mode selection and closes this
 * screen.
 */
public final class TermsClickListener implements View.OnClickListener {
    public final int action;
    public final InitialTermAndConditionActivity activity;

    public TermsClickListener(InitialTermAndConditionActivity initialTermAndConditionActivity, int action) {
        this.action = action;
        this.activity = initialTermAndConditionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        InitialTermAndConditionActivity initialTermAndConditionActivity = this.activity;
        switch (i) {
            case 0:
                // Going through the back dispatcher lets any registered back callbacks run before
                // the default back handling.
                initialTermAndConditionActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // Has no effect except throwing NullPointerException when the activity is null,
                // before anything is started.
                initialTermAndConditionActivity.getClass();
                initialTermAndConditionActivity.startActivity(new Intent(initialTermAndConditionActivity, (Class<?>) InitialModeSelectActivity.class));
                // Finishing after the start removes the terms screen from the back stack, so
                // pressing back on mode selection does not return to it.
                initialTermAndConditionActivity.finish();
                return;
        }
    }
}
