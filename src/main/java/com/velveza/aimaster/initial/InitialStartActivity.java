package com.velveza.aimaster.initial;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.initial.viewmodel.InitialStartViewModel;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import unnamed.DialogUtils;
import unnamed.InitialStartSupplier;
import unnamed.ObserverAdapter;
import unnamed.OnlineUserSheetBinding;
import unnamed.SelectedServerHolder;
import unnamed.StartObserver;
import unnamed.ThemedDialog;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.WindowInsetsHandler;
import unnamed.j5;
import unnamed.je4;
import unnamed.qb;
import unnamed.qe2;
import unnamed.rx5;

/**
 * Loads NAS information and starts initial setup. It expects a server in SelectedServerHolder and
 * shows one progress dialog at a time.
 */
public final class InitialStartActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public final j5 viewModel$delegate = new j5(
        je4.a(InitialStartViewModel.class),
        new InitialStartSupplier(this, 1),
        new InitialStartSupplier(this, 0),
        new InitialStartSupplier(this, 2)
    );
    public OnlineUserSheetBinding binding;
    public qb progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // i tracks the ID currently looked up, so a missing view is named in the exception at the
        // end.
        View inflate = getLayoutInflater().inflate(2131492952, null, false);
        int i = 2131296392;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131296392);
        if (textView != null) {
            i = 2131297074;
            TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(inflate, 2131297074);
            if (textInputEditText != null) {
                i = 2131297075;
                // The TextInputLayouts are only required to exist. The edit texts inside them are
                // the ones kept in the binding.
                if (((TextInputLayout) ViewFinder.findChildViewById(inflate, 2131297075)) != null) {
                    i = 2131297117;
                    Button button = (Button) ViewFinder.findChildViewById(inflate, 2131297117);
                    if (button != null) {
                        i = 2131297118;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131297118);
                        if (constraintLayout != null) {
                            i = 2131297418;
                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findChildViewById(inflate, 2131297418);
                            if (textInputEditText2 != null) {
                                i = 2131297419;
                                if (((TextInputLayout) ViewFinder.findChildViewById(inflate, 2131297419)) != null) {
                                    i = 2131297862;
                                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewFinder.findChildViewById(inflate, 2131297862);
                                    if (textInputEditText3 != null) {
                                        i = 2131297863;
                                        if (((TextInputLayout) ViewFinder.findChildViewById(inflate, 2131297863)) != null) {
                                            i = 2131298181;
                                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131298181);
                                            if (imageView != null) {
                                                i = 2131298182;
                                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, 2131298182);
                                                if (imageView2 != null) {
                                                    i = 2131298184;
                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131298184);
                                                    if (textView2 != null) {
                                                        ScrollView contentRoot = (ScrollView) inflate;
                                                        // The binding keeps ten views, and the code below
                                                        // reaches them by field name.
                                                        OnlineUserSheetBinding onlineUserSheetBinding = new OnlineUserSheetBinding(contentRoot, textView, textInputEditText, button, constraintLayout, textInputEditText2, textInputEditText3, imageView, imageView2, textView2);
                                                        this.binding = onlineUserSheetBinding;
                                                        setContentView(contentRoot);

                                                        // The three observers differ only by the index
                                                        // passed to StartObserver (0 to 2).
                                                        getViewModel().nasLoginInfoState.e(this, new ObserverAdapter(25, new StartObserver(this, 0)));
                                                        getViewModel().firmware.e(this, new ObserverAdapter(25, new StartObserver(this, 1)));
                                                        getViewModel().initial.e(this, new ObserverAdapter(25, new StartObserver(this, 2)));

                                                        // With no selected server, nasLoginInfo stays unset
                                                        // and p().c() is called instead. The method does not
                                                        // return here, so the rest of setup, including
                                                        // loadNasInformation, still runs.
                                                        NasLoginInfoEntity nasLoginInfoEntity = SelectedServerHolder.nasLoginInfo;
                                                        if (nasLoginInfoEntity != null) {
                                                            getViewModel().nasLoginInfo = nasLoginInfoEntity;
                                                        } else {
                                                            p().c();
                                                        }

                                                        OnlineUserSheetBinding onlineUserSheetBinding2 = this.binding;
                                                        if (onlineUserSheetBinding2 != null) {
                                                            ScrollView scrollView = (ScrollView) onlineUserSheetBinding2.root;
                                                            qe2.d(scrollView, "getRoot(...)");
                                                            // Unlike the other initial screens, the insets
                                                            // handler is built directly rather than through
                                                            // InsetsHelpers.forRoot. The root here is a
                                                            // ScrollView.
                                                            WindowInsetsHandler insets = new WindowInsetsHandler(15, 1);
                                                            WeakHashMap weakHashMap = ViewCompatState.stateMap;
                                                            rx5.l(scrollView, insets);

                                                            OnlineUserSheetBinding onlineUserSheetBinding3 = this.binding;
                                                            if (onlineUserSheetBinding3 != null) {
                                                                ((ImageView) onlineUserSheetBinding3.secondaryIcon).setVisibility(8);
                                                                OnlineUserSheetBinding onlineUserSheetBinding4 = this.binding;
                                                                if (onlineUserSheetBinding4 != null) {
                                                                    ((TextView) onlineUserSheetBinding4.titleView).setText(getString(2131886562));
                                                                    OnlineUserSheetBinding onlineUserSheetBinding5 = this.binding;
                                                                    if (onlineUserSheetBinding5 != null) {
                                                                        ((ImageView) onlineUserSheetBinding5.primaryIcon).setImageResource(2131231149);
                                                                        OnlineUserSheetBinding onlineUserSheetBinding6 = this.binding;
                                                                        if (onlineUserSheetBinding6 != null) {
                                                                            ((ConstraintLayout) onlineUserSheetBinding6.headerLayout).setBackgroundResource(2131230966);
                                                                            OnlineUserSheetBinding onlineUserSheetBinding7 = this.binding;
                                                                            if (onlineUserSheetBinding7 != null) {
                                                                                ((Button) onlineUserSheetBinding7.actionButton).setOnClickListener(this);
                                                                                OnlineUserSheetBinding onlineUserSheetBinding8 = this.binding;
                                                                                if (onlineUserSheetBinding8 != null) {
                                                                                    ((TextView) onlineUserSheetBinding8.backView).setOnClickListener(this);
                                                                                    // This view is found through the activity rather
                                                                                    // than the binding. onCreate already required this
                                                                                    // ID in the inflated layout, so the null check only
                                                                                    // guards the call.
                                                                                    View findViewById = findViewById(2131298182);
                                                                                    if (findViewById != null) {
                                                                                        findViewById.setOnClickListener(this);
                                                                                    }
                                                                                    // The dialog is shown before loading starts, so it
                                                                                    // covers the whole load. Closing it is left to
                                                                                    // dismissProgressDialog.
                                                                                    showProgressDialog();
                                                                                    getViewModel().loadNasInformation();
                                                                                    return;
                                                                                }
                                                                                qe2.l("mBinding");
                                                                                throw null;
                                                                            }
                                                                            qe2.l("mBinding");
                                                                            throw null;
                                                                        }
                                                                        qe2.l("mBinding");
                                                                        throw null;
                                                                    }
                                                                    qe2.l("mBinding");
                                                                    throw null;
                                                                }
                                                                qe2.l("mBinding");
                                                                throw null;
                                                            }
                                                            qe2.l("mBinding");
                                                            throw null;
                                                        }
                                                        qe2.l("mBinding");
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
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final InitialStartViewModel getViewModel() {
        return (InitialStartViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onClick(View v) {
        // 2131296392 is the TextView kept as backView, and 2131297117 is the action button. A null
        // view or any other ID does nothing.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf != null && valueOf.intValue() == 2131296392) {
            p().c();
        } else if (valueOf != null && valueOf.intValue() == 2131297117) {
            // The dialog is shown first, so it is up before prepareInitial begins its work.
            showProgressDialog();
            getViewModel().prepareInitial();
        }
    }

    /**
     * Keeps at most one visible dialog. It returns early while the current one is showing; a
     * missing or hidden dialog is replaced by a new one.
     */
    public final void showProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (!(dialog == null || !dialog.isShowing())) {
            return;
        }
        String string = getString(2131887801);
        this.progressDialog = DialogUtils.showProgressInContent(this, string);
    }

    /**
     * Does nothing when there is no dialog or it is already hidden, so repeated calls are
     * harmless.
     */
    public final void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            ThemedDialog themedDialog = this.progressDialog;
            if (themedDialog != null) {
                themedDialog.dismiss();
            }
        }
    }
}
