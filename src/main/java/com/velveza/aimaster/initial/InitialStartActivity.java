/*
 * Opens initial setup for the server held in SelectedServerHolder. onCreate checks the layout,
 * observes three LiveData streams of InitialStartViewModel and copies the selected server into the
 * view model. It then sets the header views and click listeners, shows a loading dialog and
 * requests NAS information. The action button shows the dialog and calls prepareInitial. Its
 * result opens the terms screen, or, for failure code 9503, a confirm dialog where one action
 * dismisses and the other calls prepareFirmware. A firmware success opens
 * InitialFirmwarePrepareActivity. Every result handler first dismisses the shared dialog, and only
 * a failed information load closes this screen.
 */
package com.velveza.aimaster.initial;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.R;
import com.velveza.aimaster.initial.data.NasInformation;
import com.velveza.aimaster.initial.viewmodel.InitialStartViewModel;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ApiResult;
import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.InitialStartBinding;
import unnamed.SelectedServerHolder;

public final class InitialStartActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created lazily on the first getViewModel call with the default factory, and scoped to this
     * activity's ViewModelStore.
     */
    public final ViewModelLazy<InitialStartViewModel> viewModel$delegate = new ViewModelLazy<>(
        JvmClassMappingKt.getKotlinClass(InitialStartViewModel.class),
        this::getViewModelStore,
        this::getDefaultViewModelProviderFactory,
        this::getDefaultViewModelCreationExtras
    );
    /**
     * Assigned in onCreate before the observers are registered, so the handlers read it directly.
     */
    public InitialStartBinding binding;
    /**
     * Shared by showProgressDialog and dismissProgressDialog. It holds at most one visible loading
     * dialog.
     */
    public AlertDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // missingId tracks the ID currently looked up, so a missing view is named in the exception at the
        // end.
        View inflate = getLayoutInflater().inflate(2131492952, null, false);
        int missingId = 2131296392;
        TextView backView = (TextView) ViewBindings.findChildViewById(inflate, 2131296392);
        if (backView != null) {
            missingId = 2131297074;
            TextInputEditText modelEdit = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131297074);
            if (modelEdit != null) {
                missingId = 2131297075;
                // The three TextInputLayouts are only checked for presence; the binding keeps
                // their edit texts instead.
                if (((TextInputLayout) ViewBindings.findChildViewById(inflate, 2131297075)) != null) {
                    missingId = 2131297117;
                    Button actionButton = (Button) ViewBindings.findChildViewById(inflate, 2131297117);
                    if (actionButton != null) {
                        missingId = 2131297118;
                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131297118);
                        if (headerLayout != null) {
                            missingId = 2131297418;
                            TextInputEditText addressEdit = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131297418);
                            if (addressEdit != null) {
                                missingId = 2131297419;
                                if (((TextInputLayout) ViewBindings.findChildViewById(inflate, 2131297419)) != null) {
                                    missingId = 2131297862;
                                    TextInputEditText hostnameEdit = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131297862);
                                    if (hostnameEdit != null) {
                                        missingId = 2131297863;
                                        if (((TextInputLayout) ViewBindings.findChildViewById(inflate, 2131297863)) != null) {
                                            missingId = 2131298181;
                                            ImageView primaryIcon = (ImageView) ViewBindings.findChildViewById(inflate, 2131298181);
                                            if (primaryIcon != null) {
                                                missingId = 2131298182;
                                                ImageView secondaryIcon = (ImageView) ViewBindings.findChildViewById(inflate, 2131298182);
                                                if (secondaryIcon != null) {
                                                    missingId = 2131298184;
                                                    TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, 2131298184);
                                                    if (titleView != null) {
                                                        // This layout's root is a ScrollView, not a
                                                        // ConstraintLayout as on the other setup screens.
                                                        ScrollView contentRoot = (ScrollView) inflate;
                                                        this.binding = new InitialStartBinding(contentRoot, backView, modelEdit, actionButton, headerLayout, addressEdit, hostnameEdit, primaryIcon, secondaryIcon, titleView);
                                                        setContentView(contentRoot);

                                                        // Registered before any request is made, so the
                                                        // answers to getNasInformation, prepareFirmware and
                                                        // prepareInitial reach these handlers.
                                                        getViewModel().nasLoginInfoState.observe(this, this::onNasInformation);
                                                        getViewModel().firmware.observe(this, this::onFirmwareResult);
                                                        getViewModel().initial.observe(this, this::onInitialResult);

                                                        // With no selected server, nasLoginInfo stays unset
                                                        // and Back is pressed instead. The method then
                                                        // returns, so the rest of setup, including
                                                        // loadNasInformation, does not run.
                                                        NasLoginInfoEntity nasLoginInfoEntity = SelectedServerHolder.entity;
                                                        if (nasLoginInfoEntity != null) {
                                                            // onNasInformation later reads this entity to fill
                                                            // in the address and server name fields.
                                                            getViewModel().nasLoginInfo = nasLoginInfoEntity;
                                                        } else {
                                                            getOnBackPressedDispatcher().onBackPressed();
                                                            return;
                                                        }

                                                        InitialStartBinding startBinding2 = this.binding;
                                                        if (startBinding2 != null) {
                                                            ScrollView scrollView = (ScrollView) startBinding2.root;
                                                            Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                                                            // Pads the scroll view by the system bar insets so
                                                            // the form stays clear of the bars. The insets are
                                                            // returned unconsumed.
                                                            ViewCompat.setOnApplyWindowInsetsListener(scrollView, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

                                                            InitialStartBinding startBinding3 = this.binding;
                                                            if (startBinding3 != null) {
                                                                ((ImageView) startBinding3.secondaryIcon).setVisibility(View.GONE);
                                                                InitialStartBinding startBinding4 = this.binding;
                                                                if (startBinding4 != null) {
                                                                    ((TextView) startBinding4.titleView).setText(getString(2131886562));
                                                                    InitialStartBinding startBinding5 = this.binding;
                                                                    if (startBinding5 != null) {
                                                                        ((ImageView) startBinding5.primaryIcon).setImageResource(2131231149);
                                                                        InitialStartBinding startBinding6 = this.binding;
                                                                        if (startBinding6 != null) {
                                                                            ((ConstraintLayout) startBinding6.headerLayout).setBackgroundResource(2131230966);
                                                                            InitialStartBinding startBinding7 = this.binding;
                                                                            if (startBinding7 != null) {
                                                                                ((Button) startBinding7.actionButton).setOnClickListener(this);
                                                                                InitialStartBinding startBinding8 = this.binding;
                                                                                if (startBinding8 != null) {
                                                                                    ((TextView) startBinding8.backView).setOnClickListener(this);
                                                                                    // This finds the same view as secondaryIcon by its
                                                                                    // ID. While it is GONE it gets no clicks, and
                                                                                    // onClick has no branch for its ID.
                                                                                    View findViewById = findViewById(2131298182);
                                                                                    if (findViewById != null) {
                                                                                        findViewById.setOnClickListener(this);
                                                                                    }
                                                                                    // The dialog is shown before the request, and
                                                                                    // onNasInformation dismisses it when the answer
                                                                                    // arrives.
                                                                                    showProgressDialog();
                                                                                    getViewModel().getNasInformation();
                                                                                    return;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The NullPointerException names the first view the layout lacks, taken from missingId.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final InitialStartViewModel getViewModel() {
        return (InitialStartViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null valueOf, so no branch runs.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf != null && valueOf.intValue() == 2131296392) {
            // Back goes through the dispatcher, so registered callbacks see it before the default
            // finish.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (valueOf != null && valueOf.intValue() == 2131297117) {
            // The dialog shows while prepareInitial runs, and onInitialResult dismisses it.
            showProgressDialog();
            getViewModel().prepareInitial();
        }
    }

    public final void showProgressDialog() {
        Dialog dialog = this.progressDialog;
        // Returns early while a dialog is showing, so repeated taps do not stack dialogs. A null
        // or dismissed dialog is replaced by a new one.
        if (!(dialog == null || !dialog.isShowing())) {
            return;
        }
        String string = getString(2131887801);
        this.progressDialog = DialogUtils.showProgressInContent(this, string);
    }

    public final void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        // Does nothing when there is no dialog or it is already hidden, so every handler can call
        // it without checking first.
        if (dialog != null && dialog.isShowing()) {
            AlertDialog themedDialog = this.progressDialog;
            if (themedDialog != null) {
                themedDialog.dismiss();
            }
        }
    }

    /** NAS information loaded for the selected server: shows its model, address and name; a failure closes the screen. */
    public final void onNasInformation(ApiResult result) {
        dismissProgressDialog();
        if (result instanceof DataResult) {
            // The data is cast to NasInformation. The model comes from it, while the address and
            // server name come from the stored entity, with empty text if there is none.
            NasInformation information = (NasInformation) ((DataResult) result).data;
            NasLoginInfoEntity entity = getViewModel().nasLoginInfo;
            this.binding.modelEdit.setText(information.getModel());
            this.binding.addressEdit.setText(entity != null ? entity.getHost() : "");
            this.binding.hostnameEdit.setText(entity != null ? entity.getServerName() : "");
        } else if (result instanceof Failure) {
            // true makes confirming the error finish this screen, since the form has no data to
            // show.
            showError((Failure) result, true);
        }
    }

    /** Setup prepared: the terms come next; a newer firmware is offered first (9503); other failures are shown. */
    public final void onInitialResult(ApiResult result) {
        dismissProgressDialog();
        if (result instanceof DataResult) {
            // This screen is not finished, so Back from the terms returns here.
            startActivity(new Intent(this, InitialTermAndConditionActivity.class));
        } else if (result instanceof Failure) {
            Failure failure = (Failure) result;
            // Only failure code 9503 leads to the firmware offer; any other code goes to
            // showError.
            if (failure.code == 9503) {
                // The dialog text is the firmware string resource, a space and the failure
                // message. One listener only dismisses, and the other shows the loading dialog and
                // calls prepareFirmware, whose answer reaches onFirmwareResult.
                DialogUtils.showConfirmDialog(this, getString(R.string.title_firmware_update), getString(R.string.text_initial_fw_update) + " " + failure.message, (dialog, which) -> dialog.dismiss(), (dialog, which) -> { showProgressDialog(); getViewModel().prepareFirmware(); });
            } else {
                // false keeps the screen open after the error, so the user can press the action
                // button again.
                showError(failure, false);
            }
        }
    }

    /** Firmware status before setup: the firmware screen takes over; a failure is shown. */
    public final void onFirmwareResult(ApiResult result) {
        dismissProgressDialog();
        if (result instanceof DataResult) {
            // Opened on top of this screen. A successful status later restarts this activity from
            // InitialFirmwarePrepareActivity with CLEAR_TOP.
            startActivity(new Intent(this, InitialFirmwarePrepareActivity.class));
        } else if (result instanceof Failure) {
            showError((Failure) result, false);
        }
    }

    private void showError(Failure failure, boolean close) {
        // A null or empty message falls back to the numeric code as text.
        String message = failure.message != null && !failure.message.isEmpty() ? failure.message : String.valueOf(failure.code);
        // Whether confirming also finishes the activity is fixed by the close argument captured
        // here.
        DialogUtils.showMessageDialog(this, getString(R.string.error), message, (dialog, which) -> { dialog.dismiss(); if (close) { finish(); } });
    }
}
