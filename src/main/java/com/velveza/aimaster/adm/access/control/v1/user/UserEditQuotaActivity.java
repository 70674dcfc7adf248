/*
 * Shows the quota rows of the user held in AccessControlState.userData and lets a row's unit be
 * picked from one reusable option dialog. onCreate wires the toolbar, the adapter and the dialog
 * view, then observeViewModel gets a BtrfsSupportViewModel and feeds each successful or
 * data-bearing loading result of its loginRequest into the adapter, showing login errors
 * otherwise. onResume makes sure that view model exists and calls checkBtrfsSupport each time the
 * screen returns. A row tap reaches showQuotaOptions, which shows the view built by
 * setupQuotaDialog.
 */
package com.velveza.aimaster.adm.access.control.v1.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;

import com.velveza.aimaster.adm.monitor.bean.VolumeData;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import unnamed.AccessControlState;
import unnamed.BtrfsSupportViewModel;
import unnamed.AnyThreadLiveData;
import unnamed.InitialSetupFormatKt;
import unnamed.LoginErrors;
import unnamed.QuotaAdapter;
import unnamed.QuotaUnitClickListener;
import unnamed.ResultFactory;
import unnamed.SelectionListener;
import unnamed.ViewModelProviderHelper;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

/**
 * Quota settings screen for the user held in AccessControlState.userData. It lists that user's quota
 * settings and builds the quota option dialog.
 */
