/*
 * Template for settings screens: onCreate sets the subclass layout, builds the toolbar and finds
 * the settings bar. It then calls loadData, setupAdapters, setupObservers and setupListeners in
 * that order. Back presses, from the system or the toolbar arrow, go through one dispatcher
 * callback that asks for confirmation while hasChanges holds. updateSettingsVisibility fades the
 * bar in or out to match isSettingsVisible.
 */
package com.velveza.aimaster;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.OnBackPressedCallback;

import unnamed.DialogUtils;

public abstract class BaseSettingActivity extends BaseActivity {
    public ConstraintLayout settingsLayout;

    public abstract void setupViews();

    public abstract void loadData();

    public abstract int getLayoutId();

    public abstract String getTitleText();

    public abstract boolean isSettingsVisible();

    /**
     * The settings bar is shown exactly while the screen holds unsaved changes, so back asks
     * before leaving in that case.
     */
    public final boolean hasChanges() {
        return isSettingsVisible();
    }

    public abstract void setupListeners();

    public abstract void setupAdapters();

    public abstract void setupObservers();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        setupToolbar();
        // May be null for layouts without the bar; updateSettingsVisibility checks for that.
        this.settingsLayout = (ConstraintLayout) findViewById(2131297253);
        TextView textView = (TextView) findViewById(2131296518);
        if (textView != null) {
            // The text view is optional; when present, its clicks call setupViews.
            textView.setOnClickListener(v -> setupViews());
        }
        loadData();
        setupAdapters();
        setupObservers();
        setupListeners();
        // Registered with this activity as owner and enabled, so it takes over every back press;
        // confirming the dialog finishes, cancelling stays on the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (hasChanges()) {
                    DialogUtils.showConfirmDialogWithCancel(BaseSettingActivity.this, getString(2131886645), getString(2131887805), getString(android.R.string.ok), (dialog, which) -> finish());
                } else {
                    finish();
                }
            }
        });
    }

    public void setupToolbar() {
        String string;
        Toolbar toolbar = (Toolbar) findViewById(2131298183);
        if (toolbar == null) {
            return;
        }
        String titleText = getTitleText();
        // A null or empty title falls back to a string resource.
        if (titleText != null && titleText.length() != 0) {
            string = titleText;
        } else {
            string = getString(2131886461);
        }
        toolbar.setTitle(string);
        toolbar.setNavigationIcon(2131231166);
        // The arrow goes through the back dispatcher so it gets the same unsaved-changes check as
        // the system back.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    public final void updateSettingsVisibility() {
        if (isSettingsVisible()) {
            ConstraintLayout constraintLayout = this.settingsLayout;
            // Visibility and animation change only when the state differs, so repeated calls do
            // not replay the fade.
            if (constraintLayout != null && constraintLayout.getVisibility() != View.VISIBLE) {
                constraintLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
                constraintLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        ConstraintLayout constraintLayout2 = this.settingsLayout;
        if (constraintLayout2 != null && constraintLayout2.getVisibility() != View.GONE) {
            Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            constraintLayout2.setAnimation(loadAnimation);
            constraintLayout2.setVisibility(View.GONE);
        }
    }
}
