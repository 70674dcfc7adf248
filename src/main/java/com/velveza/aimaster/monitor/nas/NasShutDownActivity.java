/*
 * Shows a fixed shutting-down screen built on the shared status layout, with the shutdown icon,
 * server name, title and spinner. The status text and the determinate progress bar are hidden. No
 * view model is observed, so the screen never changes by itself, and the action button, which logs
 * out, is the only way on.
 */
package com.velveza.aimaster.monitor.nas;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import unnamed.ActivityNasStatusBinding;

/**
 * The implement of Shutting Down task
 */
public final class NasShutDownActivity extends BaseNasStatusActivity {

    public ActivityNasStatusBinding binding;
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNasStatusBinding inflatedBinding = ActivityNasStatusBinding.inflate(getLayoutInflater());
        this.binding = inflatedBinding;
        setContentView((ConstraintLayout) inflatedBinding.root);

        // Attach the window insets listener to the root view
        ActivityNasStatusBinding binding = this.binding;
        if (binding == null) {
            throw new IllegalStateException("binding");
        }
        ConstraintLayout root = (ConstraintLayout) binding.root;
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars; CONSUMED keeps child views from applying them again.
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        binding = this.binding;
        if (binding == null) {
            throw new IllegalStateException("binding");
        }
        ((ImageView) binding.icon).setImageResource(R.drawable.function_nas_shutdown_w);

        binding = this.binding;
        if (binding == null) {
            throw new IllegalStateException("binding");
        }
        TextView title = (TextView) binding.nasName;
        // The session is initialized before its server name is read for the title.
        LoginSession.ensureInitialized();
        title.setText(LoginSession.getServerName());

        binding = this.binding;
        if (binding == null) {
            throw new IllegalStateException("binding");
        }
        ((TextView) binding.title).setText(R.string.nas_name_shutting_down);

        // The status line is INVISIBLE rather than GONE, so the layout keeps the same spacing as
        // on the reboot screen, where it is shown.
        binding = this.binding;
        if (binding == null) {
            throw new IllegalStateException("binding");
        }
        ((TextView) binding.status).setVisibility(View.INVISIBLE);

        binding = this.binding;
        if (binding == null) {
            throw new IllegalStateException("binding");
        }
        ((ProgressBar) binding.spinner).setVisibility(View.VISIBLE);

        // Only the indeterminate spinner shows, because no progress value is reported while the
        // NAS shuts down.
        binding = this.binding;
        if (binding == null) {
            throw new IllegalStateException("binding");
        }
        ((ProgressBar) binding.progressBar).setVisibility(View.INVISIBLE);

        // Logging out is the only action this screen offers.
        binding = this.binding;
        if (binding == null) {
            throw new IllegalStateException("binding");
        }
        ((TextView) binding.actionButton).setOnClickListener(v -> logout());
    }
}
