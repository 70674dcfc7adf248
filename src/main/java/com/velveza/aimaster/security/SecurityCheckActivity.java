/*
 * Drives a screen that shows port, SSH and SFTP icons and notes from a SecurityCheckViewModel, and
 * lets the user either apply the edited settings or move on to MainActivity. onCreate builds the
 * view binding by hand, wires two click listeners, obtains the view model, attaches three LiveData
 * observers through SecurityCheckCallback and only then calls loadSettings. refreshState
 * recomputes the banner, service icons and header action state from the view model's predicates,
 * and hands the port icons and notes to three helper methods. Every method reads the shared
 * mBinding and mViewModel fields, so none of them may run before onCreate has assigned both. The
 * static SecuritySettingsProvider.portCheckEnabled flag switches the whole port section and the
 * reserved-port confirmation dialog on or off.
 */
package com.velveza.aimaster.security;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.main.MainActivity;
import com.velveza.aimaster.security.utility.SecuritySettingsProvider;
import com.velveza.aimaster.security.viewmodel.SecurityCheckViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.ActivitySecurityCheckBinding;
import unnamed.AppPreferences;
import unnamed.DialogUtils;
import unnamed.SecurityCheckCallback;
import unnamed.ViewModelProviderHelper;

/**
 * Activity that owns the binding and view model for this screen and acts as the click listener for
 * both of its action views, dispatching on view id in onClick.
 */
