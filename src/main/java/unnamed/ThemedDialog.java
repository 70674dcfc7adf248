/*
 * Dialog that hands theming, content views, titles and menu invalidation to a theme delegate that
 * is built lazily. When 0 is passed as the theme id, the id is resolved from the context's
 * dialogTheme attribute, then stored on the delegate and applied. Content calls go through the
 * delegate's sub-decor, and key events are routed back to the base dialog's own dispatch through a
 * callback holder.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class ThemedDialog extends BaseDialog implements DialogOwner {
    public final CallbackHolder callbackHolder = new CallbackHolder(this);

    public DialogThemeDelegate delegate;

    /**
     * Constructor using a context for this dialog and explicit theme resource.
     *
     * @param context  The context the dialog is to run in, it provides access to the current theme,
     *                 resource values, and other things.
     * @param themeResId A style resource describing the theme to use for the window, where a value
     *                 of 0 means to use the default theme specified in the context
     */
    public ThemedDialog(Context context, int themeResId) {
        // The super call must come first, so a zero theme is resolved here for the base dialog and
        // again below for the delegate. Both read the same attribute and so get the same id.
        super(context,
                themeResId != 0 ? themeResId : resolveDialogTheme(context));

        ThemeManager radarThemeDelegate = getDelegate();

        if (themeResId == 0) {
            TypedValue typedValue = new TypedValue();
            context.getTheme()
                    .resolveAttribute(ThemeAttrs.dialogTheme, typedValue, true);
            themeResId = typedValue.resourceId;
        }

        ((DialogThemeDelegate) radarThemeDelegate).themeResId = themeResId;
        radarThemeDelegate.applyTheme();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        getDelegate().destroy();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Fetching the decor view makes the window install it before the event is dispatched; the
        // returned value is not used.
        getWindow().getDecorView();
        CallbackHolder callbackHolder = this.callbackHolder;
        if (callbackHolder == null) {
            return false;
        }
        // The holder calls back into this dialog's private superDispatchKeyEvent, which reaches
        // the base dispatch directly and does not re-enter this override.
        return callbackHolder.dialog.superDispatchKeyEvent(event);
    }

    @Override
    public final View findViewById(int id) {
        DialogThemeDelegate radarThemeDelegate = (DialogThemeDelegate) getDelegate();
        // The sub-decor is installed first so that views added through the delegate can be found.
        radarThemeDelegate.ensureSubDecor();
        return radarThemeDelegate.window.findViewById(id);
    }

    public final ThemeManager getDelegate() {
        // Built once on first use, with this dialog passed as both owner and callback, then reused
        // by every later call.
        if (this.delegate == null) {
            ThemeSource source = ThemeManager.defaultSource;
            this.delegate = new DialogThemeDelegate(getContext(), getWindow(), this, this);
        }
        return this.delegate;
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate's onCreate runs before the base onCreate, and the theme is applied after
        // it.
        ThemeManager radarThemeDelegate = getDelegate();
        radarThemeDelegate.onCreate();
        super.onCreate(savedInstanceState);
        getDelegate().applyTheme();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // After the base stop, the delegate stops, and any action bar has hide-on-content-scroll
        // turned off.
        DialogThemeDelegate radarThemeDelegate = (DialogThemeDelegate) getDelegate();
        radarThemeDelegate.onStop();
        Preconditions3 actionBar = radarThemeDelegate.actionBar;
        if (actionBar != null) {
            actionBar.setHideOnContentScrollEnabled(false);
        }
    }

    private boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    private static int resolveDialogTheme(Context context) {
        int resId = ThemeAttrs.dialogTheme;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(resId, outValue, true);
        return outValue.resourceId;
    }

    @Override
    public void setContentView(int layoutResID) {
        ensureSubDecor();
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        ensureSubDecor();
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        ensureSubDecor();
        getDelegate().setContentView(view, layoutParams);
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        ensureSubDecor();
        // New views go into the sub-decor's android.R.id.content container; the callback wrapper
        // is then told the content changed, using the window's callback.
        DialogThemeDelegate radarThemeDelegate = (DialogThemeDelegate) getDelegate();
        radarThemeDelegate.ensureSubDecor();
        ((ViewGroup) radarThemeDelegate.subDecor.findViewById(android.R.id.content)).addView(view, layoutParams);
        radarThemeDelegate.callbackWrapper.notifyContentChanged(radarThemeDelegate.window.getCallback());
    }

    @Override
    public final void setTitle(int titleId) {
        // The string resource is resolved here so that the delegate gets text while the base
        // dialog gets the id.
        super.setTitle(titleId);
        getDelegate().setTitle(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().setTitle(title);
    }
}
