/*
 * Runs a multi-step wizard for creating a group, one step fragment at a time in a single
 * container, starting from GroupInfoFragment. The toolbar cancel button, the system back key and
 * the Previous and Next buttons all go through this activity. Button clicks are handed to the
 * current step when it implements AccessFragmentListener. pushFragment and popFragment keep a
 * stack of earlier steps and hand off to switchFragment, which also resets both buttons.
 * GroupDataCache holds the group being built, and it is cleared when the user discards the wizard
 * or restarts it through onNextStep.
 */
package com.velveza.aimaster.adm.access.group;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import as.arc.aicontrol.R;

import com.velveza.aimaster.BaseActivity;

import java.util.Stack;

import unnamed.AccessFragmentListener;
import unnamed.BackPressedCallback;
import unnamed.DialogHelper;
import unnamed.GroupDataCache;
import unnamed.GroupInfoFragment;

public class GroupCreateActivity extends BaseActivity {

    public Toolbar toolbar;
    public Button previousButton;
    public Button nextButton;
    public FragmentManager fragmentManager;
    /**
     * The step now on screen; Previous and Next clicks are forwarded to it.
     */
    public Fragment currentFragment;
    /**
     * Raw stack of Fragment objects; after initFirstFragment it already holds the first step,
     * pushFragment adds the outgoing step and popFragment takes the top as its destination.
     */
    public Stack fragmentStack; // save fragments

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar_single);
        previousButton = findViewById(R.id.create_group_previous);
        nextButton = findViewById(R.id.create_group_next);
    }

    private void onCancelClicked(View v) {
        c().l();
    }

    /**
     * Builds a new stack and a new GroupInfoFragment on every call, so any earlier steps are
     * dropped; onNextStep relies on this to restart the wizard.
     */
    private void initFirstFragment() {
        fragmentStack = new Stack();
        currentFragment = new GroupInfoFragment();
        fragmentStack.push(currentFragment);
        fragmentManager = i0();
        // show the first fragment in the container
        fragmentManager.o().b(R.id.create_group_fragment_container, currentFragment).g();
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.access_control_title_add);
        toolbar.setNavigationIcon(R.drawable.ic_menu_cancel);
        GroupCreateActivity activity;
        activity = this;
        E0(toolbar);
        if (u0() != null) {
            u0().s(true);
        }
        // The cancel icon in the toolbar goes through onCancelClicked rather than closing the
        // activity directly.
        toolbar.setNavigationOnClickListener(view -> activity.onCancelClicked(view));
    }

    /**
     * setupToolbar and initFirstFragment must run first, because the click listeners below read
     * currentFragment.
     */
    private void setupUi() {
        setupToolbar();
        initFirstFragment();
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the current step does not implement AccessFragmentListener, the click does
                // nothing.
                if (currentFragment instanceof AccessFragmentListener) {
                    ((AccessFragmentListener) currentFragment).onPreviousClicked();
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentFragment instanceof AccessFragmentListener) {
                    ((AccessFragmentListener) currentFragment).onNextClicked();
                }
            }
        });
    }

    public void pushFragment(Fragment fragment) {
        // Ignores null and the step already shown, so a repeated push cannot stack the same step
        // twice in a row.
        if (fragment != null && fragment != currentFragment) {
            fragmentStack.push(currentFragment);
            switchFragment(fragment, R.anim.fragment_slide_enter_from_right, R.anim.fragment_slide_exit_to_left);
        }
    }

    /**
     * The argument is used only when the stack is empty or its top is null; otherwise the popped
     * step wins. For example, from step B with stack [A, A], any non-B argument switches back to A
     * and leaves [A].
     */
    public void popFragment(Fragment fragment) {
        if (fragment != null && fragment != currentFragment) {
            if (fragmentStack.size() > 0) {
                Fragment topFragment = (Fragment) fragmentStack.pop();
                if (topFragment != null) {
                    fragment = topFragment;
                }
            }
            switchFragment(fragment, R.anim.fragment_slide_enter_from_left, R.anim.fragment_slide_exit_to_right);
        }
    }

    /**
     * Resets the shared cache and both buttons, runs a transaction chain on the outgoing step,
     * then starts over from a fresh first step.
     */
    public void onNextStep() {
        GroupDataCache.getInstance().clear();
        setPreviousVisible(true);
        setNextVisible(true);
        setNextText(getString(R.string.action_next));
        fragmentManager.o().m(currentFragment).g();
        initFirstFragment();
    }

    public void setNextText(String nextText) {
        // A null or empty label is ignored, so the button keeps its current text.
        if (nextText != null && nextText.length() != 0) {
            nextButton.setText(nextText);
        }
    }

    public void setNextVisible(boolean visible) {
        nextButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPreviousVisible(boolean visible) {
        previousButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves from currentFragment to `to` with the given enter and exit animations, then restores
     * both buttons and the default Next label, so a step that hid a button or renamed Next has to
     * reapply that after each switch.
     */
    public final void switchFragment(Fragment to, int enterAnim, int exitAnim) {
        if (to == null) {
            return;
        }

        // Which transaction chain is used depends on to.p0(); only the second branch passes the
        // container id.
        if (to.p0()) {
            fragmentManager.o().s(enterAnim, exitAnim).m(currentFragment).w(to).g();
        } else {
            fragmentManager.o().s(enterAnim, exitAnim).m(currentFragment).b(R.id.create_group_fragment_container, to).g();
        }
        // currentFragment is updated only after the transaction is built, so that chain still
        // refers to the outgoing step.
        currentFragment = to;
        setPreviousVisible(true);
        setNextVisible(true);
        setNextText(getString(R.string.action_next));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_group_create);
        // Views must be bound before setupUi, which uses the toolbar and both buttons.
        bindViews();
        setupUi();
        c().h(this, new BackPressedCallback(true) {
            @Override
            public void handleBackPressed() {
                // Back never leaves the wizard directly; it first asks the user to confirm
                // discarding the changes.
                DialogHelper.showConfirmDialog(GroupCreateActivity.this, getString(R.string.title_information), getString(R.string.msg_settings_have_been_modified_check), this::confirmDiscard);
            }

            // The cache is cleared before finish(), so the group being built does not carry over
            // into a later wizard.
            public final void confirmDiscard(DialogInterface dialog, int which) {
                dialog.dismiss();
                GroupDataCache.getInstance().clear();
                finish();
            }
        });
    }

}
