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

import java.util.WeakHashMap;

import unnamed.BtrfsSupportViewModel;
import unnamed.CameraZoomHolder;
import unnamed.EdgeToEdgeHelper;
import unnamed.SettingListAdapter;
import unnamed.SystemBarInsetsListener;
import unnamed.TaskDispatchCallback;
import unnamed.ViewModelObserver;
import unnamed.ViewModelProviderHelper;
import unnamed.a73;
import unnamed.je4;
import unnamed.mj0;
import unnamed.ny5;
import unnamed.pb3;
import unnamed.py5;
import unnamed.qb;
import unnamed.rx5;
import unnamed.zx5;

/**
 * Quota settings screen for the user held in CameraZoomHolder's source. It lists that user's quota
 * settings and builds the quota option dialog.
 */
public class UserEditQuotaActivity extends BaseActivity {
    public static final int QUOTA_TYPE_NONE = 0;

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView quotaInfoText;

    public SettingListAdapter quotaAdapter;
    public View quotaDialogView;
    public AppCompatRadioButton optionRadioOne;
    public AppCompatRadioButton optionRadioTwo;
    public AppCompatRadioButton optionRadioThree;
    public qb pendingDialog;

    public BtrfsSupportViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_advanced_options);

        toolbar = findViewById(R.id.common_toolbar);
        recyclerView = findViewById(R.id.rv_user_advanced_options);
        quotaInfoText = findViewById(R.id.tv_quota_info);

        View rootView = findViewById(android.R.id.content);
        SystemBarInsetsListener insetsListener = EdgeToEdgeHelper.createInsetsListener(rootView, "view", 0);
        WeakHashMap viewProperties = zx5.a;
        rx5.l(rootView, insetsListener);

        toolbar.setTitle(R.string.title_quota);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_white);
        w(toolbar);
        if (v() != null) {
            v().u(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        // The user comes from the shared holder, not the intent. When it is null the list gets no
        // adapter, but the rest of onCreate still runs.
        UserData userData = (UserData) CameraZoomHolder.getInstance().source;
        if (userData == null) {
            p().c();
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
            quotaAdapter = new SettingListAdapter(1);
            quotaAdapter.checkboxVisible = true;
            quotaAdapter.quotaSettings = userData.getQuotaSettingList();
            quotaAdapter.selectionListener = new TaskDispatchCallback(21, this);

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(quotaAdapter);
        }
        setupQuotaDialog();
        String string = getString(R.string.administration);
        String tvQuotaInfoTitle = string + " : " + getString(R.string.quota);
        quotaInfoText.setText(tvQuotaInfoTitle);
        // This re-reads the holder and returns early when it is empty, which leaves viewModel
        // null.
        observeViewModel();
    }

    @Override public final void onResume() {
        super.onResume();
        // Retries the setup skipped in onCreate. The null guard in observeViewModel keeps the
        // observer from being registered twice.
        if (viewModel == null) {
            observeViewModel();
        }
        // still null when the user data is missing and the screen is closing
        if (viewModel != null) {
            viewModel.checkBtrfsSupport();
        }
    }

    /**
     * The view is inflated against the content view for layout params but not attached to it. The
     * three rows act as one radio group by hand, so exactly one radio is checked after any row
     * click.
     */
    public final void setupQuotaDialog() {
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
        if (viewModel != null) {
            return;
        }

        UserData userData = (UserData) CameraZoomHolder.getInstance().source;
        if (userData == null) {
            p().c();
            return;
        }

        py5 store = g();
        ny5 factory = e();
        a73 provider = ViewModelProviderHelper.createProvider(factory, "factory", store, factory, f());
        mj0 viewModelClass = je4.a(BtrfsSupportViewModel.class);
        String qualifiedName = viewModelClass.b();
        // Local and anonymous classes have no qualified name, so no provider key can be built for
        // them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key follows androidx's default key format, so this owner gets the same instance
        // ViewModelProvider.get would return.
        viewModel = (BtrfsSupportViewModel) provider.n(viewModelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        // Created on first use so the observer always has a target; an existing instance is
        // reused.
        if (viewModel.loginRequest == null) {
            viewModel.loginRequest = new pb3();
        }
        viewModel.loginRequest.e(this, new ViewModelObserver(25, this));
    }
}
