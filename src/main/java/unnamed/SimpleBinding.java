package unnamed;

import android.view.View;

/**
 * Written from its caller (TaskDispatcher3, the LoginViewBinding inflater): the binding of the login
 * form's header (the included login toolbar): root layout, logo, settings button, title.
 */
public final class SimpleBinding {
    public final View headerLayout;
    public final View headerIcon;
    public final View moreButton;
    public final View headerTitle;
    /** Which layout this binding was made for (29 = login toolbar). */
    public final int variant;

    public SimpleBinding(View headerLayout, View headerIcon, View moreButton, View headerTitle, int variant) {
        this.headerLayout = headerLayout;
        this.headerIcon = headerIcon;
        this.moreButton = moreButton;
        this.headerTitle = headerTitle;
        this.variant = variant;
    }

    public View getRoot() {
        return headerLayout;
    }
}
