package unnamed;

import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The views of the backup picker's new-folder dialog (layout layout_one_touch_backup_picker): root, name input and its layout. */
public final class BackupInputHolder {
    public final View root;
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayout;

    public BackupInputHolder(View root, TextInputEditText inputText, TextInputLayout inputLayout) {
        this.root = root;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
    }
}
