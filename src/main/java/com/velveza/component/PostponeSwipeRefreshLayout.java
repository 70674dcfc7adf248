package com.velveza.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * SwipeRefreshLayout, but with the added ability to postpone
 * showing the refreshing indicator.
 */
public final class PostponeSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Wraps SwipeRefreshLayout so the refresh indicator can be shown only after a delay.
     */
    public PostponeSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Lazy<Handler> lazyDisplayHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));

    private Handler getDisplayHandler() {
        return lazyDisplayHandler.getValue();
    }

    public long postponeTime = 1000L;

    public final void setPostponeTime(final long postponeTime) {
        this.postponeTime = postponeTime;
    }

    /** 
     * Same as {@link SwipeRefreshLayout#setRefreshing(boolean)}, but also cancels a postponed refresh.
     * @see PostponeSwipeRefreshLayout#postponeRefreshing()
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        // Cancel any postponed refresh first, so a delayed task cannot turn the indicator back on
        // after the caller has set it to false.
        if (pendingRefresh != null) {
            getDisplayHandler().removeCallbacks(pendingRefresh);
            pendingRefresh = null;
        }
        super.setRefreshing(refreshing);
    }

    public Runnable pendingRefresh;

    /**
     * Similar to {@link SwipeRefreshLayout#setRefreshing(boolean)} with true, but postpones showing the indicator
     * @see PostponeSwipeRefreshLayout#postponeTime
     * @see PostponeSwipeRefreshLayout#setRefreshing(boolean)
     * @see SwipeRefreshLayout#setRefreshing(boolean)
     */
    public final void postponeRefreshing() {
        // Only one postponed refresh is kept. Calling this again drops the earlier one and
        // restarts the delay from now.
        if (pendingRefresh != null) {
            getDisplayHandler().removeCallbacks(pendingRefresh);
        }
        final Runnable runnable = () -> runPostponedRefresh(this);
        // postponeTime is in milliseconds. With the default of 1000, the indicator can appear one
        // second from now unless setRefreshing is called first.
        getDisplayHandler().postDelayed(runnable, postponeTime);
        pendingRefresh = runnable;
    }

    /**
     * To be called to see if a refresh (either previously postponed, or currently in action) is about to prevail.
     * 
     * @return true if a refresh is currently in action or its appearance was postponed. false, otherwise.
     */
    public final boolean isRefreshPending() {
        // True from a call to postponeRefreshing until setRefreshing is called or the postponed
        // refresh runs, and also while the indicator is showing.
        return pendingRefresh != null || isRefreshing();
    }

    public static void runPostponedRefresh(final PostponeSwipeRefreshLayout layout) {
        // Goes through the base class so the override does not run here. pendingRefresh is cleared
        // only afterwards, so isRefreshPending() never reads false in between.
        layout.superSetRefreshing(true);
        layout.pendingRefresh = null;
    }

    // Calls SwipeRefreshLayout's setRefreshing directly, bypassing the override above.
    private void superSetRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
    }

    public static final int DEFAULT_FLAG = 0;
}
