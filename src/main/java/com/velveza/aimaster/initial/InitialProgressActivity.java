/*
 * Shows setup progress while setup runs and swallows key presses. onCreate checks the layout and
 * observes the progress LiveData of InitialProgressViewModel, which a custom factory builds with
 * the Application. Each onResume replaces the loading dialog and asks the view model for progress.
 * onProgress dismisses the dialog, shows the rate on the bar and in text, and at 100 or more opens
 * InitialCompleteActivity and finishes. A failure shows a dialog that puts InitialManager's login
 * info back into SelectedServerHolder and restarts at InitialStartActivity.
 */
package com.velveza.aimaster.initial;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.initial.data.ProgressStatus;
import com.velveza.aimaster.initial.model.InitialManager;
import com.velveza.aimaster.initial.viewmodel.InitialProgressViewModel;

import kotlin.jvm.JvmClassMappingKt;
import unnamed.ApiResult;
import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.InitialProgressBinding;
import unnamed.SelectedServerHolder;
import androidx.viewbinding.ViewBindings;

public final class InitialProgressActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The factory ignores the creation extras and always builds InitialProgressViewModel from
     * getApplication(). c.cast throws if any other class is requested.
     */
    public final ViewModelLazy<InitialProgressViewModel> viewModel$delegate = new ViewModelLazy<>(
        JvmClassMappingKt.getKotlinClass(InitialProgressViewModel.class),
        this::getViewModelStore,
        () -> new ViewModelProvider.Factory() { @Override public <T extends ViewModel> T create(Class<T> c) { return c.cast(new InitialProgressViewModel(getApplication())); } },
        this::getDefaultViewModelCreationExtras
    );
    /**
     * Assigned in onCreate before the observer is registered, so onProgress can use it directly.
     */
    public InitialProgressBinding binding;
    /**
     * Kept so onResume and onProgress can dismiss the loading dialog they show.
     */
    public AlertDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // missingId tracks the ID currently looked up, so the exception at the end can name the first
        // missing view.
        View inflate = getLayoutInflater().inflate(2131492958, null, false);
        int missingId = 2131297052;
        // The guideline, the image-adjacent text view and the second progress bar are only checked
        // for presence.
        if (((Guideline) ViewBindings.findChildViewById(inflate, 2131297052)) != null) {
            missingId = 2131297095;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131297095);
            if (imageView != null) {
                missingId = 2131297409;
                if (((TextView) ViewBindings.findChildViewById(inflate, 2131297409)) != null) {
                    missingId = 2131297642;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131297642);
                    if (progressBar != null) {
                        missingId = 2131298022;
                        if (((ProgressBar) ViewBindings.findChildViewById(inflate, 2131298022)) != null) {
                            missingId = 2131298030;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131298030);
                            if (textView != null) {
                                missingId = 2131298031;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131298031);
                                if (textView2 != null) {
                                    missingId = 2131298032;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131298032);
                                    if (textView3 != null) {
                                        missingId = 2131298167;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131298167);
                                        if (textView4 != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                            // Keeps the image view, the main progress bar and four
                                            // text views. onProgress writes the percentage into
                                            // textView.
                                            this.binding = new InitialProgressBinding(rootLayout, imageView, progressBar, textView,
                                                    textView2, textView3, textView4);
                                            setContentView(rootLayout);

                                            InitialProgressBinding binding = this.binding;
                                            if (binding != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
                                                // Pads the root by the system bar insets and returns
                                                // them unconsumed.
                                                ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, (v, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

                                                ((InitialProgressViewModel) this.viewModel$delegate.getValue()).progress.observe(this, this::onProgress);
                                            } else {
                                                throw new IllegalStateException("lateinit property mBinding has not been initialized");
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception names the first view that was not found, using the ID held in missingId.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any dialog still showing is dismissed before a new one is created, so only one is ever
        // referenced.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // Runs on every resume, so a progress request and its dialog repeat each time the screen
        // returns.
        this.progressDialog = DialogUtils.showProgressInContent(this, getString(2131887801));
        ((InitialProgressViewModel) this.viewModel$delegate.getValue()).getProgress();
    }

    /** Each progress answer moves the bar; at 100 the complete screen follows; a failure leads back to the start screen. */
    public final void onProgress(ApiResult result) {
        // Dismissed for every answer, success or failure, before the result is handled.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (result instanceof DataResult) {
            // The data is cast to ProgressStatus. For example, a rate of 42 sets the bar to 42 and
            // the text to "42%".
            int rate = ((ProgressStatus) ((DataResult) result).data).getRate();
            this.binding.progressBar.setProgress(rate);
            this.binding.textView.setText(rate + "%");
            // The check uses >=, so a rate above 100 also moves on. Below 100 the screen stays and
            // waits for the next answer.
            if (rate >= 100) {
                startActivity(new Intent(this, InitialCompleteActivity.class));
                finish();
            }
        } else if (result instanceof Failure) {
            Failure failure = (Failure) result;
            String message = failure.message != null && !failure.message.isEmpty() ? failure.message : String.valueOf(failure.code);
            DialogUtils.showMessageDialog(this, getString(2131886645), message, (dialog, which) -> {
                // The login info goes back into SelectedServerHolder before the restart, because
                // InitialStartActivity reads it in onCreate and presses Back if it is null.
                SelectedServerHolder.entity = InitialManager.getInstance().mNasLoginInfoEntity;
                Intent intent = new Intent(this, InitialStartActivity.class);
                // setFlags replaces any existing flags. CLEAR_TOP drops the activities above an
                // existing InitialStartActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                finish();
            });
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key-down is reported as handled without any action, so the default key handling
        // never runs.
        return true;
    }
}
