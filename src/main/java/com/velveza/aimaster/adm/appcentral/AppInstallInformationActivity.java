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

import unnamed.ApiClient;
import unnamed.ApiResultCallback;
import unnamed.AppApi;
import unnamed.AppInstallAdapter;
import unnamed.AppInstallClickListener;
import unnamed.AppInstallInfoListener;
import unnamed.AppInstallPresenter;
import unnamed.ClassReflection;
import unnamed.CommonHelper;
import unnamed.ErrorHandler5;
import unnamed.InsetsCompatHelper;
import unnamed.InsetsPaddingListener;
import unnamed.KClassRef;
import unnamed.ModelFactory;
import unnamed.ModelStore;
import unnamed.ProviderBuilder;
import unnamed.ResponseHandler2;
import unnamed.ValueHolder4;
import unnamed.ViewModelProviderHelper;

/**
 * Install information for the held app, with one action button. The data is requested from the
 * server on every creation.
 */
public class AppInstallInformationActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public RecyclerView recyclerView;
    public AppInstallPresenter viewModel;
    public AppInstallAdapter installInfoAdapter;
    public Toolbar toolbar;
    public Button actionButton;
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

        // Without a held app the activity finishes, and the request step below posts a fixed code
        // instead of calling the server.
        if ((AppData) ValueHolder4.getInstance().payload != null) {
            View root = this.findViewById(android.R.id.content);
            InsetsPaddingListener initialPaddings = CommonHelper.insetsListenerFor(root, "view", 0);
            InsetsCompatHelper.applyInsetsListener(root, initialPaddings);

            String appNameToShow = ValueHolder4.getInstance().getAppName();
            String title = appNameToShow == null || appNameToShow.length() == 0
                    ? this.getString(R.string.no_data_available) : appNameToShow;

            this.toolbar.setTitle(title);
            this.toolbar.setNavigationIcon(R.drawable.ic_icon_back);
            this.toolbar.setNavigationOnClickListener(new AppInstallClickListener(this, 1));

            LinearLayoutManager layoutManager = new LinearLayoutManager(1);
            layoutManager.w = true;

            AppInstallAdapter adapter = new AppInstallAdapter();
            installInfoAdapter = adapter;
            adapter.itemListener = new AppInstallInfoListener(29, this);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(installInfoAdapter);
            // The list does not take scroll or focus from its parent, so loading items does not
            // move the surrounding screen.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);

            this.actionButton.setOnClickListener(new AppInstallClickListener(this, 0));

            AppData appData = (AppData) ValueHolder4.getInstance().payload;
            boolean betaState = appData == null ? false : appData.isBeta();
            // 0 and 8 are View.VISIBLE and View.GONE; the label shows only for beta apps, and
            // hides when no app is held.
            this.betaLabel.setVisibility(betaState ? 0 : 8);

            AppData currentApp = (AppData) ValueHolder4.getInstance().payload;
            // The label depends only on whether the status equals 3; no held app counts as status
            // 0.
            String buttonText = (currentApp == null ? 0 : currentApp.getStatus()) == 3
                    ? this.getString(2131886485) : this.getString(2131886474);
            int enabledColor = this.getColor(2131099750);
            this.actionButton.setTextColor(enabledColor);
            this.actionButton.setText(buttonText);
        } else {
            finish();
        }

        this.initViewModel();
        AppData appData1 = (AppData) ValueHolder4.getInstance().payload;
        if (this.viewModel == null) {
            this.initViewModel();
        }

        this.showDefaultProgress();
        AppInstallPresenter presenter = this.viewModel;
        ValueHolder4 resultHolder = presenter.resultHolder;
        // No app: the fixed code 9000 is posted with no data, and the request is skipped.
        if (appData1 == null) {
            resultHolder.postResult(9000, null);
            return;
        }
        int appId = appData1.getId();
        ApiClient client = LoginSession.client;
        AppApi api = (AppApi) CommonHelper.createService(client, AppApi.class, null);
        client.prepare();
        // The asynchronous answer goes through ApiResultCallback into the presenter's result
        // holder, not straight to this activity.
        api.getInstallInfo("install-info", LoginSession.getSessionId(), appId, "install")
                .enqueue(new ApiResultCallback(presenter, resultHolder, appData1, 2));
    }

    /**
     * Sets the disabled text colour together with the disabled state; nothing in this class
     * enables the button again.
     */
    public final void disableActionButton() {
        int disabledColor = this.getColor(2131099751);
        this.actionButton.setTextColor(disabledColor);
        this.actionButton.setEnabled(false);
    }

    /**
     * Same keyed lookup as the detail screen. The guard keeps infoData observed only once per
     * instance.
     */
    public final void initViewModel() {
        if (this.viewModel != null) {
            return;
        }
        ModelStore store = this.getViewModelStore();
        ModelFactory factory = this.getDefaultViewModelProviderFactory();
        ViewModelProviderHelper provider = ProviderBuilder.create(factory, "factory", store, factory, this.getDefaultViewModelCreationExtras());
        KClassRef modelClass = ClassReflection.kotlinClassOf(AppInstallPresenter.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        viewModel = (AppInstallPresenter) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        if (viewModel.infoData == null) {
            viewModel.infoData = new ErrorHandler5();
        }

        viewModel.infoData.observe(this, new ResponseHandler2(2, this));
    }

}
