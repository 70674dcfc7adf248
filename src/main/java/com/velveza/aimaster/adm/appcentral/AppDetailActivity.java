/*
 * Shows the detail screen for the app held in AppHandoff.payload and runs install, cancel,
 * enable/disable and remove actions on it. onCreate reads APP_TYPE and IS_UPDATE, picks a layout,
 * wires the views and a horizontal screenshot list, then gets AppDetailViewModel and asks it to
 * load the detail by id and package name; its resultData and errorData are observed through
 * AppDetailObserver. Each action shows a progress dialog and calls AppActionService with a Result
 * callback that dismisses the progress and then rebinds, refreshes the view model, closes the
 * screen or offers a forced retry in a dialog. currentPosition links the screenshot list to the
 * shared-element return from the full-screen viewer.
 */
package com.velveza.aimaster.adm.appcentral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.utils.component.TranslucentLayout;

import android.app.SharedElementCallback;
import android.graphics.Rect;
import android.util.TypedValue;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;
import java.util.Map;

import unnamed.AppActionService;
import unnamed.AppDetailCallbacks;
import unnamed.AppDetailClickListener;
import unnamed.AppDetailObserver;
import unnamed.AppDetailViewModel;
import unnamed.AppHandoff;
import unnamed.AppRowViewHolder;
import unnamed.DialogUtils;
import unnamed.DurationFormatter;
import unnamed.AnyThreadLiveData;
import unnamed.MultiTypeAdapter;

public class AppDetailActivity extends BaseActivity {

    /**
     * The APP_TYPE value that selects the first layout; any other non-negative type gets the
     * second one.
     */
    public static final int DEFAULT_APP_TYPE = 0;
    public ConstraintLayout contentLayout;
    public Button actionButton;
    public ImageView primaryIcon, secondaryIcon;
    public RecyclerView recyclerView;
    public SwitchCompat updateSwitch;
    public ScrollView scrollView;
    public Toolbar toolbar;
    public Group detailGroup;
    public TextView summaryText, detailButton;
    public TextView categoryLabel, versionText, installInfoButton;
    public TextView nameText;
    public TextView sizeText;
    public Group extraGroup;
    public TranslucentLayout headerOverlay;
    public TranslucentLayout bottomOverlay;
    public LinearLayoutManager layoutManager;
    public MultiTypeAdapter appListAdapter;
    /**
     * Index of the screenshot that mapScreenshot returns to; 0 until onActivityReenter reads
     * CURRENT_POSITION from the viewer's result.
     */
    public int currentPosition = 0;
    /**
     * Set from the APP_TYPE extra in onCreate; copied into the view model and, with isUpdate,
     * chooses the row holder kind in bindAppData.
     */
    public int appType;
    public boolean isUpdate = false;
    /**
     * Registered in onCreate with AppDetailCallbacks as the handler of the started activity's
     * result.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    public AppDetailViewModel viewModel;

    /**
     * Static, so the caller passes the activity. The message is the install or the update text
     * with the app name (empty when the name is null) and the detail. Confirm calls
     * performAppAction(null, isInstall), so force equals isInstall. Nothing is shown when no app
     * is held.
     */
    public static void showConfirmationDialog(
            AppDetailActivity activity, boolean isInstall, String errorMessageDetail) {
        AppData currentAppData = ((AppData) AppHandoff.payload);
        if (currentAppData == null) return;
        String appName = currentAppData.getName();
        if (appName == null) appName = "";

        String message;
        if (isInstall) {
            // The detail is set off by a blank line before it and a newline after it; for a detail
            // "X" the inserted text is "\n\nX\n".
            String detail = "\n\n" + errorMessageDetail + "\n";
            message = activity.getString(R.string.install_error_check_repoinfo_message, appName, detail);
        } else {
            String detail = "\n\n" + errorMessageDetail + "\n";
            message = activity.getString(R.string.update_error_check_repoinfo_message, appName, detail);
        }
        DialogUtils.showDialog(activity, activity.getString(R.string.error), true, message, activity.getString(R.string.confirm), activity.getString(R.string.dismiss), (dialog, which) -> activity.performAppAction(null, isInstall), (dialog, which) -> dialog.dismiss());
    }

    /**
     * changeSettings and force go unchanged into the install request. The progress shown here is
     * dismissed by installResult's callbacks on success and on error.
     */
    public final void performAppAction(String changeSettings, boolean force) {

        AppData appData = ((AppData) AppHandoff.payload);
        if (appData == null) return;

        showProgress(getString(R.string.processing));

        AppActionService.install(appData, force, changeSettings,
                installResult(appData));
    }

