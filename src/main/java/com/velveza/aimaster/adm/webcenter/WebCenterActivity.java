/*
 * Hosts a tabbed screen whose view pager and tab layout are joined by a mediator, with a toolbar
 * and a registered back-press callback, and observes four live values of a lazily obtained view
 * model. onCreate inflates the layout and checks that the tab layout, toolbar and pager exist.
 * Only after building the binding does it wire up the observers, insets, toolbar and tabs.
 * showTipDialog builds a non-cancelable message dialog with two buttons and keeps it in tipDialog,
 * so repeated calls do not stack dialogs while one is showing.
 */
package com.velveza.aimaster.adm.webcenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import unnamed.ActivityHelpers;
import unnamed.AppDialog;
import unnamed.BackPressHandler;
import unnamed.ClassRefs;
import unnamed.ClickAction;
import unnamed.DialogBuilder;
import unnamed.DialogClickHandler;
import unnamed.DialogParams;
import unnamed.FunctionObserver;
import unnamed.IncludeBinding;
import unnamed.InsetsCompat;
import unnamed.LazyViewModel;
import unnamed.LiveValue;
import unnamed.SessionHelper;
import unnamed.SessionStore;
import unnamed.StateHandler;
import unnamed.TabMediator;
import unnamed.TabPagesAdapter;
import unnamed.TabSelectHandler;
import unnamed.TabTitleStrategy;
import unnamed.TextHelper;
import unnamed.ViewLookup;
import unnamed.ViewModelProducer;
import unnamed.WebCenterBinding;
import unnamed.WebCenterViewModel;

public final class WebCenterActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public AppDialog launcher;
    public AppDialog tipDialog;
    public WebCenterBinding binding;

    /**
     * Resolved through getValue, which onCreate calls once for each observed live value.
     */
    public final LazyViewModel viewModel =
            new LazyViewModel(
                    ClassRefs.of(WebCenterViewModel.class),
                    new ViewModelProducer(this, 1), new ViewModelProducer(this, 0),
                    new ViewModelProducer(this, 2));

    public WebCenterActivity() {
    }

    /**
     * Shows the tip one at a time: if tipDialog exists and is still showing, the call returns
     * without building another.
     */
    public final void showTipDialog() {
        final Dialog dialog = tipDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
        }

        String msg;
        // When the session passes this version check, the message is a heading followed by three
        // numbered items. Each line carries the same leading newline and indent, which trimIndent
        // is given to strip. Otherwise the message is only the heading.
        if (SessionHelper.checkVersion(
                SessionStore.session, "5.0.0.REO1")) {
            msg = TextHelper.trimIndent(
                "\n                "
                + getString(2131888542)
                + "\n                "
                + "1. "
                + getString(2131888533)
                + "\n                "
                + "2. "
                + getString(2131888537)
                + "\n                "
                + "3. "
                + getString(2131888539)
                + "\n            ");
        } else {
            msg = getString(2131888542);
        }

        DialogBuilder builder =
                new DialogBuilder(this, (int) 2131951920);
        DialogParams params = (DialogParams) builder.params;
        params.title = null;
        params.message = msg;
        // Not cancelable, so the user leaves the dialog through one of the two buttons.
        params.cancelable = false;
        final String buttonName = getString(2131886253);
        builder.setPositiveButton(
                buttonName,
                new DialogClickHandler(this, 1));
        final String cancelName = getString(2131886260);
        builder.setNegativeButton(
                cancelName,
                new DialogClickHandler(this, 2));
        // Stored so that the isShowing check above sees it on the next call.
        tipDialog = builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so the binding can hand the root to setContentView.
        View rootView = getLayoutInflater().inflate(2131493003, null, false);

        // tabLayoutId doubles as the ID of the first missing view. For example, if the tab layout
        // and toolbar are found but the pager is not, it is set to the pager's ID and the
        // exception below names that resource.
        int tabLayoutId = 2131298017;
        TabLayout tabLayout = (TabLayout) ViewLookup.findChildViewById(rootView, tabLayoutId);
        if (tabLayout != null) {
            View toolbarView = ViewLookup.findChildViewById(rootView, (int) 2131298142);
            if (toolbarView != null) {
                Toolbar toolbar = (Toolbar) toolbarView;
                IncludeBinding toolbarBinding = new IncludeBinding(
                        22, toolbar, toolbar);

                ViewPager2 pager2 = (ViewPager2) ViewLookup.findChildViewById(rootView, (int) 2131298216);
                if (pager2 != null) {
                    binding = new WebCenterBinding((ConstraintLayout) rootView, tabLayout, toolbarBinding, pager2);
                    ConstraintLayout root = binding.root;
                    setContentView(root);

                    // Each of the four live values gets its own StateHandler, tagged 0 to 3,
                    // wrapped in a FunctionObserver.
                    StateHandler obs = new StateHandler(
                            this,
                            0);
                    WebCenterViewModel viewModel1 = (WebCenterViewModel) viewModel.getValue();
                    LiveValue statusData = viewModel1.statusData;
                    statusData.observe(this, new FunctionObserver(obs, 28));

                    StateHandler obs1 = new StateHandler(
                            this,
                            1);
                    WebCenterViewModel viewModel2 = (WebCenterViewModel) viewModel.getValue();
                    LiveValue settingData = viewModel2.settingData;
                    settingData.observe(this, new FunctionObserver(obs1, 28));

                    StateHandler obs2 = new StateHandler(
                            this,
                            2);
                    WebCenterViewModel viewModel3 = (WebCenterViewModel) viewModel.getValue();
                    LiveValue applyData = viewModel3.applyData;
                    applyData.observe(this, new FunctionObserver(obs2, 28));

                    StateHandler obs3 = new StateHandler(
                            this,
                            3);
                    WebCenterViewModel viewModel4 = (WebCenterViewModel) viewModel.getValue();
                    LiveValue messageData = viewModel4.messageData;
                    messageData.observe(this, new FunctionObserver(obs3, 28));

                    ConstraintLayout root1 = binding.root;
                    ConstraintLayout constraintLayout = binding.root;
                    InsetsCompat.setInsetsListener(root1,
                            ActivityHelpers.createInsetsListener(constraintLayout, "getRoot(...)", 15));

                    ((Toolbar) binding.toolbarBinding.rootView).setTitle(2131888550);
                    ((Toolbar) binding.toolbarBinding.rootView).setNavigationIcon(2131231148);
                    ((Toolbar) binding.toolbarBinding.rootView).setNavigationOnClickListener(new ClickAction(4, this));

                    // The adapter is set before the mediator is created, so the adapter check
                    // below passes on this path, and attach runs when the mediator is not yet
                    // attached.
                    binding.viewPager.setAdapter(new TabPagesAdapter(this, 3));
                    binding.tabLayout.setTabGravity(2);
                    binding.tabLayout.setTabMode(0);

                    binding.tabLayout.a(new TabSelectHandler(10, this));
                    TabMediator mediator = new TabMediator(binding.tabLayout, binding.viewPager, new TabTitleStrategy(13, this));
                    if (!mediator.attached && binding.viewPager.getAdapter() != null) {
                        mediator.attach();
                    }

                    // Registered last, and only after all required views were found.
                    p().addCallback(new BackPressHandler(this, 13));

                    return;
                }
                tabLayoutId = 2131298216;
            } else {
                tabLayoutId = 2131298142;
            }
        } else {
            tabLayoutId = 2131298017;
        }

        // Reached only when a required view is missing. getResourceName turns the ID into its
        // resource name for the message.
        String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(tabLayoutId));
        throw new NullPointerException(missingId);
    }

}
