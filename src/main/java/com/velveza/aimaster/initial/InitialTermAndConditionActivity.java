/*
 * Shows the terms and conditions from an app asset page in a WebView, with a checkbox and a
 * button. onCreate checks the layout, fills a TermsBinding field by field and pads the root for
 * the system bars. It hands toolbar navigation and the button to TermsClickListener with codes 0
 * and 1, and sets a TermsWebViewClient with code 2. The checkbox turns the button on and off and
 * changes its text color, so the button follows the agreement state.
 */
package com.velveza.aimaster.initial;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import unnamed.TermsBinding;
import unnamed.TermsClickListener;
import unnamed.TermsWebViewClient;

public final class InitialTermAndConditionActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public TermsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // missingId tracks the ID currently looked up, so the exception at the end names the first missing
        // view.
        View inflate = getLayoutInflater().inflate(2131492959, null, false);
        int missingId = 2131296520;
        // This ConstraintLayout only has to exist; the binding does not hold it.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296520);
        if (constraintLayout != null) {
            missingId = 2131296581;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, 2131296581);
            if (appCompatCheckBox != null) {
                missingId = 2131296624;
                Button button = (Button) ViewBindings.findChildViewById(inflate, 2131296624);
                if (button != null) {
                    missingId = 2131298179;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, 2131298179);
                    if (toolbar != null) {
                        missingId = 2131298275;
                        WebView webView = (WebView) ViewBindings.findChildViewById(inflate, 2131298275);
                        if (webView != null) {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                            // Unlike the other setup screens, the binding is created empty and its
                            // fields are set one by one. Each field must be set before the wiring
                            // below reads it.
                            TermsBinding viewBinding = new TermsBinding();
                            viewBinding.root = constraintLayout2;
                            viewBinding.checkBox = appCompatCheckBox;
                            viewBinding.button = button;
                            viewBinding.toolbar = toolbar;
                            viewBinding.webView = webView;
                            this.binding = viewBinding;

                            setContentView(constraintLayout2);

                            // binding was assigned just above, so each of these checks passes and
                            // the setup runs through to return.
                            TermsBinding binding = this.binding;
                            if (binding != null) {
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) binding.root;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "getRoot(...)");
                                ViewCompat.setOnApplyWindowInsetsListener(constraintLayout3, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

                                TermsBinding binding2 = this.binding;
                                if (binding2 != null) {
                                    ((Toolbar) binding2.toolbar).setNavigationOnClickListener(new TermsClickListener(this, 0));
                                    TermsBinding binding3 = this.binding;
                                    if (binding3 != null) {
                                        ((AppCompatCheckBox) binding3.checkBox).setOnCheckedChangeListener((compoundButton, isChecked) -> { this.binding.button.setTextColor(isChecked ? getColor(2131100070) : getColor(2131100069)); this.binding.button.setEnabled(isChecked); });
                                        TermsBinding binding4 = this.binding;
                                        if (binding4 != null) {
                                            ((Button) binding4.button).setOnClickListener(new TermsClickListener(this, 1));
                                            TermsBinding binding5 = this.binding;
                                            if (binding5 != null) {
                                                ((WebView) binding5.webView).loadUrl("file:///android_asset/web/terms_and_conditions.html");
                                                TermsBinding binding6 = this.binding;
                                                if (binding6 != null) {
                                                    ((WebView) binding6.webView).setVerticalScrollBarEnabled(true);
                                                    TermsBinding binding7 = this.binding;
                                                    if (binding7 != null) {
                                                        ((WebView) binding7.webView).setHorizontalScrollBarEnabled(false);
                                                        TermsBinding binding8 = this.binding;
                                                        if (binding8 != null) {
                                                            ((WebView) binding8.webView).getSettings().setJavaScriptEnabled(true);
                                                            TermsBinding binding9 = this.binding;
                                                            if (binding9 != null) {
                                                                ((WebView) binding9.webView).setWebViewClient(new TermsWebViewClient(this, 2));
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
                            // Reached only if binding were null after being assigned above.
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                }
            }
        }
        // missingId holds the first ID that was not found, and its resource name goes into the
        // exception message.
        String name = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
