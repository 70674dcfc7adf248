/*
 * Base for the backup information screens. Subclasses supply loadData, which the timed reload
 * runs, and refreshData, which runs on every resume. onCreate creates one Handler and a Runnable
 * that calls loadData. postRefresh cancels any pending run before posting a new one, so at most
 * one reload waits at a time. onPause removes the pending run.
 */
package com.velveza.aimaster.adm.backuprestore;

import android.os.Bundle;
import android.os.Handler;

import com.velveza.aimaster.BaseActivity;

public abstract class BaseBackupInformationActivity extends BaseActivity {
    public Handler handler;
    public Runnable refreshRunnable;

    public abstract void loadData();
    public abstract void refreshData();

    // Replaces any pending refresh with one that runs after the given delay
    public void postRefresh(int delay) {
        // Builds the handler lazily when this is called before onCreate has set it up.
        if (handler == null || refreshRunnable == null) {
            initHandler();
        }

        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, delay);
    }

    public void scheduleRefresh() {
        // Delay is in milliseconds: the next loadData runs 2 s after this call.
        postRefresh(2000);
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must run on the main
     * thread. Calling it again replaces both fields, and a run already posted through the old pair
     * can then no longer be removed here.
     */
    public final void initHandler() {
        handler = new Handler();
        refreshRunnable = this::loadData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so each screen loads
        // its data here rather than in onCreate.
        refreshData();
    }
}
