/*
 * Shows the last setup screen, where the user can skip, retry or go straight to login. Skip and
 * retry show a progress dialog and call the view model's login with false or true. The view
 * model's loginState and initialState results both come back to onLoginResult, which dismisses
 * that dialog and then either shows the failure code or moves on. Every path that leaves the
 * screen ends in navigateToLogin. It puts the built login info into SelectedServerHolder and
 * starts the login screen in a fresh task.
 */
package com.velveza.aimaster.initial;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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

import com.velveza.aimaster.R;
import com.velveza.aimaster.initial.model.InitialManager;
import com.velveza.aimaster.initial.viewmodel.InitialCompleteViewModel;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import kotlin.jvm.JvmClassMappingKt;
import unnamed.CredentialUtils;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.InitialCompleteBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadResult;
import unnamed.SelectedServerHolder;
import androidx.viewbinding.ViewBindings;

/**
 * InitialCompleteActivity
 * 
 * Screen at the end of the initial setup with skip, retry and login actions.
 */
public final class InitialCompleteActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int $stable = 0;
    /**
     * Set in onCreate only after every required view is found; onClick reads its buttons, so no
     * click can arrive before it exists.
     */
    public InitialCompleteBinding binding;
    /**
     * Registered in onCreate; any result that comes back to it, whatever its result code, leads to
     * navigateToLogin.
     */
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * The progress dialog from the latest skip or retry; onLoginResult closes it if it is still
     * showing.
     */
    public AlertDialog loadingDialog;

    /**
     * ViewModel initialization
     */
    public final ViewModelLazy<InitialCompleteViewModel> viewModel = new ViewModelLazy<>(
            JvmClassMappingKt.getKotlinClass(InitialCompleteViewModel.class),
            this::getViewModelStore,
            () -> new ViewModelProvider.Factory() { @Override public <T extends ViewModel> T create(Class<T> c) { return c.cast(new InitialCompleteViewModel(getApplication())); } },
            this::getDefaultViewModelCreationExtras
    );

    /**
     * View click handling
     * 
     * @param v The view that was clicked
     */
    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the binding; skip and retry differ only in the
        // flag passed to login, false for skip and true for retry.
        if (Intrinsics.areEqual(v, this.binding.skipButton)) {
            // The dialog is kept in a field so onLoginResult can close it when the view model's
            // result arrives.
            this.loadingDialog = DialogUtils.showProgressInContent(this, this.getString(2131887801));
            ((InitialCompleteViewModel) this.viewModel.getValue()).login(false);
            return;
        }

        if (Intrinsics.areEqual(v, this.binding.retryButton)) {
            this.loadingDialog = DialogUtils.showProgressInContent(this, this.getString(2131887801));
            ((InitialCompleteViewModel) this.viewModel.getValue()).login(true);
            return;
        }

        // Login starts no request, so it goes straight to the login screen without a progress
        // dialog.
        if (Intrinsics.areEqual(v, this.binding.loginButton)) {
            this.navigateToLogin();
        }
    }

    /**
     * Activity creation
     * 
     * @param savedInstanceState Bundle containing saved state
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and bound by hand. Each required view is looked
        // up in turn, and id always holds the one being looked up, so the first missing view is
        // the one the exception at the end names.
        View inflatedLayout = this.getLayoutInflater().inflate(2131492953, null, false);
        int id = R.id.guideline_horizontal;
        
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflatedLayout, R.id.guideline_horizontal);
        if (guideline != null) {
            id = R.id.progress_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflatedLayout, R.id.progress_text);
            if (textView != null) {
                id = R.id.img;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflatedLayout, R.id.img);
                if (imageView != null) {
                    id = R.id.login_button;
                    Button loginButton = (Button) ViewBindings.findChildViewById(inflatedLayout, R.id.login_button);
                    if (loginButton != null) {
                        id = R.id.retry_button;
                        Button retryButton = (Button) ViewBindings.findChildViewById(inflatedLayout, R.id.retry_button);
                        if (retryButton != null) {
                            id = R.id.skip_button;
                            Button skipButton = (Button) ViewBindings.findChildViewById(inflatedLayout, R.id.skip_button);
                            if (skipButton != null) {
                                id = R.id.title_txt;
                                TextView textView1 = (TextView) ViewBindings.findChildViewById(inflatedLayout, R.id.title_txt);
                                if (textView1 != null) {
                                    // Only the root and the three buttons are kept; the guideline,
                                    // the two texts and the image are checked for presence but not
                                    // stored.
                                    this.binding = new InitialCompleteBinding((ConstraintLayout)inflatedLayout, loginButton, retryButton, skipButton);
                                    this.setContentView((View)this.binding.root);
                                    ConstraintLayout contentView = (ConstraintLayout) this.binding.root;
                                    // Pads the root by the system bar insets so the content stays
                                    // clear of the status and navigation bars.
                                    ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });
                                    ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
                                    // The activity result API requires registration before the
                                    // activity is started, which is why this happens in onCreate.
                                    this.activityLauncher = this.registerForActivityResult(contract, result -> this.navigateToLogin());
                                    ((InitialCompleteViewModel) this.viewModel.getValue()).loginState
                                        .observe(this, result -> this.onLoginResult(result, false));
                                    ((InitialCompleteViewModel) this.viewModel.getValue()).initialState
                                        .observe(this, result -> this.onLoginResult(result, true));
                                    this.binding.skipButton.setOnClickListener(this);
                                    this.binding.retryButton.setOnClickListener(this);
                                    this.binding.loginButton.setOnClickListener(this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Reached only when a lookup returned null; the resource name of id tells which view was
        // missing.
        String resourceName = inflatedLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Key event handling
     * 
     * @param keyCode The key code
     * @param event The key event
     * @return Always returns true to consume the event
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks every key press as handled, so the superclass's default key
        // handling is skipped for each key.
        return true; // Block all key events
    }

    /**
     * Handle navigation to login screen
     */
    public final void navigateToLogin() {
        // Creates the view model if it does not exist yet
        this.viewModel.getValue();
        // The login info the setup produced is passed to the login screen through the static
        // SelectedServerHolder, not as an intent extra.
        NasLoginInfoEntity entity = InitialManager.getInstance().buildLoginInfo();
        SelectedServerHolder.entity = entity;
        CredentialUtils.deleteBlockStore(this);
        
        Intent intent = new Intent();
        intent.setClass(this, LoginContainerActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so going back from the login
        // screen cannot return to the setup screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        
        // An empty account sends user_logout=true, the same extra FcmActivity sends when no saved
        // login matches the host.
        if (entity.getAccount().length() == 0) {
            intent.putExtra("user_logout", true);
        }
        
        this.startActivity(intent);
        this.finish();
    }

    /** The login after setup (skip or retry): a failure is shown, a success goes on to the login screen with the new account. */
    public final void onLoginResult(LoadResult result, boolean isRegister) {
        // The dialog can be null when a result arrives without a skip or retry first, for example
        // when LiveData hands the observer a value the view model already held.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        // Any result that is not a Failure counts as success and leaves for login. On failure the
        // screen stays and shows the failure's code as text, so a code of 5 shows "5".
        if (result instanceof Failure) {
            DialogUtils.showMessageDialog(this, getString(2131886645), String.valueOf(((Failure) result).code), (dialog, which) -> dialog.dismiss());
        } else {
            this.navigateToLogin();
        }
    }
}
