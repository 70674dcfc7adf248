/*
 * Handles clicks on a LoginView by action code. Code 0 opens ServerListActivity through the
 * container activity's wifiLauncher; any other code calls
 * LoginContainerActivity.handleLoginViewClick. Both paths cast the view's callback to
 * LoginContainerActivity, so that callback must be one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginView view;

    public LoginClickListener(LoginView loginView, int action) {
        this.action = action;
        this.view = loginView;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 starts the server list; every other value hands the click to the container.
        switch (this.action) {
            case 0: {
                AppCompatActivity hostActivity = this.view.activity;
                // Does nothing when the view has no host activity or the host is finished or
                // destroyed. The cast requires the host to implement ActivityLifecycle.
                if (hostActivity == null || ((ActivityLifecycle) hostActivity).isFinishedOrDestroyed()) {
                    return;
                }
                ContainerCallback callback = this.view.callback;
                if (callback != null) {
                    LoginContainerActivity loginContainerActivity = (LoginContainerActivity) callback;
                    ActivityLauncher launcher = loginContainerActivity.wifiLauncher;
                    // When no launcher is set, the click has no effect.
                    if (launcher != null) {
                        launcher.launch(new Intent(loginContainerActivity, ServerListActivity.class), null);
                    }
                }
                return;
            }
            default: {
                // Unlike action 0, this path does not check the host activity.
                ContainerCallback callback = this.view.callback;
                if (callback != null) {
                    ((LoginContainerActivity) callback).handleLoginViewClick();
                }
                return;
            }
        }
    }
}
