/*
 * Hosts a two-tab screen in a ViewPager2 linked to a TabLayout: a web-server page at position 0
 * and a package page at position 1. onCreate builds the view binding by hand, registers four
 * observers on the WebCenterViewModel, and wires insets, toolbar, pager, tabs and back handling.
 * The observers open or dismiss two AlertDialogs kept in fields: infoDialog for the PHP notice and
 * dialog for the version dialog, whose buttons either close the screen or jump to the package tab.
 * Back presses, from the toolbar or the system, finish the activity.
 */
package com.velveza.aimaster.adm.web.center;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.web.center.implementation.PackageFragment;
import com.velveza.aimaster.adm.web.center.viewmodel.WebCenterViewModel;
import com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.ActivityBinding;
import unnamed.AppPreferences;
import unnamed.DataResult;
import unnamed.Failure;
import unnamed.InitialSetupFormatKt;
import unnamed.LoginErrors;
import unnamed.ViewModelProviderHelper;

public final class WebCenterActivity extends BaseActivity {
    public static final int $stable = 0;
    public ActivityBinding mBinding;
    public AlertDialog infoDialog;
    public AlertDialog dialog;
    /**
     * Created on the first getValue() and scoped to this activity's ViewModelStore, so it survives
     * configuration changes and all four observers share it.
     */
    public final ViewModelLazy<WebCenterViewModel> viewModel;

