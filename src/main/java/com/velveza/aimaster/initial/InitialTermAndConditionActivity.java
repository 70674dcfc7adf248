package com.velveza.aimaster.initial;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

import unnamed.CheckedChangeListener;
import unnamed.InsetsHelpers;
import unnamed.TermsClickListener;
import unnamed.TermsWebViewClient;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.WindowInsetsHandler;
import unnamed.j5;
import unnamed.qe2;
import unnamed.rx5;

/**
 * Shows the terms page from the app's assets, with a toolbar for navigation, a checkbox and a
 * button.
 */
public final class InitialTermAndConditionActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public j5 binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // i tracks the ID currently looked up, so the exception at the end names the first missing
        // view.
        View inflate = getLayoutInflater().inflate(2131492959, null, false);
        int i = 2131296520;
        // This ConstraintLayout must exist but is not stored in the binding; c holds the inflated
        // root instead.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131296520);
        if (constraintLayout != null) {
            i = 2131296581;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewFinder.findChildViewById(inflate, 2131296581);
            if (appCompatCheckBox != null) {
                i = 2131296624;
                Button button = (Button) ViewFinder.findChildViewById(inflate, 2131296624);
                if (button != null) {
                    i = 2131298179;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflate, 2131298179);
                    if (toolbar != null) {
                        i = 2131298275;
                        WebView webView = (WebView) ViewFinder.findChildViewById(inflate, 2131298275);
                        if (webView != null) {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                            // Fields are assigned by name here: c root, g checkbox, d button, f
                            // toolbar, p web view. Everything below reads them under these names.
                            j5 viewBinding = new j5();
                            viewBinding.c = constraintLayout2;
                            viewBinding.g = appCompatCheckBox;
                            viewBinding.d = button;
                            viewBinding.f = toolbar;
                            viewBinding.p = webView;
                            this.binding = viewBinding;

                            setContentView(constraintLayout2);

                            j5 binding = this.binding;
                            if (binding != null) {
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) binding.c;
                                WindowInsetsHandler insets = InsetsHelpers.forRoot(constraintLayout3, "getRoot(...)", 15);
                                WeakHashMap weakHashMap = ViewCompatState.stateMap;
                                rx5.l(constraintLayout3, insets);

                                // The toolbar navigation and the button share TermsClickListener,
                                // told apart by index 0 and 1. The checkbox has its own listener.
                                j5 binding2 = this.binding;
                                if (binding2 != null) {
                                    ((Toolbar) binding2.f).setNavigationOnClickListener(new TermsClickListener(this, 0));
                                    j5 binding3 = this.binding;
                                    if (binding3 != null) {
                                        ((AppCompatCheckBox) binding3.g).setOnCheckedChangeListener(new CheckedChangeListener(10, this));
                                        j5 binding4 = this.binding;
                                        if (binding4 != null) {
                                            ((Button) binding4.d).setOnClickListener(new TermsClickListener(this, 1));
                                            j5 binding5 = this.binding;
                                            if (binding5 != null) {
                                                ((WebView) binding5.p).loadUrl("file:///android_asset/web/terms_and_conditions.html");
                                                j5 binding6 = this.binding;
                                                if (binding6 != null) {
                                                    ((WebView) binding6.p).setVerticalScrollBarEnabled(true);
                                                    // Only vertical scrolling shows a scrollbar; the
                                                    // horizontal one is turned off.
                                                    j5 binding7 = this.binding;
                                                    if (binding7 != null) {
                                                        ((WebView) binding7.p).setHorizontalScrollBarEnabled(false);
                                                        j5 binding8 = this.binding;
                                                        if (binding8 != null) {
                                                            ((WebView) binding8.p).getSettings().setJavaScriptEnabled(true);
                                                            j5 binding9 = this.binding;
                                                            // The page's links and loading events go to
                                                            // TermsWebViewClient with index 2.
                                                            if (binding9 != null) {
                                                                ((WebView) binding9.p).setWebViewClient(new TermsWebViewClient(this, 2));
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
                            qe2.l("mBinding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
