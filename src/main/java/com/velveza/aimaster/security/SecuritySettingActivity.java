/*
 * Builds the screen that shows the HTTP and HTTPS ports and the SSH and SFTP state, and lets the
 * user apply port changes. onCreate inflates the layout, resolves every required child view and
 * fails with the first missing id. It then wires the toolbar, the numbered description, the state
 * view and a SecurityCheckViewModel, then asks the model to load its settings. refreshAllStates
 * reads the model's port and protocol checks and drives updateHttpIcon, updateHttpsIcon and
 * updateNoteTexts, which write only to views held in mBinding. Clicking the state view goes to
 * onClick, which shows an error dialog or starts progress and asks the model to apply. Both
 * mBinding and mViewModel are assigned once in onCreate, and every other method dereferences them,
 * so none of them may run before that assignment.
 */
package com.velveza.aimaster.security;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.security.viewmodel.SecurityCheckViewModel;

import java.util.WeakHashMap;

import unnamed.FontTable;
import unnamed.BackPressCallback;
import unnamed.FunctionObserver;
import unnamed.OneTouchBackupBinding;
import unnamed.CancelClickListener;
import unnamed.StatusObserver;
import unnamed.ConfirmClickListener;
import unnamed.ViewModelProviderHelper;
import unnamed.je4;
import unnamed.ExistView;
import unnamed.KClassRef;
import unnamed.py5;
import unnamed.ViewFinder;
import unnamed.ObjectRegistry;
import unnamed.CameraZoomHolder;
import unnamed.qe2;
import unnamed.rx5;
import unnamed.ClickHandler5;
import unnamed.DialogUtils;
import unnamed.InsetsCompat2;
import unnamed.ViewCompatState;

/**
 * Also acts as the click listener for the state view in the advanced section, so that view's taps
 * arrive in onClick below.
 */