public class UserEditQuotaActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView quotaInfoText;

    /**
     * Created only when user data exists. The observer writes into it, and observeViewModel also
     * stops when user data is null, so no observer exists while this is still null.
     */
    public QuotaAdapter quotaAdapter;
    /**
     * Built once in setupQuotaDialog and reused by every dialog, so the radio choice from one
     * dialog is still checked when the next one opens.
     */
    public View quotaDialogView;
    public AppCompatRadioButton optionRadioOne;
    public AppCompatRadioButton optionRadioTwo;
    public AppCompatRadioButton optionRadioThree;
    /**
     * The last dialog shown. showQuotaOptions checks it so that a second dialog cannot open while
     * this one is visible.
     */
    public Dialog pendingDialog;

    /**
     * Null until observeViewModel gets past its user check, and it stays null when there is no
     * user data.
     */
    public BtrfsSupportViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_advanced_options);

        toolbar = findViewById(R.id.common_toolbar);
        recyclerView = findViewById(R.id.rv_user_advanced_options);
        quotaInfoText = findViewById(R.id.tv_quota_info);

        View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, ViewModelProviderHelper.createInsetsListener(rootView, "view", 0));

        toolbar.setTitle(R.string.title_quota);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_white);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar arrow calls finish directly, while the missing-user path below goes through
        // the back dispatcher.
        toolbar.setNavigationOnClickListener(v -> finish());

        UserData userData = AccessControlState.userData;
        if (userData == null) {
            // Without a user there is nothing to list, so the screen closes and quotaAdapter stays
            // null.
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            quotaAdapter = new QuotaAdapter(1);
            quotaAdapter.checkboxVisible = true;
            // The first rows come from the user's own quota setting list, and later view model
            // results replace them through setItems.
            quotaAdapter.quotaSettings = userData.getQuotaSettingList();
            // A row tap opens the unit options (TaskDispatchCallback 21, a hub).
            quotaAdapter.selectionListener = new SelectionListener() {
                // The adapter item must be a VolumeData, because any other type makes this cast
                // throw.
                public void onSelectionChanged(int position, Object item) { showQuotaOptions(position, (VolumeData) item); }
                public void onCancel() { }
            };

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(quotaAdapter);
        }
        // This runs even when the user is missing, so quotaDialogView exists before any row tap
        // can reach showQuotaOptions.
        setupQuotaDialog();
        String administrationLabel = getString(R.string.administration);
        // For example, labels "Administration" and "Quota" would give "Administration : Quota".
        String tvQuotaInfoTitle = administrationLabel + " : " + getString(R.string.quota);
        quotaInfoText.setText(tvQuotaInfoTitle);
        observeViewModel();
    }

    @Override public final void onResume() {
        super.onResume();
        // onCreate normally creates the view model already, and this call retries when it is still
        // missing.
        if (viewModel == null) {
            observeViewModel();
        }
        // still null when the user data is missing and the screen is closing
        if (viewModel != null) {
            // This runs on every resume, including the first one right after onCreate.
            viewModel.checkBtrfsSupport();
        }
    }

    public final void setupQuotaDialog() {
        // The view is inflated against the content view only for its layout parameters.
        // attachToRoot is false, so it stays unattached until a dialog takes it.
        quotaDialogView = getLayoutInflater().inflate(R.layout.dialog_edit_quota_options,
                (ViewGroup) findViewById(android.R.id.content), false);
        LinearLayout btrfsOption =
                quotaDialogView.findViewById(R.id.zfs_quota_option);
        LinearLayout ext4Option =
                quotaDialogView.findViewById(R.id.ext4_quota_option);
        LinearLayout noneOption =
                quotaDialogView.findViewById(
                        R.id.quota_option_none);
        optionRadioOne =
                quotaDialogView.findViewById(R.id.zfs_quota_option_radio);
        optionRadioTwo =
                quotaDialogView.findViewById(R.id.ext4_quota_option_radio);
        optionRadioThree =
                quotaDialogView.findViewById(
                        R.id.quota_option_none_radio);
        // Each option row checks its own radio and clears the other two, so after any tap exactly
        // one of the three is checked.
        btrfsOption.setOnClickListener(v -> {
            optionRadioOne.setChecked(true);
            optionRadioTwo.setChecked(false);
            optionRadioThree.setChecked(false);
        });
        ext4Option.setOnClickListener(v -> {
            optionRadioOne.setChecked(false);
            optionRadioTwo.setChecked(true);
            optionRadioThree.setChecked(false);
        });
        noneOption.setOnClickListener(v -> {
            optionRadioOne.setChecked(false);
            optionRadioTwo.setChecked(false);
            optionRadioThree.setChecked(true);
        });
    }

    public final void observeViewModel() {
        // This guard makes the repeated calls from onCreate and onResume create and observe only
        // once.
        if (viewModel != null) {
            return;
        }

        UserData userData = AccessControlState.userData;
        if (userData == null) {
            // This is the same exit as in onCreate. viewModel stays null, so onResume skips
            // checkBtrfsSupport.
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }

        // The factory passes the Application into BtrfsSupportViewModel. The activity's store
        // keeps the instance across configuration changes.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.Factory() {
            @Override public <T extends ViewModel> T create(Class<T> modelClass) { return modelClass.cast(new BtrfsSupportViewModel(getApplication())); }
        });
        String qualifiedName = BtrfsSupportViewModel.class.getCanonicalName();
        // A null canonical name only happens for local or anonymous classes, and the key below
        // cannot be built from one.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the one that ViewModelProvider.get(Class) builds, so any default lookup
        // of this class in the same store gets this instance.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), BtrfsSupportViewModel.class);

        // The field is created here when the view model has not set it, so observe never runs on a
        // null field.
        if (viewModel.loginRequest == null) {
            viewModel.loginRequest = new AnyThreadLiveData();
        }
        // (ViewModelObserver 25, a hub:) the volumes fill the rows; a loading result with data does the same.
        viewModel.loginRequest.observe(this, object -> {
            ResultFactory result = (ResultFactory) object;
            // A loading result without data, or any other state that is not an error, leaves the
            // rows as they are.
            if (result.isSuccess() || (result.isLoading() && result.data != null)) {
                // The data must be an ArrayList, and it replaces the adapter's rows.
                quotaAdapter.setItems((ArrayList) result.data);
            } else if (result.isError()) {
                LoginErrors.showLoginError(this, result.code, result.message);
            }
        });
    }

    /**
     * A row's unit options (TaskDispatchCallback 21): only for a volume and a firmware newer than 3.0.0.B6D1 (VersionChecker),
     * one dialog at a time. The dialog holds the three option rows of setupQuotaDialog (TB, GB, MB); OK sets the checked
     * unit on the row (QuotaUnitClickListener), which clears its limit when the unit changes.
     */
    public final void showQuotaOptions(int position, VolumeData volumeData) {
        if (position >= 0 && volumeData != null && InitialSetupFormatKt.isVersionNewerWithSuffix("3.0.0.B6D1", LoginSession.getVersion())) {
            if (pendingDialog == null || !pendingDialog.isShowing()) {
                // A view can have only one parent. The shared dialog view is detached from the
                // previous dialog before setView reuses it, because adding a view that still has a
                // parent throws.
                if (quotaDialogView.getParent() != null) ((ViewGroup) quotaDialogView.getParent()).removeView(quotaDialogView);
                // The positive button hands this activity and the row position to
                // QuotaUnitClickListener, and the negative button only dismisses.
                pendingDialog = new AlertDialog.Builder(this).setTitle(getString(2131886242)).setView(quotaDialogView)
                        .setNegativeButton(getString(2131886253), (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(getString(2131886260), new QuotaUnitClickListener(this, position))
                        .show();
            }
        }
    }
}
