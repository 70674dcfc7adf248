/*
 * Ends MainActivity's bottom-navigation showcase by clearing bottomShowcaseActive first, since the
 * toolbar guide and update badge wait on it, then re-runs dispatchPendingPrompt.
 */
package com.velveza.aimaster.main;

import unnamed.Showcase;

class BottomShowcaseListener implements Showcase.Listener {
    @Override
    public void onEnded() {
        this.activity.bottomShowcaseActive = false;
        this.activity.dispatchPendingPrompt();
    }

    @Override
    public void onStarted() {
    }

    BottomShowcaseListener(final MainActivity activity) {
        this.activity = activity;
    }

    private final MainActivity activity;
}
