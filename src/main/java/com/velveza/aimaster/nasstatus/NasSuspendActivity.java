/*
 * Shows the NAS suspend status screen. onCreate inflates the binding, sets its root as the content
 * view with an insets listener, then fills the views: a moon image, the host display name, the
 * suspend text, and only the main progress bar visible.
 */
package com.velveza.aimaster.nasstatus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.R;

import unnamed.ActivityClickListener;
import unnamed.NasManager;
import unnamed.NasStatusBinding;
import unnamed.ViewInsets;
import unnamed.WindowInsetsHelper;

public final class NasSuspendActivity extends BaseNasStatusActivity {

    /**
     * Assigned in onCreate, and every view below is reached through it.
     */
    public NasStatusBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = NasStatusBinding.inflate(getLayoutInflater());
        final ConstraintLayout root = (ConstraintLayout) binding.root;
        setContentView(root);
        WindowInsetsHelper.setListener(root, ViewInsets.listenerFor(root, "getRoot(...)", 15));

        final ImageView imageView = (ImageView) binding.statusImage;
        imageView.setImageResource(R.drawable.ic_moon);

        final TextView hostDisplayNameTextView = (TextView) binding.hostNameText;
        // load() runs on the shared instance before the static getDisplayName() read, so the shown
        // name comes after loading.
        NasManager.INSTANCE.load();
        hostDisplayNameTextView.setText(NasManager.getDisplayName());

        ((TextView) binding.statusText).setText(R.string.nas_suspend);

        ((TextView) binding.secondaryText).setVisibility(View.INVISIBLE);
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        ((ProgressBar) binding.secondaryProgressBar).setVisibility(View.INVISIBLE);

        ((TextView) binding.actionText).setOnClickListener(new ActivityClickListener(19, this));
    }
}
