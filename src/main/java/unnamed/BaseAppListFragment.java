/*
 * Base for list screens of apps; each subclass supplies the adapter and the loader view model.
 * onCreateView binds the views, sets up the recycler and subscribes onListResult to the loader's
 * syncer. onResume refreshes the list, and onPause removes the loader's queued refresh task from
 * its handler. Loader results reach onListResult, which fills the adapter, toggles the empty group
 * or shows errors, while scrolling to the end asks for further pages of 50. Row actions open the
 * detail or install screens through two result launchers, or run install, cancel or enable calls
 * on AppActionService behind one progress dialog, with answers handled by installResult or
 * actionResult.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.appcentral.AppInstallInformationActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.List;

public abstract class BaseAppListFragment extends BaseFragment {
    public AppListAdapter adapter;
    public ActivityResultLauncher<Intent> detailLauncher;
    public Group emptyGroup;
    public Button emptyViewActionButton;
    public ConstraintLayout emptyViewLayout;
    public ImageView emptyViewMainImage;
    public TextView emptyViewMessageText;
    public ActivityResultLauncher<Intent> installLauncher;
    /**
     * Stays null when createLoader returns null; refresh then tries to create it again.
     */
    public BaseAppListViewModel loader;
    public RecyclerView recyclerView;
    public PostponeSwipeRefreshLayout swipeRefresh;
    /**
     * Kept by setLoading so repeated show calls reuse a visible dialog and hide calls can dismiss
     * it.
     */
    public Dialog progressDialog;

    /**
     * Called by setupRecycler, only when an activity is attached.
     */
    public abstract AppListAdapter createAdapter();

    /**
     * Called in onCreateView and again by refresh while loader is null; a null result means no
     * loading happens.
     */
    public abstract BaseAppListViewModel createLoader();

    /**
     * Default empty-state image, applied in setupRecycler; subclasses may override it.
     */
    public int getEmptyIconRes() {
        return 2131231119;
    }

    /**
     * Default empty-state text; setupRecycler shows a null from an override as an empty string.
     */
    public String getEmptyMessage() {
        return getString(2131886513);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131493076, container, false);
        this.swipeRefresh = (PostponeSwipeRefreshLayout) root.findViewById(2131296415);
        this.recyclerView = (RecyclerView) root.findViewById(2131296414);
        this.emptyViewMainImage = (ImageView) root.findViewById(2131296906);
        this.emptyViewMessageText = (TextView) root.findViewById(2131296908);
        this.emptyGroup = (Group) root.findViewById(2131296905);
        this.emptyViewLayout = (ConstraintLayout) root.findViewById(2131296417);
        this.emptyViewActionButton = (Button) root.findViewById(2131296416);
        // Views must be bound first, since setupRecycler configures swipeRefresh, recyclerView and
        // the empty-state views.
        setupRecycler();
        BaseAppListViewModel createdLoader = createLoader();
        this.loader = createdLoader;
        if (createdLoader != null) {
            // The syncer is created on first use so there is always something to observe; refresh
            // repeats this step when it creates the loader itself.
            if (createdLoader.syncer == null) {
                createdLoader.syncer = new AnyThreadLiveData();
            }
            // Observing with the view lifecycle owner ties delivery to this view, so results stop
            // once the view is destroyed.
            createdLoader.syncer.observe(getViewLifecycleOwner(), this::onListResult);
        }
        // Both launchers use AppDataResultListener, told apart by mode 1 for install answers and 2
        // for detail answers.
        this.installLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AppDataResultListener(this, 1));
        this.detailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AppDataResultListener(this, 2));
        return root;
    }

    @Override
    public final void onDestroyView() {
        // Dismisses any showing progress dialog before the view goes, so the dialog does not
        // outlive the screen.
        setLoading(false);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes the loader's queued refreshTask so no refresh fires while paused; onResume
        // starts a new one.
        BaseAppListViewModel baseAppListViewModel = this.loader;
        if (baseAppListViewModel != null) {
            Handler handler = baseAppListViewModel.handler;
            if (handler != null) {
                Runnable switchRunnable = baseAppListViewModel.refreshTask;
                if (switchRunnable != null) {
                    handler.removeCallbacks(switchRunnable);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the foreground reloads the list.
        refresh(true);
    }

    public void onDataLoaded(List list) {
        // Items are set before the emptiness check, so the adapter also receives an empty or null
        // list.
        this.adapter.setItems(list);
        // An empty or null list shows the empty group.
        if (list == null || list.isEmpty()) {
            this.emptyGroup.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyGroup.setVisibility(View.GONE);
        BaseAppListViewModel baseAppListViewModel = this.loader;
        // With data shown, load state 2 is set once the loader's app count reaches pageOffset;
        // below that the state is left unchanged. E.g. 50 apps with pageOffset 50 sets state 2,
        // while 30 apps with pageOffset 50 does not.
        if (baseAppListViewModel != null && baseAppListViewModel.apps.size() >= baseAppListViewModel.pageOffset) {
            this.adapter.setLoadState(2);
        }
    }

    public void setupRecycler() {
        this.swipeRefresh.setProgressBackgroundColorSchemeResource(2131101104);
        this.swipeRefresh.setColorSchemeResources(2131099933, 2131099934);
        // A pull calls refresh(false), which shows the spinner at once.
        this.swipeRefresh.setOnRefreshListener(() -> refresh(false));
        // Without an activity no layout manager or adapter is set; only the swipe and empty-state
        // setup run.
        if (getActivity() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.adapter = createAdapter();
            this.recyclerView.setAdapter(this.adapter);
            // A fixed size lets the recycler skip measuring itself again when only item contents
            // change.
            this.recyclerView.setHasFixedSize(true);
            // Each scroll state change goes to onListScrollStateChanged, which loads the next
            // page.
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() { @Override public void onScrollStateChanged(RecyclerView list, int newState) { onListScrollStateChanged(list, newState); } });
        }
        String emptyMessage = getEmptyMessage();
        if (emptyMessage == null) {
            emptyMessage = "";
        }
        this.emptyViewMessageText.setText(emptyMessage);
        this.emptyViewMainImage.setImageResource(getEmptyIconRes());
    }

    public final void openAppDetail(AppData appData, int appType) {
        if (getActivity() == null || appData == null) {
            return;
        }
        // The app data is passed to the next screen through AppHandoff.payload, not
        // through the intent.
        AppHandoff.payload = appData;
        // APP_TYPE carries appType to the detail screen; its answer comes back through the detail
        // launcher's listener.
        Intent intent = new Intent(getActivity(), AppDetailActivity.class);
        intent.putExtra("APP_TYPE", appType);
        ActivityResultLauncher<Intent> launcher = this.detailLauncher;
        // detailLauncher is null until onCreateView runs, and then nothing opens.
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    public final void openInstallInfo(AppData appData) {
        // Same handoff as openAppDetail, but the answer returns through installLauncher.
        AppHandoff.payload = appData;
        Intent intent = new Intent(getActivity(), AppInstallInformationActivity.class);
        ActivityResultLauncher<Intent> launcher = this.installLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    public final void setLoading(boolean show) {
        if (getActivity() == null) {
            return;
        }
        // Showing needs the fragment to be added; a dialog already showing is kept, so repeated
        // calls leave just one dialog.
        if (show && isAdded()) {
            Dialog dialog = this.progressDialog;
            if (dialog == null || !dialog.isShowing()) {
                this.progressDialog = DialogUtils.showProgressInContent(getActivity(), getString(2131887798));
                return;
            }
            return;
        }
        // When show is false or the fragment is not added, a showing dialog is dismissed.
        Dialog dialog = this.progressDialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        this.progressDialog.dismiss();
    }

    public final void refresh(boolean postponeSpinner) {
        // The loader is created lazily; if none can be made, nothing refreshes. Passing true postpones
        // the spinner, while false shows it at once.
        if (getActivity() == null) {
            return;
        }
        // Creates the loader and subscribes to it here, as onCreateView does, when no loader
        // exists yet.
        if (this.loader == null) {
            if ((this.loader = createLoader()) == null) {
                return;
            }
            if (this.loader.syncer == null) {
                this.loader.syncer = new AnyThreadLiveData();
            }
            this.loader.syncer.observe(getViewLifecycleOwner(), this::onListResult);
        }
        if (postponeSpinner) {
            this.swipeRefresh.postponeRefreshing();
        } else {
            this.swipeRefresh.setRefreshing(true);
        }
        // The result reaches onListResult through the syncer.
        this.loader.refresh();
    }

    public final void showError(int code, String message) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Stops the swipe spinner and any progress dialog before the error is shown through
        // LoginErrors.
        this.swipeRefresh.setRefreshing(false);
        setLoading(false);
        LoginErrors.showLoginError(getActivity(), code, message);
    }

    public final void showAlertForApp(AppData appData, String message, boolean deleteData) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // The first listener only dismisses; the second passes appData and deleteData to
        // ConfirmDeleteListener.
        DialogUtils.showDialog(getActivity(), getString(2131888807), true, message, getString(2131886253), getString(2131886260), (dialog, which) -> dialog.dismiss(), new ConfirmDeleteListener(this, appData, deleteData));
    }

    public final void showConfirmDialog(AppData appData) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        FragmentActivity activity = getActivity();
        // On confirmation the progress dialog opens and the install is cancelled; actionResult
        // then checks the status again or shows the error.
        Runnable action = () -> { setLoading(true); AppActionService.cancelInstall(appData, actionResult(appData)); };
        Intrinsics.checkNotNullParameter(activity, "activity");
        DialogUtils.showDialog(activity, activity.getString(2131888807), true, activity.getString(2131886501), activity.getString(2131886258), activity.getString(2131886267), (dialog, which) -> dialog.dismiss(), (dialog, which) -> action.run());
    }

    public static void showDialogForApp(BaseAppListFragment baseAppListFragment, AppData appData, boolean enable, String message) {
        if (baseAppListFragment.getActivity() == null || !baseAppListFragment.isAdded()) {
            return;
        }
        String name = appData.getName();
        // A null app name gives an empty title.
        String title = name == null ? "" : name;
        // The second listener shows progress and asks AppActionService to enable or disable the
        // app; the answer goes to actionResult.
        DialogUtils.showConfirmDialog(baseAppListFragment.getActivity(), title, message, (dialog, which) -> dialog.dismiss(), (dialog, which) -> { baseAppListFragment.setLoading(true); AppActionService.setEnabled(appData, enable, true, baseAppListFragment.actionResult(appData)); });
    }

    public final void fetchAppDetail(AppData appData, String changeSettings, boolean force) {
        // Shows progress, then starts the install; the retries from installResult pass force true
        // and a null changeSettings.
        setLoading(true);
        AppActionService.install(appData, force, changeSettings, installResult(appData));
    }

    /**
     * An install's answer: success marks the listed app as installing (status 1, the session
     * changes then move its progress); a licence list (9301) or a beta app (9303) is installed with
     * force once the user confirms; a login-status refusal (9302) is shown; else the error.
     */
    public final AppActionService.Result installResult(AppData appData) {
        return new AppActionService.Result() {
            @Override public void onDone() {
                setLoading(false);
                if (loader != null) loader.setAppStatus(appData, 1);
            }

            @Override public void onError(int code, String message) {
                setLoading(false);
                // The progress dialog is hidden before this check, so it closes even when no
                // dialog can be shown.
                if (getActivity() == null || !isAdded()) return;
                FragmentActivity activity = getActivity();
                if (code == 9301) {
                    DialogUtils.showDialog(activity, activity.getString(2131888807), true, message, activity.getString(2131886258), activity.getString(2131886267), (dialog, which) -> dialog.dismiss(), (dialog, which) -> fetchAppDetail(appData, null, true));
                } else if (code == 9302) {
                    // Both listeners of this dialog only dismiss it.
                    DialogUtils.showDialog(activity, activity.getString(2131888808), true, activity.getString(2131887804), activity.getString(2131886267), activity.getString(2131886258), (dialog, which) -> dialog.dismiss(), (dialog, which) -> dialog.dismiss());
                } else if (code == 9303) {
                    DialogUtils.showDialog(activity, activity.getString(2131888807), true, activity.getString(2131886507), activity.getString(2131886258), activity.getString(2131886267), (dialog, which) -> dialog.dismiss(), (dialog, which) -> fetchAppDetail(appData, null, true));
                } else {
                    showError(code, message);
                }
            }
        };
    }

    /** A cancel, enable/disable or remove answer: the app's status is read back from the NAS, or the error shown. */
    public final AppActionService.Result actionResult(AppData appData) {
        return new AppActionService.Result() {
            @Override public void onDone() {
                setLoading(false);
                if (loader != null) loader.checkStatus(appData);
            }

            @Override public void onError(int code, String message) {
                // showError also hides the progress dialog, so no separate setLoading call is
                // needed here.
                showError(code, message);
            }
        };
    }

    /** The loader's list result (loading, loaded or failed) shown in the list, spinner or error. */
    public final void onListResult(Object object) {
        // A result that is not success, loading or error changes nothing.
        ResultFactory appListResult = (ResultFactory) object;
        if (appListResult.isSuccess()) {
            // On success the swipe spinner stops before the list is shown.
            swipeRefresh.setRefreshing(false);
            onDataLoaded((List) appListResult.data);
        } else if (appListResult.isLoading()) {
            // Only a loading result with a non-empty list changes the load state.
            List loadingApps = (List) appListResult.data;
            if (loadingApps != null && !loadingApps.isEmpty()) {
                adapter.setLoadState(1);
            }
        } else if (appListResult.isError()) {
            showError(appListResult.code, appListResult.message);
        }
    }

    /** At the end of the list (scroll stopped) the next 50 apps are requested while more remain. */
    public final void onListScrollStateChanged(RecyclerView list, int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the checks run only once scrolling stops.
        if (newState != 0) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        // A page is requested when the last visible position equals the loaded app count and fewer
        // apps than pageOffset are loaded. E.g. 50 apps, pageOffset 120 and last visible position
        // 50 call loadPage(50, 50).
        if (layoutManager != null && loader != null && adapter != null
                && layoutManager.findLastVisibleItemPosition() == loader.apps.size()
                && loader.apps.size() < loader.pageOffset) {
            loader.loadPage(loader.apps.size(), 50);
        }
    }
}