    /**
     * Runs its body once. It fetches the activity-scoped view model under the key the default
     * ViewModelProvider.get(Class) uses, so the same instance comes back after a configuration
     * change.
     */
    public final void initViewModel() {
        if (viewModel != null) return;

        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory, getDefaultViewModelCreationExtras());
        kotlin.reflect.KClass modelClass = kotlin.jvm.JvmClassMappingKt.getKotlinClass(AppDetailViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), AppDetailViewModel.class);

        // Copied before any load, so this must run after onCreate has read the extras; later calls
        // return early and do not copy again.
        viewModel.appType = appType;
        viewModel.isUpdate = isUpdate;

        // The LiveData fields are created here when the model has none. Both observers are tied to
        // this activity's lifecycle and stop when it is destroyed.
        if (viewModel.resultData == null) {
            viewModel.resultData = new AnyThreadLiveData();
        }
        viewModel.resultData.observe(this, new AppDetailObserver(this, 0));

        if (viewModel.errorData == null) {
            viewModel.errorData = new AnyThreadLiveData();
        }
        viewModel.errorData.observe(this, new AppDetailObserver(this, 1));
    }

    /**
     * Cancel only dismisses. Continue calls removeApp(isInstall); removeApp's 6010 handler passes
     * true, so that path removes with force.
     */
    public final void showAlertDialog(String message, boolean isInstall) {
        AppData currentAppData = ((AppData) AppHandoff.payload);
        if (currentAppData == null) return;

        DialogUtils.showDialog(this, getString(R.string.error), true, message, getString(R.string.cancel), getString(R.string.continue_str), (dialog, which) -> dialog.dismiss(), (dialog, which) -> removeApp(isInstall));

    }

    /**
     * Listeners are cleared before binding, so state the holder sets on the button, icons or
     * switch cannot fire an action such as setAppEnabled; they are attached again after bindData.
     */
    public final void bindAppData(AppData appData) {
        if (appData == null) return;

        actionButton.setOnClickListener(null);
        primaryIcon.setOnClickListener(null);
        secondaryIcon.setOnClickListener(null);
        updateSwitch.setOnCheckedChangeListener(null);

        AppRowViewHolder holder;

        // Holder kind 1 is used only for appType 1 that is not an update. For example, appType 1
        // with isUpdate true gets kind 0, as does any other type.
        if (appType == 1 && !isUpdate) {
            holder = new AppRowViewHolder(contentLayout, 1);
        } else {
            holder = new AppRowViewHolder(contentLayout, 0);
        }

        holder.bindData(appData);

        // The number given to each AppDetailClickListener tells the handlers apart.
        actionButton.setOnClickListener(new AppDetailClickListener(this, 4));

        primaryIcon.setOnClickListener(new AppDetailClickListener(this, 5));
        secondaryIcon.setOnClickListener(new AppDetailClickListener(this, 1));
        updateSwitch.setOnCheckedChangeListener((button, isChecked) -> setAppEnabled(isChecked));


        // A null category is shown as "--".
        String category = appData.getCategory();
        if (category == null) category = "--";
        holder.subtitleView.setText(category);
    }

    /**
     * Runs when the full-screen viewer returns with a transition. CURRENT_POSITION (default 0)
     * becomes currentPosition, and the enter transition is held until the list has scrolled there,
     * so mapScreenshot can find that item's view. With no data or no extras, currentPosition stays
     * as it was.
     */
    @Override
    public final void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (data == null) return;
        Bundle bundle = data.getExtras();
        if (bundle == null) return;

        currentPosition = bundle.getInt("CURRENT_POSITION", 0);

        if (recyclerView != null) {
            postponeEnterTransition();
            recyclerView.scrollToPosition(currentPosition);
            // post runs after the scroll's layout pass, which is when the item at currentPosition
            // exists.
            recyclerView.post(this::startPostponedEnterTransition);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Bundle bundle;
        AppData appData;
        String appNameToShow;
        int actionBarIconRes;
        super.onCreate(savedInstanceState);

        Bundle extras = this.getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {

            // -1 marks a missing APP_TYPE; only a negative value is taken as missing.
            this.appType = extras.getInt("APP_TYPE", -1);
            if (appType < 0) {
                finish();
            } else {
                isUpdate = extras.getBoolean("IS_UPDATE");
            }
        }

        // Type 0 gets the first layout; every other value gets the second.
        if (appType == DEFAULT_APP_TYPE) {
            setContentView(R.layout.acitivity_appdetail);
        } else {
            setContentView(R.layout.acitivity_appdetail_2);
        }



        toolbar = findViewById(R.id.toolbar);

        scrollView = findViewById(R.id.scrollView);



        //action
        contentLayout = findViewById(R.id.contentLayout);
        // The action button and the enable switch are the app row's own (AppRowViewHolder binds their state).
        actionButton = findViewById(R.id.app_action_button);
        updateSwitch = findViewById(R.id.app_enable_switch);
        primaryIcon = findViewById(R.id.actionPrimaryIcon);
        secondaryIcon = findViewById(R.id.actionSecondaryIcon);
        recyclerView = findViewById(R.id.screenShotRecyclerView);

        //Base info
        summaryText = findViewById(R.id.summaryText);
        headerOverlay = findViewById(R.id.headerOverlay);
        nameText = findViewById(R.id.nameText);
        detailButton = findViewById(R.id.detailButton);
        detailGroup = findViewById(R.id.detailGroup);


        //Detail
        versionText = findViewById(R.id.versionText);
        bottomOverlay = findViewById(R.id.bottomOverlay);

        categoryLabel = findViewById(R.id.categoryLabel);
        installInfoButton = findViewById(R.id.installInfoButton);
        extraGroup = findViewById(R.id.extraGroup);

        sizeText = findViewById(R.id.sizeText);

        // Views are wired only when an app is held; with no app the screen finishes.
        AppData appData1 = (AppData) AppHandoff.payload;

        if (appData1 != null) {
            View root = this.findViewById(android.R.id.content);
            // Pads the content by the system bars' insets, so nothing is drawn under the status or
            // navigation bar.
            ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

            // An app with a null or empty name gets the no-data text as its title.
            appNameToShow = heldAppName();
            if (appNameToShow == null || appNameToShow.isEmpty()) {
                appNameToShow = getString(R.string.no_data_available);
            }

            bundle = this.getIntent().getExtras();
            String mode;
            // Only an explicit ICON_CANCEL gives the cancel icon. A missing extra defaults to
            // ICON_BACK, and any other value also gets the back icon.
            if (bundle != null
                    && (mode = bundle.getString("TOOLBAR_NAVIGATION_ICON", "ICON_BACK")) != null
                    && mode.equals("ICON_CANCEL")) {
                actionBarIconRes = R.drawable.ic_btn_circle_cancel;
            } else {
                actionBarIconRes = R.drawable.ic_icon_back;
            }

            this.toolbar.setTitle(appNameToShow);
            this.toolbar.setNavigationIcon(actionBarIconRes);
            this.toolbar.setNavigationOnClickListener(new AppDetailClickListener(this, 0));

            this.layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            this.appListAdapter = new MultiTypeAdapter(2);
            this.appListAdapter.itemListener = new AppDetailCallbacks(this);

            this.recyclerView.setLayoutManager(this.layoutManager);
            this.recyclerView.setAdapter(this.appListAdapter);
            this.recyclerView.setHasFixedSize(true);
            // Gives each screenshot 8dp above and below, converted to pixels by the display
            // density; at density 2.0 that is 16px. The value is recomputed on each getItemOffsets
            // call.
            this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() { @Override public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) { int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getApplicationContext().getResources().getDisplayMetrics()); rect.set(0, space, 0, space); } });


            detailButton.setOnClickListener(new AppDetailClickListener(this, 2));
            installInfoButton.setOnClickListener(new AppDetailClickListener(this, 3));

            // On exit to the viewer, the shared element is chosen by mapScreenshot from
            // currentPosition.
            this.setExitSharedElementCallback(new SharedElementCallback() { @Override public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) { mapScreenshot(names, sharedElements); } });
        } else {
            finish();
        }


        initViewModel();



        // The result launcher must be registered before the activity starts, which is why this is
        // done in onCreate.
        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AppDetailCallbacks(this));

        if (this.viewModel == null) {
            this.initViewModel();
        }

        // With no held app, the load is asked for with id 0 and an empty package name.
        this.showDefaultProgress();
        AppData appData2 = (AppData) AppHandoff.payload;
        int appId = appData2 != null ? appData2.getId() : 0;

        appData = (AppData) AppHandoff.payload;

        String packageName;
        if (appData != null && appData.getPackageName() != null) {
            packageName = appData.getPackageName();
        } else {
            packageName = "";
        }

        this.viewModel.loadDetail(appId, packageName);

    }

    /** The held app's name, or null when none is held. */
    public static String heldAppName() {
        AppData app = (AppData) AppHandoff.payload;
        return app == null ? null : app.getName();
    }

    /**
     * After layout: text longer than 10 lines is cut to 10 with its "more" button shown and the
     * fade on; shorter text hides the button and the fade.
     */
    public final void showExpandButton(TextView text, TextView button, TranslucentLayout overlay) {
        // For example, 14 lines shows the button, turns the fade on and cuts the text to 10 lines.
        // Exactly 10 lines counts as short.
        boolean longText = text.getLineCount() > 10;
        button.setVisibility(longText ? View.VISIBLE : View.GONE);
        overlay.setTranslucent(longText);
        if (longText) {
            text.setMaxLines(10);
            button.setText(2131886479);
            DurationFormatter.setDrawable(button, 2131231032);
        }
    }

    /** The returning shared element is the screenshot at currentPosition. */
    public final void mapScreenshot(List<String> names, Map<String, View> sharedElements) {
        // With no names or no layout manager, nothing is put, so the transition keeps its default
        // mapping.
        if (names.isEmpty() || layoutManager == null) {
            return;
        }
        // This is null when the item at currentPosition is not laid out; nothing is mapped then.
        View item = layoutManager.findViewByPosition(currentPosition);
        if (item != null) {
            View image = item.findViewById(R.id.icon);
            // The item's icon view is preferred; the whole item stands in when it has none.
            sharedElements.put(names.get(0), image != null ? image : item);
        }
    }

    /**
     * An install's answer (what CameraZoomHolder case 6 does): success marks the app installing
     * and reads the detail again; a licence list (9301) or a beta app (9303) is installed with
     * force once the user confirms; a login-status refusal (9302) is shown; else the error.
     */
    public final AppActionService.Result installResult(AppData appData) {
        // appData is captured by the callback. Status 1 is set on it locally and the row is
        // rebound before refresh, so the new state shows before the reload answers.
        return new AppActionService.Result() {
            @Override public void onDone() {
                dismissProgress();
                appData.setStatus(1);
                bindAppData(appData);
                if (viewModel != null) viewModel.refresh();
            }

            @Override public void onError(int code, String message) {
                dismissProgress();
                if (code == 9301) {
                    // The forced retry passes null as changeSettings, so ports chosen for the
                    // first request are not sent again.
                    DialogUtils.showDialog(AppDetailActivity.this, getString(2131888807), true, getString(2131886488, "\n" + message + "\n"), getString(2131886253), getString(2131886260), (dialog, which) -> dialog.dismiss(), (dialog, which) -> performAppAction(null, true));
                } else if (code == 9302) {
                    DialogUtils.showDialog(AppDetailActivity.this, getString(2131888808), true, getString(2131887804), getString(2131886267), getString(2131886258), (dialog, which) -> dialog.dismiss(), (dialog, which) -> dialog.dismiss());
                } else if (code == 9303) {
                    DialogUtils.showDialog(AppDetailActivity.this, getString(2131888807), true, getString(2131886507), getString(2131886258), getString(2131886267), (dialog, which) -> dialog.dismiss(), (dialog, which) -> performAppAction(null, true));
                } else {
                    showError(code, message);
                }
            }
        };
    }

    /** A cancel, enable/disable or remove answer: the detail is read again from the NAS, or the error shown (and read again). */
    public final AppActionService.Result actionResult() {
        // Refreshing after an error too keeps the shown state in line with the server after a
        // failed action.
        return new AppActionService.Result() {
            @Override public void onDone() {
                dismissProgress();
                if (viewModel != null) viewModel.refresh();
            }

            @Override public void onError(int code, String message) {
                dismissProgress();
                showError(code, message);
                if (viewModel != null) viewModel.refresh();
            }
        };
    }

    /**
     * Does nothing when no app is held; otherwise actionResult ends the progress and reloads.
     */
    public final void cancelInstall() {
        AppData appData = (AppData) AppHandoff.payload;
        if (appData == null) return;
        showProgress(getString(2131887798));
        AppActionService.cancelInstall(appData, actionResult());
    }

    /**
     * force is passed to the remove request. The 6010 dialog's continue comes back here with true.
     */
    public final void removeApp(boolean force) {
        AppData appData = (AppData) AppHandoff.payload;
        if (appData == null) return;
        showProgress(getString(2131887798));
        // Removed (CallbackDispatcher2 kind 6): the screen closes with RESULT_OK. A 6010 refusal
        // asks whether to go on, which removes with force; any other error is shown.
        AppActionService.remove(appData, force, new AppActionService.Result() {
            @Override public void onDone() {
                dismissProgress();
                setResult(RESULT_OK);
                finish();
            }

            @Override public void onError(int code, String message) {
                dismissProgress();
                if (code == 6010) {
                    // The held name is inserted as it is, even if it is null; the error text is
                    // set off by a blank line.
                    showAlertDialog(getString(R.string.me_delete_fail_glusterfs_brick, heldAppName(), "\n\n" + message + "\n"), true);
                } else {
                    showError(code, message);
                }
            }
        });
    }

    /** The enable switch (what CheckedChangeListener case 0 does); with no held app the switch just keeps its state. */
    public final void setAppEnabled(boolean isChecked) {
        AppData appData = (AppData) AppHandoff.payload;
        if (appData == null) return;
        showProgress(getString(2131887798));
        AppActionService.setEnabled(appData, isChecked, false, actionResult());
    }
}
