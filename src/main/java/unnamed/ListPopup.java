/*
 * Popup that shows a ListAdapter's items. It exposes showing state, dismissal, title, background,
 * horizontal and vertical offsets and height. setSize sets width and height in one call.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
    boolean isShowing();

    int getHorizontalOffset();

    void setVerticalOffset(int newVerticalOffset);

    void dismiss();

    CharSequence getTitle();

    Drawable getBackground();

    void setTitle(CharSequence newTitle);

    void setBackgroundDrawable(Drawable d);

    void setHorizontalOffset(int newHorizontalOffset);

    void setHeight(int newHeight);

    void setSize(int newWidth, int newHeight);

    int getHeight();

    void setAdapter(ListAdapter adapter);
}