public final class SecurityCheckActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned 0 in the static block below rather than at its declaration.
     */
    public static final int INITIAL_STATE;

    /**
     * Built by hand in onCreate and never reassigned afterwards; every other method reads it
     * through a null check that throws UninitializedPropertyAccessException, so touching the UI
     * before onCreate fails loudly instead of with a bare NullPointerException.
     */
    public ActivitySecurityCheckBinding mBinding;

    /**
     * Obtained from the ViewModelProvider near the end of onCreate, after mBinding exists; its
     * predicates (hasChanges, isHttpPortInvalid, arePortsEqual and the rest) are the only inputs
     * the refresh methods read.
     */
    public SecurityCheckViewModel mViewModel;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Rebuilds the visible state from the view model in a fixed order: banner versus source view,
     * then the two port icons and the notes, then the SSH and SFTP icons, and finally the enabled
     * state and colour of the header action text. It must not run before onCreate has assigned
     * both fields, otherwise the first null check throws UninitializedPropertyAccessException.
     */
    public final void refreshState() {
        SecurityCheckViewModel mViewModel = this.mViewModel;

        ActivitySecurityCheckBinding mBinding;
        if (mViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        // hasChanges is read only once here and then drives both visibility toggles below, so the
        // two views cannot disagree even if the model changes during this call.
        boolean hasChanges = mViewModel.hasChanges();
        mBinding = this.mBinding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // refreshLayout and the source layout are always set to opposite values, so exactly one of
        // them is visible.
        ConstraintLayout refreshLayout = (ConstraintLayout) mBinding.changesLayout;
        byte refreshVisibility;
        if (hasChanges) {
            refreshVisibility = View.VISIBLE;
        } else {
            refreshVisibility = View.GONE;
        }

        refreshLayout.setVisibility(refreshVisibility);
        mBinding = this.mBinding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        ConstraintLayout sourceLayout = (ConstraintLayout) mBinding.header.source;
        byte sourceVisibility;
        if (!hasChanges) {
            sourceVisibility = View.VISIBLE;
        } else {
            sourceVisibility = View.GONE;
        }

        sourceLayout.setVisibility(sourceVisibility);
        // Each of these three helpers returns at once when portCheckEnabled is false, leaving the
        // port icons and notes exactly as they were before the call.
        this.updateHttpIcon();
        this.updateHttpsIcon();
        this.updatePortNotes();
        SecurityCheckViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        // A disabled SSH service gets resource 2131231240 and an enabled one 2131231241; the port
        // icon methods use this same pair for non-reserved and reserved ports, so the three kinds
        // of row share their artwork.
        if (viewModel.isSshDisabled()) {
            mBinding = this.mBinding;
            if (mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }

            ((ImageView) mBinding.sshIcon).setImageResource(2131231240);
        } else {
            mBinding = this.mBinding;
            if (mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }

            ((ImageView) mBinding.sshIcon).setImageResource(2131231241);
        }

        viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        // SFTP follows exactly the same icon rule as SSH above, with the same two resources.
        if (viewModel.isSftpDisabled()) {
            mBinding = this.mBinding;
            if (mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }

            ((ImageView) mBinding.sftpIcon).setImageResource(2131231240);
        } else {
            mBinding = this.mBinding;
            if (mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }

            ((ImageView) mBinding.sftpIcon).setImageResource(2131231241);
        }

        // Because && binds tighter than ||, each port passes when it is neither invalid nor
        // restricted, or when it is not reserved and is unchanged. For example, an invalid but
        // unchanged, non-reserved HTTP port still passes, while a restricted port that has been
        // changed fails both clauses.
        viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        // The action text is only enabled when neither port has a problem and the ports differ.
        if (!viewModel.isHttpPortInvalid() && !viewModel.isHttpPortRestricted()
                || !viewModel.isHttpPortReserved() && viewModel.isHttpPortUnchanged()) {
            viewModel = this.mViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            }

            if (!viewModel.isHttpsPortInvalid() && !viewModel.isHttpsPortRestricted()
                    || !viewModel.isHttpsPortReserved() && viewModel.isHttpsPortUnchanged()) {
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                }

                // Equal ports fail this final test even if both ports passed their own checks
                // above, so the code falls through to the disabled branch at the end.
                if (!viewModel.arePortsEqual()) {
                    mBinding = this.mBinding;
                    if (mBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    }

                    ((TextView) mBinding.header.state).setEnabled(true);
                    // Colour 2131101041 pairs with the enabled state here and 2131101040 with the
                    // disabled state below, so the text colour always matches the enabled flag.
                    int enabledColor = this.getColor(2131101041);
                    mBinding = this.mBinding;
                    if (mBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    }

                    ((TextView) mBinding.header.state).setTextColor(enabledColor);
                    // Returning here skips the disabled branch below; every other path through the
                    // nested checks ends there.
                    return;
                }
            }
        }

        // Reached when any of the three nested checks fails, whether on the HTTP port, the HTTPS
        // port or the equality test.
        mBinding = this.mBinding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        ((TextView) mBinding.header.state).setEnabled(false);
        int disabledColor = this.getColor(2131101040);
        mBinding = this.mBinding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        ((TextView) mBinding.header.state).setTextColor(disabledColor);
    }

    /**
     * Picks the HTTP row icon. Resource 2131231239 is used when the port is invalid and changed,
     * when it is restricted, or when both ports are equal. Otherwise the icon is 2131231241 if the
     * port is reserved and 2131231240 if it is not. For example, an invalid but unchanged,
     * unrestricted and non-reserved port that differs from HTTPS gets 2131231240.
     */
    public final void updateHttpIcon() {
        // With port checks disabled the method does nothing, so the icon keeps whatever it had
        // before.
        if (SecuritySettingsProvider.portCheckEnabled) {
            SecurityCheckViewModel mViewModel = this.mViewModel;

            ActivitySecurityCheckBinding mBinding;
            if (mViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            }

            // The labelled blocks stand in for a single condition: breaking out of portChecks
            // lands on the 2131231239 icon, while breaking out of errorIcon skips it and goes to
            // the reserved test instead.
            errorIcon:
            {
                portChecks:
                {
                    // An invalid port only counts as an error once it has been changed; an invalid
                    // value that is unchanged falls through to the restricted test.
                    if (mViewModel.isHttpPortInvalid()) {
                        mViewModel = this.mViewModel;
                        if (mViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        }

                        if (!mViewModel.isHttpPortUnchanged()) {
                            break portChecks;
                        }
                    }

                    mViewModel = this.mViewModel;
                    if (mViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    }

                    if (mViewModel.isHttpPortRestricted()) {
                        break portChecks;
                    }

                    mViewModel = this.mViewModel;
                    if (mViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    }

                    // Differing ports are the only exit towards the reserved or normal icon; if
                    // the ports are equal, control drops into the 2131231239 icon.
                    if (!mViewModel.arePortsEqual()) {
                        break errorIcon;
                    }
                }

                // This point is reached by breaking out of portChecks or when the two ports are
                // equal.
                mBinding = this.mBinding;
                if (mBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }

                ((ImageView) mBinding.httpIcon).setImageResource(2131231239);
                // The return keeps the reserved test below from overwriting the icon that was just
                // set.
                return;
            }

            // Reached only when the port is not an error case and the two ports differ; here the
            // reserved flag alone chooses between the two remaining icons.
            mViewModel = this.mViewModel;
            if (mViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            }

            if (mViewModel.isHttpPortReserved()) {
                mBinding = this.mBinding;
                if (mBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }

                ((ImageView) mBinding.httpIcon).setImageResource(2131231241);
            } else {
                mBinding = this.mBinding;
                if (mBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }

                ((ImageView) mBinding.httpIcon).setImageResource(2131231240);
            }
        }
    }

    /**
     * This applies the same rules as updateHttpIcon, but to the HTTPS checks and httpsIcon.
     * Change both methods together so the two icons follow one rule.
     */
    public final void updateHttpsIcon() {
        // As in the HTTP version, a disabled port check leaves the HTTPS icon untouched.
        if (SecuritySettingsProvider.portCheckEnabled) {
            SecurityCheckViewModel mViewModel = this.mViewModel;

            ActivitySecurityCheckBinding mBinding;
            if (mViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            }

            errorIcon:
            {
                portChecks:
                {
                    // An invalid HTTPS value is treated as an error only when it differs from the
                    // unchanged value, matching the HTTP rule.
                    if (mViewModel.isHttpsPortInvalid()) {
                        mViewModel = this.mViewModel;
                        if (mViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        }

                        if (!mViewModel.isHttpsPortUnchanged()) {
                            break portChecks;
                        }
                    }

                    mViewModel = this.mViewModel;
                    if (mViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    }

                    if (mViewModel.isHttpsPortRestricted()) {
                        break portChecks;
                    }

                    mViewModel = this.mViewModel;
                    if (mViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    }

                    // Equal ports mark both rows with the 2131231239 icon, because the HTTP method
                    // applies this same test.
                    if (!mViewModel.arePortsEqual()) {
                        break errorIcon;
                    }
                }

                mBinding = this.mBinding;
                if (mBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }

                ((ImageView) mBinding.httpsIcon).setImageResource(2131231239);
                return;
            }

            // Reached only when the HTTPS port is not an error case and the ports differ.
            mViewModel = this.mViewModel;
            if (mViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            }

            if (mViewModel.isHttpsPortReserved()) {
                mBinding = this.mBinding;
                if (mBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }

                ((ImageView) mBinding.httpsIcon).setImageResource(2131231241);
            } else {
                mBinding = this.mBinding;
                if (mBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }

                ((ImageView) mBinding.httpsIcon).setImageResource(2131231240);
            }
        }
    }

    /**
     * Chooses one note string per port with a fixed order of precedence: restricted (2131886933),
     * then ports equal (2131886932), then reserved (2131888033), then invalid and changed
     * (2131886934), otherwise an empty string. A non-empty note is shown and an empty one is
     * hidden. This order differs from the icon methods: a port that is both restricted and
     * reserved shows the restricted note but the 2131231239 icon.
     */
    public final void updatePortNotes() {
        // When port checks are off, neither note is touched here; onCreate has already hidden both
        // note views in that case.
        if (SecuritySettingsProvider.portCheckEnabled) {
            SecurityCheckViewModel viewModel = this.mViewModel;

            String httpNote;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                throw null;
            }

            // Restricted is tested first, so it wins over every later case; for example, a
            // restricted port whose value equals the other port still gets note 2131886933.
            if (viewModel.isHttpPortRestricted()) {
                httpNote = this.getString(2131886933);
            } else {
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                    throw null;
                }

                // arePortsEqual is not specific to one port, so when it holds, both notes come
                // from this same branch unless a port is restricted.
                if (viewModel.arePortsEqual()) {
                    httpNote = this.getString(2131886932);
                } else {
                    viewModel = this.mViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                        throw null;
                    }

                    // Reserved is checked only once the port is known to be unrestricted and the
                    // ports differ.
                    if (viewModel.isHttpPortReserved()) {
                        httpNote = this.getString(2131888033);
                    } else {
                        viewModel = this.mViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                            throw null;
                        }

                        // As with the icon, an invalid value yields the 2131886934 note only after
                        // it has been changed; an invalid value that is unchanged gets no note at
                        // all.
                        if (viewModel.isHttpPortInvalid()) {
                            viewModel = this.mViewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                                throw null;
                            }

                            if (!viewModel.isHttpPortUnchanged()) {
                                httpNote = this.getString(2131886934);
                            } else {
                                // The empty string is the marker for no note; the visibility
                                // checks further down test its length against zero.
                                httpNote = "";
                            }
                        } else {
                            httpNote = "";
                        }
                    }
                }
            }

            // Every branch above assigns httpNote, and the check makes sure it is not null before
            // length() and equals() are called on it below.
            Intrinsics.checkNotNull(httpNote);

            String httpsNote;
            viewModel = this.mViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                throw null;
            }

            // The HTTPS note follows exactly the same precedence as the HTTP note above.
            if (viewModel.isHttpsPortRestricted()) {
                httpsNote = this.getString(2131886933);
            } else {
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                    throw null;
                }

                if (viewModel.arePortsEqual()) {
                    httpsNote = this.getString(2131886932);
                } else {
                    viewModel = this.mViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                        throw null;
                    }

                    if (viewModel.isHttpsPortReserved()) {
                        httpsNote = this.getString(2131888033);
                    } else {
                        viewModel = this.mViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                            throw null;
                        }

                        if (viewModel.isHttpsPortInvalid()) {
                            viewModel = this.mViewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");

                                throw null;
                            }

                            if (!viewModel.isHttpsPortUnchanged()) {
                                httpsNote = this.getString(2131886934);
                            } else {
                                httpsNote = "";
                            }
                        } else {
                            httpsNote = "";
                        }
                    }
                }
            }

            // Same guard as for httpNote, placed before its length is read below.
            Intrinsics.checkNotNull(httpsNote);

            ActivitySecurityCheckBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                throw null;
            }

            // The text is set even when it is empty, so an earlier note does not linger in a view
            // that is about to be hidden.
            binding.httpNoteText.setText(httpNote);

            binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                throw null;
            }

            TextView noteView = binding.httpNoteText;

            byte httpsVisibility;
            // An empty note hides the view with GONE, so it takes no space in the layout at all.
            noteView.setVisibility(httpNote.length() > 0 ? View.VISIBLE : View.GONE);

            binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                throw null;
            }

            binding.httpsNoteText.setText(httpsNote);

            binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                throw null;
            }

            noteView = binding.httpsNoteText;

            // 0 and 8 are the values of View.VISIBLE and View.GONE, which matches the ternary used
            // for the HTTP note above.
            if (httpsNote.length() > 0) {
                httpsVisibility = 0;
            } else {
                httpsVisibility = 8;
            }

            noteView.setVisibility(httpsVisibility);

            // The same note for both ports is shown only once, under HTTPS.
            if (httpNote.length() > 0 && httpNote.equals(httpsNote)) {
                // Example: when the ports are equal and neither one is restricted, both notes are
                // the 2131886932 string, so the HTTP copy is hidden here and only the HTTPS one
                // remains visible.
                binding = this.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                    throw null;
                }

                TextView httpNoteView = binding.httpNoteText;

                httpNoteView.setVisibility(View.GONE);
            }

            return;
        }
    }

    /**
     * Forwards to MainActivity and then finishes this activity, so going back from MainActivity
     * does not return to this screen.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Any extras this screen was started with are copied across unchanged; when there are
        // none, MainActivity is started with a plain intent.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }

        this.startActivity(intent);
        this.finish();
    }

    /**
     * Handles two view ids. 2131296625, the id onCreate looks up for its Button, marks the
     * first-show flag, stores the repeat-display choice and moves on to MainActivity. 2131296518
     * marks the flag and applies the settings. Any other id, or a null view, is ignored. On both
     * handled paths, when port checks are on and either port is reserved, a confirmation dialog
     * stands between the click and the action.
     */
    @Override
    public void onClick(View view) {
        // The id is boxed so that a null view can be told apart from any real id; null fails both
        // comparisons and returns.
        Integer id = null;
        if (view != null) {
            id = view.getId();
        }

        SecurityCheckViewModel viewModel;
        // The test for the 2131296625 id is negated, so the block inside handles the 2131296518
        // path and the code after it, from the preferences step on, handles 2131296625.
        if (id == null || id.intValue() != 2131296625) {
            if (id == null || id.intValue() != 2131296518) {
                return;
            }

            AppPreferences settings = AppPreferences.getInstance();
            LoginSession.ensureInitialized();
            // The preference key is the fixed prefix with the host id appended, so each host keeps
            // its own flag; the same construction is repeated on the other path.
            String key = "KEY_FIRST_SHOW".concat(LoginSession.getHostId());
            ((SharedPreferences) settings.tertiaryPrefs).edit().putBoolean(key, false).apply();

            // Breaking out of this block skips the dialog and applies at once; the block is left
            // that way when neither port is reserved. When port checks are off, the block ends
            // without any break and also falls through to the direct apply below.
            reservedPortDialog:
            {
                if (SecuritySettingsProvider.portCheckEnabled) {
                    viewModel = this.mViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    }

                    // The dialog is needed when either port is reserved; only when both are not
                    // reserved does the break skip it.
                    if (!viewModel.isHttpPortReserved()) {
                        viewModel = this.mViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        }

                        if (!viewModel.isHttpsPortReserved()) {
                            break reservedPortDialog;
                        }
                    }

                    String content = this.getString(2131888032);
                    Intrinsics.checkNotNullExpressionValue(content, "getString(...)");

                    String title = this.getString(2131886645);
                    String negativeButtonText = this.getString(2131886597);
                    String positiveButtonText = this.getString(2131887899);
                    // The negative action only dismisses the dialog, leaving the settings
                    // unapplied; the positive action runs the same two steps as the direct path
                    // below: showing progress and then calling applySettings.
                    DialogUtils.showDialog(this, title, false, content, negativeButtonText, positiveButtonText,
                            (dialog, which) -> dialog.dismiss(), (dialog, which) -> { this.showDefaultProgress(); this.mViewModel.applySettings(); });
                    // Returning here means nothing is applied until the user confirms in the
                    // dialog.
                    return;
                }
            }

            // Progress is shown before applySettings starts; nothing in this class hides it again.
            this.showDefaultProgress();
            viewModel = this.mViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            }

            viewModel.applySettings();
            return;
        }

        // Path for the 2131296625 id. Both flags are written in a single editor and committed
        // together with apply.
        AppPreferences settings = AppPreferences.getInstance();
        LoginSession.ensureInitialized();
        String key = "KEY_FIRST_SHOW".concat(LoginSession.getHostId());
        // The "don't show this again" box is kept here too, as the apply path keeps it.
        ((SharedPreferences) settings.tertiaryPrefs).edit().putBoolean(key, false).putBoolean("KEY_REPEAT_DISPLAY".concat(LoginSession.getHostId()),
                this.mViewModel.editedSettings == null || this.mViewModel.editedSettings.getRepeatDisplay()).apply();

        // Same reserved-port gate as on the apply path, but here confirming leads to MainActivity
        // instead of applySettings.
        if (SecuritySettingsProvider.portCheckEnabled) {
            viewModel = this.mViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            }

            if (!viewModel.isHttpPortReserved()) {
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                }

                if (!viewModel.isHttpsPortReserved()) {
                    // Neither port is reserved, so the user goes straight on without seeing a
                    // dialog.
                    this.openMainActivity();
                    return;
                }
            }

            String content = this.getString(2131888032);
            Intrinsics.checkNotNullExpressionValue(content, "getString(...)");

            String title = this.getString(2131886645);
            String negativeButtonText = this.getString(2131886597);
            String positiveButtonText = this.getString(2131887899);
            // Dismissing the dialog keeps the user on this screen; confirming it forwards to
            // MainActivity with the original extras.
            DialogUtils.showDialog(this, title, false, content, negativeButtonText, positiveButtonText,
                    (dialog, which) -> dialog.dismiss(), (dialog, which) -> this.openMainActivity());
            return;
        }

        // With port checks off, the skip path never shows the dialog.
        this.openMainActivity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is inflated with no parent and is not attached, because setContentView adds it
        // once the binding is complete.
        View v = this.getLayoutInflater().inflate(2131492989, null, false);

        // missingId is updated before each lookup, so on failure it still holds the id of the view
        // that was not found.
        int missingId = 2131296447;
        View headerView = ViewBindings.findChildViewById(v, 2131296447);
        if (headerView != null) {
            // The header child is bound as a nested binding; refreshState and the click wiring
            // below reach its source and state views through it.
            ActivitySecurityCheckBinding.Header header = ActivitySecurityCheckBinding.Header.bind(headerView);
            missingId = 2131296520;
            // Some lookups, like this one, only verify that the view exists and do not keep it; a
            // missing view still aborts creation with the same exception as a kept one.
            if ((ConstraintLayout) ViewBindings.findChildViewById(v, 2131296520) != null) {
                missingId = 2131296581;
                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(v, 2131296581);
                if (checkBox != null) {
                    missingId = 2131296625;
                    Button button = (Button) ViewBindings.findChildViewById(v, 2131296625);
                    if (button != null) {
                        missingId = 2131296626;
                        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(v, 2131296626);
                        if (layout != null) {
                            missingId = 2131297065;
                            TextView textView = (TextView) ViewBindings.findChildViewById(v, 2131297065);
                            if (textView != null) {
                                missingId = 2131297076;
                                ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(v, 2131297076);
                                if (firstLayout != null) {
                                    missingId = 2131297077;
                                    EditText firstEdit = (EditText) ViewBindings.findChildViewById(v, 2131297077);
                                    if (firstEdit != null) {
                                        missingId = 2131297078;
                                        TextView firstText = (TextView) ViewBindings.findChildViewById(v, 2131297078);
                                        if (firstText != null) {
                                            missingId = 2131297079;
                                            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(v, 2131297079);
                                            if (firstIcon != null) {
                                                missingId = 2131297080;
                                                if ((TextView) ViewBindings.findChildViewById(v, 2131297080) != null) {
                                                    missingId = 2131297081;
                                                    TextView firstLabel = (TextView) ViewBindings.findChildViewById(v, 2131297081);
                                                    if (firstLabel != null) {
                                                        missingId = 2131297082;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(v, 2131297082);
                                                        if (frameLayout != null) {
                                                            missingId = 2131297083;
                                                            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(v, 2131297083);
                                                            if (secondLayout != null) {
                                                                missingId = 2131297084;
                                                                EditText secondEdit = (EditText) ViewBindings.findChildViewById(v, 2131297084);
                                                                if (secondEdit != null) {
                                                                    missingId = 2131297085;
                                                                    TextView secondText = (TextView) ViewBindings.findChildViewById(v, 2131297085);
                                                                    if (secondText != null) {
                                                                        missingId = 2131297086;
                                                                        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(v, 2131297086);
                                                                        if (secondIcon != null) {
                                                                            missingId = 2131297087;
                                                                            if ((TextView) ViewBindings.findChildViewById(v, 2131297087) != null) {
                                                                                missingId = 2131297410;
                                                                                if ((TextView) ViewBindings.findChildViewById(v, 2131297410) != null) {
                                                                                    missingId = 2131297548;
                                                                                    if ((TextView) ViewBindings.findChildViewById(v, 2131297548) != null) {
                                                                                        missingId = 2131297871;
                                                                                        if ((TextView) ViewBindings.findChildViewById(v, 2131297871) != null) {
                                                                                            missingId = 2131297939;
                                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(v, 2131297939) != null) {
                                                                                                missingId = 2131297940;
                                                                                                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(v, 2131297940);
                                                                                                if (thirdIcon != null) {
                                                                                                    missingId = 2131297941;
                                                                                                    SwitchCompat firstSwitch = (SwitchCompat) ViewBindings.findChildViewById(v, 2131297941);
                                                                                                    if (firstSwitch != null) {
                                                                                                        missingId = 2131297942;
                                                                                                        if ((TextView) ViewBindings.findChildViewById(v, 2131297942) != null) {
                                                                                                            missingId = 2131298010;
                                                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(v, 2131298010) != null) {
                                                                                                                missingId = 2131298011;
                                                                                                                ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(v, 2131298011);
                                                                                                                if (fourthIcon != null) {
                                                                                                                    missingId = 2131298012;
                                                                                                                    SwitchCompat secondSwitch = (SwitchCompat) ViewBindings.findChildViewById(v, 2131298012);
                                                                                                                    if (secondSwitch != null) {
                                                                                                                        missingId = 2131298013;
                                                                                                                        if ((TextView) ViewBindings.findChildViewById(v, 2131298013) != null) {
                                                                                                                            missingId = 2131298183;
                                                                                                                            View toolbarView = ViewBindings.findChildViewById(v, 2131298183);
                                                                                                                            if (toolbarView != null) {
                                                                                                                                Toolbar toolbar = (Toolbar) toolbarView;
                                                                                                                                ConstraintLayout root;
                                                                                                                                // The inflated root itself is cast to
                                                                                                                                // ConstraintLayout, so the layout's top-level
                                                                                                                                // element must be of that type or a
                                                                                                                                // ClassCastException is thrown here.
                                                                                                                                this.mBinding = new ActivitySecurityCheckBinding(root = (ConstraintLayout) v, header, checkBox,
                                                                                                                                        button, layout, textView, firstLayout, firstEdit, firstText, firstIcon,
                                                                                                                                        firstLabel, frameLayout, secondLayout, secondEdit, secondText, secondIcon,
                                                                                                                                        thirdIcon, firstSwitch, fourthIcon, secondSwitch, toolbar);
                                                                                                                                // The content view is set only after every required
                                                                                                                                // view has been found, so a layout that is missing
                                                                                                                                // views is never shown.
                                                                                                                                this.setContentView(root);
                                                                                                                                ActivitySecurityCheckBinding binding = this.mBinding;
                                                                                                                                if (binding == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                }

                                                                                                                                ConstraintLayout rootView = (ConstraintLayout) binding.root;
                                                                                                                                // The insets listener is attached to the same root
                                                                                                                                // that was just set as the content view.
                                                                                                                                OnApplyWindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(rootView, "getRoot(...)", 15);
                                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

                                                                                                                                binding = this.mBinding;
                                                                                                                                if (binding == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                }

                                                                                                                                ((Toolbar) binding.toolbar).setTitle(this.getString(2131888041));
                                                                                                                                // With port checks off, the port title, both port
                                                                                                                                // rows, both notes and the frame are all hidden here
                                                                                                                                // once, and the port helper methods never touch them
                                                                                                                                // again.
                                                                                                                                if (!SecuritySettingsProvider.portCheckEnabled) {
                                                                                                                                    binding = this.mBinding;
                                                                                                                                    if (binding == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                    }

                                                                                                                                    binding.portTitleText.setVisibility(View.GONE);

                                                                                                                                    binding = this.mBinding;
                                                                                                                                    if (binding == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                    }

                                                                                                                                    ((ConstraintLayout) binding.httpPortLayout).setVisibility(View.GONE);

                                                                                                                                    binding = this.mBinding;
                                                                                                                                    if (binding == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                    }

                                                                                                                                    binding.httpNoteText.setVisibility(View.GONE);

                                                                                                                                    binding = this.mBinding;
                                                                                                                                    if (binding == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                    }

                                                                                                                                    ((ConstraintLayout) binding.httpsPortLayout).setVisibility(View.GONE);

                                                                                                                                    binding = this.mBinding;
                                                                                                                                    if (binding == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                    }

                                                                                                                                    binding.httpsNoteText.setVisibility(View.GONE);

                                                                                                                                    binding = this.mBinding;
                                                                                                                                    if (binding == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                    }

                                                                                                                                    ((FrameLayout) binding.portFrame).setVisibility(View.GONE);
                                                                                                                                }

                                                                                                                                String firstTip = this.getString(2131888034);
                                                                                                                                String secondTip = this.getString(2131888038);
                                                                                                                                String thirdTip = this.getString(2131888035);
                                                                                                                                // Builds a numbered three-line list: "1. " plus the
                                                                                                                                // first string, then "\n2. " plus the second, then
                                                                                                                                // "\n3. " plus the third.
                                                                                                                                String tips = ViewModelProviderHelper.concatToBuilder("1. ", firstTip, "\n2. ", secondTip, "\n3. ")
                                                                                                                                        .append(thirdTip).toString();

                                                                                                                                binding = this.mBinding;
                                                                                                                                if (binding == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                }

                                                                                                                                binding.tipsText.setText(tips);
                                                                                                                                // The skip button's label depends on the same flag:
                                                                                                                                // 2131888029 when port checks are on, and 2131886645
                                                                                                                                // when they are off, which is also the title used by
                                                                                                                                // the reserved-port dialog.
                                                                                                                                if (SecuritySettingsProvider.portCheckEnabled) {
                                                                                                                                    binding = this.mBinding;
                                                                                                                                    if (binding == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                    }

                                                                                                                                    ((Button) binding.skipButton).setText(this.getString(2131888029));
                                                                                                                                } else {
                                                                                                                                    binding = this.mBinding;
                                                                                                                                    if (binding == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                    }

                                                                                                                                    ((Button) binding.skipButton).setText(this.getString(2131886645));
                                                                                                                                }

                                                                                                                                binding = this.mBinding;
                                                                                                                                if (binding == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                }

                                                                                                                                ((Button) binding.skipButton).setOnClickListener(this);

                                                                                                                                binding = this.mBinding;
                                                                                                                                if (binding == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                }

                                                                                                                                ((TextView) binding.header.state).setOnClickListener(this);

                                                                                                                                ViewModelStore store = this.getViewModelStore();
                                                                                                                                // The factory ignores modelClass and always builds a
                                                                                                                                // SecurityCheckViewModel from the application, which
                                                                                                                                // is correct here only because that is the single
                                                                                                                                // class requested from this provider.
                                                                                                                                ViewModelProvider.Factory factory = new ViewModelProvider.Factory() { @Override @SuppressWarnings("unchecked") public <T extends ViewModel> T create(Class<T> modelClass) { return (T) new SecurityCheckViewModel(SecurityCheckActivity.this.getApplication()); } };
                                                                                                                                ViewModelProvider provider = ViewModelProviderHelper
                                                                                                                                        .createProvider(factory, "factory", store, factory, this.getDefaultViewModelCreationExtras());

                                                                                                                                KClass<SecurityCheckViewModel> modelClass = Reflection.getOrCreateKotlinClass(SecurityCheckViewModel.class);
                                                                                                                                String className = modelClass.getQualifiedName();
                                                                                                                                // getQualifiedName returns null only for local and
                                                                                                                                // anonymous classes; SecurityCheckViewModel is a
                                                                                                                                // named class, so this throw is not reached.
                                                                                                                                if (className == null) {
                                                                                                                                    throw new IllegalArgumentException(
                                                                                                                                            "Local and anonymous classes can not be ViewModels");
                                                                                                                                }

                                                                                                                                // The key uses the same prefix plus class name that
                                                                                                                                // ViewModelProvider uses for its default key, so
                                                                                                                                // this lookup finds the same entry that a plain get
                                                                                                                                // by class would find.
                                                                                                                                this.mViewModel = (SecurityCheckViewModel) provider
                                                                                                                                        .get(
                                                                                                                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, SecurityCheckViewModel.class);

                                                                                                                                MutableLiveData<Object> httpPortLiveData = this.mViewModel.httpPortLiveData;
                                                                                                                                // Each observer gets its own SecurityCheckCallback
                                                                                                                                // with a different index: 0 for the HTTP port data,
                                                                                                                                // 1 for status and 2 for the HTTPS port data.
                                                                                                                                SecurityCheckCallback httpPortCallback = new SecurityCheckCallback(this, 0);
                                                                                                                                androidx.lifecycle.Observer<Object> httpPortFunctionObserver = httpPortCallback::apply3;

                                                                                                                                // Observing with this activity as lifecycle owner
                                                                                                                                // ties delivery to the activity's lifecycle, so
                                                                                                                                // LiveData removes these observers when the activity
                                                                                                                                // is destroyed.
                                                                                                                                httpPortLiveData.observe(this, httpPortFunctionObserver);

                                                                                                                                SecurityCheckViewModel viewModel = this.mViewModel;
                                                                                                                                if (viewModel == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                                                                                                }

                                                                                                                                viewModel.statusLiveData
                                                                                                                                        .observe(this, new SecurityCheckCallback(this, 1)::apply3);

                                                                                                                                viewModel = this.mViewModel;
                                                                                                                                if (viewModel == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                                                                                                }

                                                                                                                                viewModel.httpsPortLiveData
                                                                                                                                        .observe(this, new SecurityCheckCallback(this, 2)::apply3);

                                                                                                                                viewModel = this.mViewModel;
                                                                                                                                if (viewModel == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                                                                                                }

                                                                                                                                // Loading starts only after all three observers are
                                                                                                                                // attached.
                                                                                                                                viewModel.loadSettings();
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
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a lookup has failed; for example, a missing checkbox leaves missingId
        // at 2131296581, and the message then carries that resource's name.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The first back key press is consumed and does not leave the screen.
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The decision depends only on the event's repeat count, with no stored state: each new
        // back press (count 0) returns true and leaves the screen open, while repeats produced by
        // holding the key, and every other key, go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event is required for the back key; a null event throws here before the repeat
            // count is read.
            Intrinsics.checkNotNull(event);
            if (event.getRepeatCount() == 0) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
