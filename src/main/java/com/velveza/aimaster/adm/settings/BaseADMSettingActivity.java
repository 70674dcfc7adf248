package com.velveza.aimaster.adm.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;

import unnamed.DialogHelper;
import unnamed.ErrorDisplayHelper;
import unnamed.ExitConfirmListener;
import unnamed.NavigationClickListener;
import unnamed.ViewClickListener;

/**
 * Base activity for ADM system settings pages
 * Provides common functionality: toolbar, progress, loading, error handling
 */
public abstract class BaseADMSettingActivity extends BaseActivity {

    public ConstraintLayout contentLayout;
    public Dialog progressDialog;

    // ========== Abstract methods for subclases to implement ==========

    /**
     * Return the layout resource ID for this activity
     */
    public abstract int getLayoutId();

    /**
     * Return the title text for the toolbar; an empty value falls back to the default title
     */
    public abstract String getTitleText();

    /**
     * Called after initViews()
     */
    public abstract void bindEvents();

    /**
     * Called after bindEvents()
     */
    public abstract void setupViews();

    /**
     * Called after setupViews()
     */
    public abstract void setupData();

    /**
     * Called after all setup is complete
     */
    public abstract void loadContent();

    public abstract void refreshData();

    /**
     * Check if there are unsaved changes
     * Used to determine whether to show exit confirmation dialog
     */
    public abstract boolean hasChanges();

    // ========== Lifecycle methods ==========

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order is fixed. The layout must be set before any findViewById call in initToolbar
        // or initViews. The listeners from bindEvents exist before setupViews, setupData and
        // loadContent run.
        super.onCreate(savedInstanceState);

        // Setup UI
        setContentView(getLayoutId());
        initToolbar();
        initViews();
        bindEvents();

        // Setup and load data
        setupViews();
        setupData();
        loadContent();
    }

    @Override
    public void onDestroy() {
        // The dialog is closed before super.onDestroy so it does not outlive the activity's
        // window.
        dismissProgressDialog();
        super.onDestroy();
    }

    // ========== Toolbar setup ==========

    /**
     * Initialize toolbar with title and back navigation
     */
    public void initToolbar() {
        Toolbar toolbar = findViewById(R.id.material_toolbar);
        // Layouts without this toolbar id are allowed, and the toolbar setup is skipped for them.
        if (null == toolbar) {
            return;
        }

        String titleText = getTitleText();
        // A null or empty title falls back to the app name.
        if (null == titleText || 0 == titleText.length()) {
            titleText = getString(R.string.app_name);
        }
        toolbar.setTitle(titleText);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorTextPrimary));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorLightBackground));

        setSupportActionBar(toolbar);
        // The action bar can be null here, so the up arrow is only enabled when one exists.
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    /**
     * Initialize views - called automatically by onCreate()
     */
    public void initViews() {
        // contentLayout may be null if the layout lacks cl_content. updateContentVisibility checks
        // for that.
        contentLayout = findViewById(R.id.cl_content);
        TextView btnSubmit = findViewById(R.id.btn_submit);
        // The submit listener is only attached when the layout has btn_submit.
        if (null == btnSubmit) {
            return;
        }
        btnSubmit.setOnClickListener(new ViewClickListener(this));
    }

    /**
     * Show exit confirmation dialog
     * Called when user presses back with unsaved changes
     */
    public final void showExitDialog() {
        String summary = getString(R.string.settings_exit_without_save_tip);
        String title = getString(R.string.dialog_btn_confirm);
        DialogHelper.showConfirm(this, summary, title, new ExitConfirmListener(this));
    }

    // ========== Helper methods ==========

    /**
     * Show progress dialog
     */
    public void showProgressDialog(String msg) {
        if (null == msg || 0 == msg.length()) {
            msg = getString(R.string.state_loading);
        }

        // A new dialog is created only when none is showing. A second call while one is visible
        // keeps the old message and does not stack dialogs.
        if (null == progressDialog || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.showProgress(this, msg);
        }
    }

    /**
     * Dismiss progress dialog if showing
     */
    public void dismissProgressDialog() {
        // The reference is kept after dismissing, so a later showProgressDialog sees it as not
        // showing and replaces it.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Update content layout visibility based on changes state
     * Shows the content while hasChanges() is true, hides it otherwise
     */
    public void updateContentVisibility() {
        if (hasChanges()) {
            // The visibility is compared first so the animation only plays on an actual change and
            // not on every call.
            if (null != contentLayout && View.VISIBLE != contentLayout.getVisibility()) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.data_show);
                contentLayout.setAnimation(animation);
                contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != contentLayout && View.GONE != contentLayout.getVisibility()) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.data_hide);
                contentLayout.setAnimation(animation);
                contentLayout.setVisibility(View.GONE);
            }
        }
    }

    // ========== Common UI operations ==========

    /**
     * Show loading indicator
     */
    public void showLoading() {
        showProgressDialog(getString(R.string.state_loading));
    }

    /**
     * Show error message
     * @param errorCode Error code
     * @param errorDetail Error detail message
     */
    public void showError(int errorCode, String errorDetail) {
        // The progress dialog is closed first so the error display is not left behind a loading
        // spinner.
        dismissProgressDialog();
        ErrorDisplayHelper.show(this, errorCode, errorDetail);
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, back opens a confirmation instead of leaving. The exit then
        // depends on ExitConfirmListener.
        if (hasChanges()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }
}
