/*
 * Shows the held app's screenshots full screen in a ViewPager2, opened at the CURRENT_POSITION
 * page. A tap toggles between full screen (toolbar and system bars hidden) and the normal view,
 * and each return to the normal view hides again after 3 seconds. Pulling the layout fades the
 * background and toolbar, and a far enough release goes back. Back finishes with the page shown
 * now, and mapScreenshot uses that page as the shared element.
 */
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

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.SharedElementCallback;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.List;
import java.util.Map;

import unnamed.AppHandoff;
import unnamed.DragCallback;
import unnamed.MultiTypeAdapter;

public class FullScreenActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ViewPullLayout pullLayout;
    public ConstraintLayout rootLayout;
    public Toolbar toolbar;
    public Runnable hideRunnable;
    public Handler hideHandler;
    /**
     * Set by enterFullScreen and cleared by exitFullScreen; the page tap reads it to choose which
     * one to call.
     */
    public boolean isFullScreen = false;
    /**
     * The page to open at, from the CURRENT_POSITION extra (0 when missing).
     */
    public int startPosition = 0;
    /** The page shown now; handed back as CURRENT_POSITION. */
    public int currentPosition = 0;
    public ViewPager2 screenshotPager;

    /**
     * The toolbar fades out over 200ms and becomes GONE when the fade ends. The window stops
     * fitting the system windows, so the pages draw behind the bars; a swipe shows the bars for a
     * while.
     */
    public final void enterFullScreen() {
        isFullScreen = true;

        // 隐藏 Toolbar
        toolbar.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() { @Override public void onAnimationEnd(Animator animation) { toolbar.setVisibility(View.GONE); } });

        // 隐藏系统栏
        Window window = this.getWindow();
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            View root = this.findViewById(android.R.id.content);
            // The compat controller picks the right implementation for the SDK level.
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, root);

            // 519 = status bars | navigation bars | caption bar.
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    public final void exitFullScreen() {
        isFullScreen = false;

        // 显示 Toolbar
        toolbar.setVisibility(View.VISIBLE);
        // The listener is cleared so the GONE listener set by enterFullScreen cannot hide the
        // toolbar again at the end of this fade.
        toolbar.animate().alpha(1f).setDuration(200).setListener(null);

        // 显示系统栏
        Window window = getWindow();
        if (window != null) {
            View root = this.findViewById(android.R.id.content);
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, root);
            controller.show(WindowInsetsCompat.Type.systemBars());
        }

        // Each exit starts the 3-second timer again.
        scheduleAutoHide();
    }

    /**
     * The handler and runnable are created when missing. Pending hides are removed before posting,
     * so repeated calls leave one hide, 3000ms after the latest call.
     */
    public final void scheduleAutoHide() {
        if (hideHandler == null || hideRunnable == null) {
            if (hideHandler == null) {
                hideHandler = new Handler();
            }
            if (hideRunnable == null) {
                hideRunnable = this::enterFullScreen;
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
        if (bundle != null) startPosition = bundle.getInt("CURRENT_POSITION", 0);

        pullLayout = findViewById(R.id.pullLayout);
        rootLayout = findViewById(R.id.rootLayout);
        toolbar = findViewById(R.id.fullScreenToolbar);
        screenshotPager = findViewById(R.id.meaasgeViewPager);

        // The toolbar keeps clear of the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, 0); return insets; });

        String title = "";
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_icon_back_white);
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        AppData appData = ((AppData) AppHandoff.payload);
        // With no held app the adapter gets null items.
        ArrayList<String> screenShots = appData == null ? null : appData.getScreenshot();
        MultiTypeAdapter adapter = new MultiTypeAdapter(1);

        adapter.items = screenShots;
        adapter.notifyDataSetChanged();
        // A tap on a page toggles full screen.
        adapter.itemListener = (position, item, view) -> { if (!isFullScreen) enterFullScreen(); else exitFullScreen(); };
        screenshotPager.setAdapter(adapter);
        ViewPager2 pager = screenshotPager;
        // The callback keeps currentPosition on the shown page; it is also set directly so it
        // holds startPosition before any callback runs.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() { @Override public void onPageSelected(int position) { currentPosition = position; } });
        currentPosition = startPosition;
        screenshotPager.setCurrentItem(startPosition, false);

        // The pull fraction drives the fade. A release that dismisses goes back (returning the
        // page), and any other release restores full opacity.
        pullLayout.setOnDragCallback(new DragCallback() { @Override public void onDrag(float fraction) { onPull(fraction); } @Override public void onRelease(boolean dismiss) { if (dismiss) getOnBackPressedDispatcher().onBackPressed(); else onPull(0f); } });

        setEnterSharedElementCallback(new SharedElementCallback() { @Override public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) { mapScreenshot(names, sharedElements); } });

        // 初始化全屏相关组件
        if (hideHandler == null) hideHandler = new Handler();
        if (hideRunnable == null) hideRunnable = this::enterFullScreen;

        // Starts fully opaque, the state onPull(0) gives.
        rootLayout.getBackground().setAlpha(255);
        toolbar.setAlpha(1f);

        // Back hands the page shown now back to the detail screen (BackPressCallback case 11).
        OnBackPressedCallback callback = new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { Intent data = new Intent(); data.putExtra("CURRENT_POSITION", currentPosition); setResult(RESULT_OK, data); finishAfterTransition(); } };
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Each focus gain shows the toolbar and bars, re-arms the hide timer and starts any postponed
     * enter transition.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            exitFullScreen();
            startPostponedEnterTransition();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The pending hide is dropped here; the next focus gain schedules it again.
        if (hideHandler != null && hideRunnable != null) hideHandler.removeCallbacks(hideRunnable);
    }

    /** While pulled, the background and toolbar fade with the pull (opaque at rest). */
    public final void onPull(float fraction) {
        // For fraction 0.25, alpha is (int) 191.25 = 191 and the toolbar alpha is 0.75. The clamp
        // keeps alpha within 0..255 for fractions outside 0..1.
        int alpha = (int) (255 * (1f - fraction));
        rootLayout.getBackground().setAlpha(Math.max(0, Math.min(255, alpha)));
        toolbar.setAlpha(1f - fraction);
    }

    /** The entering shared element is the screenshot page shown now. */
    public final void mapScreenshot(List<String> names, Map<String, View> sharedElements) {
        // ViewPager2's first child is its internal RecyclerView; the holder is null when the
        // current page is not attached, and nothing is mapped then.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) screenshotPager.getChildAt(0);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(currentPosition);
        if (!names.isEmpty() && holder != null) {
            View image = holder.itemView.findViewById(R.id.icon);
            // The page's icon view is preferred; the whole page view stands in when it has none.
            sharedElements.put(names.get(0), image != null ? image : holder.itemView);
        }
    }
}
