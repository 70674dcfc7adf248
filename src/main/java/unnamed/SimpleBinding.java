package unnamed;

import android.view.View;

/**
 * The binding of the login form's header (the included login toolbar), inflated by TaskDispatcher3
 * (the LoginViewBinding inflater): root layout, logo, settings button, title.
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
