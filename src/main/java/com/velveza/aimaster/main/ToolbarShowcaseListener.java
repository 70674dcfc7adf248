/*
 * Ends MainActivity's toolbar showcase by clearing toolbarShowcaseActive, which holds back the
 * update badge, then re-runs dispatchPendingPrompt for the next step.
 */
package com.velveza.aimaster.main;

import unnamed.Showcase;

class ToolbarShowcaseListener implements Showcase.Listener {
    @Override
    public void onEnded() {
        this.activity.toolbarShowcaseActive = false;
        this.activity.dispatchPendingPrompt();
    }

    @Override
    public void onStarted() {
    }

    ToolbarShowcaseListener(final MainActivity activity) {
        this.activity = activity;
    }

    private final MainActivity activity;
}
