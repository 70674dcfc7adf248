/*
 * Static helpers that build and show AlertDialogs with the shared dialog style, plus helpers for
 * camera use cases. Most show methods first check that the activity is neither finishing nor
 * destroyed. The custom-view methods detach the view from any earlier parent before reusing it.
 * Many methods are thin aliases that pass through to showMessageDialog, showDialog,
 * showProgressDialog or buildCustomDialog. The camera helpers scan a use-case list to detect video
 * capture and to merge stabilization settings into one mode.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.Logger;
import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.impl.feature.VideoStabilizationFeature;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class DialogUtils {
    /**
     * Returns null when customView is null. Otherwise it creates a non-cancelable dialog with a
     * title, the view and both buttons, but does not show it; the caller decides when to show it.
     */
    public static AlertDialog buildCustomDialog(Activity activity, String title, View customView, String negativeButtonText, DialogInterface.OnClickListener negativeListener, String positiveButtonText, DialogInterface.OnClickListener positiveListener) {
        AlertDialog dialog = null;
        if (customView != null) {
            // A view can have only one parent, so a view reused from an earlier dialog must be
            // removed from that parent before setView.
            if (customView.getParent() != null) {
                ((ViewGroup)customView.getParent()).removeView(customView);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.DialogStyle);
            builder.setTitle(title);
            builder.setView(customView);
            builder.setCancelable(false);
            builder.setNegativeButton(negativeButtonText, negativeListener);
            builder.setPositiveButton(positiveButtonText, positiveListener);
            AlertDialog created = builder.create();
            dialog = created;
        }

        return dialog;
    }

    /**
     * Null entries are skipped. Returns true at the first use case whose config marks it as video
     * capture, and false for an empty list.
     */
    public static final boolean hasVideoCapture(ArrayList useCases) {
        int size = useCases.size();
        int index = 0;
        while (index < size) {
            Object element = useCases.get(index);
            index++;
            UseCase useCase = (UseCase)element;
            if (useCase != null && isVideoCapture(useCase)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two passes read first the preview and then the video stabilization mode from each use case's
     * config through configExtractor. In each pass the last nonzero mode wins, and a warning is
     * logged when it overwrites a different nonzero mode.
     */
    public static final VideoStabilizationFeature.StabilizationMode resolveVideoStabilization(ArrayList useCases, Function1 configExtractor) {
        int specifiedVideoStabilization = 0;
        int specifiedPreviewStabilization = 0;
        int size = useCases.size();
        int index = 0;
        while (index < size) {
            Object useCase = useCases.get(index);
            index++;
            int previewMode = ((UseCaseConfig)configExtractor.invoke(useCase)).getPreviewStabilizationMode();
            if (previewMode != 0) {
                if (specifiedPreviewStabilization != previewMode && specifiedPreviewStabilization != 0) {
                    Logger.w("UseCaseUtil", "Unexpected configurations: Overwriting current previewStabilizationMode(" + specifiedPreviewStabilization + ") with useCasePreviewStabilization(" + previewMode + ")!");
                }

                specifiedPreviewStabilization = previewMode;
            }
        }

        int videoSize = useCases.size();
        int videoIndex = 0;
        while (videoIndex < videoSize) {
            Object useCase = useCases.get(videoIndex);
            videoIndex++;
            int videoMode = ((UseCaseConfig)configExtractor.invoke(useCase)).getVideoStabilizationMode();
            if (videoMode != 0) {
                if (specifiedVideoStabilization != videoMode && specifiedVideoStabilization != 0) {
                   Logger.w("UseCaseUtil", "Unexpected configurations: Overwriting current videoStabilizationMode(" + specifiedVideoStabilization + ") with useCaseVideoStabilization(" + videoMode + ")!");
                }

                specifiedVideoStabilization = videoMode;
            }
        }

        // Mode 1 in either setting wins and gives OFF; otherwise a preview mode of 2 (PREVIEW)
        // takes priority over a video mode of 2 (ON). Examples: preview [0, 2] with video [1]
        // gives OFF, preview [2] with video [2] gives PREVIEW, and all zeros give null.
        if (specifiedPreviewStabilization != 1 && specifiedVideoStabilization != 1) {
            if (specifiedPreviewStabilization == 2) {
                return VideoStabilizationFeature.StabilizationMode.PREVIEW;
            }
            if (specifiedVideoStabilization == 2) {
                return VideoStabilizationFeature.StabilizationMode.ON;
            }
            return null; // the library enum has no UNSPECIFIED: null stands for it
        }
        return VideoStabilizationFeature.StabilizationMode.OFF;
    }

    public static final boolean isVideoCapture(UseCase useCase) {
        Intrinsics.checkNotNullParameter(useCase, "<this>");
        // The capture type is compared only when the option is present; without it the method logs
        // and returns false.
        if (useCase.getCurrentConfig().containsOption(UseCaseConfig.OPTION_CAPTURE_TYPE)) {
            return useCase.getCurrentConfig().getCaptureType() == UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE;
        }
        Logger.d("UseCaseUtil", useCase + " UseCase does not have capture type.");
        return false;
    }

    /**
     * The dialog is non-cancelable, so only the single OK button closes it; nothing is shown when
     * the activity is finishing or destroyed.
     */
    public static void showMessageDialog(Activity activity, String title, String message, DialogInterface.OnClickListener onClick) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.DialogStyle);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(activity.getString(com.velveza.aimaster.R.string.ok), onClick);
            builder.show();
        }

    }

    /**
     * A message that closes its screen: the OK button counts 3 seconds down, and at 0 (or on OK)
     * the dialog goes and the activity finishes.
     */
    public static void showCountDownDialog(Activity activity, String title, String message) {
        // For an activity that is already closing, no dialog is shown and no timer is started.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        String ok = activity.getString(com.velveza.aimaster.R.string.ok);
        AlertDialog dialog = new AlertDialog.Builder(activity, StyleIds.DialogStyle).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(ok + " (3)", (d, w) -> activity.finish()).show();
        // Ticks every 1000 ms over 3000 ms, and the timer keeps its own references to the dialog
        // and the activity.
        new android.os.CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds the remaining milliseconds up to whole seconds: 2400 ms left shows 3 and
                // 1400 ms shows 2.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(ok + " (" + (left + 999) / 1000 + ")");
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                activity.finish();
            }
        }.start();
    }

    /**
     * Same as showMessageDialog, but the caller supplies the button text.
     */
    public static void showMessageDialogWithButton(Activity activity, String title, String message, String buttonText, DialogInterface.OnClickListener onClick) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.DialogStyle);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(buttonText, onClick);
            builder.show();
        }

    }

    /**
     * NoOpListener(1) makes the OK button only close the dialog.
     */
    public static void showMessage(FragmentActivity activity, String title, String message) {
        showMessageDialog(activity, title, message, new NoOpListener(1));
    }

    /**
     * cancelOutside goes to setCancelable. The dialog is returned even when it is not shown, and
     * null is returned when customView is null.
     */
    public static AlertDialog showCustomView(Activity activity, View customView, boolean cancelOutside) {
        AlertDialog dialog = null;
        if (customView != null) {
            if (customView.getParent() != null) {
                ((ViewGroup)customView.getParent()).removeView(customView);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.DialogStyle);
            builder.setView(customView);
            builder.setCancelable(cancelOutside);
            AlertDialog created = builder.create();
            dialog = created;
        }

        // When the activity is closing, the dialog is still returned but left unshown.
        if (dialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Single-button form of buildCustomDialog that also shows the dialog while the activity is
     * alive; it returns null for a null view.
     */
    public static AlertDialog showCustomDialog(Activity activity, String title, View customView, String positiveButtonText, DialogInterface.OnClickListener positiveButton) {
        AlertDialog dialog = null;
        if (customView != null) {
            if (customView.getParent() != null) {
               ((ViewGroup)customView.getParent()).removeView(customView);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.DialogStyle);
            builder.setTitle(title);
            builder.setView(customView);
            builder.setCancelable(false);
            builder.setPositiveButton(positiveButtonText, positiveButton);
            AlertDialog created = builder.create();
            dialog = created;
        }

        if (dialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }

        return dialog;
    }

    public static AlertDialog showCustomDialogWithButtons(Activity activity, String title, View customView, String negativeButtonText, DialogInterface.OnClickListener negativeButton, String positiveButtonText, DialogInterface.OnClickListener positiveButton) {
        // Built through buildCustomDialog, so a null view gives null and nothing is shown.
        AlertDialog dialog = buildCustomDialog(activity, title, customView, negativeButtonText, negativeButton, positiveButtonText, positiveButton);
        if (dialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }

        return dialog;
    }


    /**
     * Cancelable dialog with localized cancel and OK labels; both listeners come from the caller.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        showDialog(activity, title, true, message, activity.getString(com.velveza.aimaster.R.string.cancel), activity.getString(com.velveza.aimaster.R.string.ok), onCancel, onConfirm);
    }

    public static void showConfirmDialogWithCancel(Activity activity, String title, String message, String confirmButtonText, DialogInterface.OnClickListener onConfirm) {
        // NoOpListener(2) makes the cancel button only close the dialog.
        showDialog(activity, title, true, message, activity.getString(com.velveza.aimaster.R.string.cancel), confirmButtonText, new NoOpListener(2), onConfirm);
    }

    /**
     * closeByCancel goes to setCancelable. The positive button carries the confirm text and
     * onConfirm, and the negative button carries the cancel text and onCancel.
     */
    public static void showDialog(Activity activity, String title, boolean closeByCancel, String message, String cancelButtonText, String confirmButtonText, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.DialogStyle);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(closeByCancel);
            builder.setPositiveButton(confirmButtonText, onConfirm);
            builder.setNegativeButton(cancelButtonText, onCancel);
            builder.show();
        }

    }


    /**
     * Inflates the progress layout using parent only for layout parameters, without attaching it,
     * sets the message and creates a non-cancelable dialog. The dialog is created even for a
     * closing activity but shown only while the activity is alive; the caller must dismiss it.
     */
    public static AlertDialog showProgressDialog(Activity activity, ViewGroup parent, String message) {
        View view = LayoutInflater.from(activity).inflate(LayoutIds.dialog_progress, parent, false);
        ((TextView)view.findViewById(ViewIds.dialog_progress_message)).setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.DialogStyle);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }

        return dialog;
    }

    public static AlertDialog showProgressInContent(Activity activity, String message) {
        // The activity's content view serves as the inflation parent.
        return showProgressDialog(activity, (ViewGroup)activity.findViewById(android.R.id.content), message);
    }

    public static AlertDialog showLoadingDialog(Activity activity, String message) {
        // Alias of showProgressInContent.
        return showProgressInContent(activity, message);
    }

    public static AlertDialog showLoadingDialog(Activity activity, ViewGroup parent, String message) {
        // Alias of showProgressDialog with an explicit parent.
        return showProgressDialog(activity, parent, message);
    }

    public static AlertDialog showLoading(Activity activity, String message) {
        // Another alias of showProgressInContent.
        return showProgressInContent(activity, message);
    }

    public static void showAlert(Activity activity, String title, String message, DialogInterface.OnClickListener onClick) {
        // Alias of showMessageDialog.
        showMessageDialog(activity, title, message, onClick);
    }

    /**
     * Error message with the "error" title and an OK button that only closes the dialog.
     */
    public static void showConfirmErrorDialog(Activity activity, String message) {
        showMessageDialog(activity, activity.getString(com.velveza.aimaster.R.string.error), message, new NoOpListener(1));
    }

    /**
     * Asks the signed-in account for its current password before its own password changes (the
     * v1 and v2 user editors): OK hands the text typed to onOk, cancel only closes.
     */
    public static void askCurrentPassword(Activity activity, java.util.function.Consumer<String> onOk) {
        // Inflated against the content view for layout parameters only; the layout must contain
        // alias_input.
        View content = activity.getLayoutInflater().inflate(com.velveza.aimaster.R.layout.item_camera_zoom, (ViewGroup) activity.findViewById(android.R.id.content), false);
        TextView current = content.findViewById(com.velveza.aimaster.R.id.alias_input);
        // The text class with the password variation masks the typed characters.
        current.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // A null cancel listener leaves that button only closing the dialog. The OK lambda reads
        // the field when tapped, not when the dialog is built.
        AlertDialog dialog = buildCustomDialog(activity, activity.getString(com.velveza.aimaster.R.string.confirm), content,
                activity.getString(com.velveza.aimaster.R.string.cancel), null, activity.getString(com.velveza.aimaster.R.string.ok),
                (d, which) -> onOk.accept(current.getText().toString()));
        // Asks for the soft keyboard to open together with the dialog.
        if (dialog.getWindow() != null) dialog.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // buildCustomDialog returns a dialog here because content is never null.
        dialog.show();
    }

    /**
     * Like buildCustomDialog with the positive button given first; the dialog is shown unless the
     * activity is finishing or destroyed.
     */
    public static AlertDialog createViewDialog(Activity activity, String title, View customView, String positiveButtonText, DialogInterface.OnClickListener positiveButton, String negativeButtonText, DialogInterface.OnClickListener negativeButton) {
        return showCustomDialogWithButtons(activity, title, customView, negativeButtonText, negativeButton, positiveButtonText, positiveButton);
    }
}
