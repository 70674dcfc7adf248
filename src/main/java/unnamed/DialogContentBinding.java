package unnamed;

import android.view.View;

import com.velveza.aimaster.R;

/**
 * The views of an included edit bar (id dialog_content), used by
 * web/server/v2/WebServerFragment and AdvancedPasswordSettingsFragment: the bar itself and its OK
 * button (dialog_content_btn_ok; the bar itself when it has no such child).
 */
public final class DialogContentBinding {
    public final View root;
    public final View btnOk;

    public DialogContentBinding(View root, View btnOk) {
        this.root = root;
        this.btnOk = btnOk;
    }

    public static DialogContentBinding bind(View view) {
        View ok = view.findViewById(R.id.dialog_content_btn_ok);
        return new DialogContentBinding(view, ok != null ? ok : view);
    }
}
