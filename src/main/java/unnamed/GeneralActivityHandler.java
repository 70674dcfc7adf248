/*
 * Handles results for the general settings screen, with the case fixed by type at construction.
 * Type 0 fills the form from loaded settings. Type 1 takes a Boolean, updates the state label from
 * port validity and shows or hides a layout. Any other type handles a follow-up request by
 * reloading settings or reporting the error. In cases 0 and 2, ApiResult values must be DataResult
 * or Failure, or NoWhenBranchMatchedException is thrown. Every case reads the activity's binding,
 * which must already be initialised, and returns Unit.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.settings.general.GeneralActivity;
import com.velveza.aimaster.adm.settings.general.data.GeneralSettings;
import com.velveza.aimaster.adm.settings.general.viewmodel.GeneralViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.NoWhenBranchMatchedException;

public final class GeneralActivityHandler implements SingleArgFunction {
    public final GeneralActivity activity;
    /**
     * Chooses the branch in apply3: 0, 1, or anything else for the default branch.
     */
    public final int type;

    public GeneralActivityHandler(GeneralActivity activity, int i2) {
        this.type = i2;
        this.activity = activity;
    }

    @Override
    public final Object apply3(Object p) {
        final int i2 = this.type;
        Unit unit = Unit.INSTANCE;
        final GeneralActivity generalActivity = this.activity;
        switch (i2) {
            case 0:
                // Type 0 handles the load result. Progress is dismissed first, whether the load
                // succeeded or failed.
                ApiResult apiResult = (ApiResult) p;
                int i3 = GeneralActivity.DEFAULT_POSITION;
                generalActivity.dismissProgress();
                if (apiResult instanceof DataResult) {
                    GeneralSettings generalSettings = (GeneralSettings) ((DataResult) apiResult).data;
                    // The binding is read again before every widget access. Each null check throws
                    // through the Kotlin helper, so the throw null after it is never reached.
                    ActivityBinding activityBinding = generalActivity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((EditText) activityBinding.httpPortEdit).setText(String.valueOf(generalSettings.getHttpPort()));
                    ActivityBinding activityBinding2 = generalActivity.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((EditText) activityBinding2.httpsPortEdit).setText(String.valueOf(generalSettings.getHttpsPort()));
                    ActivityBinding activityBinding3 = generalActivity.binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchMaterial) activityBinding3.httpsSwitch).setChecked(generalSettings.getHttpsEnable());
                    ActivityBinding activityBinding4 = generalActivity.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwitchMaterial) activityBinding4.autoRedirectSwitch).setChecked(generalSettings.isAutoRedirect());
                    ActivityBinding activityBinding5 = generalActivity.binding;
                    if (activityBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Spinner spinner = (Spinner) activityBinding5.tlsSpinner;
                    GeneralViewModel viewModel = generalActivity.getViewModel();
                    String tlsVersion = generalSettings.getTlsVersion();
                    // A missing or empty TLS version falls back to 1.2
                    if (tlsVersion == null || tlsVersion.length() <= 0) {
                        tlsVersion = "1.2";
                    }
                    // indexOf gives -1 when the version is not in the view model's list, and that
                    // -1 is passed to the spinner as is.
                    spinner.setSelection(viewModel.tlsVersions.indexOf(tlsVersion));
                    ActivityBinding activityBinding6 = generalActivity.binding;
                    if (activityBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Spinner spinner2 = (Spinner) activityBinding6.timeoutSpinner;
                    GeneralViewModel viewModel2 = generalActivity.getViewModel();
                    int timeoutMinutes = generalSettings.getTimeoutMinutes();
                    // The timeout is looked up the same way, in the view model's list of minute
                    // options.
                    spinner2.setSelection(viewModel2.timeoutMinutesOptions.indexOf(timeoutMinutes));
                } else {
                    if (!(apiResult instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    LoginErrorHandler loginErrorHandler = LoginErrorHandler.INSTANCE;
                    Failure failure = (Failure) apiResult;
                    // On a load failure, clicking the dialog finishes the activity, so the screen
                    // closes instead of leaving an unfilled form.
                    loginErrorHandler.showError(generalActivity, failure.code, failure.message, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            generalActivity.finish();
                        }
                    });
                }
                return unit;
            case 1:
                // Type 1 receives a Boolean that decides whether the source layout is shown.
                Boolean bool = (Boolean) p;
                int i4 = GeneralActivity.DEFAULT_POSITION;
                // arePortsValid chooses between two colour resources here, and is asked again
                // below to decide whether the state label is enabled.
                int color = generalActivity.getViewModel().arePortsValid() ? generalActivity.getColor(2131099733) : generalActivity.getColor(2131099732);
                ActivityBinding activityBinding7 = generalActivity.binding;
                if (activityBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) ((ContentBinding) activityBinding7.contentBinding).state).setTextColor(color);
                ActivityBinding activityBinding8 = generalActivity.binding;
                if (activityBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) ((ContentBinding) activityBinding8.contentBinding).state).setEnabled(generalActivity.getViewModel().arePortsValid());
                ActivityBinding activityBinding9 = generalActivity.binding;
                if (activityBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                View source = (ConstraintLayout) ((ContentBinding) activityBinding9.contentBinding).source;
                // A null Boolean fails here, after the label has been updated but before the
                // visibility changes. true gives VISIBLE (0) and false gives GONE (8).
                Intrinsics.checkNotNull(bool);
                source.setVisibility(bool.booleanValue() ? 0 : 8);
                return unit;
            default:
                // The default type handles the result of a follow-up request. On success, progress
                // is shown again and loadSettings is called.
                ApiResult apiResult2 = (ApiResult) p;
                int i5 = GeneralActivity.DEFAULT_POSITION;
                generalActivity.dismissProgress();
                if (apiResult2 instanceof DataResult) {
                    generalActivity.showDefaultProgress();
                    generalActivity.getViewModel().loadSettings();
                } else {
                    if (!(apiResult2 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    LoginErrorHandler loginErrorHandler2 = LoginErrorHandler.INSTANCE;
                    Failure failure2 = (Failure) apiResult2;
                    // This error dialog has no click listener, so unlike a load failure the
                    // activity stays open.
                    loginErrorHandler2.showError(generalActivity, failure2.code, failure2.message, (DialogInterface.OnClickListener) null);
                }
                return unit;
        }
    }
}
