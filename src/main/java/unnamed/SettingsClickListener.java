/*
 * Click listener bound to one BaseSettingActivity, with its action fixed by the mode given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.BaseSettingActivity;

/**
 * Mode 0 sends back through the activity's back dispatcher; any other mode runs setupViews again.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final BaseSettingActivity activity;
    public final int mode;

    public SettingsClickListener(BaseSettingActivity baseSettingActivity, int mode) {
        this.mode = mode;
        this.activity = baseSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        BaseSettingActivity baseSettingActivity = this.activity;
        switch (i) {
            case 0:
                // Going through the dispatcher lets any back callbacks registered on the activity
                // handle the press before the default back behaviour.
                baseSettingActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // setupViews is called on every click in this mode, so it must tolerate repeated
                // calls.
                baseSettingActivity.setupViews();
                return;
        }
    }
}
