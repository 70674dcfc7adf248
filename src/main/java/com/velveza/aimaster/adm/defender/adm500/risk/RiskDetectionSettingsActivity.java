/*
 * Sets up the AbuseIPDB settings screen: it inflates the layout, checks that every required child
 * view exists, builds the binding and wires each control to the view model. Check boxes and the
 * block-time spinner change the view model's settings, and the view model then compares them with
 * the loaded ones. The apply button and the initial load both show progress before they call the
 * view model. Listeners and observers are all attached before loadSettings runs. Both back paths,
 * the system back and the toolbar arrow, go through one back callback.
 */
package com.velveza.aimaster.adm.defender.adm500.risk;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings;
import com.velveza.aimaster.adm.defender.adm500.risk.viewmodel.RiskDetectionSettingsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import unnamed.ApplyBarBinding;
import unnamed.ParcelUtils;
import unnamed.RiskSettingsBinding;
import unnamed.RiskSettingsCallback;
import unnamed.RiskSettingsListener;
import unnamed.ViewModelProviderHelper;

/**
 * The AbuseIPDB risk-detection settings screen, opened from the risk tab's bottom row, with its helpers
 * RiskSettingsListener, RiskSettingsCallback, RiskSettingsSupplier and the risk-detection case of
 * SettingSelectionListener and ClickAction. Block time (spinner position = the NAS's block-time code) and
 * the services it guards; the apply bar shows while they differ from the loaded settings; a successful apply
 * closes the screen with RESULT_OK.
 */
