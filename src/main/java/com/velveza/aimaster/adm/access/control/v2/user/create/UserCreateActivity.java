/*
 * Runs a step-by-step user creation flow: each step is a fragment in one container, with shared
 * Previous and Next buttons and a toolbar whose navigation button goes through the back
 * dispatcher. onCreate checks the layout's views and resets the shared AccessControlState on a
 * fresh start. It then either shows the first step or, after recreation, finds the visible
 * restored step and sets the buttons up for it. showFragment switches steps by hiding the old
 * step, adding the new one and relabelling the buttons by the new step's type. onClick passes
 * Previous to a NavigableFragment step and Next to a UserCreateBinder step; on the confirmation
 * step, Next starts the add-user call behind a progress dialog.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v2.data.Group;
import com.velveza.aimaster.adm.access.control.v2.user.create.data.UserInformationData;
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AccessControlState;
import androidx.fragment.app.Fragment;
import unnamed.DateTimeFormats;
import unnamed.DialogUtils;
import unnamed.NavigableFragment;
import unnamed.UserCreateBinder;
import unnamed.UserCreateBinding;

/**
 * The activity itself is the click listener for both Previous and Next; onClick tells the two
 * apart by comparing the clicked view with the bound buttons.
 */
public final class UserCreateActivity extends BaseActivity implements View.OnClickListener {
    public UserCreateBinding binding;
    /**
     * The step shown in the container. It is null before the first step is shown, or when no
     * visible step is found after recreation; onClick ignores clicks while it is null.
     */
    public Fragment currentFragment;
    /**
     * ViewModelProvider(this) scopes the view model to this activity: the first getValue creates
     * it, and later calls, including after a configuration change, return the same instance.
     */
    public final Lazy<UserCreateViewModel> viewModel$delegate = LazyKt.lazy(() -> new ViewModelProvider(this).get(UserCreateViewModel.class));

    /**
     * A forward move slides the new step in from the right and the old one out to the left, and
     * navigateBack mirrors this; both add the given fragment through showFragment.
     */
    public final void navigateForward(Fragment baseFragment) {
        showFragment(baseFragment, Integer.valueOf(R.anim.slide_in_right), Integer.valueOf(R.anim.slide_out_left));
    }

    public final void navigateBack(Fragment baseFragment) {
        showFragment(baseFragment, Integer.valueOf(R.anim.slide_in_left), Integer.valueOf(R.anim.slide_out_right));
    }

