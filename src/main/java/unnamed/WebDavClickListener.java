/*
 * One click listener class serves two WebDavActivity buttons, chosen by kind. Kind 0 shows a
 * progress message and asks the view model to load settings, and any other kind runs the
 * back-press dispatcher.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.adm.services.webdav.WebDavActivity;

public final class WebDavClickListener implements View.OnClickListener {
    public final int kind;
    public final WebDavActivity activity;

    public WebDavClickListener(WebDavActivity webDavActivity, int kind) {
        this.kind = kind;
        this.activity = webDavActivity;
    }

    public final void onClick(View view) {
        int i = this.kind;
        WebDavActivity webDavActivity = this.activity;
        switch (i) {
            case 0:
                webDavActivity.showProgress(webDavActivity.getString(2131887798));
                webDavActivity.getViewModel().loadSettings();
                return;
            // Every kind other than 0 falls through to here, so an unexpected kind acts like back.
            default:
                webDavActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
