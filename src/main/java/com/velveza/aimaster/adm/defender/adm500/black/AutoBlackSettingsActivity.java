package com.velveza.aimaster.adm.defender.adm500.black;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.defender.adm500.black.viewmodel.AutoBlackSettingsViewModel;

import java.util.WeakHashMap;

import unnamed.ActivityAdm500AutoBlackSettingsBinding;
import unnamed.AutoBlackSettingsCallbacks;
import unnamed.BackCallbacks;
import unnamed.CheckedChangeHandler;
import unnamed.ClickActionHandler;
import unnamed.IncludedLayoutBinding;
import unnamed.InsetsListener;
import unnamed.InsetsListeners;
import unnamed.KClassLookup;
import unnamed.ObservableData;
import unnamed.ObserverAdapter;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewInsets;
import unnamed.ViewModelDelegate;
import unnamed.ViewModelSupplier;

/**
 * Settings screen for automatic blocking: eight check boxes, three row layouts with spinners, an
 * included layout and a toolbar, all backed by AutoBlackSettingsViewModel.
 */
public final class AutoBlackSettingsActivity extends BaseActivity {
    public static final int DEFAULT_TAB;
    public ActivityAdm500AutoBlackSettingsBinding mBinding;
    public final ViewModelDelegate viewModel$delegate;

    static {
        DEFAULT_TAB = 0;
    }

