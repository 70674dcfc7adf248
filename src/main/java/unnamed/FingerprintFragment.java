/*
 * Shows a fingerprint prompt dialog driven by a `FingerprintViewModel` held in the host activity's
 * `ViewModelStore`. `onCreate` fetches the model, observes its auth result and error message
 * through `FingerprintObserver`, and resolves the error and hint colors. `onResume` resets the
 * model's state and sets the hint text. `onCreateDialog` builds the alert dialog from the model's
 * `PromptSettings`, and `onCancel` posts `true` to `cancelRequested`. `onResume`, `onCreateDialog`
 * and `onCancel` read `viewModel`, so they depend on `onCreate` having run with an activity
 * present.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class FingerprintFragment extends DialogFragment {
    /**
     * Lives in the activity's store, so it outlasts this fragment and is the same instance other
     * users of the default key see.
     */
    public FingerprintViewModel viewModel;
    /**
     * Both colors are resolved once in `onCreate` and are 0 when the fragment had no context or
     * activity then.
     */
    public int errorColor;
    public int hintColor;
    public ImageView iconView;
    public TextView errorView;

    /**
     * Bound to the main looper so posted work runs on the UI thread; everything queued on it is
     * removed in `onDestroy`.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DeferredAction resetCallback = new DeferredAction(9, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            // Looks up the view model shared with the activity under its default key.
            ViewModelStore store = activity.getViewModelStore();
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            FontTable provider = ViewModelProviderHelper.newViewModelProvider(factory, "factory", store, factory,
                    activity.getDefaultViewModelCreationExtras());
            KClass modelClass = Reflection.getOrCreateKotlinClass(FingerprintViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // A local or anonymous class has no qualified name, and the lookup key below is built
            // from it, so it is rejected before lookup.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            FingerprintViewModel model = (FingerprintViewModel) provider.getViewModel(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            this.viewModel = model;
            // The `LiveData` fields are created lazily, so the model may arrive without them;
            // creating them here keeps the `observe` calls from hitting null.
            if (model.authResult == null) {
                model.authResult = new MutableLiveData();
            }
            // Observers are tied to this fragment's lifecycle, with kind 0 for the auth result and
            // kind 1 for the error message.
            model.authResult.observe(this, new FingerprintObserver(this, 0));
            FingerprintViewModel fingerprintViewModel = this.viewModel;
            if (fingerprintViewModel.errorMessage == null) {
                fingerprintViewModel.errorMessage = new MutableLiveData();
            }
            fingerprintViewModel.errorMessage.observe(this, new FingerprintObserver(this, 1));
        }
        // Called after the `if`, so it also runs when there is no activity; `getThemedColor` then
        // logs and returns 0.
        this.errorColor = getThemedColor(ThemeAttrs.getErrorColorAttr());
        this.hintColor = getThemedColor(android.R.attr.textColorSecondary);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing posted earlier runs
        // after the fragment is gone.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FingerprintViewModel fingerprintViewModel = this.viewModel;
        // `previousState` is cleared to 0 before `setState(1)`, so each resume enters state 1 from
        // 0.
        fingerprintViewModel.previousState = 0;
        fingerprintViewModel.setState(1);
        this.viewModel.setHint(getString(StringIds.fingerprint_dialog_touch_sensor));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        DialogParams params = (DialogParams) builder.params;
        PromptSettings promptSettings = this.viewModel.statusLine;
        CharSequence charSequence = null;
        // The title is null when the model has no settings.
        params.title = promptSettings != null ? (CharSequence) promptSettings.title : null;
        View inflate = LayoutInflater.from(params.context).inflate(LayoutIds.fingerprint_dialog_layout, null);
        // No subtitle or description is ever set, so both views end up hidden.
        TextView textView = (TextView) inflate.findViewById(ViewIds.fingerprint_subtitle);
        if (textView != null) {
            if (TextUtils.isEmpty(null)) {
                textView.setVisibility(8);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(null);
            }
        }
        TextView textView2 = (TextView) inflate.findViewById(ViewIds.fingerprint_description);
        if (textView2 != null) {
            if (TextUtils.isEmpty(null)) {
                textView2.setVisibility(8);
            } else {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(null);
            }
        }
        // `findViewById` returns null when the layout lacks an id, so these fields may be null.
        this.iconView = (ImageView) inflate.findViewById(ViewIds.fingerprint_icon);
        this.errorView = (TextView) inflate.findViewById(ViewIds.fingerprint_error);
        FingerprintViewModel fingerprintViewModel = this.viewModel;
        PromptSettings statusLine = fingerprintViewModel.statusLine;
        int i;
        // The authenticator set comes from the settings. An explicit 0 becomes 15 when a crypto
        // object is present and 255 otherwise, and no settings give 0.
        if (statusLine != null) {
            i = statusLine.allowedAuthenticators;
            if (i == 0) {
                if (fingerprintViewModel.cryptoObject != null) {
                    i = 15;
                } else {
                    i = 255;
                }
            }
        } else {
            i = 0;
        }
        // With the 0x8000 flag the negative button offers the device password.
        if ((32768 & i) != 0) {
            charSequence = getString(StringIds.confirm_device_credential_password);
        } else if (statusLine != null) {
            charSequence = (CharSequence) statusLine.negativeButtonText;
            if (charSequence == null) {
                charSequence = "";
            }
        }
        // The same listener handles the button whichever label was chosen.
        builder.setNegativeButton(charSequence, new DialogClickListener(2, this));
        params.view = inflate;
        Dialog create = builder.create();
        // Outside touches no longer cancel, but a back press still cancels and reaches `onCancel`.
        create.setCanceledOnTouchOutside(false);
        return create;
    }

    /**
     * Resolves `attr` in the current theme, then reads the color from the styled attributes built
     * from the resolved data. It returns 0 with a warning when the fragment has no context or
     * activity, and 0 when no color is found, since that is the `getColor` default.
     */
    public final int getThemedColor(int attr) {
        Context context = this.getContext();
        Activity activity = this.getActivity();
        if (context != null && activity != null) {
            // Resolve theme attributes (public API).
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(attr, typedValue, true);
            TypedArray styledAttributes = activity.obtainStyledAttributes(
                typedValue.data,
                new int[]{attr}
            );
            // Extract the data we want.
            int textColor = styledAttributes.getColor(0, 0);
            // Recycle the TypedArray.
            styledAttributes.recycle();
            return textColor;
        }
        Log.w("FingerprintFragment", "Unable to get themed color. Context or activity is null.");
        return 0;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        FingerprintViewModel fingerprintViewModel = this.viewModel;
        // Creates the `LiveData` on first cancel, then posts `true` so observers of the model
        // learn the dialog was dismissed.
        if (fingerprintViewModel.cancelRequested == null) {
            fingerprintViewModel.cancelRequested = new MutableLiveData();
        }
        FingerprintViewModel.updateValue(fingerprintViewModel.cancelRequested, Boolean.TRUE);
    }
}
