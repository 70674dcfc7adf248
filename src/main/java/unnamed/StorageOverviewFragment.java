/*
 * Overview screen fragment that fills four RecyclerViews (storage cards, online users, events,
 * settings), each with a tab label. onCreateView binds the views, builds the adapters, item
 * decorations and Handler/RefreshTask pairs, and clears the view-model fields. onResume then
 * fetches each activity-scoped view model, attaches OverviewCallback observers tagged with a
 * source index, and starts each load; onPause removes the pending refresh runnables. The view
 * models, handlers and dialog are fields shared between these callbacks, so onCreateView must run
 * before onResume for the observers to bind to the current view.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.onlineuser.viewmodel.OnlineUserViewModel;
import com.velveza.aimaster.overview.viewmodel.StorageViewModel;

// ============================================================
// 程式作用：概覽頁面
// ============================================================
public class StorageOverviewFragment extends BaseFragment {

    // ============================================================
    // 變數宣告
    // ============================================================

    // 各類型 RecyclerView
    public RecyclerView storageRecyclerView;
    public RecyclerView onlineUserRecyclerView;
    public RecyclerView eventRecyclerView;
    public RecyclerView settingsRecyclerView;

    // 各類型 RecyclerView的 Adapter
    public StorageCardAdapter storageAdapter;
    /**
     * The adapters are only created in onCreateView while an activity is attached, so they stay
     * null if the view is built without one; onConfigurationChanged checks storageAdapter for that
     * reason.
     */
    public MultiTypeAdapter2 onlineUserAdapter;
    public MultiTypeAdapter3 eventAdapter;
    public MultiTypeAdapter3 settingsAdapter;

    // 分頁標籤 TextView
    public TextView tabStorageLabel;
    public TextView tabOnlineUsersLabel;
    public TextView tabEventsLabel;
    public TextView tabSettingsLabel;

    // ProgressBar & TextView (loading)
    // 儲存容量進度條
    public ProgressBar loadingProgress;
    // 儲存容量進度條標示
    public TextView usageTextView;
    // CPU等進度條
    public ProgressBar secondaryProgress;
    // CPU等進度條標示
    public TextView statusTextView;

    // ViewModel (data sources)
    // 儲存容量的進度條
    public StorageViewModel storageViewModel;
    // CPU,Ram等的資訊
    public MonitorViewModel storageSecondaryViewModel;
    // 在線用戶
    public OnlineUserViewModel onlineUserViewModel;
    // 系統資訊
    public LogViewModel secondaryViewModel;

    // Handler & Runnable (background refresh)
    // 儲存容量
    public Handler storageHandler;
    /**
     * Each Handler/RefreshTask pair is created once and kept across view recreation; onPause
     * removes any pending posts of the runnable from its own handler.
     */
    public RefreshTask storageRunnable;
    // 在線用戶
    public Handler onlineUserHandler;
    public RefreshTask onlineUserRunnable;
    // 系統資訊
    public Handler eventHandler;
    public RefreshTask eventRunnable;

    // Dialog (loading / error dialog)
    public AlertDialog dialog;

    // ============================================================
    // onCreateView：建立與初始化 UI
    // ============================================================
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // 【1】Inflate 主 Layout
        View rootView = inflater.inflate(2131493092,
                container,
                false);

        // View models are fetched again in onResume so their observers follow this view's lifecycle.
        storageViewModel = null;
        storageSecondaryViewModel = null;
        onlineUserViewModel = null;
        secondaryViewModel = null;

        // 【2】找到各個RecyclerView與TextView
        tabStorageLabel = rootView.findViewById(R.id.tab_storage_label);
        storageRecyclerView = rootView.findViewById(R.id.storage_recycler_view);

        tabOnlineUsersLabel = rootView.findViewById(R.id.tab_online_users_label);
        onlineUserRecyclerView = rootView.findViewById(R.id.online_user_recycler_view);

        tabEventsLabel = rootView.findViewById(R.id.tab_events_label);
        eventRecyclerView = rootView.findViewById(R.id.event_recycler_view);

        tabSettingsLabel = rootView.findViewById(R.id.tab_settings_label);
        settingsRecyclerView = rootView.findViewById(R.id.settings_recycler_view);

        loadingProgress = rootView.findViewById(R.id.loading_progress);
        usageTextView = rootView.findViewById(R.id.usage_text);
        secondaryProgress = rootView.findViewById(R.id.linear51);
        statusTextView = rootView.findViewById(R.id.text171);

        // 【3】若 Activity 為 null，直接返回（避免崩潰）
        if (getActivity() == null) return rootView;

        // 【4】初始化 Storage 區塊 RecyclerView
        if (getActivity() != null) {
            // Storage cards scroll horizontally. A null item animator turns off RecyclerView's
            // item animations, so refreshed cards change in place.
            LinearLayoutManager storageLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            storageAdapter = new StorageCardAdapter(StorageCardAdapter.DIFF_CALLBACK);
            storageRecyclerView.setLayoutManager(storageLayoutManager);
            storageRecyclerView.setAdapter(storageAdapter);
            storageRecyclerView.setItemAnimator(null);

            // Each storage card gets 8 dp above and below it and nothing at the sides. The dp
            // value is converted to pixels on every call, so at a density of 2.0 the top and
            // bottom offsets are 16 px each.
            storageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() { @Override public void getItemOffsets(android.graphics.Rect rect, View view, RecyclerView parent, RecyclerView.State state) { super.getItemOffsets(rect, view, parent, state); int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()); rect.set(0, space, 0, space); } });
        }

        // 【5】初始化 在線用戶 RecyclerView
        if (getActivity() != null) {
            LinearLayoutManager onlineUserLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            // The integer passed to MultiTypeAdapter2 and MultiTypeAdapter3 (0, 4 and 2 here)
            // takes effect inside those adapters. The event and settings adapters get
            // UserAndLogActionListener instances that differ only in the index passed, 0 and 1.
            onlineUserAdapter = new MultiTypeAdapter2(0);
            onlineUserRecyclerView.setLayoutManager(onlineUserLayoutManager);
            onlineUserRecyclerView.setAdapter(onlineUserAdapter);
        }

        // 【6】初始化 事件 RecyclerView
        if (getActivity() != null) {
            LinearLayoutManager eventLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            eventAdapter = new MultiTypeAdapter3(4);
            eventAdapter.listener = new UserAndLogActionListener(this, 0);
            eventRecyclerView.setLayoutManager(eventLayoutManager);
            eventRecyclerView.setAdapter(eventAdapter);
        }

        // 【7】初始化 設定 RecyclerView
        if (getActivity() != null) {
            LinearLayoutManager settingsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            settingsAdapter = new MultiTypeAdapter3(2);
            settingsAdapter.listener = new UserAndLogActionListener(this, 1);
            settingsRecyclerView.setLayoutManager(settingsLayoutManager);
            settingsRecyclerView.setAdapter(settingsAdapter);
        }

        // 【8】初始化 Handler 與 Runnable（用於定期刷新）
        if (storageHandler == null || storageRunnable == null) {
            storageHandler = new Handler();
            storageRunnable = new RefreshTask(this, 0);
        }
        if (onlineUserHandler == null || onlineUserRunnable == null) {
            onlineUserHandler = new Handler();
            onlineUserRunnable = new RefreshTask(this, 1);
        }
        if (eventHandler == null || eventRunnable == null) {
            eventHandler = new Handler();
            eventRunnable = new RefreshTask(this, 2);
        }

        // ============================================================
        // 【9】Context 不為 null 時，設定列表分隔線
        // ============================================================
        if (getContext() != null) {
            final int DIVIDER_COLOR = getContext().getColor(2131099867);
            final int DIVIDER_MARGIN_START = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
            final int DIVIDER_SIZE = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
            final String FOOTER_TEXT = getString(2131887533);
            final int FOOTER_TEXT_COLOR = getContext().getColor(2131099941);

            // One decoration instance is added to the online-user, event and settings lists, so
            // any change to its settings affects all three; the horizontal storage list only has
            // its spacing decoration.
            ListDividerDecoration dividerItemDecoration;
            dividerItemDecoration = new ListDividerDecoration();

            // 設定分隔線參數
            dividerItemDecoration.setDivider(DIVIDER_COLOR);
            // The provider returns the same pair for every position: 72 dp in pixels as the first
            // value and 0 as the second. At density 2.0 this gives 144 px and 0.
            dividerItemDecoration.setHorizontalMarginProvider(position -> new kotlin.Pair<>(DIVIDER_MARGIN_START, 0));
            // ListDividerDecoration (part info) draws a 1 px line and no footer yet:
            // dividerItemDecoration.dividerHeight = DIVIDER_SIZE;
            // dividerItemDecoration.footerText = FOOTER_TEXT;
            // dividerItemDecoration.footerTextColor = FOOTER_TEXT_COLOR;

            onlineUserRecyclerView.addItemDecoration(dividerItemDecoration);
            eventRecyclerView.addItemDecoration(dividerItemDecoration);
            settingsRecyclerView.addItemDecoration(dividerItemDecoration);
        }

        // 【10】設置分頁點擊監聽器
        tabStorageLabel.setOnClickListener(new NavigationClickListener(this, 0));
        tabOnlineUsersLabel.setOnClickListener(new NavigationClickListener(this, 1));
        tabEventsLabel.setOnClickListener(new NavigationClickListener(this, 2));
        tabSettingsLabel.setOnClickListener(new NavigationClickListener(this, 3));

        return rootView;
    }

    // ============================================================
    // onResume：重啟訊息更新、重新載入ViewModel資料
    // ============================================================
    @Override
    public final void onResume() {
        // Each source follows the same order: obtain and observe its view model only while the
        // field is null, then call its load method. Loads therefore repeat on every resume, while
        // observers are added once per view.
        super.onResume();

        // 【1】若 Activity 為 null，直接返回
        if (getActivity() == null) return;

        // ========== 容量更新 ==========
        if (storageViewModel == null) {
            initStorageViewModel();
        }
        // initStorageViewModel leaves the field null only without an activity, and the early
        // return above rules that out, so pollingList always has a view model here.
        storageViewModel.pollingList();

        // ========== CPU使用量 ==========
        if (storageSecondaryViewModel == null && getActivity() != null) {
            // This block repeats the init pattern inline for MonitorViewModel. The key is the
            // DefaultKey prefix plus the canonical class name, the same key
            // ViewModelProvider.get(Class) builds, so the instance comes from the activity's
            // ViewModelStore and outlives this fragment's view.
            if (storageSecondaryViewModel == null) {
                ComponentActivity activity = getActivity();
                java.util.Objects.requireNonNull(activity, "owner");
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                ViewModelProvider provider = new ViewModelProvider(store, factory,
                        activity.getDefaultViewModelCreationExtras());
                Class<MonitorViewModel> modelClass = MonitorViewModel.class;
                String className = modelClass.getCanonicalName();
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                storageSecondaryViewModel = provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);

                // 這邊從MonitorViewModel，拿到通知，去更動畫面
                if (storageSecondaryViewModel.cpuData == null) {
                    // The MonitorViewModel LiveData fields are created here only while still null.
                    // Because the view model lives in the activity store, later views find them
                    // already set and only add observers. All three observers exist before
                    // loadMonitorData runs below.
                    storageSecondaryViewModel.cpuData = new AnyThreadLiveData();
                }
                // The code tells the shared OverviewCallback which source it watches: 0
                // storage, 1 online users, 2 audit logs, 3 CPU, 4 RAM, 5 process count. Observing
                // with the view lifecycle owner detaches it when the view is destroyed.
                storageSecondaryViewModel.cpuData.observe(getViewLifecycleOwner(), new OverviewCallback(this, 3));
                if (storageSecondaryViewModel.memoryData == null) {
                    storageSecondaryViewModel.memoryData = new AnyThreadLiveData();
                }
                storageSecondaryViewModel.memoryData.observe(getViewLifecycleOwner(), new OverviewCallback(this, 4));
                if (storageSecondaryViewModel.listData == null) {
                    storageSecondaryViewModel.listData = new AnyThreadLiveData();
                }
                storageSecondaryViewModel.listData.observe(getViewLifecycleOwner(), new OverviewCallback(this, 5));
            }
        }

        // 【3】重新拉取 CPU、記憶體、Process 資料
        storageSecondaryViewModel.loadMonitorData();

        // ========== 在線用戶 ==========
        if (onlineUserViewModel == null) {
            initOnlineUserViewModel();
        }
        onlineUserViewModel.loadList();
        // ========== 事件內容 ==========
        if (secondaryViewModel == null) {
            initLogViewModel();
        }
        secondaryViewModel.loadDesktopSyslog();

    }

    // ============================================================
    // onPause：停止所有定期更新
    // ============================================================
    @Override
    public final void onPause() {
        // This only removes pending posts of each runnable; the handlers and runnables stay in
        // their fields for reuse, and the null checks cover fields that were never created.
        super.onPause();
        // 【1】停止容量Handler 更新（避免後台消耗資源）
        if (storageHandler != null && storageRunnable != null) {
            storageHandler.removeCallbacks(storageRunnable);
        }
        // 【2】停止在線用戶Handler 更新（避免後台消耗資源）
        if (onlineUserHandler != null && onlineUserRunnable != null) {
            onlineUserHandler.removeCallbacks(onlineUserRunnable);
        }
        // 【3】停止系統事件Handler 更新（避免後台消耗資源）
        if (eventHandler != null && eventRunnable != null) {
            eventHandler.removeCallbacks(eventRunnable);
        }
    }

    // ============================================================
    // onConfigurationChanged：螢幕旋轉或配置變更
    // ============================================================
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 【1】重設 Storage Adapter（強制重新計算尺寸）
        if (storageAdapter != null) {
            // Detaching and reattaching the same adapter makes RecyclerView drop its item views
            // and bind them again, so the storage cards are laid out under the new configuration
            // while the adapter's data stays as it was.
            storageRecyclerView.setAdapter(null);
            storageRecyclerView.setAdapter(storageAdapter);
        }
    }

    // ============================================================
    // 取得系統事件ViewModel
    // ============================================================
    public final void initLogViewModel() {
        if (getActivity() != null) {
            if (secondaryViewModel == null) {
                ComponentActivity activity = getActivity();
                java.util.Objects.requireNonNull(activity, "owner");
                ViewModelStore store = activity.getViewModelStore();
                // LogViewModel is no AndroidViewModel: the default factory cannot build it, so this one hands it the application.
                ViewModelProvider.Factory factory = new ViewModelProvider.Factory() { @Override public <T extends androidx.lifecycle.ViewModel> T create(Class<T> c) { return c.cast(new LogViewModel(activity.getApplication())); } };
                // The factory ignores the requested class and always builds a LogViewModel from
                // the activity's Application, so it fits only this get call. If the store already
                // holds a LogViewModel under the key, the factory is not called and the stored
                // instance is returned.
                ViewModelProvider provider = new ViewModelProvider(store, factory,
                        activity.getDefaultViewModelCreationExtras());
                Class<LogViewModel> modelClass = LogViewModel.class;
                String className = modelClass.getCanonicalName();
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                secondaryViewModel = provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
                if (secondaryViewModel.desktopSyslogs == null) {
                    secondaryViewModel.desktopSyslogs = new AnyThreadLiveData();
                }
                // desktopSyslogs is created lazily, the same way as the monitor fields, before it
                // is observed.
                secondaryViewModel.desktopSyslogs.observe(getViewLifecycleOwner(), new OverviewCallback(this, 2));
            }
        }
    }

    // ============================================================
    // 取得在線用戶ViewModel
    // ============================================================
    public final void initOnlineUserViewModel() {
        if (getActivity() != null) {
            if (onlineUserViewModel == null) {
                ComponentActivity activity = getActivity();
                java.util.Objects.requireNonNull(activity, "owner");
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                ViewModelProvider provider = new ViewModelProvider(store, factory,
                        activity.getDefaultViewModelCreationExtras());
                Class<OnlineUserViewModel> modelClass = OnlineUserViewModel.class;
                String className = modelClass.getCanonicalName();
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                onlineUserViewModel = provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
                // users is observed as the view model holds it, with no lazy creation, so
                // OnlineUserViewModel must have it set by the time get returns.
                onlineUserViewModel.users.observe(getViewLifecycleOwner(), new OverviewCallback(this, 1));
            }
        }
    }

    // ============================================================
    // 取得儲存容量ViewModel
    // ============================================================
    public final void initStorageViewModel() {
        // This is the same activity-scoped lookup as the other init methods, using the activity's
        // default factory. The className check rejects local and anonymous classes because they
        // have no canonical name to build the key from.
        if (getActivity() != null) {
            if (storageViewModel == null) {
                ComponentActivity activity = getActivity();
                java.util.Objects.requireNonNull(activity, "owner");
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                ViewModelProvider provider = new ViewModelProvider(store, factory,
                        activity.getDefaultViewModelCreationExtras());
                Class<StorageViewModel> modelClass = StorageViewModel.class;
                String className = modelClass.getCanonicalName();
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The observed LiveData is whatever getRepository() returns. Each call after
                // onCreateView cleared the field adds one observer bound to the new view.
                storageViewModel = provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
                // 這邊在StorageViewModel更新到Repository，拿到通知，在更動畫面
                storageViewModel.getRepository().observe(getViewLifecycleOwner(), new OverviewCallback(this, 0));
            }
        }
    }

    // ============================================================
    // 關閉對話框
    // ============================================================
    public final void dismissDialog() {
        // Only a dialog that is still showing is dismissed. The field keeps the closed dialog, and
        // showErrorDialog treats it as replaceable because it no longer shows.
        if (getActivity() != null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    // ============================================================
    // 顯示錯誤訊息對話框
    // ============================================================
    public final void showErrorDialog(String errorMessage) {
        // Null or empty messages are ignored. While a dialog is showing, a new message is dropped
        // rather than queued, so at most one error dialog is visible; the OK button has no
        // listener and only closes it. Example: two errors in a row show only the first message
        // until it is closed.
        if (getActivity() != null && errorMessage != null && !errorMessage.isEmpty()) {
            if (dialog == null || !dialog.isShowing()) {
                dialog = new AlertDialog.Builder(getActivity(), StyleIds.DialogStyle).setTitle(getString(com.velveza.aimaster.R.string.error)).setMessage(errorMessage).setPositiveButton(getString(com.velveza.aimaster.R.string.ok), null).show();
            }
        }
    }
}