public final class RiskDetectionSettingsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stays null until onCreate builds it; the click and selection lambdas read it only after
     * that.
     */
    public RiskSettingsBinding mBinding;
    /**
     * Created lazily on the first getViewModel call from this activity's ViewModelStore, default
     * factory and creation extras. A rotated activity therefore gets the same view model and its
     * edited settings.
     */
    public final ViewModelLazy<RiskDetectionSettingsViewModel> viewModel$delegate;

    public RiskDetectionSettingsActivity() {
        kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> factoryProducer = () -> this.getDefaultViewModelProviderFactory();
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RiskDetectionSettingsViewModel.class), () -> this.getViewModelStore(), factoryProducer, () -> this.getDefaultViewModelCreationExtras());
    }

    public final RiskDetectionSettingsViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent, so this view becomes the content view's root.
        View view = getLayoutInflater().inflate(R.layout.activity_risk_detection_settings, null, false);
        // Each id must exist in the layout. A missing one throws at once with its resource name,
        // before any cast below could fail less clearly.
        int[] ids = {R.id.toolbar, R.id.id_7f0900fc, R.id.first_spinner, R.id.first_check_box, R.id.second_check_box,
                R.id.third_check_box, R.id.fourth_check_box, R.id.fifth_check_box, R.id.sixth_check_box, R.id.id_7f0907e1,
                R.id.id_7f0907f1, R.id.notice_view};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        mBinding = new RiskSettingsBinding((ConstraintLayout) view, (Toolbar) view.findViewById(R.id.toolbar),
                (LinearLayout) view.findViewById(R.id.id_7f0900fc), (Spinner) view.findViewById(R.id.first_spinner),
                (AppCompatCheckBox) view.findViewById(R.id.first_check_box), (AppCompatCheckBox) view.findViewById(R.id.second_check_box),
                (AppCompatCheckBox) view.findViewById(R.id.third_check_box), (AppCompatCheckBox) view.findViewById(R.id.fourth_check_box),
                (AppCompatCheckBox) view.findViewById(R.id.fifth_check_box), (AppCompatCheckBox) view.findViewById(R.id.sixth_check_box),
                (AppCompatCheckBox) view.findViewById(R.id.id_7f0907e1), (AppCompatCheckBox) view.findViewById(R.id.id_7f0907f1),
                ApplyBarBinding.bind(view.findViewById(R.id.notice_view)));
        setContentView(mBinding.root);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root, ViewModelProviderHelper.createInsetsListener(mBinding.root, "getRoot(...)", 15));
        mBinding.toolbar.setTitle(R.string.defender_tab_risk);
        mBinding.toolbar.setNavigationIcon(2131231166);
        // This routes through the back dispatcher, so the toolbar arrow reaches the callback added
        // at the end of onCreate.
        mBinding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Each service box writes its name into the edited settings (RiskSettingsListener 0-5, any other
        // index vpnserver); the ADM box, read back as "ADM", the same way.
        mBinding.afpCheckBox.setOnCheckedChangeListener(new RiskSettingsListener(this, 0));
        mBinding.ftpCheckBox.setOnCheckedChangeListener(new RiskSettingsListener(this, 1));
        mBinding.sambaCheckBox.setOnCheckedChangeListener(new RiskSettingsListener(this, 2));
        mBinding.sftpCheckBox.setOnCheckedChangeListener(new RiskSettingsListener(this, 3));
        mBinding.sshCheckBox.setOnCheckedChangeListener(new RiskSettingsListener(this, 4));
        mBinding.webdavCheckBox.setOnCheckedChangeListener(new RiskSettingsListener(this, 5));
        mBinding.vpnServerCheckBox.setOnCheckedChangeListener(new RiskSettingsListener(this, 6));
        // Unlike the other boxes, the ADM box calls the view model directly instead of going
        // through RiskSettingsListener.
        mBinding.admCheckBox.setOnCheckedChangeListener((button, isChecked) -> getViewModel().setServiceEnabled("ADM", isChecked));

        // Block time: position i is block-time code i (RiskSettingsCallback selects settings.blockTime directly).
        List<String> blockTimes = new ArrayList<>();
        // This makes 14 labels for codes 0 through 13, so spinner positions 0 to 13 match the
        // codes one to one.
        for (int code = 0; code <= 13; code++) {
            blockTimes.add(ParcelUtils.getLabel(this, code));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, 2131493267, blockTimes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.blockTimeSpinner.setAdapter(adapter);
        // SettingSelectionListener, risk-detection case: the position is stored as the block time.
        mBinding.blockTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // AdapterView reports -1 (INVALID_POSITION) when nothing is selected, and that
                // must never be stored as a block time.
                if (position >= 0) {
                    AbuseIpDbSettings settings = getViewModel().getSettings();
                    // Settings are null until the load returns. A selection before then changes
                    // nothing, but checkSettings still runs.
                    if (settings != null) {
                        settings.setBlockTime(position);
                    }
                    // This recomputes the changed flag; checkEvent then delivers it to the
                    // observer that shows or hides the apply bar.
                    getViewModel().checkSettings();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A tap anywhere on the row opens the spinner's drop-down.
        mBinding.blockTimeRow.setOnClickListener(v -> mBinding.blockTimeSpinner.performClick());
        // Progress is shown before the request, so repeated taps happen behind the progress
        // display.
        mBinding.progressLayout.applyButton.setOnClickListener(v -> { showDefaultProgress(); getViewModel().applySettings(); });

        // Loaded settings (1), the apply result (2) and the changed flag, which shows the apply bar (3).
        getViewModel().getMessages().observe(this, new RiskSettingsCallback(this, 1)::apply3);
        getViewModel().getErrorEvent().observe(this, new RiskSettingsCallback(this, 2)::apply3);
        getViewModel().getCheckEvent().observe(this, new RiskSettingsCallback(this, 3)::apply3);
        // The observers above are already attached, so the loaded settings reach case 1 of
        // RiskSettingsCallback.
        showDefaultProgress();
        getViewModel().loadSettings();
        // This callback is enabled from the start and replaces the default back handling. The
        // decision to leave is made by case 0 of RiskSettingsCallback, which receives this
        // callback.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { new RiskSettingsCallback(RiskDetectionSettingsActivity.this, 0).apply3(this); } });
    }
}
