/*
 * Creates AlertDialogs in one shared style for progress, custom-view, acknowledgement and
 * confirmation prompts. Shorter overloads fill in defaults and delegate to a fuller variant: the
 * activity's content view as the inflation parent, the localized ok and cancel labels, or a
 * listener that only dismisses. "build" methods only create the dialog. "show" methods create it
 * and call show only while the activity is neither finishing nor destroyed, because a window
 * cannot be shown for a dead activity. Most dialogs here are non-cancelable, so a button or the
 * caller's code has to dismiss them.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.velveza.libraryasustorlogin.R;

public class DialogTool {
    private DialogTool() {
    }

    public static Dialog showProgressDialog(@NonNull Activity context, String message) {
        // The content view serves only as the layout parent during inflation, so the layout's root
        // LayoutParams get resolved. The inflated view is not attached to it.
        ViewGroup rootView = context.findViewById(android.R.id.content);
        return showProgressDialog(context, rootView, message);
    }

    public static Dialog showProgressDialog(@NonNull Activity context, ViewGroup rootView, String message) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, rootView, false);
        TextView messageView = dialogView.findViewById(R.id.dialog_progress_message);
        messageView.setText(message);
        // setCancelable(false) stops the back key from closing the progress dialog, so the caller
        // must dismiss the returned dialog itself.
        Dialog dialog = new AlertDialog.Builder(context, R.style.DialogMoreStyle)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        // The dialog is returned even when it was not shown because the activity is going away.
        // Callers still get a non-null dialog they can dismiss later.
        if (!context.isFinishing() && !context.isDestroyed()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Two-button dialog around customView. It returns null without showing anything when the view
     * or either listener is null.
     */
    public static Dialog showCustomDialog(@NonNull Activity context, String title,
                                          View customView,
                                          String cancelButtonText, DialogInterface.OnClickListener cancelButtonListener,
                                          String okButtonText, DialogInterface.OnClickListener okButtonListener) {
        Dialog dialog = buildCustomDialog(context, title, customView, cancelButtonText, cancelButtonListener, okButtonText, okButtonListener);
        if (dialog != null && !context.isFinishing() && !context.isDestroyed()) {
            dialog.show();
        }

        return dialog;
    }

    public static Dialog buildCustomDialog(@NonNull Activity context, String title, View customView,
                                           String cancelButtonText, DialogInterface.OnClickListener cancelButtonListener,
                                           String okButtonText, DialogInterface.OnClickListener okButtonListener) {
        if (customView == null || cancelButtonListener == null || okButtonListener == null) {
            return null;
        }
        // A view can have only one parent, so a customView reused from an earlier dialog is
        // detached from its old parent first. Otherwise adding it to the new dialog would throw
        // IllegalStateException.
        if (customView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) (customView.getParent());
            viewGroup.removeView(customView);
        }
        return new AlertDialog.Builder(context, R.style.DialogMoreStyle)
                .setTitle(title)
                .setView(customView)
                .setCancelable(false)
                .setNegativeButton(cancelButtonText, cancelButtonListener)
                .setPositiveButton(okButtonText, okButtonListener)
                .create();
    }

    /**
     * One-button variant. It returns null when customView or okButtonListener is null.
     */
    public static Dialog showCustomDialog(@NonNull Activity context, String title, View customView, String okButtonText, DialogInterface.OnClickListener okButtonListener) {
        Dialog dialog = buildCustomDialog(context, title, customView, okButtonText, okButtonListener);
        if (dialog != null && !context.isFinishing() && !context.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Same parent-detach step as the two-button builder, with only a positive button.
     */
    public static Dialog buildCustomDialog(@NonNull Activity context, String title, View customView, String okButtonText, DialogInterface.OnClickListener okButtonListener) {
        if (customView == null || okButtonListener == null) {
            return null;
        }
        if (customView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) (customView.getParent());
            viewGroup.removeView(customView);
        }
        return new AlertDialog.Builder(context, R.style.DialogMoreStyle)
                .setTitle(title)
                .setView(customView)
                .setCancelable(false)
                .setPositiveButton(okButtonText, okButtonListener)
                .create();
    }

    /**
     * Progress layout plus a single button wired to okButtonListener. The dialog is only created,
     * so the caller decides when to show it.
     */
    public static Dialog buildCancelProgressDialog(@NonNull Activity context, String message, String okButtonText, DialogInterface.OnClickListener okButtonListener) {
        ViewGroup rootView = context.findViewById(android.R.id.content);
        return buildCancelProgressDialog(context, rootView, message, okButtonText, okButtonListener);
    }

    public static Dialog buildCancelProgressDialog(@NonNull Activity context, ViewGroup rootView, String message, String okButtonText, DialogInterface.OnClickListener okButtonListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, rootView, false);
        TextView messageView = dialogView.findViewById(R.id.dialog_progress_message);
        messageView.setText(message);
        Dialog dialog = new AlertDialog.Builder(context, R.style.DialogMoreStyle)
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(okButtonText, okButtonListener)
                .create();

        return dialog;
    }

    /**
     * The default listener only dismisses, which gives a plain acknowledgement dialog.
     */
    public static void showCheckDialog(@NonNull Activity context, String title, String message) {
        showCheckDialog(context, title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns nothing and quietly does nothing when the activity is finishing or destroyed. The
     * button label always comes from R.string.ok.
     */
    public static void showCheckDialog(@NonNull Activity context, String title, String message, DialogInterface.OnClickListener okButtonListener) {
        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }

        new AlertDialog.Builder(context, R.style.DialogMoreStyle)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok), okButtonListener)
                .show();
    }

    /**
     * Deprecated variant with a single negative button. It returns the dialog even when it was not
     * shown.
     */
    @Deprecated
    public static Dialog showCancelCustomDialog(@NonNull Activity context, String title, View customView,
                                                String cancelButtonText, DialogInterface.OnClickListener cancelButtonListener) {
        Dialog dialog = buildCancelCustomDialog(context, title, customView, cancelButtonText, cancelButtonListener);
        if (!context.isFinishing() && !context.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }

    @Deprecated
    public static Dialog buildCancelCustomDialog(@NonNull Activity context, String title, View customView,
                                                 String cancelButtonText, DialogInterface.OnClickListener cancelButtonListener) {
        // customView is dereferenced directly, so it must be non-null here.
        if (customView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) (customView.getParent());
            viewGroup.removeView(customView);
        }
        return new AlertDialog.Builder(context, R.style.DialogMoreStyle)
                .setTitle(title)
                .setView(customView)
                .setCancelable(false)
                .setNegativeButton(cancelButtonText, cancelButtonListener)
                .create();
    }

    /**
     * These showDialog overloads all end in the seven-argument version. This one only defaults the
     * ok label to R.string.ok.
     */
    public static void showDialog(@NonNull Activity context, String title, String message, DialogInterface.OnClickListener okButtonListener) {
        showDialog(context, title, message, context.getString(R.string.ok), okButtonListener);
    }

    /**
     * Adds a cancel button labelled from R.string.cancel whose listener only dismisses.
     */
    public static void showDialog(@NonNull Activity context, String title, String message,
                                  String okButtonText, DialogInterface.OnClickListener okButtonListener) {
        showDialog(context, title, message, context.getString(R.string.cancel), okButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, okButtonListener);
    }

    /**
     * Caller supplies both listeners; both labels come from the string resources.
     */
    public static void showDialog(@NonNull Activity context, String title, String message,
                                  DialogInterface.OnClickListener cancelButtonListener, DialogInterface.OnClickListener okButtonListener) {
        showDialog(context, title, message, context.getString(R.string.cancel), context.getString(R.string.ok),
                cancelButtonListener, okButtonListener);
    }

    /**
     * Unlike the other dialogs here, this one keeps the builder's default cancelable setting. The
     * back key can close it without either button listener running.
     */
    public static void showDialog(@NonNull Activity context, String title, String message,
                                  String cancelButtonText, String okButtonText,
                                  DialogInterface.OnClickListener cancelButtonListener, DialogInterface.OnClickListener okButtonListener) {
        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }

        new AlertDialog.Builder(context, R.style.DialogMoreStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButtonText, okButtonListener)
                .setNegativeButton(cancelButtonText, cancelButtonListener)
                .show();
    }
}
