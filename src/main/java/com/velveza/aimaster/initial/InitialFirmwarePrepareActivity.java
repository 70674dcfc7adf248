/*
 * Runs the firmware update screen of initial setup. onCreate checks that the layout has all its
 * views, then observes four LiveData streams of InitialFirmwareUpdateViewModel and sends each to
 * its own handler. onResume asks for progress, and each answer moves the progress bar. A success
 * on the status stream restarts setup at InitialStartActivity. The action button asks to cancel,
 * and a successful cancel finishes the screen. Failures on the progress, status and update streams
 * show a dialog that closes the screen, while a refused cancel only shows a message.
 */
package com.velveza.aimaster.initial;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.R;

import com.velveza.aimaster.initial.viewmodel.InitialFirmwareUpdateViewModel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ApiResult;
import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.FirmwarePrepareBinding;

public final class InitialFirmwarePrepareActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The view model is created on the first getValue and is scoped to this activity's
     * ViewModelStore with the default factory and extras, so it outlives configuration changes.
     */
    public final ViewModelLazy<InitialFirmwareUpdateViewModel> viewModel$delegate = new ViewModelLazy<>(
        JvmClassMappingKt.getKotlinClass(InitialFirmwareUpdateViewModel.class),
        this::getViewModelStore,
        this::getDefaultViewModelProviderFactory,
        this::getDefaultViewModelCreationExtras
    );
    /**
     * Assigned in onCreate before any observer is registered, which is why the handlers below can
     * read it without a null check.
     */
    public FirmwarePrepareBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached, because the root itself later becomes the
        // content view.
        View inflate = getLayoutInflater().inflate(2131492955, null, false);
        // missingId always holds the ID being looked up, so the exception at the end names the first view
        // the layout lacks.
        int missingId = 2131296534;
        // IDs are checked in a fixed order. Only the action button and progress bar are kept; the
        // other views must only exist.
        Button actionView = (Button) ViewBindings.findChildViewById(inflate, 2131296534);
        if (actionView != null) {
            missingId = 2131296961;
            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296961)) != null) {
                missingId = 2131297101;
                if (((ImageView) ViewBindings.findChildViewById(inflate, 2131297101)) != null) {
                    missingId = 2131297642;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131297642);
                    if (progressBar != null) {
                        missingId = 2131297862;
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131297862)) != null) {
                            missingId = 2131298167;
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131298167)) != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new FirmwarePrepareBinding(constraintLayout, actionView, progressBar);
                                setContentView(constraintLayout);

                                // Observing with this activity as LifecycleOwner means callbacks
                                // arrive only while it is at least started, and they are removed
                                // on destroy.
                                getViewModel().getFirmwareLiveData().observe(this, this::onFirmwareProgress);
                                getViewModel().getStatusLiveData().observe(this, this::onNasStatus);
                                getViewModel().getImageLiveData().observe(this, this::onCancelResult);
                                getViewModel().getProgressLiveData().observe(this, this::onUpdateStarted);

                                // binding was assigned just above, so this check passes and the
                                // root can be read.
                                FirmwarePrepareBinding sizedCache = this.binding;
                                if (sizedCache == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ConstraintLayout root = (ConstraintLayout) sizedCache.root;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                // Pads the root by the system bar insets so content stays clear of
                                // the status and navigation bars. The insets are returned
                                // unconsumed.
                                ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

                                FirmwarePrepareBinding sizedCache2 = this.binding;
                                if (sizedCache2 != null) {
                                    ((Button) sizedCache2.actionView).setOnClickListener(v -> getViewModel().cancelFirmwareUpdate());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Turns the ID held in missingId into its resource name. For example, if every view up to
        // the image view exists but that view does not, missingId is 2131297101 and that ID's name
        // goes into the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call creates the view model through the lazy delegate. Later calls return the same
     * instance.
     */
    public final InitialFirmwareUpdateViewModel getViewModel() {
        return (InitialFirmwareUpdateViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the background, so the bar is refreshed
        // each time the screen is shown.
        getViewModel().updateFirmwareProgressInitially();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Throws at once if the system passes a null event.
        Intrinsics.checkNotNullParameter(event, "event");
        // Every key-down is reported as handled, so the default Activity key handling is skipped.
        return true;
    }

    /** Update progress in percent; a failed status read is shown and closes the screen. */
    public final void onFirmwareProgress(ApiResult result) {
        // ApiResult values that are neither DataResult nor Failure are ignored.
        if (result instanceof DataResult) {
            // The data is cast to Integer and unboxed straight into the bar.
            this.binding.progressBar.setProgress((Integer) ((DataResult) result).data);
        } else if (result instanceof Failure) {
            showError((Failure) result);
        }
    }

    /** The NAS answered after the update: setup starts over from the start screen with the new firmware. */
    public final void onNasStatus(ApiResult result) {
        if (result instanceof DataResult) {
            Intent intent = new Intent(this, InitialStartActivity.class);
            // CLEAR_TOP removes every activity above an existing InitialStartActivity in the task.
            // finish then also drops this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (result instanceof Failure) {
            showError((Failure) result);
        }
    }

    /** The update was cancelled: back to the start screen; a refusal (too late to cancel) is shown. */
    public final void onCancelResult(ApiResult result) {
        if (result instanceof DataResult) {
            finish();
        } else if (result instanceof Failure) {
            Failure failure = (Failure) result;
            // Unlike showError, the code is used only when the message is null. Confirming just
            // dismisses the dialog, so the screen stays on the update.
            DialogUtils.showMessageDialog(this, getString(R.string.error), failure.message != null ? failure.message : String.valueOf(failure.code), (dialog, which) -> dialog.dismiss());
        }
    }

    /** An update started from the uploaded image: progress is polled; a failure is shown. */
    public final void onUpdateStarted(ApiResult result) {
        // Success needs no action here, because progress comes in through the firmware stream.
        if (result instanceof Failure) {
            showError((Failure) result);
        }
    }

    private void showError(Failure failure) {
        // A null or empty message falls back to the code. For example, code 500 with no message
        // shows "500".
        String message = failure.message != null && !failure.message.isEmpty() ? failure.message : String.valueOf(failure.code);
        // Confirming both dismisses the dialog and finishes the activity.
        DialogUtils.showMessageDialog(this, getString(R.string.error), message, (dialog, which) -> { dialog.dismiss(); finish(); });
    }
}
