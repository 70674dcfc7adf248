/*
 * Shows the install information for the held app as a list, opens licence texts, and returns the
 * ports the user chose to the screen that started it. onCreate sets the title, the beta label and
 * the button text from the held app, then gets AppInstallPresenter and calls load; the presenter's
 * infoData is observed by onInfoResult. onInfoResult fills AppInstallAdapter, rebuilds its
 * chosen-port set and sets hasLoaded. confirmInstall acts only after that: it turns the adapter's
 * port set into a JSON list and finishes with RESULT_OK.
 */
package com.velveza.aimaster.adm.appcentral;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import android.content.Intent;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.velveza.aimaster.adm.appcentral.bean.AppInstallInfo;
import com.velveza.aimaster.adm.appcentral.bean.ForwardData;
import com.velveza.aimaster.adm.appcentral.bean.LicenseData;
import com.velveza.aimaster.adm.appcentral.bean.PortData;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.AppHandoff;
import unnamed.AppInstallAdapter;
import unnamed.AppInstallPresenter;
import unnamed.DialogUtils;
import unnamed.AnyThreadLiveData;
import unnamed.ResultFactory;

public class AppInstallInformationActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public RecyclerView recyclerView;
    public AppInstallPresenter viewModel;
    public AppInstallAdapter installInfoAdapter;
    public Toolbar toolbar;
    public Button actionButton;
    /**
     * Set only by a successful answer in onInfoResult. It keeps confirmInstall from returning
     * before the information has loaded or after it failed.
     */
    public boolean hasLoaded = false;
    public TextView betaLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_appinstallinfo);

        this.toolbar = findViewById(R.id.toolbar);
        this.betaLabel = findViewById(R.id.betaLabel);
        this.actionButton = findViewById(R.id.installActionButton);
        this.recyclerView = findViewById(R.id.installInfoRecyclerView);

        // The screen is wired only when an app is held; otherwise it finishes.
        if ((AppData) AppHandoff.payload != null) {
            View root = this.findViewById(android.R.id.content);
            ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

            String appNameToShow = ((AppData) AppHandoff.payload).getName();
            String title = appNameToShow == null || appNameToShow.length() == 0
                    ? this.getString(R.string.no_data_available) : appNameToShow;

            this.toolbar.setTitle(title);
            this.toolbar.setNavigationIcon(R.drawable.ic_icon_back);
            // Going through the dispatcher lets any registered back callbacks run first.
            this.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            layoutManager.setAutoMeasureEnabled(true);

            AppInstallAdapter adapter = new AppInstallAdapter();
            installInfoAdapter = adapter;
            // A licence row's tap opens its text in a dialog.
            adapter.itemListener = (position, license) -> showLicense(license);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(installInfoAdapter);
            // The list does not take nested scroll gestures itself and cannot take focus.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);

            this.actionButton.setOnClickListener(v -> confirmInstall());

            AppData appData = (AppData) AppHandoff.payload;
            boolean betaState = appData == null ? false : appData.isBeta();
            // The label shows only for beta apps, and
            // hides when no app is held.
            this.betaLabel.setVisibility(betaState ? View.VISIBLE : View.GONE);

            AppData currentApp = (AppData) AppHandoff.payload;
            // Status 3 picks the first text. Any other status, and no held app (read as 0), picks
            // the second.
            String buttonText = (currentApp == null ? 0 : currentApp.getStatus()) == 3
                    ? this.getString(2131886485) : this.getString(2131886474);
            // The enabled colour is set here because disableActionButton switches the button to
            // another colour.
            int enabledColor = this.getColor(2131099750);
            this.actionButton.setTextColor(enabledColor);
            this.actionButton.setText(buttonText);
        } else {
            finish();
        }

        this.initViewModel();
        AppData appData1 = (AppData) AppHandoff.payload;
        if (this.viewModel == null) {
            this.initViewModel();
        }

        this.showDefaultProgress();
        AppInstallPresenter presenter = this.viewModel;
        // No app: the fixed code 9000 is posted with no data, and the request is skipped. The
        // answer goes into the presenter's infoData, not straight to this activity.
        presenter.load(appData1);
    }

    /**
     * Greys the text and blocks clicks. Nothing in this screen enables the button again.
     */
    public final void disableActionButton() {
        int disabledColor = this.getColor(2131099751);
        this.actionButton.setTextColor(disabledColor);
        this.actionButton.setEnabled(false);
    }

    /**
     * Runs its body once. It fetches the activity-scoped presenter under the default
     * ViewModelProvider key, so the same instance comes back after a configuration change.
     */
    public final void initViewModel() {
        if (this.viewModel != null) {
            return;
        }
        androidx.lifecycle.ViewModelStore store = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory, this.getDefaultViewModelCreationExtras());
        kotlin.reflect.KClass modelClass = kotlin.jvm.JvmClassMappingKt.getKotlinClass(AppInstallPresenter.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), AppInstallPresenter.class);

        if (viewModel.infoData == null) {
            viewModel.infoData = new AnyThreadLiveData();
        }

        // The observer is tied to this activity's lifecycle; answers go to onInfoResult.
        viewModel.infoData.observe(this, this::onInfoResult);
    }


    /**
     * The install information (what ResponseHandler2 case 2 does): the rows replace the list's,
     * and a non-empty answer rebuilds the chosen ports from the port-forward rows that are
     * checked; an error is shown and the install button disabled.
     */
    public final void onInfoResult(Object object) {
        // An answer that is neither success nor error only dismisses the progress.
        ResultFactory installResult = (ResultFactory) object;
        dismissProgress();
        if (installResult.isSuccess()) {
            AppInstallAdapter app = installInfoAdapter;
            ArrayList appList = (ArrayList) installResult.data;
            // The rows are replaced even by a null or empty list. itemSet is rebuilt only for a
            // non-empty list, so an empty answer keeps the previous set.
            app.items = appList;
            if (appList != null && appList.size() != 0) {
                app.itemSet = new HashSet<>();
                // Only checked ForwardData rows with a port list add to the set. For two checked
                // rows with ports [a, b] and [b, c], the set becomes {a, b, c}, because the set
                // drops duplicates.
                for (Object info : appList) {
                    if (info instanceof ForwardData && ((ForwardData) info).isCheck() && ((ForwardData) info).getPortList() != null) {
                        app.itemSet.addAll(((ForwardData) info).getPortList());
                    }
                }
            }
            app.notifyDataSetChanged();
            // Set after notifyDataSetChanged, so the install button works from here on.
            hasLoaded = true;
        } else if (installResult.isError()) {
            disableActionButton();
            showError(installResult.code, installResult.message);
        }
    }

    /** A licence section's text, in a dialog. */
    public final void showLicense(LicenseData license) {
        // A null licence name gives an empty title; both buttons only dismiss.
        String title = license.getLicenseName() == null ? "" : license.getLicenseName();
        DialogUtils.showDialog(this, title, true, license.getLicense(), getString(2131886267), getString(2131886258), (dialog, which) -> dialog.dismiss(), (dialog, which) -> dialog.dismiss());
    }

    /**
     * The install button: once the information is loaded, the ports chosen for forwarding go back
     * as CHANGE_SETTING (a JSON list of port numbers, or null when none) and the screen closes
     * with RESULT_OK; the list then sends the install.
     */
    public final void confirmInstall() {
        // Before the first successful load, a tap does nothing.
        if (!hasLoaded || installInfoAdapter == null) {
            return;
        }
        ArrayList<String> ports = new ArrayList<>();
        if (installInfoAdapter.itemSet != null) {
            for (Object port : installInfoAdapter.itemSet) {
                // The set is a HashSet, so the order of the ports in the JSON is not fixed. For
                // ports "8080" and "8443", the extra is a JSON array of both strings.
                ports.add(((PortData.Port) port).getPort());
            }
        }
        Intent data = new Intent();
        // With no chosen ports, CHANGE_SETTING is put as null rather than as an empty JSON list.
        data.putExtra("CHANGE_SETTING", ports.isEmpty() ? null : new Gson().toJson(ports));
        // FORCE_MODE is put as false on every return from this screen.
        data.putExtra("FORCE_MODE", false);
        setResult(RESULT_OK, data);
        finish();
    }
}
