/*
 * Builds a settings menu screen by binding an inflated layout by hand, then sends taps on its rows
 * either to other activities or to a theme-mode dialog. onCreate looks up each required child
 * view, stops with a NullPointerException naming the first one that is absent, and stores them all
 * in a FragmentInitialBinding held in the binding field. It then fills the toolbar, theme, version
 * and build labels and registers the activity as click listener on six rows. onClick and
 * updateModeLabel read views only through that stored binding, so they depend on onCreate having
 * finished first. updateModeLabel runs once during creation and again from the callback given to
 * ThemeModeDialog.show.
 */
package com.velveza.aimaster.settings;

import android.app.Application;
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

import com.velveza.aimaster.settings.help.PrivacyActivity;
import com.velveza.libraryasustorlogin.ui.help.SupportActivity;
import com.velveza.aimaster.settings.help.TermOfUseActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppInfoTexts;
import unnamed.FragmentInitialBinding;
import unnamed.ThemeModeDialog;
import unnamed.ThemeSettings;

/**
 * The activity is its own click listener, so one onClick handles all six rows and must tell them
 * apart by comparing the clicked view with each row held in the binding.
 */
public final class AiMasterMoreActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Stored once, after all lookups in onCreate succeed, and read by every later method; while it
     * is null each reader throws UninitializedPropertyAccessException with the name mBinding
     * rather than a NullPointerException.
     */
    public FragmentInitialBinding binding;

    @Override
    public void onClick(View view) {
        // Every comparison re-reads the field and null-checks it again. The order of the branches
        // below is the order in which rows are tested: mode, passcode, support, privacy, terms,
        // licences.
        FragmentInitialBinding fragmentInitialBinding = this.binding;
        if (fragmentInitialBinding != null) {
            // Intrinsics.areEqual is a null-safe equals, and View keeps Object's equals, so this
            // is a reference match: only the exact view instance stored in the binding counts, not
            // another view that happens to share its id.
            if (Intrinsics.areEqual(view, (LinearLayout) fragmentInitialBinding.modeItem)) {
                // The mode row opens a dialog instead of a new screen. After a choice the label
                // is refreshed.
                ThemeModeDialog.show(this, () -> updateModeLabel());
                // Returning right after a match skips the later comparisons; each row is a
                // separate instance, so at most one branch can match anyway.
                return;
            }
            FragmentInitialBinding fragmentInitialBinding2 = this.binding;
            if (fragmentInitialBinding2 != null) {
                if (Intrinsics.areEqual(view, (TextView) fragmentInitialBinding2.passcodeItem)) {
                    // The passcode, support, privacy, terms and licences rows each start one
                    // activity through an explicit Intent with no extras or flags, and nothing is
                    // returned to this screen.
                    startActivity(new Intent(this, LockedSettingActivity.class));
                    return;
                }
                FragmentInitialBinding fragmentInitialBinding3 = this.binding;
                if (fragmentInitialBinding3 != null) {
                    if (Intrinsics.areEqual(view, (TextView) fragmentInitialBinding3.supportItem)) {
                        startActivity(new Intent(this, SupportActivity.class));
                        return;
                    }
                    FragmentInitialBinding fragmentInitialBinding4 = this.binding;
                    if (fragmentInitialBinding4 != null) {
                        if (Intrinsics.areEqual(view, (TextView) fragmentInitialBinding4.privacyItem)) {
                            startActivity(new Intent(this, PrivacyActivity.class));
                            return;
                        }
                        FragmentInitialBinding fragmentInitialBinding5 = this.binding;
                        if (fragmentInitialBinding5 != null) {
                            if (Intrinsics.areEqual(view, (TextView) fragmentInitialBinding5.termsItem)) {
                                startActivity(new Intent(this, TermOfUseActivity.class));
                                return;
                            }
                            FragmentInitialBinding fragmentInitialBinding6 = this.binding;
                            if (fragmentInitialBinding6 != null) {
                                if (Intrinsics.areEqual(view, (TextView) fragmentInitialBinding6.licensesItem)) {
                                    startActivity(new Intent(this, OpenSourceLicensesActivity.class));
                                    return;
                                }
                                // A view that matches none of the six rows falls through here and
                                // nothing happens; a newly added row gets this same treatment
                                // until a branch is written for it.
                                return;
                            } else {
                                // Intrinsics.throwUninitializedPropertyAccessException always
                                // throws, so the throw null after it is never executed and only
                                // closes the branch; all six else branches work the same way.
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate has to run first, because AppCompatActivity's own setup must be complete
        // before setContentView is called further down.
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false, so the tree stays detached until
        // setContentView attaches the root. With no parent, the root element's own layout
        // attributes have nothing to be resolved against.
        View inflate = getLayoutInflater().inflate(2131492971, null, false);
        // missingId is updated before each lookup so that the exception at the end can name the exact view
        // that was missing.
        int missingId = 2131296443;
        // This child and the one checked just after versionText only have to exist; their
        // references are not stored in the binding. A layout missing either one still aborts
        // creation, with that id in the message.
        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296443)) != null) {
            missingId = 2131296444;
            LinearLayout modeItem = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296444);
            if (modeItem != null) {
                missingId = 2131296445;
                TextView modeTextView = (TextView) ViewBindings.findChildViewById(inflate, 2131296445);
                if (modeTextView != null) {
                    missingId = 2131296633;
                    TextView supportItem = (TextView) ViewBindings.findChildViewById(inflate, 2131296633);
                    if (supportItem != null) {
                        missingId = 2131296757;
                        TextView versionText = (TextView) ViewBindings.findChildViewById(inflate, 2131296757);
                        if (versionText != null) {
                            missingId = 2131296758;
                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296758)) != null) {
                                missingId = 2131297547;
                                TextView licensesItem = (TextView) ViewBindings.findChildViewById(inflate, 2131297547);
                                if (licensesItem != null) {
                                    missingId = 2131297587;
                                    TextView passcodeItem = (TextView) ViewBindings.findChildViewById(inflate, 2131297587);
                                    if (passcodeItem != null) {
                                        missingId = 2131297640;
                                        TextView privacyItem = (TextView) ViewBindings.findChildViewById(inflate, 2131297640);
                                        if (privacyItem != null) {
                                            missingId = 2131297760;
                                            TextView buildText = (TextView) ViewBindings.findChildViewById(inflate, 2131297760);
                                            if (buildText != null) {
                                                missingId = 2131298097;
                                                TextView termsItem = (TextView) ViewBindings.findChildViewById(inflate, 2131298097);
                                                if (termsItem != null) {
                                                    missingId = 2131298179;
                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, 2131298179);
                                                    if (toolbar != null) {
                                                        // The cast assumes the inflated root is a
                                                        // LinearLayout; any other root type throws
                                                        // ClassCastException here, after every child lookup
                                                        // has already succeeded.
                                                        LinearLayout rootLayout = (LinearLayout) inflate;
                                                        // Eleven views, the root plus ten children, are
                                                        // copied in before the binding is published in
                                                        // this.binding. Later methods read views only from
                                                        // this object, so a view left unset here would reach
                                                        // them as null.
                                                        FragmentInitialBinding newBinding = new FragmentInitialBinding(0);
                                                        newBinding.root = rootLayout;
                                                        newBinding.modeItem = modeItem;
                                                        newBinding.modeText = modeTextView;
                                                        newBinding.supportItem = supportItem;
                                                        newBinding.versionText = versionText;
                                                        newBinding.licensesItem = licensesItem;
                                                        newBinding.passcodeItem = passcodeItem;
                                                        newBinding.privacyItem = privacyItem;
                                                        newBinding.buildText = buildText;
                                                        newBinding.termsItem = termsItem;
                                                        newBinding.toolbar = toolbar;
                                                        this.binding = newBinding;
                                                        // Content is set only after every lookup has
                                                        // succeeded, so a missing view throws before
                                                        // anything is shown.
                                                        setContentView(rootLayout);
                                                        // From here on each step re-reads this.binding. It
                                                        // was assigned just above, so these checks pass in
                                                        // the normal flow; a failed one jumps to the throw
                                                        // after the nested blocks.
                                                        FragmentInitialBinding fragmentInitialBinding = this.binding;
                                                        if (fragmentInitialBinding != null) {
                                                            LinearLayout linearLayout3 = (LinearLayout) fragmentInitialBinding.root;
                                                            Intrinsics.checkNotNullExpressionValue(linearLayout3, "getRoot(...)");
                                                            // Pads the root by the system-bar insets on every
                                                            // side so the toolbar and rows are laid out clear of
                                                            // the status and navigation bars. setPadding
                                                            // replaces the previous padding, so repeated inset
                                                            // dispatches don't add up, and returning the insets
                                                            // unconsumed leaves them visible to children.
                                                            androidx.core.view.OnApplyWindowInsetsListener insetsListener = (v, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; };
                                                            ViewCompat.setOnApplyWindowInsetsListener(linearLayout3, insetsListener);
                                                            FragmentInitialBinding fragmentInitialBinding2 = this.binding;
                                                            // The toolbar is only configured here and is not
                                                            // installed as the action bar, so its title and
                                                            // navigation icon come from these direct calls.
                                                            if (fragmentInitialBinding2 != null) {
                                                                ((Toolbar) fragmentInitialBinding2.toolbar).setTitle(2131888093);
                                                                FragmentInitialBinding fragmentInitialBinding3 = this.binding;
                                                                if (fragmentInitialBinding3 != null) {
                                                                    ((Toolbar) fragmentInitialBinding3.toolbar).setNavigationIcon(2131231166);
                                                                    // The navigation click goes through the back-press
                                                                    // dispatcher, so any enabled back callbacks run
                                                                    // first; when none handles it, the default back
                                                                    // behaviour finishes the activity.
                                                                    FragmentInitialBinding fragmentInitialBinding4 = this.binding;
                                                                    if (fragmentInitialBinding4 != null) {
                                                                        ((Toolbar) fragmentInitialBinding4.toolbar).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                                                                        // Must come after the binding is stored, because
                                                                        // updateModeLabel writes into modeText through
                                                                        // this.binding.
                                                                        updateModeLabel();
                                                                        FragmentInitialBinding fragmentInitialBinding5 = this.binding;
                                                                        if (fragmentInitialBinding5 != null) {
                                                                            // The version and build strings come from
                                                                            // AppInfoTexts, given the Application context; this
                                                                            // screen only displays them and does no formatting
                                                                            // of its own.
                                                                            TextView versionView = (TextView) fragmentInitialBinding5.versionText;
                                                                            Application application = getApplication();
                                                                            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                                                                            versionView.setText(AppInfoTexts.getVersionText(application));
                                                                            FragmentInitialBinding fragmentInitialBinding6 = this.binding;
                                                                            if (fragmentInitialBinding6 != null) {
                                                                                TextView buildView = (TextView) fragmentInitialBinding6.buildText;
                                                                                Application application2 = getApplication();
                                                                                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
                                                                                buildView.setText(AppInfoTexts.getBuildText(application2));
                                                                                // The activity is set as listener on all six rows. A
                                                                                // row that also needs handling must be registered
                                                                                // here and given a branch in onClick, or its taps
                                                                                // are dropped without any effect.
                                                                                FragmentInitialBinding fragmentInitialBinding7 = this.binding;
                                                                                if (fragmentInitialBinding7 != null) {
                                                                                    ((LinearLayout) fragmentInitialBinding7.modeItem).setOnClickListener(this);
                                                                                    FragmentInitialBinding fragmentInitialBinding8 = this.binding;
                                                                                    if (fragmentInitialBinding8 != null) {
                                                                                        ((TextView) fragmentInitialBinding8.passcodeItem).setOnClickListener(this);
                                                                                        FragmentInitialBinding fragmentInitialBinding9 = this.binding;
                                                                                        if (fragmentInitialBinding9 != null) {
                                                                                            ((TextView) fragmentInitialBinding9.supportItem).setOnClickListener(this);
                                                                                            FragmentInitialBinding fragmentInitialBinding10 = this.binding;
                                                                                            if (fragmentInitialBinding10 != null) {
                                                                                                ((TextView) fragmentInitialBinding10.privacyItem).setOnClickListener(this);
                                                                                                FragmentInitialBinding fragmentInitialBinding11 = this.binding;
                                                                                                if (fragmentInitialBinding11 != null) {
                                                                                                    ((TextView) fragmentInitialBinding11.termsItem).setOnClickListener(this);
                                                                                                    FragmentInitialBinding fragmentInitialBinding12 = this.binding;
                                                                                                    if (fragmentInitialBinding12 != null) {
                                                                                                        ((TextView) fragmentInitialBinding12.licensesItem).setOnClickListener(this);
                                                                                                        // The normal path ends here; every other way out of
                                                                                                        // this block is an exception.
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
                                                        }
                                                        // Reached only if a re-read of this.binding inside
                                                        // the block above returns null; it throws rather
                                                        // than leave a partly configured screen.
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
        // Reached when any required child lookup returns null. missingId still holds the id that failed,
        // so the message names that view's resource, not a generic one. Adding a required view
        // means setting missingId before its lookup, or the error names the wrong view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Picks one of three strings for the stored theme mode and writes it into modeText. Modes 1
     * and 2 each have their own string, and every other value falls to the default. For example, a
     * stored mode of 2 selects the second string, while 0 or 5 both show the default one.
     */
    public final void updateModeLabel() {
        FragmentInitialBinding fragmentInitialBinding = this.binding;
        String modeLabel;
        if (fragmentInitialBinding != null) {
            TextView textView = (TextView) fragmentInitialBinding.modeText;
            // The mode is read from ThemeSettings on every call rather than cached in the
            // activity, which is why calling this again from the dialog callback is enough to
            // refresh the label.
            switch (ThemeSettings.getInstance(this).getThemeMode()) {
                case 1:
                    modeLabel = getString(2131888077);
                    Intrinsics.checkNotNullExpressionValue(modeLabel, "getString(...)");
                    break;
                case 2:
                    modeLabel = getString(2131888074);
                    Intrinsics.checkNotNullExpressionValue(modeLabel, "getString(...)");
                    break;
                default:
                    modeLabel = getString(2131888075);
                    Intrinsics.checkNotNullExpressionValue(modeLabel, "getString(...)");
                    break;
            }
            // Only the label text changes, so this method can run any number of times, including
            // after creation from the dialog callback.
            textView.setText(modeLabel);
            return;
        }

        // Reached when this runs before onCreate has stored the binding.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
    public static final int DEFAULT_VALUE = 0;
}
