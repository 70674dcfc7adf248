package com.velveza.aimaster.adm.access.control.v1.group;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velveza.aimaster.BaseActivity;

import com.velveza.aimaster.R;
import java.util.Stack;

import unnamed.AccessControlState;
import unnamed.AccessFragmentListener;
import unnamed.BaseFragment;
import unnamed.DialogUtils;
import unnamed.GroupCreateFragment;

/**
 * Hosts the group creation flow in one fragment container and keeps fragments on a stack so
 * navigateTo can return to them.
 */
public class GroupCreateActivity extends BaseActivity {
    public static final int STATE_NONE;

    public Toolbar mToolbar;
    public BaseFragment mCurrentFragment;
    public Stack<BaseFragment> fragmentStack;
    public Button btnCreateOrNext;
    public Button btnCancelOrSkip;
    public FragmentManager fragmentManager;

    static {
        STATE_NONE = 0;
    }

    /**
     * Sets up the initial fragment stack for the group creation process.
     * Pushes the creation fragment onto the stack and loads it as the current fragment.
     */

    public final void initFragments() {
        // A new stack is made on each call, which drops anything pushed before; onCreate is the
        // only caller here.
        fragmentStack = new Stack<>();

        mCurrentFragment = new GroupCreateFragment();
        // The first fragment is also pushed, so a later navigateTo can pop back to it.
        fragmentStack.push(mCurrentFragment);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(2131296676, mCurrentFragment, null);
        transaction.commit();
    }

    /**
     * Navigates away from the current fragment.
     * If the stack still holds a fragment, that fragment is popped and shown instead of the given one.
     *
     * @param targetFragment The fragment to navigate to when the stack is empty.
     */

    public final void navigateTo(BaseFragment targetFragment) {
        // Returns early so the current fragment is never hidden and shown again in the same
        // transaction.
        if (targetFragment == mCurrentFragment) return;

        // A stack entry wins over the argument: targetFragment is used only when the stack is
        // empty or its top entry is null.
        if (fragmentStack.size() > 0) {
            BaseFragment poppedFragment = fragmentStack.pop();
            if (poppedFragment != null) {
                targetFragment = poppedFragment;
            }
        }

        int enterAnim = R.anim.slide_in_left;
        int exitAnim = R.anim.slide_out_right;

        switchFragment(enterAnim, exitAnim, targetFragment);
    }

    /**
     * Shows or hides the primary (main) button based on the given visibility flag.
     *
     * @param visible Whether the button should be visible.
     */

    public final void setButtonVisible(boolean visible) {
        btnCreateOrNext.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches from the current fragment to the target fragment using a fragment transaction.
     * You can customize the animation for enter and exit.
     * If the fragment already exists (added before), it reuses it; otherwise, it attaches a new one.
     * It also updates the label of the secondary button.
     *
     * @param enterAnim   The animation resource for entering the target fragment.
     * @param exitAnim    The animation resource for exiting the current fragment.
     * @param targetFragment The fragment to show.
     */

    public final void switchFragment(int enterAnim, int exitAnim, BaseFragment targetFragment) {
        // An already added fragment is only shown again, which keeps its view and state. Otherwise
        // it is added to the same container that initFragments uses.
        if (targetFragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(enterAnim, exitAnim);
            // The outgoing fragment is hidden, not removed, so it stays added and can be shown
            // later with its state.
            transaction.hide(mCurrentFragment);
            transaction.show(targetFragment);
            transaction.commit();
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(enterAnim, exitAnim);
            transaction.hide(mCurrentFragment);
            transaction.add(2131296676, targetFragment, null);
            transaction.commit();
        }

        // Updated only after the transaction is committed, so the hide calls above act on the
        // outgoing fragment.
        mCurrentFragment = targetFragment;
        setButtonVisible(true);
        btnCancelOrSkip.setVisibility(View.VISIBLE);
        String backString = getString(2131886257);
        // A null or empty string leaves the button's previous label.
        if (!(backString == null || backString.length() == 0)) {
            btnCancelOrSkip.setText(backString);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);

        mToolbar = findViewById(2131298183);
        btnCreateOrNext = findViewById(2131296687);
        btnCancelOrSkip = findViewById(2131296686);

        final View insetsContainer = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(insetsContainer, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });

        // Buttons and toolbar
        mToolbar.setTitle(2131886202);
        mToolbar.setNavigationIcon(2131231167);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mToolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Runs before the button listeners are set, so fragmentManager and mCurrentFragment
        // already exist when a click arrives.
        initFragments();

        // The steps hide btnCreateOrNext on the first step and label btnCancelOrSkip "Next" (2131886257): the first
        // goes back, the second forward.
        btnCreateOrNext.setOnClickListener(v -> {
            if (mCurrentFragment instanceof AccessFragmentListener) ((AccessFragmentListener) mCurrentFragment).onBack();
        });

        btnCancelOrSkip.setOnClickListener(v -> {
            if (mCurrentFragment instanceof AccessFragmentListener) ((AccessFragmentListener) mCurrentFragment).onNext();
        });

        // Leaving group creation always asks for confirmation, whatever has been entered; yes drops the group data.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogUtils.showConfirmDialogWithCancel(GroupCreateActivity.this, getString(2131888808), getString(2131887805), getString(android.R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    AccessControlState.groupData = null;
                    finish();
                });
            }
        });
    }

}
