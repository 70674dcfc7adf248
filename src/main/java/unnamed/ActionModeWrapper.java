/*
 * Implements an action mode whose title, subtitle and custom view live on an ActionBarContextView,
 * while its lifecycle callbacks go to a CameraZoomHolder host. Menu clicks are routed through the
 * host's source. Invalidation asks the host to prepare the menu again, and finish tells the host
 * to destroy the mode.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements ActionMode2 {
    public Context context;
    public MenuBuilder menu;
    public ActionBarContextView contextView;
    public CameraZoomHolder host;
    /**
     * Set by the first finish call, so the host's destroy callback fires only once per instance.
     */
    public boolean finished;
    public WeakReference customViewRef;

    @Override
    public final MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on each call from the context view's context, not from the
        // stored context field.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public final boolean onMenuItemClick(MenuBuilder menu, MenuItem menuItem) {
        // Requires host.source to be a FontTable; any other type throws ClassCastException here.
        return ((FontTable) host.source).onActionItemClicked(this, menuItem);
    }

    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        host.onPrepareActionMode(this, menu);
    }

    @Override
    public final void setTitleOptional(boolean optional) {
        this.isTitleOptional = optional;
        contextView.setTitleOptional(optional);
    }

    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public final void finish() {
        if (finished) return;
        finished = true;
        host.onDestroyActionMode2(this);
    }

    @Override
    public final void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public final void setTitle(int resId) {
        // Resolves the string through the stored context field, so that field must be set before a
        // title is set by resource id.
        setTitle(context.getString(resId));
    }

    @Override
    public final boolean isTitleOptionalFlag() {
        return contextView.mTitleOptional;
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public final void setCustomView(View view) {
        contextView.setCustomView(view);
        // The view is held weakly, so getCustomView can return null once it is garbage collected,
        // even though the context view still holds it.
        customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final View getCustomView() {
        Reference ref = customViewRef;
        return ref != null ? (View) ref.get() : null;
    }

    @Override
    public final void hidePopups(MenuBuilder menuBuilder) {
        // Re-runs the host's prepare callback first; then, if the context view has a presenter,
        // that presenter opens its overflow menu.
        invalidate();
        ActionMenuPresenter presenter = contextView.mActionMenuPresenter;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }
}
