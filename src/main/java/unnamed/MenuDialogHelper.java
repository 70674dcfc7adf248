/*
 * Wires a menu dialog to its presenter and builder. Item clicks are resolved through the builder's
 * adapter and passed to presenter.q, and dismissal is reported to builder.b. Menu and Back close
 * the menu as a tracked key press, and other keys run as shortcuts. All three fields must be set
 * before the dialog fires any callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, z53 {
    public x85 presenter;
    public qb dialog;
    public tt2 builder;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final x85 subMenu = presenter;
        final tt2 listAdapter = builder;

        // The st2 adapter is created on the first click and kept in builder.w for later clicks.
        if (listAdapter.w == null) {
            listAdapter.w = new st2(listAdapter);
        }
        subMenu.q(listAdapter.w.getItem(which),  null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        builder.b(presenter, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        final x85 mMenu = presenter;

        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down event starts tracking, so that the matching up can close the
            // menu; repeats, or a missing window or dispatcher, fall through to the shortcut
            // lookup.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decor = window.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState dispatcher = decor.getKeyDispatcherState();
                        if (dispatcher != null) {
                            dispatcher.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decor = window.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState dispatcher = decor.getKeyDispatcherState();
                        if (dispatcher != null && dispatcher.isTracking(event)) {
                            // Closes the menu with c(true), then dismisses through the
                            // DialogInterface passed to onKey.
                            mMenu.c(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        return mMenu.performShortcut(keyCode, event, 0);
    }

    @Override
    public final void b(k53 menu, boolean allMenusAreClosing) {
        // Closing some other submenu leaves the dialog open.
        if (allMenusAreClosing || menu == presenter) {
            final dl dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final boolean n(k53 subMenu) {
        return false;
    }
}
