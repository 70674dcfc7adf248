package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {
    public static final PointerIconHelper INSTANCE = new PointerIconHelper();

    /**
     * Applies the pointer icon to the view, ensuring efficient updates.
     * Only applies changes if the new icon differs from the current one.
     *
     * @param view the target view.
     * @param icon the pointer icon specification to apply.
     */
    public final void applyPointerIcon(final View view, PointerIconSpec icon) {
        // PointerIcon and View.setPointerIcon need API level 24 or later.
        Context context = view.getContext();
        PointerIcon pointerIcon;
        // Any other spec, including null, falls back to the system default icon.
        if (icon instanceof SystemPointerIcon) {
            SystemPointerIcon systemPointerIcon = (SystemPointerIcon) icon;
            pointerIcon = PointerIcon.getSystemIcon(context, systemPointerIcon.iconType);
        } else {
            pointerIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_DEFAULT);
        }

        // A view without an icon returns null here. Null is unequal to the system icon, so the
        // icon is then set.
        PointerIcon currentIcon = view.getPointerIcon();
        if (!Intrinsics.areEqual(currentIcon, pointerIcon)) {
            view.setPointerIcon(pointerIcon);
        }
    }
}
