package com.velveza.aimaster.adm.appcentral;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.utils.component.ViewPullLayout;

import java.util.ArrayList;

import unnamed.AnimatorEndListener;
import unnamed.BackPressCallback;
import unnamed.BaseInsetsController;
import unnamed.CallbackDispatcher2;
import unnamed.ClickHandler;
import unnamed.DispatchCallback;
import unnamed.InsetsCompatHelper;
import unnamed.InsetsControllerCompat;
import unnamed.InsetsControllerLegacy;
import unnamed.InsetsPaddingListener;
import unnamed.MultiTypeAdapter;
import unnamed.MultiTypeDelegate;
import unnamed.PageChangeListener;
import unnamed.SharedElementListener;
import unnamed.SystemBarsAppearanceController;
import unnamed.SystemUiHelper;
import unnamed.TaskRunnable5;
import unnamed.ValueHolder4;

/**
 * Pager of the held app's screenshots. The toolbar and system bars are hidden and shown again, and
 * a 3-second timer hides them after they are shown.
 */
public class FullScreenActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ViewPullLayout pullLayout;
    public ConstraintLayout rootLayout;
    public Toolbar toolbar;
    public TaskRunnable5 hideRunnable;
    public Handler hideHandler;
    public boolean isFullScreen = false;
    public int startPosition = 0;
    public ViewPager2 screenshotPager;

    /**
     * The toolbar fades out over 200 ms and the end listener runs afterwards. Content is laid out
     * behind the system bars so hiding them does not resize it. The controller is chosen by SDK
     * level: 35 and up, 30 to 34, and below 30.
     */
    public final void enterFullScreen() {
        isFullScreen = true;

        // 隐藏 Toolbar
        toolbar.animate().alpha(0f).setDuration(200).setListener(new AnimatorEndListener(4, this));

        // 隐藏系统栏
        Window window = this.getWindow();
        if (window != null) {
            SystemUiHelper.setDecorFitsSystemWindows(window, false);
            View root = this.findViewById(android.R.id.content);
            MultiTypeDelegate gear = new MultiTypeDelegate(root);
            BaseInsetsController controller = null;

            if (Build.VERSION.SDK_INT >= 35) {
                controller = new SystemBarsAppearanceController(window, gear);
            } else if (Build.VERSION.SDK_INT >= 30) {
                controller = new InsetsControllerCompat(window, gear);
            } else {
                controller = new InsetsControllerLegacy(window, gear);
            }

            controller.hide(519);
            controller.setSwipeBehavior();
        }
    }

    public final void exitFullScreen() {
        isFullScreen = false;

        // 显示 Toolbar
        toolbar.setVisibility(View.VISIBLE);
        // Clearing the listener stops the end listener set in enterFullScreen from also running
        // when the fade-in ends.
        toolbar.animate().alpha(1f).setDuration(200).setListener(null);

        // 显示系统栏
        Window window = getWindow();
        if (window != null) {
            View root = this.findViewById(android.R.id.content);
            MultiTypeDelegate gear = new MultiTypeDelegate(root);
            BaseInsetsController controller = null;

            if (Build.VERSION.SDK_INT >= 35) {
                controller = new SystemBarsAppearanceController(window, gear);
            } else if (Build.VERSION.SDK_INT >= 30) {
                controller = new InsetsControllerCompat(window, gear);
            } else {
                controller = new InsetsControllerLegacy(window, gear);
            }
            controller.show(519);
        }

        // Every time the bars are shown, the auto-hide countdown is started again.
        scheduleAutoHide();
    }

    /**
     * Creates the handler and runnable lazily. The pending hide is removed before posting, so only
     * one is queued and each call restarts the full 3000 ms wait.
     */
    public final void scheduleAutoHide() {
        if (hideHandler == null || hideRunnable == null) {
            if (hideHandler == null) {
                hideHandler = new Handler();
            }
            if (hideRunnable == null) {
                hideRunnable = new TaskRunnable5(8, this);
            }
        }
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, 3000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);

        Bundle bundle = getIntent().getExtras();
        // Starts on the first page when no position is given.
        if (bundle != null) startPosition = bundle.getInt("CURRENT_POSITION", 0);

        pullLayout = findViewById(R.id.pullLayout);
        rootLayout = findViewById(R.id.rootLayout);
        toolbar = findViewById(R.id.fullScreenToolbar);
        screenshotPager = findViewById(R.id.meaasgeViewPager);

        InsetsPaddingListener initialPaddings = new InsetsPaddingListener(7, 1);
        InsetsCompatHelper.applyInsetsListener(toolbar, initialPaddings);

        String title = "";
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_icon_back_white);
        toolbar.setNavigationOnClickListener(new ClickHandler(28, this));

        AppData appData = ((AppData) ValueHolder4.getInstance().payload);
        ArrayList<String> screenShots = appData == null ? null : appData.getScreenshot();
        MultiTypeAdapter adapter = new MultiTypeAdapter(1);

        // With no held app the adapter gets a null list.
        adapter.items = screenShots;
        adapter.notifyDataSetChanged();
        adapter.itemListener = new DispatchCallback(5, this);
        screenshotPager.setAdapter(adapter);
        ViewPager2 pager = screenshotPager;
        PageChangeListener cb = new PageChangeListener(2, this);
        pager.f.b.add(cb);
        screenshotPager.b(startPosition, false);

        pullLayout.setOnDragCallback(new CallbackDispatcher2(17, this));

        setEnterSharedElementCallback(new SharedElementListener(this, 1));

        // 初始化全屏相关组件
        if (hideHandler == null) hideHandler = new Handler();
        if (hideRunnable == null) hideRunnable = new TaskRunnable5(8, this);

        // 255 is full opacity; the background starts fully opaque.
        rootLayout.getBackground().setAlpha(255);
        toolbar.setAlpha(1f);

        BackPressCallback callback = new BackPressCallback(11, this);
        // Tied to this activity's lifecycle, so it is removed when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On every focus gain, including the first, the bars are shown and the auto-hide is
        // scheduled before the postponed enter transition starts.
        if (hasFocus) {
            exitFullScreen();
            startPostponedEnterTransition();
        }
    }
}
