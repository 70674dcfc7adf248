/*
 * Inflates the login container layout without a parent and keeps its root frame and the form view
 * found inside it; inflate is the only place that reads the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.ui.view.LoginView;

/**
 * View binding of LoginContainerActivity's login screen
 * (layout activity_login_container), the root and the login form in it.
 */
public final class LoginContainerBinding {
    public final FrameLayout root;
    public final LoginView loginView;

    public LoginContainerBinding(FrameLayout root, LoginView loginView) {
        this.root = root;
        this.loginView = loginView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static LoginContainerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own top view,
        // and the cast below requires that view to be a FrameLayout.
        View root = inflater.inflate(R.layout.activity_login_container, null, false);
        return new LoginContainerBinding((FrameLayout) root, root.findViewById(R.id.login_view));
    }
}
