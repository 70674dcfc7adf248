package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * View binding of the four passcode dots (layout layout_passcode_pins); a dot is enabled for each digit
 * typed. Used by LockedVerifyActivity, LockedEditActivity and PasscodeObserverAction.
 */
public final class PasscodePinsBinding {
    public final View root;
    public final ImageView dot1;
    public final ImageView dot2;
    public final ImageView dot3;
    public final ImageView dot4;

    public PasscodePinsBinding(View root, ImageView dot1, ImageView dot2, ImageView dot3, ImageView dot4) {
        this.root = root;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
    }

    public static PasscodePinsBinding bind(View view) {
        return new PasscodePinsBinding(view, view.findViewById(R.id.img_pin1), view.findViewById(R.id.img_pin2),
                view.findViewById(R.id.img_pin3), view.findViewById(R.id.img_pin4));
    }
}
