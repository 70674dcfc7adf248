/*
 * Shows a screen whose link text and hint come from the shared ResetLinkHolder values, using a
 * layout whose required child views are checked one by one before anything else runs. Once the
 * checks pass, onCreate builds the binding and pads the root by the system bars. It then sets up
 * the toolbar from a default title and icon that intent extras may replace, and fills in the
 * texts. The navigation button, the link area and the action button each get a
 * PasswordLinkClickListener made from this activity and a different integer. If any required view
 * is missing, onCreate throws instead of showing the screen.
 */
package com.velveza.aimaster.adm.access.control.v2.link;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.PasswordLinkClickListener;
import unnamed.PasswordResetLinkBinding;
import unnamed.ResetLinkHolder;

/**
 * Keeps a single binding, filled in by onCreate, and reads the link data through ResetLinkHolder.
 */
public final class PasswordResetLinkActivity extends BaseActivity {
    /**
     * Stays null until onCreate has found every required view; each later use sits behind a guard
     * that throws UninitializedPropertyAccessException naming "binding".
     */
    public PasswordResetLinkBinding binding;
    /**
     * Computed on the first getValue, after which every call returns the same
     * ResetLinkHolder.INSTANCE.
     */
    public final Lazy<ResetLinkHolder> viewModel$delegate = LazyKt.lazy(() -> ResetLinkHolder.INSTANCE);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the returned view is the layout's own root;
        // setContentView attaches it further down.
        View view = getLayoutInflater().inflate(2131492897, null, false);
        // Each required child view is looked up; the id of the first missing one is reported
        int missingId = 2131296649;
        // The image view is only checked for presence and never kept. The scroll view, the
        // coordinator layout, the text view and the linear layout checked further down are handled
        // the same way.
        if ((ImageView) ViewBindings.findChildViewById(view, 2131296649) != null) {
            // missingId moves forward before each lookup, so when that lookup returns null the
            // nested ifs unwind with this id still set, and the throw at the end reports it.
            missingId = 2131297305;
            TextView linkText = (TextView) ViewBindings.findChildViewById(view, 2131297305);
            if (linkText != null) {
                missingId = 2131297308;
                ConstraintLayout linkLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297308);
                if (linkLayout != null) {
                    missingId = 2131297803;
                    if ((ScrollView) ViewBindings.findChildViewById(view, 2131297803) != null) {
                        missingId = 2131297943;
                        Button actionButton = (Button) ViewBindings.findChildViewById(view, 2131297943);
                        if (actionButton != null) {
                            missingId = 2131297966;
                            if ((CoordinatorLayout) ViewBindings.findChildViewById(view, 2131297966) != null) {
                                missingId = 2131298167;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131298167);
                                if (titleText != null) {
                                    missingId = 2131298179;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
                                    if (toolbar != null) {
                                        missingId = 2131298250;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131298250) != null) {
                                            missingId = 2131298251;
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131298251) != null) {
                                                missingId = 2131298252;
                                                TextView hintText = (TextView) ViewBindings.findChildViewById(view, 2131298252);
                                                if (hintText != null) {
                                                    // Every lookup has passed; the inflated root must
                                                    // itself be a ConstraintLayout, or this cast throws
                                                    // ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    // The binding keeps the root plus the six views that
                                                    // later code writes to or listens on.
                                                    this.binding = new PasswordResetLinkBinding(root, linkText, linkLayout,
                                                            actionButton, titleText, toolbar, hintText);
                                                    setContentView(root);
                                                    PasswordResetLinkBinding binding2 = this.binding;
                                                    // binding was given a new object just above, so
                                                    // within onCreate this guard and the ones after it
                                                    // do not fire.
                                                    if (binding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ConstraintLayout rootLayout = binding2.root;
                                                    // Turns the system bar sizes into padding on the
                                                    // root: a 24 px top bar and a 48 px bottom bar give
                                                    // padding (0, 24, 0, 48). The insets are returned
                                                    // unconsumed, so child views still receive them.
                                                    ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
                                                        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                                                        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                                                        return insets;
                                                    });
                                                    PasswordResetLinkBinding binding3 = this.binding;
                                                    if (binding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Defaults that apply before the extras are read: a
                                                    // resource title and the first navigation icon,
                                                    // either of which the extras below may replace.
                                                    binding3.toolbar.setTitle(2131886238);
                                                    PasswordResetLinkBinding binding4 = this.binding;
                                                    if (binding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding4.toolbar.setNavigationIcon(2131231166);
                                                    BaseBundle extras = getIntent().getExtras();
                                                    if (extras != null) {
                                                        // A missing key reads as "ICON_BACK". Only the exact
                                                        // value "ICON_CANCEL" swaps in the other icon; any
                                                        // other string keeps the default.
                                                        if (Intrinsics.areEqual(extras.getString("TOOLBAR_NAVIGATION_ICON", "ICON_BACK"), "ICON_CANCEL")) {
                                                            PasswordResetLinkBinding binding5 = this.binding;
                                                            if (binding5 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            binding5.toolbar.setNavigationIcon(2131231167);
                                                        }
                                                        // Without TOOLBAR_TITLE the resource title stays and
                                                        // titleText keeps its layout text; when the key is
                                                        // present, the same string goes to both the toolbar
                                                        // and titleText.
                                                        String title = extras.getString("TOOLBAR_TITLE");
                                                        if (title != null) {
                                                            PasswordResetLinkBinding binding6 = this.binding;
                                                            if (binding6 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            binding6.toolbar.setTitle((CharSequence) title);
                                                            PasswordResetLinkBinding binding7 = this.binding;
                                                            if (binding7 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            binding7.titleText.setText(title);
                                                        }
                                                    }
                                                    PasswordResetLinkBinding binding8 = this.binding;
                                                    if (binding8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    setSupportActionBar(binding8.toolbar);
                                                    PasswordResetLinkBinding binding9 = this.binding;
                                                    if (binding9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Set after setSupportActionBar so that it replaces
                                                    // the navigation listener that call puts on the
                                                    // toolbar. The three listeners share one class and
                                                    // differ only in the integer passed with the
                                                    // activity: 2 here, 0 for the link area and 1 for
                                                    // the action button.
                                                    binding9.toolbar.setNavigationOnClickListener(new PasswordLinkClickListener(this, 2));
                                                    PasswordResetLinkBinding binding10 = this.binding;
                                                    if (binding10 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    TextView textView = binding10.linkText;
                                                    ResetLinkHolder errorMessages = this.viewModel$delegate.getValue();
                                                    // join() and linkLife are read straight from
                                                    // ResetLinkHolder, so the views show whatever those
                                                    // shared values hold when onCreate runs.
                                                    textView.setText(ResetLinkHolder.join());
                                                    ResetLinkHolder errorMessages2 = this.viewModel$delegate.getValue();
                                                    StringBuilder sb2 = new StringBuilder();
                                                    sb2.append(ResetLinkHolder.linkLife);
                                                    sb2.append(" ");
                                                    sb2.append(getString(2131886152));
                                                    // The hint is linkLife, one space, then the string
                                                    // resource: a linkLife of 30 gives "30 " followed by
                                                    // that text.
                                                    String sb3 = sb2.toString();
                                                    PasswordResetLinkBinding binding11 = this.binding;
                                                    if (binding11 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding11.hintText.setText(sb3);
                                                    PasswordResetLinkBinding binding12 = this.binding;
                                                    if (binding12 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding12.linkLayout.setOnClickListener(new PasswordLinkClickListener(this, 0));
                                                    PasswordResetLinkBinding binding13 = this.binding;
                                                    if (binding13 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding13.actionButton.setOnClickListener(new PasswordLinkClickListener(this, 1));
                                                    // This return keeps the normal path from reaching
                                                    // the throw at the end.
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
            }
        }
        // This is reached only when a lookup failed. missingId still holds the id of the first missing
        // view, and the message names its resource entry.
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName gives the full package:type/entry form, and the message puts it directly
        // after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
