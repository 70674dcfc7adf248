package com.velveza.aimaster.monitor.nas;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.WeakHashMap;

import unnamed.ActivityAiMasterSettingsBinding;
import unnamed.ClickHandler4;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.qe2;
import unnamed.rx5;
import unnamed.zx5;

/**
 * The implement of suspend task
 */
public final class NasSuspendActivity extends BaseNasStatusActivity {

    public static final int INITIAL_STATE = 0;

    /**
     * Assigned in onCreate; every later read is checked for null first.
     */
    public ActivityAiMasterSettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before the layout is inflated and set as content.
        super.onCreate(savedInstanceState);
        ActivityAiMasterSettingsBinding inflatedBinding = ActivityAiMasterSettingsBinding.inflate(getLayoutInflater());
        this.binding = inflatedBinding;
        // The root has to be the content view before the insets listener is attached to it below.
        setContentView((ConstraintLayout) inflatedBinding.root);

        // Attach the window insets listener to the root view
        ActivityAiMasterSettingsBinding binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        ConstraintLayout root = (ConstraintLayout) binding.root;
        InsetsListener insetsListener = InsetsHelper.newInsetsListener(root, "getRoot(...)", 15);
        WeakHashMap weakHashMap = zx5.a;
        rx5.l(root, insetsListener);

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        ((ImageView) binding.statusIcon).setImageResource(R.drawable.function_nas_suspend_w);

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        TextView title = (TextView) binding.title;
        // Refreshed before reading the display name, so the title shows the current session's
        // name.
        LoginSession.reviveHelper.refresh();
        title.setText(LoginSession.getDisplayName());

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        ((TextView) binding.message).setText(R.string.nas_name_suspending);

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            // Hidden here, while reboot shows it; INVISIBLE still keeps its space in the layout.
            throw null;
        }
        ((TextView) binding.detail).setVisibility(View.INVISIBLE);

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            // INVISIBLE keeps the bar's space, so the layout matches the other status screens.
            throw null;
        }
        ((ProgressBar) binding.secondaryProgressBar).setVisibility(View.INVISIBLE);

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            // 17 is specific to this activity. Unlike reboot, no status is observed here.
            throw null;
        }
        ((TextView) binding.actionButton).setOnClickListener(new ClickHandler4(17, this));
    }
}
