/*
 * Inflates activity_edit_server and finds its toolbar and login view by id; the caller then uses
 * getRoot to show the screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.ui.view.LoginView;

/**
 * View binding of activity_edit_server (ui.kt.EditServerActivity), its
 * toolbar and the login form the saved server is edited in.
 */
public final class EditServerBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final LoginView loginView;

    public EditServerBinding(LinearLayout root, Toolbar toolbar, LoginView loginView) {
        this.root = root;
        this.toolbar = toolbar;
        this.loginView = loginView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EditServerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root is not yet attached; the caller must add it to the
        // screen itself.
        View root = inflater.inflate(R.layout.activity_edit_server, null, false);
        // The lookup results are passed on without a check, so a layout missing either id leaves
        // that field null.
        return new EditServerBinding((LinearLayout) root, root.findViewById(R.id.custom_toolbar), root.findViewById(R.id.login_view));
    }
}
