package com.velveza.aimaster.monitor.nas;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.R;
import com.velveza.aimaster.monitor.nas.viewmodel.NasRebootViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.WeakHashMap;

import unnamed.ActivityAiMasterSettingsBinding;
import unnamed.ClickHandler4;
import unnamed.DispatchLambda;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.TypedDelegate;
import unnamed.ViewModelProducer;
import unnamed.j5;
import unnamed.je4;
import unnamed.qe2;
import unnamed.rx5;
import unnamed.zx5;

/**
 * The implement of rebooting task
 */
public final class NasRebootActivity extends BaseNasStatusActivity {

    /**
     * Assigned in onCreate; every later read is checked for null first.
     */
    public ActivityAiMasterSettingsBinding binding;
    /**
     * Read through getValue() in onCreate, so the view model is first requested after
     * super.onCreate has run.
     */
    public final j5 viewModel = new j5(je4.a(NasRebootViewModel.class),
            new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));
    public static final int INITIAL_STATE = 0;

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
        ((ImageView) binding.statusIcon).setImageResource(R.drawable.function_nas_reboot_w);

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
        ((TextView) binding.message).setText(R.string.nas_name_rebooting);

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        ((TextView) binding.detail).setText(R.string.nas_name_next_device_fail_check_status);

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        ((TextView) binding.detail).setVisibility(View.VISIBLE);

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        ((ProgressBar) binding.secondaryProgressBar).setVisibility(View.INVISIBLE);

        binding = this.binding;
        if (binding == null) {
            qe2.l("binding");
            throw null;
        }
        ((TextView) binding.actionButton).setOnClickListener(new ClickHandler4(14, this));

        ((NasRebootViewModel) this.viewModel.getValue()).statusFlow
                .e(this, new TypedDelegate(9, new DispatchLambda(13, this)));
    }
}