    public WebCenterActivity() {
        super();
        kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> producer = () -> this.getDefaultViewModelProviderFactory();
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WebCenterViewModel.class), () -> this.getViewModelStore(), producer, () -> this.getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131493005, null, false);
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first required child that was absent.
        int missingId = 2131298057;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131298057);
        if (tabLayout != null) {
            missingId = 2131298183;
            View toolbarView = ViewBindings.findChildViewById(view, 2131298183);
            if (toolbarView != null) {
                Toolbar toolbar = (Toolbar) toolbarView;
                Toolbar toolbarBinding = toolbar;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131298259);
                if (viewPager != null) {
                    // The inflated root itself is the ConstraintLayout that the binding exposes as
                    // root.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.mBinding = new ActivityBinding(root, tabLayout, toolbarBinding, viewPager);
                    // The observers are registered after mBinding is assigned, so their handlers
                    // can use it without a check.
                    this.setContentView(root);
                    ((WebCenterViewModel) this.viewModel.getValue()).getFirstState().observe(this, value -> this.onPhpNotice(value));
                    ((WebCenterViewModel) this.viewModel.getValue()).getSecondState().observe(this, value -> this.onCheckResult(value));
                    ((WebCenterViewModel) this.viewModel.getValue()).getThirdState().observe(this, value -> this.onRecoverResult(value));
                    ((WebCenterViewModel) this.viewModel.getValue()).getFourthState().observe(this, value -> this.onEditing(value));
                    {
                        ActivityBinding binding = this.mBinding;
                        if (binding == null) {
                            // mBinding was assigned above, so this check cannot fire during
                            // onCreate.
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        OnApplyWindowInsetsListener listener = ViewModelProviderHelper.createInsetsListener(binding.root, "getRoot(...)", 15);
                        WeakHashMap viewCompatCache = new WeakHashMap();
                        ViewCompat.setOnApplyWindowInsetsListener(binding.root, listener);
                    }
                    {
                        ActivityBinding binding = this.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Toolbar) binding.toolbar).setTitle(2131888858);
                        ((Toolbar) binding.toolbar).setNavigationIcon(2131231166);
                        ((Toolbar) binding.toolbar).setNavigationOnClickListener(v -> this.getOnBackPressedDispatcher().onBackPressed());
                    }
                    {
                        ActivityBinding binding = this.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Position 1 is always PackageFragment. Position 0 is one of two
                        // WebServerFragment classes, chosen each time by comparing the session's
                        // version with "5.1.2.R000". FragmentStateAdapter tags each page "f" plus
                        // its item id, which defaults to the position, so this page is the "f0"
                        // that stopPhpNotice looks up.
                        binding.pager.setAdapter(new FragmentStateAdapter(this) { @NonNull @Override public Fragment createFragment(int position) { return position == 1 ? new PackageFragment() : InitialSetupFormatKt.isVersionNewerWithSuffix("5.1.2.R000", LoginSession.getVersion()) ? new WebServerFragment() : new com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment(); } @Override public int getItemCount() { return 2; } });
                        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_START);
                        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        // Selecting a tab moves the pager; the mediator attached below also keeps
                        // tabs and pages in step.
                        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() { @Override public void onTabSelected(TabLayout.Tab tab) { mBinding.pager.setCurrentItem(tab.getPosition()); } @Override public void onTabUnselected(TabLayout.Tab tab) { } @Override public void onTabReselected(TabLayout.Tab tab) { } });
                    }
                    {
                        ActivityBinding binding = this.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Only positions 0 and 1 get text, matching the item count of 2.
                        TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> { if (position == 0) { tab.setText(this.getString(2131888847)); } else if (position == 1) { tab.setText(this.getString(2131888843)); } };
                        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.pager, strategy);
                        // The adapter was set above, so the mediator is attached here;
                        // TabLayoutMediator.attach requires an adapter.
                        if (binding.pager.getAdapter() != null) {
                            mediator.attach();
                        }
                    }
                    // An enabled callback takes over system back, so back only finishes the
                    // activity.
                    this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { WebCenterActivity.this.finish(); } });
                    return;
                }
                missingId = 2131298259;
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns missingId into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * firstState: a success means the NAS still runs a PHP package the web center no longer
     * supports; a notice opens (only one at a time), and its button stops the notice for this NAS and
     * checks again. A failure shows the error and closes the screen.
     */
    private void onPhpNotice(Object value) {
        if (value instanceof DataResult) {
            Dialog infoDialog = this.infoDialog;
            // Checking the field keeps a second success from stacking another notice while one is
            // visible.
            if (infoDialog == null || !infoDialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131951923);
                builder.setTitle(null);
                builder.setMessage(2131888850);
                // Not cancelable, so the button is the only way to close it.
                builder.setCancelable(false);
                builder.setPositiveButton(this.getString(2131886260), (d, which) -> this.stopPhpNotice());
                this.infoDialog = builder.show();
            }
        } else if (value instanceof Failure) {
            // On failure, the lambda closes the screen once the error display calls back.
            LoginErrors.showLoginErrorWithCallback(this, ((Failure) value).errorCode, ((Failure) value).message, () -> this.finish());
        }
    }

    /** The notice's button: remembers it for this NAS, then the web-server page checks again. */
    private void stopPhpNotice() {
        SharedPreferences preferences = AppPreferences.getInstance().primaryPrefs;
        // The flag is stored under a key suffixed with LoginSession.getDisplayKey(), so each login
        // target gets its own entry; apply writes it asynchronously.
        preferences.edit().putBoolean("KEY_PHP_7_NOT_SUPPORTED_TIPS" + LoginSession.getDisplayKey(), false).apply();
        // The page may not exist yet or may be detached, hence the isAdded checks.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("f0");
        // Each version of the page shows its own waiting dialog before checkSetting runs; the
        // answer comes back through the observers.
        if (fragment instanceof com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment && fragment.isAdded()) {
            ((com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment) fragment).showProgressDialog(fragment.getString(com.velveza.aimaster.R.string.wait_please));
        } else if (fragment instanceof WebServerFragment && fragment.isAdded()) {
            ((WebServerFragment) fragment).showMessageDialog(fragment.getString(com.velveza.aimaster.R.string.wait_please));
        } else {
            // Without the web-server page only the preference is written.
            return;
        }
        ((WebCenterViewModel) this.viewModel.getValue()).checkSetting();
    }

    /**
     * secondState: true dismisses the version dialog if it shows, false opens it. Failures 50051
     * and 6009 open the version dialog too; any other failure shows the error and closes the screen.
     */
    private void onCheckResult(Object value) {
        if (value instanceof DataResult) {
            // Only Boolean.TRUE counts; null or any other data value opens the version dialog.
            if (Boolean.TRUE.equals(((DataResult) value).data)) {
                Dialog dialog = this.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else {
                this.showVersionDialog();
            }
        } else if (value instanceof Failure) {
            int errorCode = ((Failure) value).errorCode;
            if (errorCode == 50051 || errorCode == 6009) {
                this.showVersionDialog();
            } else {
                LoginErrors.showLoginErrorWithCallback(this, errorCode, ((Failure) value).message, () -> this.finish());
            }
        }
    }

    /** thirdState: only a restore failing with the version codes (50051, 6009) acts: the version dialog. */
    private void onRecoverResult(Object value) {
        if (value instanceof Failure) {
            int errorCode = ((Failure) value).errorCode;
            if (errorCode == 50051 || errorCode == 6009) {
                this.showVersionDialog();
            }
        }
    }

    /** fourthState: while settings are being edited the tabs are hidden (GONE) and swiping is blocked. */
    private void onEditing(Object value) {
        // Any value other than Boolean.TRUE, including null, shows the tabs again and re-enables
        // swiping.
        boolean hidden = Boolean.TRUE.equals(value);
        // GONE rather than INVISIBLE, so the tab row takes no space while editing.
        this.mBinding.tabLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        this.mBinding.pager.setUserInputEnabled(!hidden);
    }

    public final void showVersionDialog() {
        Dialog alertDialog = this.dialog;
        // Returns early if the dialog is already showing, so repeated results never stack dialogs.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        String message;
        // The message depends on comparing the session version with "5.0.0.REO1": one branch
        // builds a heading followed by three numbered steps, and the other shows the heading
        // alone.
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.REO1", LoginSession.getVersion())) {
            String heading = this.getString(2131888849);
            String firstStep = this.getString(2131888840);
            String secondStep = this.getString(2131888844);
            String thirdStep = this.getString(2131888846);
            // trimIndent drops the blank first and last lines and the common leading spaces, so
            // the text becomes "heading\n1. first\n2. second\n3. third", with each step on its own
            // line.
            message = StringsKt.trimIndent(ViewModelProviderHelper.startBuilder("\n                ", heading, "\n                1. ", firstStep, "\n                2. ")
                    .append(secondStep).append("\n                3. ").append(thirdStep).append("\n            ").toString());
        } else {
            message = this.getString(2131888849);
            Intrinsics.checkNotNull(message);
        }
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this, 2131951923);
        alertDialog2.setTitle(null);
        alertDialog2.setMessage(message);
        // Not cancelable: the user must pick one of the two buttons.
        alertDialog2.setCancelable(false);
        // The negative button closes the whole screen.
        alertDialog2.setNegativeButton(this.getString(2131886253), (d, which) -> this.finish());
        // The positive button keeps the screen open and switches to the package tab at position 1.
        alertDialog2.setPositiveButton(this.getString(2131886260), (d, which) -> this.mBinding.pager.setCurrentItem(1));
        // show() returns the dialog, which is kept so the early return above and onCheckResult can
        // find it.
        this.dialog = alertDialog2.show();
    }
}