    public final void setNextEnabled(boolean enabled) {
        // Two different colour resources mark the enabled and disabled states, and the text colour
        // and the enabled flag are always changed together.
        int textColor = enabled ? getColor(2131099677) : getColor(2131099676);
        UserCreateBinding userCreateBinding = this.binding;
        UserCreateBinding userCreateBinding2 = null;
        if (userCreateBinding != null) {
            userCreateBinding.nextButton.setTextColor(textColor);
            UserCreateBinding userCreateBinding3 = this.binding;
            if (userCreateBinding3 != null) {
                userCreateBinding2 = userCreateBinding3;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        userCreateBinding2.nextButton.setEnabled(enabled);
    }

    public final void showFragment(Fragment baseFragment, Integer enterAnim, Integer exitAnim) {
        // Showing the step that is already current does nothing, so the transaction, Previous's
        // visibility and the Next label all stay as they are.
        if (baseFragment != this.currentFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Animations are set only when both are given; the first step passes two nulls and so
            // appears without any. The enter animation plays on the added fragment and the exit
            // one on the hidden fragment.
            if (enterAnim != null && exitAnim != null) {
                fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
            }
            Fragment baseFragment2 = this.currentFragment;
            if (baseFragment2 != null) {
                // A hidden step stays STARTED, so its menu (added for RESUMED) leaves with it.
                fragmentTransaction.hide(baseFragment2);
                fragmentTransaction.setMaxLifecycle(baseFragment2, Lifecycle.State.STARTED);
            }
            // The new step is added rather than replacing the old one, so earlier steps stay in
            // the fragment manager as hidden fragments. The restore loop in onCreate looks in this
            // same container id to find the visible one.
            fragmentTransaction.add(2131297014, baseFragment, null);
            // commit runs later, but currentFragment and the buttons are updated at once, so they
            // already describe the new step.
            fragmentTransaction.commit();
            this.currentFragment = baseFragment;
            UserCreateBinding userCreateBinding = this.binding;
            if (userCreateBinding != null) {
                // The previous button is only shown for fragments that can go back
                userCreateBinding.previousButton.setVisibility(baseFragment instanceof NavigableFragment ? View.VISIBLE : View.GONE);
                Fragment baseFragment3 = this.currentFragment;
                // A step that is neither a UserCreateBinder nor the confirmation step leaves the
                // Next label as it was.
                if (baseFragment3 instanceof UserCreateBinder) {
                    UserCreateBinding userCreateBinding3 = this.binding;
                    if (userCreateBinding3 != null) {
                        userCreateBinding3.nextButton.setText(getString(2131886257));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (baseFragment3 instanceof UserCreateConfirmationFragment) {
                    UserCreateBinding userCreateBinding4 = this.binding;
                    if (userCreateBinding4 != null) {
                        userCreateBinding4.nextButton.setText(getString(2131888163));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492900, null, false);
        // Each required child view is looked up; the id of the first missing one is reported
        int missingId = 2131296520;
        // The top ConstraintLayout and the fragment container are only checked for presence; the
        // binding keeps just the root, the two buttons and the toolbar.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296520) != null) {
            missingId = 2131297014;
            if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131297014) != null) {
                missingId = 2131297480;
                Button nextButton = (Button) ViewBindings.findChildViewById(view, 2131297480);
                if (nextButton != null) {
                    missingId = 2131297636;
                    Button previousButton = (Button) ViewBindings.findChildViewById(view, 2131297636);
                    if (previousButton != null) {
                        missingId = 2131298179;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
                        if (toolbar != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new UserCreateBinding(root, nextButton, previousButton, toolbar);
                            setContentView(root);
                            UserCreateViewModel userCreateViewModel = this.viewModel$delegate.getValue();
                            UserInformationData previousUserInfo = AccessControlState.userInfo;
                            // The state is also rebuilt after recreation if userInfo is gone, so
                            // the status observer below can read AccessControlState.userInfo
                            // without a null check.
                            if (bundle == null || AccessControlState.userInfo == null) {
                                // Reset the shared creation state, using today's date split into its parts
                                String formatDateWithPattern = DateTimeFormats.formatDateWithPattern(System.currentTimeMillis(), 0, 0);
                                List<String> parts = Arrays.asList(formatDateWithPattern.split("/"));
                                AccessControlState.userInfo = new UserInformationData(0, "", "", "", "", "", true, false, false, Integer.parseInt(parts.get(0)), Integer.parseInt(parts.get(1)), Integer.parseInt(parts.get(2)));
                                // This shared state is cleared when a new wizard starts, so earlier
                                // selections never carry over; a recreated activity keeps it.
                                AccessControlState.userCount = 0;
                                // Starts with exactly one Group (id 100, named "users") inside a
                                // growable ArrayList.
                                AccessControlState.users = new ArrayList<>(Arrays.asList(new Group(100, "users", "default user group")));
                                AccessControlState.shareFolders.clear();
                                AccessControlState.groups.clear();
                                AccessControlState.quotaSettings.clear();
                                AccessControlState.groupCount = 0;
                            }
                            UserCreateBinding userCreateBinding2 = this.binding;
                            if (userCreateBinding2 != null) {
                                ConstraintLayout rootLayout = userCreateBinding2.root;
                                // Pads the root by the system bar sizes and returns the insets
                                // unconsumed, so the toolbar and buttons sit inside the bars.
                                ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
                                    Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                                    v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                                    return insets;
                                });
                                UserCreateBinding userCreateBinding3 = this.binding;
                                if (userCreateBinding3 != null) {
                                    userCreateBinding3.toolbar.setTitle(2131886202);
                                    UserCreateBinding userCreateBinding4 = this.binding;
                                    if (userCreateBinding4 != null) {
                                        userCreateBinding4.toolbar.setNavigationIcon(2131231167);
                                        UserCreateBinding userCreateBinding5 = this.binding;
                                        if (userCreateBinding5 != null) {
                                            setSupportActionBar(userCreateBinding5.toolbar);
                                            UserCreateBinding userCreateBinding6 = this.binding;
                                            if (userCreateBinding6 != null) {
                                                // The navigation button goes through the back
                                                // dispatcher, so it reaches the same handler as
                                                // system back. With the callback added below, that
                                                // handler finishes the activity instead of going
                                                // back one step.
                                                userCreateBinding6.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                                                UserCreateBinding userCreateBinding7 = this.binding;
                                                if (userCreateBinding7 != null) {
                                                    // Both buttons share the activity as their listener;
                                                    // onClick checks which one was tapped.
                                                    userCreateBinding7.previousButton.setOnClickListener(this);
                                                    UserCreateBinding userCreateBinding8 = this.binding;
                                                    if (userCreateBinding8 != null) {
                                                        userCreateBinding8.nextButton.setOnClickListener(this);
                                                        // The first step appears without animation. Next
                                                        // stays disabled until a step enables it; a restored later step keeps it on.
                                                        if (bundle == null) {
                                                            showFragment(new UserCreateInformationFragment(), null, null);
                                                        } else {
                                                            // The fragment manager has already restored every
                                                            // step. The visible one in the step container is the
                                                            // current step, and the hidden ones are earlier
                                                            // steps that showFragment left in place; if several
                                                            // matched, the last in the list would win.
                                                            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                                                                if (restored.getId() == 2131297014 && !restored.isHidden()) {
                                                                    this.currentFragment = restored;
                                                                }
                                                            }
                                                            // This repeats the button setup from showFragment,
                                                            // because the restored step did not come through
                                                            // showFragment. With no visible step found,
                                                            // currentFragment is null, Previous is hidden and
                                                            // the Next label is left untouched.
                                                            userCreateBinding8.previousButton.setVisibility(this.currentFragment instanceof NavigableFragment ? View.VISIBLE : View.GONE);
                                                            if (this.currentFragment instanceof UserCreateBinder) {
                                                                userCreateBinding8.nextButton.setText(getString(2131886257));
                                                            } else if (this.currentFragment instanceof UserCreateConfirmationFragment) {
                                                                userCreateBinding8.nextButton.setText(getString(2131888163));
                                                            }
                                                        }
                                                        // On a fresh start bundle is null, so Next is off.
                                                        // When recreated on the confirmation step both
                                                        // checks are true, so Next is on. When recreated on
                                                        // the information step Next stays off until the
                                                        // observer below runs.
                                                        setNextEnabled(bundle != null && !(this.currentFragment instanceof UserCreateInformationFragment));
                                                        // The checks of the information step turn Next on once every field passes and name and password are given.
                                                        this.viewModel$delegate.getValue().statusFlow.observe(this, status -> {
                                                            // Status updates are ignored on every other step, so
                                                            // they cannot turn Next off once the user has moved
                                                            // past the information step.
                                                            if (this.currentFragment instanceof UserCreateInformationFragment) {
                                                                setNextEnabled(status.isPass() && !AccessControlState.userInfo.getName().isEmpty() && !AccessControlState.userInfo.getPassword().isEmpty());
                                                            }
                                                        });
                                                        // Registered with this activity as its lifecycle
                                                        // owner and enabled from the start. Back presses
                                                        // reach finish(), and showFragment never adds its
                                                        // commits to the back stack, so nothing would be
                                                        // popped anyway.
                                                        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                                                            @Override
                                                            public void handleOnBackPressed() {
                                                                finish();
                                                            }
                                                        });
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId holds the id tried last, and the exception
        // message carries its full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        Fragment baseFragment2 = this.currentFragment;
        // Clicks that arrive before any step exists are dropped.
        if (baseFragment2 != null) {
            UserCreateBinding userCreateBinding = this.binding;
            if (userCreateBinding != null) {
                UserCreateConfirmationFragment userCreateConfirmationFragment = null;
                if (Intrinsics.areEqual(view, userCreateBinding.previousButton)) {
                    // Previous acts only on steps that implement NavigableFragment, the same test
                    // that decides whether the button is shown.
                    if (baseFragment2 instanceof NavigableFragment) {
                        ((NavigableFragment) baseFragment2).onPreviousClick(this);
                        return;
                    }
                    return;
                }
                UserCreateBinding userCreateBinding2 = this.binding;
                if (userCreateBinding2 != null) {
                    if (Intrinsics.areEqual(view, userCreateBinding2.nextButton)) {
                        // Next first goes to a UserCreateBinder step, which receives this
                        // activity.
                        if (baseFragment2 instanceof UserCreateBinder) {
                            ((UserCreateBinder) baseFragment2).bind(this);
                        }
                        // On the confirmation step, Next shows a progress dialog unless one is
                        // already on screen, and then calls addUser on that fragment's view model.
                        if (baseFragment2 instanceof UserCreateConfirmationFragment) {
                            userCreateConfirmationFragment = (UserCreateConfirmationFragment) baseFragment2;
                        }
                        if (userCreateConfirmationFragment != null) {
                            FragmentActivity activity = userCreateConfirmationFragment.getActivity();
                            // If the fragment is not attached, getActivity returns null and the
                            // dialog is skipped, but addUser below still runs.
                            if (activity != null) {
                                Dialog dialog = userCreateConfirmationFragment.actionHolder;
                                // The dialog is stored in actionHolder, so a second tap while it
                                // is showing does not open another one.
                                if (dialog == null || !dialog.isShowing()) {
                                    userCreateConfirmationFragment.actionHolder = DialogUtils.showProgressInContent(activity, userCreateConfirmationFragment.getString(2131887798));
                                }
                            }
                            userCreateConfirmationFragment.viewModelDelegate.getValue().addUser();
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
