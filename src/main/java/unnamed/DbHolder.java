/*
 * Holds the notification settings screen's views, including a nested ApplyBarBinding for the
 * footer, as final fields that are set once in the constructor and never change.
 */
package unnamed;

import android.view.View;

/**
 * The views of the notification settings layout of adm/settings/notification/NotificationActivity,
 * bound once every required view is found.
 */
public final class DbHolder {
    public final View root;
    /**
     * Unlike the other fields, this is a binding object rather than a View, so its own views are
     * reached through it.
     */
    public final ApplyBarBinding footer;
    public final View recyclerView;
    public final View topLayout;
    public final View switchView;
    public final View editText;
    public final View textInputLayout;
    public final View contentLayout;
    public final View toolbar;

    /**
     * Each argument is stored as given, with no checks here, so the caller must pass the views it
     * has already looked up.
     */
    public DbHolder(View root, ApplyBarBinding footer, View recyclerView, View topLayout, View switchView, View editText,
                    View textInputLayout, View contentLayout, View toolbar) {
        this.root = root;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.switchView = switchView;
        this.editText = editText;
        this.textInputLayout = textInputLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }
}
