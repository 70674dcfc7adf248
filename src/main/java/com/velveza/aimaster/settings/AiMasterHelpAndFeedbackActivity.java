/*
 * Shows the help-and-feedback screen. onCreate inflates the layout, looks up each required child
 * by id, and stores them in a binding. It throws naming the first id that is absent. init then
 * pads the root for the system bars, sets up the toolbar, fills the version and build labels, and
 * registers the activity as click listener on four items. onClick matches the clicked view against
 * those binding fields and opens the support, privacy, terms or open-source licences screen.
 */
package com.velveza.aimaster.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.R;
import com.velveza.aimaster.settings.help.PrivacyActivity;
import com.velveza.libraryasustorlogin.ui.help.SupportActivity;
import com.velveza.aimaster.settings.help.TermOfUseActivity;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppInfoTexts;
import unnamed.FragmentInitialBinding;

public final class AiMasterHelpAndFeedbackActivity extends AppCompatActivity
implements View.OnClickListener {
    public static final int $stable = 0;
    public FragmentInitialBinding mBinding;

    /**
     * Must run only after mBinding is assigned. Each access re-reads the field and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    private final void init() {
        FragmentInitialBinding binding = this.mBinding;
        if (binding != null) {
            View root = (View)binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // Pads the root by the system-bar insets so its content is not drawn under the status
            // or navigation bar. Returning the insets unchanged lets child views receive them too.
            androidx.core.view.OnApplyWindowInsetsListener insetsListener = (v, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; };
            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Toolbar)binding.toolbar).setTitle(R.string.help_feedback);
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Toolbar)binding.toolbar).setNavigationIcon(R.drawable.baseline_arrow_back_24);
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Toolbar)binding.toolbar).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView)binding.versionText).setText(AppInfoTexts.getVersionText(this.getApplication()));
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView)binding.buildText).setText(AppInfoTexts.getBuildText(this.getApplication()));
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView)binding.supportItem).setOnClickListener((View.OnClickListener)this);
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView)binding.privacyItem).setOnClickListener((View.OnClickListener)this);
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView)binding.termsItem).setOnClickListener((View.OnClickListener)this);
        binding = this.mBinding;
        if (binding != null) {
            ((TextView)binding.licensesItem).setOnClickListener((View.OnClickListener)this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        FragmentInitialBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (Intrinsics.areEqual(view, binding.supportItem)) {
            // supportItem is the view with id help_telegram, bound in onCreate.
            intent = new Intent(this, SupportActivity.class);
            this.startActivity(intent);
            return;
        }
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (Intrinsics.areEqual(view, binding.privacyItem)) {
            intent = new Intent(this, PrivacyActivity.class);
            this.startActivity(intent);
            return;
        }
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (Intrinsics.areEqual(view, binding.termsItem)) {
            intent = new Intent(this, TermOfUseActivity.class);
            this.startActivity(intent);
            return;
        }
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (Intrinsics.areEqual(view, binding.licensesItem)) {
            intent = new Intent(this, OpenSourceLicensesActivity.class);
            this.startActivity(intent);
            return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, so the root is attached only later by setContentView.
        View view = this.getLayoutInflater().inflate(R.layout.activity_help_feedback, null, false);
        // viewId always holds the id of the lookup in progress. When any lookup returns null,
        // control falls to the throw below with that id. Example: if R.id.privacy is absent, the
        // message names that resource.
        int viewId = R.id.help_telegram;
        TextView supportText = (TextView)ViewBindings.findChildViewById(view, viewId);
        if (supportText != null) {
            viewId = R.id.help_ver_name_tv;
            TextView versionText = (TextView)ViewBindings.findChildViewById(view, viewId);
            if (versionText != null) {
                viewId = R.id.help_ver_tv;
                // This view must exist, but it is not kept in the binding.
                if (ViewBindings.findChildViewById(view, viewId) != null) {
                    viewId = R.id.open_source_licenses;
                    TextView licensesItem = (TextView)ViewBindings.findChildViewById(view, viewId);
                    if (licensesItem != null) {
                        viewId = R.id.privacy;
                        TextView privacyItem = (TextView)ViewBindings.findChildViewById(view, viewId);
                        if (privacyItem != null) {
                            viewId = R.id.privacy_build_number;
                            TextView buildText = (TextView)ViewBindings.findChildViewById(view, viewId);
                            if (buildText != null) {
                                viewId = R.id.term_of_use;
                                TextView termsItem = (TextView)ViewBindings.findChildViewById(view, viewId);
                                if (termsItem != null) {
                                    viewId = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, viewId);
                                    if (toolbar != null) {
                                        LinearLayout linearLayout;
                                        // The layout root is cast to LinearLayout, so changing the
                                        // root type in activity_help_feedback breaks this cast.
                                        FragmentInitialBinding binding = new FragmentInitialBinding(1); binding.root = linearLayout = (LinearLayout)view; binding.supportItem = supportText; binding.versionText = versionText; binding.licensesItem = licensesItem; binding.privacyItem = privacyItem; binding.buildText = buildText; binding.termsItem = termsItem; binding.toolbar = toolbar; this.mBinding = binding;
                                        this.setContentView(linearLayout);
                                        // init runs after mBinding is assigned and the content
                                        // view is set, because it reads mBinding and would throw
                                        // if the field were still unset.
                                        this.init();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Gives the full resource name of the missing id for the exception message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
