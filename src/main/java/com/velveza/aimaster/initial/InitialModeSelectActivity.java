/*
 * Lets the user choose between one-click and custom setup. onCreate checks the layout and pads the
 * root for the system bars. It picks one of two header images by comparing the system version held
 * by InitialManager with a fixed version string, then makes this activity the click listener for
 * the close view and both buttons. onClick tells these views apart by ID. It either passes Back to
 * the dispatcher or opens InitialOneClickSetupActivity or InitialCustomSetupActivity, and this
 * screen stays below them on the stack.
 */
package com.velveza.aimaster.initial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.initial.model.InitialManager;

import kotlin.jvm.internal.Intrinsics;

import unnamed.InitialSetupFormatKt;
import unnamed.ModeSelectBinding;

public final class InitialModeSelectActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate once all checked views are found, and read by the later setup steps.
     */
    public ModeSelectBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // missingId tracks the ID currently looked up, so a missing view is named in the exception at the
        // end.
        View inflate = getLayoutInflater().inflate(2131492956, null, false);
        int missingId = 2131296520;
        // This ConstraintLayout only has to exist; it is not kept in the binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296520);
        if (constraintLayout != null) {
            missingId = 2131296553;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(inflate, 2131296553);
            if (closeButton != null) {
                missingId = 2131296759;
                Button customButton = (Button) ViewBindings.findChildViewById(inflate, 2131296759);
                if (customButton != null) {
                    missingId = 2131297095;
                    ImageView headerImage = (ImageView) ViewBindings.findChildViewById(inflate, 2131297095);
                    if (headerImage != null) {
                        missingId = 2131297526;
                        Button oneClickButton = (Button) ViewBindings.findChildViewById(inflate, 2131297526);
                        if (oneClickButton != null) {
                            missingId = 2131298167;
                            // The text view is only checked for presence; the binding does not
                            // hold it.
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131298167)) != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                // The binding keeps the root, the close view, both buttons and the
                                // header image for the steps below.
                                this.binding = new ModeSelectBinding(rootLayout, closeButton, customButton, headerImage, oneClickButton);

                                setContentView(rootLayout);

                                ModeSelectBinding binding = this.binding;
                                if (binding != null) {
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.root;
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                    ViewCompat.setOnApplyWindowInsetsListener(constraintLayout2, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

                                    // The result of isVersionNewerWithSuffix for "4.0.0.A000" and
                                    // the current system version decides which of two header
                                    // images is shown.
                                    if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.0.A000", InitialManager.getInstance().getSystemVersion())) {
                                        ModeSelectBinding binding2 = this.binding;
                                        if (binding2 != null) {
                                            ((ImageView) binding2.headerImage).setImageResource(2131231135);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        ModeSelectBinding binding3 = this.binding;
                                        if (binding3 != null) {
                                            ((ImageView) binding3.headerImage).setImageResource(2131231134);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    }

                                    // This activity is the listener for all three views, so
                                    // onClick has to match the same IDs that were looked up above.
                                    ModeSelectBinding binding4 = this.binding;
                                    if (binding4 != null) {
                                        ((ImageView) binding4.closeButton).setOnClickListener(this);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    ModeSelectBinding binding5 = this.binding;
                                    if (binding5 != null) {
                                        ((Button) binding5.customButton).setOnClickListener(this);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    ModeSelectBinding binding6 = this.binding;
                                    if (binding6 != null) {
                                        ((Button) binding6.oneClickButton).setOnClickListener(this);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    return;
                                }
                                // Reached only if binding were null right after being assigned.
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the first ID that was not found, so the exception names that view.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null valueOf, which matches no branch, so nothing happens.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf != null && valueOf.intValue() == 2131296553) {
            // Going through OnBackPressedDispatcher lets any registered back callbacks run before
            // the default finish.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (valueOf != null && valueOf.intValue() == 2131297526) {
            // This screen is not finished here, so Back from one-click setup returns to this
            // choice.
            startActivity(new Intent(this, InitialOneClickSetupActivity.class));
        } else if (valueOf != null && valueOf.intValue() == 2131296759) {
            // Like one-click setup, custom setup opens on top and leaves this screen below it.
            startActivity(new Intent(this, InitialCustomSetupActivity.class));
        }
    }
}
