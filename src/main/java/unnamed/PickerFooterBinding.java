/*
 * Binds the picker footer's root view to its one required text view, and fails at once when that
 * view is absent.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.velveza.aimaster.R;

/** The footer of the backup folder picker (one_touch_backup_picker_footer_view): its "Select" text button, state. */
public final class PickerFooterBinding {
    public final View root;
    public final TextView state;

    private PickerFooterBinding(View root, TextView state) {
        this.root = root;
        this.state = state;
    }

    public static PickerFooterBinding bind(View view) {
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_leave_group);
        // A missing child throws during bind, with the resource name of the absent ID in the
        // message, so state is never null afterwards.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_leave_group)));
        }
        return new PickerFooterBinding(view, textView);
    }
}
