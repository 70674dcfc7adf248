package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of the passcode screens' header (layout layout_passcode_header): the lock icon and the
 * prompt. Used by LockedVerifyActivity, LockedEditActivity and PasscodeResultObserver.
 */
public final class PasscodeHeaderBinding {
    public final View root;
    public final ImageView lockIcon;
    public final TextView title;

    public PasscodeHeaderBinding(View root, ImageView lockIcon, TextView title) {
        this.root = root;
        this.lockIcon = lockIcon;
        this.title = title;
    }

    public static PasscodeHeaderBinding bind(View view) {
        return new PasscodeHeaderBinding(view, view.findViewById(R.id.header_logo), view.findViewById(R.id.header_msg));
    }
}