public final class SecuritySettingActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Obtained from the activity's ViewModelStore in onCreate, so a recreated activity with the
     * same store gets the same instance back, together with its loaded settings.
     */
    public SecurityCheckViewModel mViewModel;
    /**
     * Holds only the views that later methods touch. It is assigned in onCreate just before
     * setContentView, after all required views were found.
     */
    public OneTouchBackupBinding mBinding;

    /**
     * Each required view is looked up in turn, and the next lookup runs only if the previous one
     * succeeded. Any null result skips the rest of the setup and drops to the throw at the end.
     * The local id always holds the id of the view being looked up, so the error names exactly the
     * one that failed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is inflated without a parent, so it is not attached until setContentView below.
        // The lookups run on this detached tree.
        View rootView = getLayoutInflater().inflate(R.layout.activity_security_setting, null, false);
        int id = R.id.advanced_section;
        // The advanced section is an included layout. Its root is wrapped in a CameraZoomHolder
        // whose source and state fields are used later as the section container and the state text
        // view.
        View advancedBinding = ViewFinder.findChildViewById(rootView, id);
        if (advancedBinding != null) {
            CameraZoomHolder containerBinding = CameraZoomHolder.bindView(advancedBinding);
            id = R.id.http_port_note;
            TextView httpPortNote = (TextView)ViewFinder.findChildViewById(rootView, id);
            if (httpPortNote != null) {
                id = R.id.http_port_section;
                ConstraintLayout httpPortSection = (ConstraintLayout)ViewFinder.findChildViewById(rootView, id);
                if (httpPortSection != null) {
                    id = R.id.http_port_text_field;
                    EditText httpPortInput = (EditText)ViewFinder.findChildViewById(rootView, id);
                    if (httpPortInput != null) {
                        id = R.id.description;
                        TextView description = (TextView)ViewFinder.findChildViewById(rootView, id);
                        if (description != null) {
                            id = R.id.http_icon;
                            ImageView httpIcon = (ImageView)ViewFinder.findChildViewById(rootView, id);
                            if (httpIcon != null) {
                                id = R.id.http_text;
                                TextView httpText = (TextView)ViewFinder.findChildViewById(rootView, id);
                                if (httpText != null) {
                                    id = R.id.http_text_desc;
                                    TextView httpDesc = (TextView)ViewFinder.findChildViewById(rootView, id);
                                    if (httpDesc != null) {
                                        id = R.id.https_port_section;
                                        ConstraintLayout httpsPortSection = (ConstraintLayout)ViewFinder.findChildViewById(rootView, id);
                                        if (httpsPortSection != null) {
                                            id = R.id.https_port_text_field;
                                            EditText httpsPortInput = (EditText)ViewFinder.findChildViewById(rootView, id);
                                            if (httpsPortInput != null) {
                                                id = R.id.https_port_note;
                                                TextView httpsPortNote = (TextView)ViewFinder.findChildViewById(rootView, id);
                                                if (httpsPortNote != null) {
                                                    id = R.id.https_icon;
                                                    ImageView httpsIcon = (ImageView)ViewFinder.findChildViewById(rootView, id);
                                                    if (httpsIcon != null) {
                                                        id = R.id.https_text;
                                                        TextView httpsText = (TextView)ViewFinder.findChildViewById(rootView, id);
                                                        if (httpsText != null) {
                                                            id = R.id.https_text_desc;
                                                            TextView httpsDesc = (TextView)ViewFinder.findChildViewById(rootView, id);
                                                            if (httpsDesc != null) {
                                                                id = R.id.not_recommended;
                                                                TextView notRecommended = (TextView)ViewFinder.findChildViewById(rootView, id);
                                                                if (notRecommended != null) {
                                                                    // These lookups use raw numeric resource ids. They
                                                                    // are only tested for presence, and a miss still
                                                                    // reports the resource name through the id kept in
                                                                    // the local variable.
                                                                    id = 2131297871;
                                                                    if ((TextView)ViewFinder.findChildViewById(rootView, id) != null) {
                                                                        id = 2131297939;
                                                                        if ((ConstraintLayout)ViewFinder.findChildViewById(rootView, id) != null) {
                                                                            id = R.id.sftp_icon;
                                                                            ImageView sftpIcon = (ImageView)ViewFinder.findChildViewById(rootView, id);
                                                                            if (sftpIcon != null) {
                                                                                id = R.id.sftp_switch;
                                                                                SwitchCompat sftpSwitch = (SwitchCompat)ViewFinder.findChildViewById(rootView, id);
                                                                                if (sftpSwitch != null) {
                                                                                    id = R.id.sftp_text_desc;
                                                                                    TextView sftpDesc = (TextView)ViewFinder.findChildViewById(rootView, id);
                                                                                    if (sftpDesc != null) {
                                                                                        id = 2131298010;
                                                                                        if ((ConstraintLayout)ViewFinder.findChildViewById(rootView, id) != null) {
                                                                                            id = R.id.ssh_icon;
                                                                                            ImageView sshIcon = (ImageView)ViewFinder.findChildViewById(rootView, id);
                                                                                            if (sshIcon != null) {
                                                                                                id = R.id.ssh_switch;
                                                                                                SwitchCompat sshSwitch = (SwitchCompat)ViewFinder.findChildViewById(rootView, id);
                                                                                                if (sshSwitch != null) {
                                                                                                    id = R.id.ssh_text;
                                                                                                    TextView sshText = (TextView)ViewFinder.findChildViewById(rootView, id);
                                                                                                    if (sshText != null) {
                                                                                                        id = R.id.toolbar_include;
                                                                                                        View toolbar = ViewFinder.findChildViewById(rootView, id);
                                                                                                        if (toolbar != null) {
                                                                                                            Toolbar toolbarWidget = (Toolbar) toolbar;
                                                                                                            // Wraps the included toolbar. The Toolbar is passed
                                                                                                            // as both view arguments, and later code reads it
                                                                                                            // back through the toolbar field of
                                                                                                            // mBinding.toolbarInclude.
                                                                                                            ExistView activityToolbarBinding = new ExistView(14, toolbarWidget, toolbarWidget);
                                                                                                            ConstraintLayout binding = (ConstraintLayout)rootView;
                                                                                                            // The binding receives only a subset of the views
                                                                                                            // found above. refreshAllStates and its helpers read
                                                                                                            // the advanced section, the port notes, the port
                                                                                                            // inputs, the description and the four icons through
                                                                                                            // it.
                                                                                                            mBinding = new OneTouchBackupBinding(binding, containerBinding,
                                                                                                                    httpPortNote, httpPortInput, description, httpIcon, httpsPortInput, httpsPortNote,
                                                                                                                    httpsIcon, sftpIcon, sftpSwitch, sshIcon, sshSwitch,
                                                                                                                    activityToolbarBinding);
                                                                                                            // Attaches the inflated root. This has to happen
                                                                                                            // after every lookup has succeeded, so a missing
                                                                                                            // view throws before any content is shown.
                                                                                                            setContentView(binding);

                                                                                                            // Apply window insets to root layout
                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) mBinding.root;
                                                                                                            // Builds an insets listener for the root. The
                                                                                                            // "getRoot(...)" string and the number 15 are passed
                                                                                                            // straight to ViewModelProviderHelper, and the
                                                                                                            // result is then handed to rx5.l together with the
                                                                                                            // root layout.
                                                                                                            InsetsCompat2 insetsCompat = ViewModelProviderHelper.createInsetsListener(rootLayout, "getRoot(...)", 15);
                                                                                                            WeakHashMap transitionCache = ViewCompatState.viewMap;
                                                                                                            rx5.l(rootLayout, insetsCompat);

                                                                                                            ((Toolbar) ((ExistView) mBinding.toolbarInclude).toolbar).setTitle(getString(R.string.onetouchbackup_network_title));
                                                                                                            ((Toolbar) ((ExistView) mBinding.toolbarInclude).toolbar).setNavigationIcon(R.drawable.ic_back_btn);
                                                                                                            ((Toolbar) ((ExistView) mBinding.toolbarInclude).toolbar).setNavigationOnClickListener(new ClickHandler5(7, this));

                                                                                                            // Builds a three-line numbered list from three
                                                                                                            // separate string resources, joined with newline
                                                                                                            // characters. For example, it reads "1. <desc_1>",
                                                                                                            // then "2. <desc_2>", then "3. <desc_3>", with no
                                                                                                            // trailing newline after the last item.
                                                                                                            String content = "1. "
                                                                                                                    + getString(R.string.onetouchbackup_connection_desc_1) + "\n"
                                                                                                                    + "2. "
                                                                                                                    + getString(R.string.onetouchbackup_connection_desc_2) + "\n"
                                                                                                                    + "3. "
                                                                                                                    + getString(R.string.onetouchbackup_connection_desc_3);
                                                                                                            // Only this text is set here. The icons and notes
                                                                                                            // keep their layout defaults until refreshAllStates
                                                                                                            // or its helpers run.
                                                                                                            mBinding.description.setText(content);
                                                                                                            ((TextView) ((CameraZoomHolder) mBinding.advancedSection).state).setOnClickListener(this);

                                                                                                            // Builds a ViewModelProvider from this activity's
                                                                                                            // store, its default factory and its default
                                                                                                            // creation extras. This mirrors what the AndroidX
                                                                                                            // ViewModelProvider constructor does for a
                                                                                                            // ViewModelStoreOwner.
                                                                                                            py5 store = getViewModelStore();
                                                                                                            ObjectRegistry factory = getDefaultViewModelProviderFactory();
                                                                                                            FontTable provider = ViewModelProviderHelper.createProvider(factory, "factory", store, factory, getDefaultViewModelCreationExtras());
                                                                                                            // The class reference is turned into a qualified
                                                                                                            // name to build the provider key. Local and
                                                                                                            // anonymous classes have no qualified name, which is
                                                                                                            // why a null here is rejected.
                                                                                                            KClassRef modelClass = je4.a(SecurityCheckViewModel.class);
                                                                                                            String keyClassName = modelClass.getQualifiedName();
                                                                                                            if (keyClassName == null) {
                                                                                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                                                            } else {
                                                                                                                // The key follows the AndroidX default key format,
                                                                                                                // "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                                                                // followed by the class name. A lookup elsewhere
                                                                                                                // through a plain
                                                                                                                // ViewModelProvider(owner).get(SecurityCheckViewModel.class)
                                                                                                                // on the same store therefore resolves to this same
                                                                                                                // instance.
                                                                                                                mViewModel = (SecurityCheckViewModel)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(keyClassName));
                                                                                                                // Both LiveData fields get a StatusObserver bound to
                                                                                                                // this activity, told apart by the second argument,
                                                                                                                // 0 for the HTTP port data and 1 for the status
                                                                                                                // data. Each is wrapped in a FunctionObserver with
                                                                                                                // tag 18, and this activity is passed as the first
                                                                                                                // argument of the call.
                                                                                                                mViewModel.httpPortLiveData.e(this, new FunctionObserver(18, (StatusObserver)
                                                                                                                        new StatusObserver(this, 0)));
                                                                                                                mViewModel.statusLiveData.e(this, new FunctionObserver(18, (StatusObserver)
                                                                                                                        new StatusObserver(this, 1)));
                                                                                                                // Runs only after both observers are attached, so
                                                                                                                // values posted while loading are not missed by
                                                                                                                // them.
                                                                                                                mViewModel.loadSettings();

                                                                                                                // Back handling goes through this callback.
                                                                                                                // onKeyDown below forwards the hardware back key to
                                                                                                                // the same dispatcher, so both paths reach it.
                                                                                                                this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));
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

        // Reached only from a failed lookup. id still holds the missing view's id, and
        // getResourceName turns it into a readable "package:type/entry" name for the exception
        // message.
        String errorMessage = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(errorMessage));
    }

    /**
     * Recomputes every status indicator from the view model. It toggles the advanced section
     * container, refreshes the two port icons and notes, sets the SSH and SFTP icons, then enables
     * or disables the state view.
     */
    public final void refreshAllStates() {
        SecurityCheckViewModel mViewModel = this.mViewModel;

        if (mViewModel == null) {
            qe2.l("mViewModel");
            mViewModel = null;
        }

        // When the model reports changes, the advanced section container is hidden with GONE.
        // Otherwise it is shown.
        boolean hasChanges = mViewModel.hasChanges();

        OneTouchBackupBinding mBinding = this.mBinding;

        if (mBinding == null) {
            qe2.l("mBinding");
            mBinding = null;
        }

        ((ConstraintLayout) ((CameraZoomHolder) mBinding.advancedSection).source).setVisibility(!(hasChanges) ? View.VISIBLE : View.GONE);

        // These three helpers read the same fields and the same model, and they write disjoint
        // views, so their relative order does not change the result.
        updateHttpIcon();
        updateHttpsIcon();
        updateNoteTexts();

        if (mViewModel == null) {
            qe2.l("mViewModel");
            mViewModel = null;
        }
        // SSH and SFTP each get a plain two-state icon: ic_no when the model reports the protocol
        // disabled, and ic_ok otherwise.
        if (mViewModel.isSshDisabled()) {
            if (mBinding == null) {
                qe2.l("mBinding");
                mBinding = null;
            }
            ((ImageView) mBinding.sshIcon).setImageResource(R.drawable.ic_no);
        } else {
            if (mBinding == null) {
                qe2.l("mBinding");
                mBinding = null;
            }
            ((ImageView) mBinding.sshIcon).setImageResource(R.drawable.ic_ok);
        }
        if (mViewModel == null) {
            qe2.l("mViewModel");
            mViewModel = null;
        }
        if (mViewModel.isSftpDisabled()) {
            if (mBinding == null) {
                qe2.l("mBinding");
                mBinding = null;
            }
            ((ImageView) mBinding.sftpIcon).setImageResource(R.drawable.ic_no);
        } else {
            if (mBinding == null) {
                qe2.l("mBinding");
                mBinding = null;
            }
            ((ImageView) mBinding.sftpIcon).setImageResource(R.drawable.ic_ok);
        }

        if (mViewModel == null) {
            qe2.l("mViewModel");
            mViewModel = null;
        }
        // && binds tighter than ||, so this reads as (not invalid and not restricted) or (not
        // reserved and unchanged). For example, an invalid HTTP port that is unchanged and not
        // reserved still passes, while a changed invalid one fails and falls through to disabling.
        if (!mViewModel.isHttpPortInvalid() && !mViewModel.isHttpPortRestricted() || !mViewModel.isHttpPortReserved() && mViewModel.isHttpPortUnchanged()) {
            if (mViewModel == null) {
                qe2.l("mViewModel");
                mViewModel = null;
            }

            // The HTTPS port goes through the same grouped test as the HTTP port. Only when both
            // pass does the equality check below run.
            if (!mViewModel.isHttpsPortInvalid() && !mViewModel.isHttpsPortRestricted() || !mViewModel.isHttpsPortReserved() && mViewModel.isHttpsPortUnchanged()) {
                if (mViewModel == null) {
                    qe2.l("mViewModel");
                    mViewModel = null;
                }
                // The state view is enabled only when both ports pass and differ. This branch
                // returns early, so the disabling code below runs for every other case, including
                // two equal ports.
                if (!mViewModel.arePortsEqual()) {
                    if (mBinding == null) {
                        qe2.l("mBinding");
                        mBinding = null;
                    }
                    ((TextView) ((CameraZoomHolder) mBinding.advancedSection).state).setEnabled(true);
                    // The enabled and disabled states also differ in text color, set from the
                    // databasePrimaryText and disabledButtonText colors.
                    int uid = getColor(R.color.databasePrimaryText);
                    if (mBinding == null) {
                        qe2.l("mBinding");
                        mBinding = null;
                    }
                    ((TextView) ((CameraZoomHolder) mBinding.advancedSection).state).setTextColor(uid);
                    return;
                }
            }
        }
        if (mBinding == null) {
            qe2.l("mBinding");
            mBinding = null;
        }

        // Shared fallthrough: it is reached when either port fails its test or when the two ports
        // are equal.
        TextView assetsBadge = (TextView) ((CameraZoomHolder) mBinding.advancedSection).state;
        assetsBadge.setEnabled(false);
        int id = getColor(R.color.disabledButtonText);
        if (mBinding == null) {
            qe2.l("mBinding");
            mBinding = null;
        }
        assetsBadge = (TextView) ((CameraZoomHolder) mBinding.advancedSection).state;
        assetsBadge.setTextColor(id);
    }

    /**
     * Picks one of three HTTP icons. ic_unknown is used when the port is invalid and changed,
     * restricted, or equal to the HTTPS port. Otherwise the icon is ic_ok if the model reports the
     * port reserved, and ic_no if not.
     */
    public final void updateHttpIcon() {
        if (mViewModel == null) {
            qe2.l("mViewModel");
            mViewModel = null;
        }
        // An invalid value is let through only when it is also unchanged. For example, an invalid
        // and unchanged port continues to the restricted check, while an invalid and edited port
        // goes straight to ic_unknown.
        if (!mViewModel.isHttpPortInvalid() || mViewModel.isHttpPortUnchanged()) {
            if (mViewModel == null) {
                qe2.l("mViewModel");
                mViewModel = null;
            }

            if (!mViewModel.isHttpPortRestricted()) {
                if (mViewModel == null) {
                    qe2.l("mViewModel");
                    mViewModel = null;
                }

                // Equal ports are treated like the invalid case and end at ic_unknown, which
                // matches the same_value note set in updateNoteTexts.
                if (!mViewModel.arePortsEqual()) {
                    if (mViewModel == null) {
                        qe2.l("mViewModel");
                        mViewModel = null;
                    }
                    // Example: a valid, unrestricted, distinct port that the model reports
                    // reserved gets ic_ok, and the same port not reserved gets ic_no.
                    if (mViewModel.isHttpPortReserved()) {
                        if (mBinding == null) {
                            qe2.l("mBinding");
                            mBinding = null;
                        }

                        ((ImageView) mBinding.httpIcon).setImageResource(R.drawable.ic_ok);
                    } else {
                        if (mBinding == null) {
                            qe2.l("mBinding");
                            mBinding = null;
                        }

                        ((ImageView) mBinding.httpIcon).setImageResource(R.drawable.ic_no);
                    }
                    // The return keeps the ic_unknown fallback below from overwriting the icon
                    // chosen in this branch.
                    return;
                }
            }
        }
        if (mBinding == null) {
            qe2.l("mBinding");
            mBinding = null;
        }

        ((ImageView) mBinding.httpIcon).setImageResource(R.drawable.ic_unknown);
    }

    /**
     * Same decision tree as updateHttpIcon, but it uses the HTTPS-specific checks and writes
     * httpsIcon. arePortsEqual is shared, so two equal ports put ic_unknown on both icons.
     */
    public final void updateHttpsIcon() {
        if (mViewModel == null) {
            qe2.l("mViewModel");
            mViewModel = null;
        }
        // Here too, an invalid HTTPS value continues only when it is also unchanged.
        if (!mViewModel.isHttpsPortInvalid() || mViewModel.isHttpsPortUnchanged()) {
            if (mViewModel == null) {
                qe2.l("mViewModel");
                mViewModel = null;
            }

            if (!mViewModel.isHttpsPortRestricted()) {
                if (mViewModel == null) {
                    qe2.l("mViewModel");
                    mViewModel = null;
                }

                if (!mViewModel.arePortsEqual()) {
                    if (mViewModel == null) {
                        qe2.l("mViewModel");
                        mViewModel = null;
                    }
                    if (mViewModel.isHttpsPortReserved()) {
                        if (mBinding == null) {
                            qe2.l("mBinding");
                            mBinding = null;
                        }

                        ((ImageView) mBinding.httpsIcon).setImageResource(R.drawable.ic_ok);
                    } else {
                        if (mBinding == null) {
                            qe2.l("mBinding");
                            mBinding = null;
                        }

                        ((ImageView) mBinding.httpsIcon).setImageResource(R.drawable.ic_no);
                    }
                    return;
                }
            }
        }
        // Reached when the HTTPS port is invalid and changed, restricted, or equal to the HTTP
        // port.
        if (mBinding == null) {
            qe2.l("mBinding");
            mBinding = null;
        }
        ImageView assetsBadge = (ImageView) mBinding.httpsIcon;
        assetsBadge.setImageResource(R.drawable.ic_unknown);
    }

    /**
     * Chooses one note text for each port, in the priority order restricted, then equal, then
     * reserved, then invalid and changed. It sets both notes and shows each one only when it is
     * non-empty. When both notes carry the same non-empty text, the HTTP one is hidden again.
     */
    public final void updateNoteTexts() {
        if (mViewModel == null) {
            qe2.l("mViewModel");
            mViewModel = null;
        }

        boolean httpRestricted = mViewModel.isHttpPortRestricted();

        // Starts empty so the HTTPS branch can leave it unassigned when no case applies.
        // httpNoteMessage has no default and instead gets "" in each leaf explicitly.
        CharSequence httpsNoteMessage = "";
        CharSequence httpNoteMessage;
        // Restriction takes precedence over everything else. A restricted port always shows the
        // fqdn_desc_3 text, even if it also equals the other port.
        if (httpRestricted) {
            httpNoteMessage = getString(R.string.onetouchbackup_connection_fqdn_desc_3);
        } else {
            if (mViewModel == null) {
                qe2.l("mViewModel");
                mViewModel = null;
            }

            // Example: both ports set to the same number, neither restricted, gives both notes the
            // same_value text. The duplicate check at the end then hides the HTTP note.
            if (mViewModel.arePortsEqual()) {
                httpNoteMessage = getString(R.string.onetouchbackup_connection_same_value);
            } else {
                if (mViewModel == null) {
                    qe2.l("mViewModel");
                    mViewModel = null;
                }
                // A reserved port gets a string resource referenced by raw id. It is the same
                // resource id for both ports.
                if (mViewModel.isHttpPortReserved()) {
                    httpNoteMessage = getString(2131888033);
                } else {
                    if (mViewModel == null) {
                        qe2.l("mViewModel");
                        mViewModel = null;
                    }
                    // The used_port text appears only for an invalid port that the user changed.
                    // An invalid value that is unchanged yields an empty note, which stays hidden.
                    if (mViewModel.isHttpPortInvalid()) {
                        if (mViewModel == null) {
                            qe2.l("mViewModel");
                            mViewModel = null;
                        }
                        if (!mViewModel.isHttpPortUnchanged()) {
                            httpNoteMessage = getString(R.string.onetouchbackup_connection_used_port);
                        } else {
                            httpNoteMessage = "";
                        }
                    } else {
                        httpNoteMessage = "";
                    }
                }
            }
        }
        qe2.b(httpNoteMessage);

        if (mViewModel == null) {
            qe2.l("mViewModel");
            mViewModel = null;
        }

        // Same priority chain as for HTTP. Leaves that set nothing keep the initial empty value
        // from the declaration above.
        if (mViewModel.isHttpsPortRestricted()) {
            httpsNoteMessage = getString(R.string.onetouchbackup_connection_fqdn_desc_3);
        } else {
            if (mViewModel == null) {
                qe2.l("mViewModel");
                mViewModel = null;
            }
            if (mViewModel.arePortsEqual()) {
                httpsNoteMessage = getString(R.string.onetouchbackup_connection_same_value);
            } else {
                if (mViewModel == null) {
                    qe2.l("mViewModel");
                    mViewModel = null;
                }
                if (mViewModel.isHttpsPortReserved()) {
                    httpsNoteMessage = getString(2131888033);
                } else {
                    if (mViewModel == null) {
                        qe2.l("mViewModel");
                        mViewModel = null;
                    }
                    if (mViewModel.isHttpsPortInvalid()) {
                        if (mViewModel == null) {
                            qe2.l("mViewModel");
                            mViewModel = null;
                        }
                        // No else here, so an invalid but unchanged HTTPS port keeps the empty
                        // default and its note is hidden.
                        if (!mViewModel.isHttpsPortUnchanged()) {
                            httpsNoteMessage = getString(R.string.onetouchbackup_connection_used_port);
                        }
                    }
                }
            }
        }
        qe2.b(httpsNoteMessage);

        if (mBinding == null) {
            qe2.l("mBinding");
            mBinding = null;
        }
        ((TextView) mBinding.httpPortNote).setText(httpNoteMessage);
        OneTouchBackupBinding oneTouchBackupBinding = mBinding;

        if (oneTouchBackupBinding == null) {
            qe2.l("mBinding");
            oneTouchBackupBinding = null;
        }
        TextView assetsBadge = (TextView) oneTouchBackupBinding.httpPortNote;
        qe2.d(assetsBadge, "httpPortNote");
        // Visibility depends only on length: an empty message gives GONE and any text gives
        // VISIBLE. GONE also removes the view's space from the layout.
        assetsBadge.setVisibility(httpNoteMessage.length() > 0 ? View.VISIBLE : View.GONE);

        oneTouchBackupBinding = mBinding;
        if (oneTouchBackupBinding == null) {
            qe2.l("mBinding");
            oneTouchBackupBinding = null;
        }
        oneTouchBackupBinding.httpsPortNote.setText(httpsNoteMessage);

        oneTouchBackupBinding = mBinding;
        if (oneTouchBackupBinding == null) {
            qe2.l("mBinding");
            oneTouchBackupBinding = null;
        }
        TextView secondaryAssetsBadge = oneTouchBackupBinding.httpsPortNote;
        qe2.d(secondaryAssetsBadge, "httpsPortNote");
        secondaryAssetsBadge.setVisibility(httpsNoteMessage.length() > 0 ? View.VISIBLE : View.GONE);

        // Both notes carry the same text: show it only once, under the HTTPS port
        if (!(httpNoteMessage.length() > 0) || !httpNoteMessage.equals(httpsNoteMessage)) {
            // This returns when the HTTP text is empty or the two texts differ. In either case
            // both notes keep the visibility just set from their own lengths.
            return;
        }

        oneTouchBackupBinding = mBinding;
        if (oneTouchBackupBinding == null) {
            qe2.l("mBinding");
            oneTouchBackupBinding = null;
        }
        // Only visibility changes here. The HTTP note keeps its duplicate text, so a later call
        // recomputes it from the same rules.
        assetsBadge = (TextView) oneTouchBackupBinding.httpPortNote;
        qe2.d(assetsBadge, "httpPortNote");
        assetsBadge.setVisibility(View.GONE);
    }

    /**
     * The listener was only registered on the advanced section's state view, and the id check
     * still filters out any other view. Reserved ports block the apply action, and every other
     * case starts progress and applies.
     */
    @Override
    public void onClick(View view) {
        // A null view maps to a null id, which the next check treats the same as a mismatched id.
        Integer id = view != null ? view.getId() : null;
        if (id == null || id != R.id.state) {
            return;
        }

        SecurityCheckViewModel mViewModel = this.mViewModel;

        if (mViewModel == null) {
            qe2.l("mViewModel");
            mViewModel = null;
        }

        // Either port being reported reserved is enough to block. For example, a reserved HTTP
        // port with a free HTTPS port still shows the dialog and applies nothing.
        if (mViewModel.isHttpPortReserved() || mViewModel.isHttpsPortReserved()) {
            String message = getString(R.string.operation_error);

            qe2.d(message, "getString(...)");
            // The dialog shows remote_confirm_title with the operation_error message, a close
            // label and a cheers label. It uses CancelClickListener(6) and ConfirmClickListener
            // bound to this activity as its two handlers.
            DialogUtils.showDialog(this, getString(R.string.remote_confirm_title), false, message, getString(R.string.close), getString(R.string.cheers),
                    new CancelClickListener(6), new ConfirmClickListener(this, 0));
        } else {
            // Progress is shown before applySettings is called, so it is already on screen while
            // the model handles the request.
            showDefaultProgress();

            mViewModel = this.mViewModel;

            if (mViewModel == null) {
                qe2.l("mViewModel");
                mViewModel = null;
            }

            mViewModel.applySettings();
        }
    }

    @Override
    public final boolean onKeyDown(int key, KeyEvent event) {
        if (key == KeyEvent.KEYCODE_BACK) {
            qe2.b(event);
            if (event.getRepeatCount() == 0) {
                // Routes the hardware back key through the dispatcher, so the BackPressCallback
                // added in onCreate handles it just like a gesture or the toolbar back.
                getOnBackPressedDispatcher().onBackPressed();
                // Returning true marks the event as consumed, so super.onKeyDown never sees this
                // first back press.
                return true;
            }
        }
        return super.onKeyDown(key, event);
    }
}
