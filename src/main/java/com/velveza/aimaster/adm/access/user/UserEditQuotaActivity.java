/*
 * Edits the per-volume storage quotas of the user held as selected in GroupDataCache. onCreate
 * sets up the toolbar, fills an editable quota list from the user's saved quota settings, builds
 * the unit-picker view once, and subscribes to the view model's volume results after giving it the
 * user's name; onResume then asks for the quotas to load. The volume list from the view model and
 * the quota settings from the cache both go to the same adapter. Tapping a row opens a dialog
 * around the shared unit view, and OK writes "TB", "GB" or "MB" into the adapter at that row's
 * index. The three radio buttons are kept mutually exclusive by hand through their row layouts.
 */
package com.velveza.aimaster.adm.access.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import as.arc.aicontrol.R;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.bean.UserData;
import com.velveza.aimaster.adm.monitor.bean.VolumeData;

import java.util.ArrayList;

import unnamed.ApiResult;
import unnamed.ApiResultObserver;
import unnamed.DialogHelper;
import unnamed.ErrorDialogHelper;
import unnamed.GroupDataCache;
import unnamed.OnItemClickListener;
import unnamed.QuotaAdapter;
import unnamed.UserQuotaViewModel;
import unnamed.ValidationUtil;

public class UserEditQuotaActivity extends BaseActivity {

    //view
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Holds a note telling the user that a quota of 0 means no limit.
     */
    public TextView limitMessage;
    public View unitView;
    public AppCompatRadioButton terabytesRadio;
    public AppCompatRadioButton gigabytesRadio;
    public AppCompatRadioButton megabytesRadio;
    /**
     * Kept so a second unit dialog is not opened while one is already showing.
     */
    public Dialog unitDialog;

    //view model
    public UserQuotaViewModel viewModel;

    public QuotaAdapter quotaAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_user_edit_quota);

        bindViews();
        setupViews();
        observeViewModel();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar_single);
        recyclerView = findViewById(R.id.edit_user_quota_recyclerView);
        limitMessage = findViewById(R.id.edit_user_quota_message_limit);
    }

    private void setupViews() {
        setupToolbar();
        setupQuotaList();
        setupUnitDialogViews();

        // The note label and the no-limit text are joined with " : " into one line.
        String msgStr = getString(R.string.access_control_title_note) + " : "
                + getString(R.string.access_control_label_0_represents_no_limitation);
        limitMessage.setText(msgStr);
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.access_control_title_quotas);
        toolbar.setNavigationIcon(R.drawable.ic_menu_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        c().l();
    }

    private void setupQuotaList() {
        UserData data = GroupDataCache.getInstance().getSelectedUser();

        // Leaving here means quotaAdapter stays null.
        if (data == null) {
            //going wrong somewhere. back to prev page

            onBackPressed();
            return;
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        quotaAdapter = new QuotaAdapter();
        // Unlike the group screen, quotas stay editable for every user, admin included.
        quotaAdapter.setEditable(true);
        // Seeds the adapter with the user's saved quotas before the volume list arrives from the
        // view model.
        quotaAdapter.setQuotaSettings(data.getQuotaSettingList());
        quotaAdapter.setOnItemClickListener(new OnItemClickListener<VolumeData>() {
            @Override
            public void onItemClick(int index, VolumeData item) {
                if (index < 0 || item == null) {
                    return;
                }

                // The row index is passed on so the chosen unit is written back to the same row.
                showUnitDialog(index, item);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(quotaAdapter);
    }

    private void observeViewModel() {
        if (viewModel != null) {
            return;
        }

        // The user is read again here because the view model needs the name; without one no view
        // model is created.
        UserData data = GroupDataCache.getInstance().getSelectedUser();
        if (data == null) {
            //something wrong, back to prev page

            onBackPressed();
            return;
        }

        final String userName = data.getName();
        viewModel = new ViewModelProvider(this).get(UserQuotaViewModel.class);
        // setUserName runs before the first loadQuotas call in onResume, so the name is in place
        // when loading starts.
        viewModel.setUserName(userName);
        viewModel.getQuotas().observe(this, new ApiResultObserver<ApiResult>() {
            @Override
            public void onChanged(ApiResult result) {
                if (result.isSuccess() || (result.isLoaded() && result.hasData())) {
                    // Volumes come from the view model while quota settings came from the cache;
                    // both live in the adapter.
                    quotaAdapter.setVolumes((ArrayList<VolumeData>) result.data);
                } else if (result.isError()) {
                    ErrorDialogHelper.showError(UserEditQuotaActivity.this, result.errorCode, result.errorMessage);
                }
            }
        });
    }

    public final void setupUnitDialogViews() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated against the content root without attaching, so its layout parameters resolve
        // but the dialog can host it; this one view is reused for every dialog shown.
        unitView = inflater.inflate(R.layout.dialog_unit_select, findViewById(android.R.id.content), false);
        LinearLayout terabytesLayout = unitView.findViewById(R.id.dialog_unit_select_terabytes_layout);
        LinearLayout gigabytesLayout = unitView.findViewById(R.id.dialog_unit_select_gigabytes_layout);
        LinearLayout megabytesLayout = unitView.findViewById(R.id.dialog_unit_select_megabytes_layout);
        terabytesRadio = unitView.findViewById(R.id.dialog_unit_select_terabytes_radio);
        gigabytesRadio = unitView.findViewById(R.id.dialog_unit_select_gigabytes_radio);
        megabytesRadio = unitView.findViewById(R.id.dialog_unit_select_megabytes_radio);

        // Each row clears the other two buttons, so at most one unit is checked after any row
        // click.
        terabytesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                terabytesRadio.setChecked(true);
                gigabytesRadio.setChecked(false);
                megabytesRadio.setChecked(false);
            }
        });

        gigabytesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                terabytesRadio.setChecked(false);
                gigabytesRadio.setChecked(true);
                megabytesRadio.setChecked(false);
            }
        });

        megabytesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                terabytesRadio.setChecked(false);
                gigabytesRadio.setChecked(false);
                megabytesRadio.setChecked(true);
            }
        });
    }

    public final void showUnitDialog(int index, final VolumeData item) {
        if (index < 0 || item == null) {
            return;
        }

        if (!ValidationUtil.isClickAllowed()) {
            return;
        }

        // Besides avoiding stacked dialogs, this matters because every dialog uses the same
        // unitView, and an Android view can belong to only one parent at a time.
        if (unitDialog != null && unitDialog.isShowing()) {
            return;
        }

        // Normally built in setupViews; rebuilt here only if that did not happen.
        if (unitView == null) {
            setupUnitDialogViews();
        }

        // The index and item are captured by the OK handler, so the unit goes to the row that was
        // tapped.
        unitDialog = DialogHelper.showViewDialog(this, getString(R.string.access_control_title_unit),
                unitView, getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, getString(R.string.action_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The buttons keep their state between dialogs: picking GB for row 0 and
                        // then opening row 1 shows GB still checked. If none is checked, OK
                        // changes nothing.
                        if (terabytesRadio.isChecked()) {
                            quotaAdapter.setUnit(index, "TB");
                        } else if (gigabytesRadio.isChecked()) {
                            quotaAdapter.setUnit(index, "GB");
                        } else if (megabytesRadio.isChecked()) {
                            quotaAdapter.setUnit(index, "MB");
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewModel == null) {
            observeViewModel();
        }

        // Reloads on every resume; results reach the observer registered in observeViewModel.
        viewModel.loadQuotas();
    }
}
