/*
 * Runnable that smoothly scrolls the LED settings screen's scroll view vertically to one of two
 * views.
 */
package unnamed;

import com.velveza.aimaster.adm.settings.LEDActivity;

public final class ScrollRunnable implements Runnable {
    public final LEDActivity activity;
    public final int kind;

    public ScrollRunnable(LEDActivity ledActivity, int kind) {
        this.kind = kind;
        this.activity = ledActivity;
    }

    @Override
    public final void run() {
        // Kind 0 scrolls to the divider's bottom position and any other kind to the status row's
        // top; the x offset stays 0.
        switch (this.kind) {
            case 0: {
                LEDActivity ledActivity = this.activity;
                ledActivity.scrollView.smoothScrollTo(0, ledActivity.divider.getBottom());
                return;
            }
            default: {
                LEDActivity ledActivity = this.activity;
                ledActivity.scrollView.smoothScrollTo(0, ledActivity.statusRow.getTop());
                return;
            }
        }
    }
}