    /**
     * Three suppliers built from this activity are handed to the delegate along with the view
     * model class. That class fixes the type getViewModel casts to, so both must name the same
     * view model.
     */
    public AutoBlackSettingsActivity() {
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, 0);
        this.viewModel$delegate = new ViewModelDelegate(KClassLookup.of(AutoBlackSettingsViewModel.class), new ViewModelSupplier(this, 1), factoryProducer, new ViewModelSupplier(this, 2));
    }

    /**
     * Every access in this class goes through here, so settings, progress, message and
     * loadSettings all come from the single delegate value.
     */
    public final AutoBlackSettingsViewModel getViewModel() {
        return (AutoBlackSettingsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent so its root can become the content view. The layout root must
        // be a ConstraintLayout or the cast before the binding throws.
        View view = getLayoutInflater().inflate(2131492910, null, false);
        // Each required view is looked up in turn; i holds the id reported when one is missing.
        int i = 2131296347;
        AppCompatCheckBox firstCheckBox = (AppCompatCheckBox) ViewFinder.findById(view, 2131296347);
        if (firstCheckBox != null) {
            i = 2131296369;
            AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) ViewFinder.findById(view, 2131296369);
            if (secondCheckBox != null) {
                i = 2131296508;
                LinearLayout firstLayout = (LinearLayout) ViewFinder.findById(view, 2131296508);
                if (firstLayout != null) {
                    i = 2131296509;
                    Spinner firstSpinner = (Spinner) ViewFinder.findById(view, 2131296509);
                    if (firstSpinner != null) {
                        i = 2131296520;
                        // The included layout is bound as its own binding before the remaining
                        // lookups. A failure inside bind surfaces from bind and not through the
                        // missing-view message.
                        View includedView = ViewFinder.findById(view, 2131296520);
                        if (includedView != null) {
                            IncludedLayoutBinding includedLayout = IncludedLayoutBinding.bind(includedView);
                            i = 2131297023;
                            AppCompatCheckBox thirdCheckBox = (AppCompatCheckBox) ViewFinder.findById(view, 2131297023);
                            if (thirdCheckBox != null) {
                                i = 2131297324;
                                LinearLayout secondLayout = (LinearLayout) ViewFinder.findById(view, 2131297324);
                                if (secondLayout != null) {
                                    i = 2131297325;
                                    Spinner secondSpinner = (Spinner) ViewFinder.findById(view, 2131297325);
                                    if (secondSpinner != null) {
                                        i = 2131297771;
                                        AppCompatCheckBox fourthCheckBox = (AppCompatCheckBox) ViewFinder.findById(view, 2131297771);
                                        if (fourthCheckBox != null) {
                                            i = 2131297877;
                                            // This layout is only checked for presence and is not
                                            // passed to the binding. It still aborts onCreate when
                                            // absent, so removing it from the layout breaks the
                                            // screen.
                                            if ((LinearLayout) ViewFinder.findById(view, 2131297877) != null) {
                                                i = 2131297938;
                                                AppCompatCheckBox fifthCheckBox = (AppCompatCheckBox) ViewFinder.findById(view, 2131297938);
                                                if (fifthCheckBox != null) {
                                                    i = 2131298009;
                                                    AppCompatCheckBox sixthCheckBox = (AppCompatCheckBox) ViewFinder.findById(view, 2131298009);
                                                    if (sixthCheckBox != null) {
                                                        i = 2131298155;
                                                        LinearLayout thirdLayout = (LinearLayout) ViewFinder.findById(view, 2131298155);
                                                        if (thirdLayout != null) {
                                                            i = 2131298156;
                                                            Spinner thirdSpinner = (Spinner) ViewFinder.findById(view, 2131298156);
                                                            if (thirdSpinner != null) {
                                                                i = 2131298179;
                                                                Toolbar toolbar = (Toolbar) ViewFinder.findById(view, 2131298179);
                                                                if (toolbar != null) {
                                                                    i = 2131298273;
                                                                    AppCompatCheckBox seventhCheckBox = (AppCompatCheckBox) ViewFinder.findById(view,
                                                                            2131298273);
                                                                    if (seventhCheckBox != null) {
                                                                        i = 2131298289;
                                                                        AppCompatCheckBox eighthCheckBox = (AppCompatCheckBox) ViewFinder.findById(view,
                                                                                2131298289);
                                                                        if (eighthCheckBox != null) {
                                                                            // Every lookup has succeeded. The binding
                                                                            // constructor takes the views positionally, so
                                                                            // reordering its arguments swaps which view each
                                                                            // field holds.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            mBinding = new ActivityAdm500AutoBlackSettingsBinding(root,
                                                                                    firstCheckBox, secondCheckBox, firstLayout, firstSpinner,
                                                                                    includedLayout, thirdCheckBox, secondLayout, secondSpinner,
                                                                                    fourthCheckBox, fifthCheckBox, sixthCheckBox, thirdLayout,
                                                                                    thirdSpinner, toolbar, seventhCheckBox, eighthCheckBox);
                                                                            // The content view is set before insets, toolbar and
                                                                            // listeners are wired, and all of these reach the
                                                                            // views through mBinding.
                                                                            setContentView(root);
                                                                            ConstraintLayout bindingRoot = mBinding.root;
                                                                            InsetsListener insetsListener = InsetsListeners.forRoot(bindingRoot, "getRoot(...)", 15);
                                                                            WeakHashMap viewMap = ViewCompatState.viewMap;
                                                                            ViewInsets.setInsetsListener(bindingRoot, insetsListener);
                                                                            mBinding.toolbar.setTitle(2131886789);
                                                                            mBinding.toolbar.setNavigationIcon(2131231166);
                                                                            // The toolbar, the two rows, the action button and
                                                                            // the included text view share ClickActionHandler
                                                                            // and are told apart only by the index passed with
                                                                            // this. The check box handlers below are chosen the
                                                                            // same way, and their indices do not follow the
                                                                            // check box numbers. They are attached before the
                                                                            // settings observer, so any setChecked made while
                                                                            // loaded settings are shown also reaches them.
                                                                            mBinding.toolbar.setNavigationOnClickListener(new ClickActionHandler(this,
                                                                                    4));
                                                                            ((AppCompatCheckBox) mBinding.checkBox6)
                                                                                    .setOnCheckedChangeListener(new CheckedChangeHandler(this,
                                                                                    3));
                                                                            ((AppCompatCheckBox) mBinding.checkBox4)
                                                                                    .setOnCheckedChangeListener(new CheckedChangeHandler(this,
                                                                                    4));
                                                                            ((AppCompatCheckBox) mBinding.checkBox3)
                                                                                    .setOnCheckedChangeListener(new CheckedChangeHandler(this,
                                                                                    5));
                                                                            ((AppCompatCheckBox) mBinding.checkBox5)
                                                                                    .setOnCheckedChangeListener(new CheckedChangeHandler(this,
                                                                                    6));
                                                                            ((AppCompatCheckBox) mBinding.checkBox2)
                                                                                    .setOnCheckedChangeListener(new CheckedChangeHandler(this,
                                                                                    7));
                                                                            ((AppCompatCheckBox) mBinding.checkBox1)
                                                                                    .setOnCheckedChangeListener(new CheckedChangeHandler(this,
                                                                                    0));
                                                                            ((AppCompatCheckBox) mBinding.checkBox8)
                                                                                    .setOnCheckedChangeListener(new CheckedChangeHandler(this,
                                                                                    1));
                                                                            ((AppCompatCheckBox) mBinding.checkBox7)
                                                                                    .setOnCheckedChangeListener(new CheckedChangeHandler(this,
                                                                                    2));
                                                                            ((LinearLayout) mBinding.firstRow)
                                                                                    .setOnClickListener(new ClickActionHandler(this, 0));
                                                                            ((LinearLayout) mBinding.secondRow)
                                                                                    .setOnClickListener(new ClickActionHandler(this, 1));
                                                                            // The included text view is reached through the
                                                                            // nested binding, so it is wired only because the
                                                                            // include was bound above.
                                                                            mBinding.actionButton.setOnClickListener(new ClickActionHandler(this, 2));
                                                                            ((TextView) ((IncludedLayoutBinding) mBinding.includedLayout).textView)
                                                                                    .setOnClickListener(new ClickActionHandler(this, 3));
                                                                            // Observers are registered before showLoading and
                                                                            // loadSettings, so a result produced by the load
                                                                            // already has a listener. Each callback index
                                                                            // selects a different handler for settings, progress
                                                                            // and message.
                                                                            ObservableData settings = getViewModel().settings;
                                                                            AutoBlackSettingsCallbacks settingsCallback = new AutoBlackSettingsCallbacks(this, 1);
                                                                            settings.observe(this, new ObserverAdapter(6, settingsCallback));
                                                                            ObservableData progress = getViewModel().progress;
                                                                            AutoBlackSettingsCallbacks progressCallback = new AutoBlackSettingsCallbacks(this, 2);
                                                                            progress.observe(this, new ObserverAdapter(6, progressCallback));
                                                                            ObservableData message = getViewModel().message;
                                                                            AutoBlackSettingsCallbacks messageCallback = new AutoBlackSettingsCallbacks(this, 3);
                                                                            message.observe(this, new ObserverAdapter(6, messageCallback));
                                                                            // The loading indicator is raised before the request
                                                                            // starts, so it is visible for the whole load.
                                                                            showLoading();
                                                                            getViewModel().loadSettings();
                                                                            // Back handling is registered last, only after the
                                                                            // screen is fully wired.
                                                                            BackCallbacks.add(p(), null, new AutoBlackSettingsCallbacks(this, 0), 3);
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
        // Reached only when a lookup returned null; the message carries the resource name of the
        // first view found missing.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
