/*
 * Runs a one-page user-creation wizard. onCreate wires the toolbar, the back and next buttons and
 * a back-press guard, then setupInitialFragment puts a UserEditFragment into the frame on a fresh
 * page stack. The two buttons do no navigation themselves: they forward to the current page's
 * onBack or onNext, but only when that page implements AccessFragmentListener. replaceFragment and
 * navigateTo switch pages with hide/show or add transactions and keep currentFragment on the
 * visible page. The wizard's data lives in the shared AccessControlState.userData, which both
 * resetWizard and the leave confirmation clear.
 */
package com.velveza.aimaster.adm.access.control.v1.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;

import java.util.Stack;

import unnamed.AccessControlState;
import unnamed.AccessFragmentListener;
import unnamed.BaseFragment;
import unnamed.DialogUtils;
import unnamed.UserEditFragment;
import unnamed.ViewModelProviderHelper;

public class UserCreateActivity extends BaseActivity {
    public static final int $stable;

    public Toolbar toolbar;
    public Button backButton;
    /**
     * Holds the wizard's pages; setupInitialFragment replaces it with a new stack that holds only
     * the first page.
     */
    public Stack fragmentStack;
    public BaseFragment currentFragment;
    public Button nextButton;
    public FragmentManager fragmentManager;

    static {
        $stable = 0;
    }

    /**
     * Brings the wizard back to its first page with no user data. The shared user is cleared first
     * so nothing from an earlier run stays in the holder; then both buttons are shown with the
     * save label and the stack and first page are rebuilt.
     */
    public final void resetWizard() {
        AccessControlState.userData = null;
        setBackButtonVisible(true);
        nextButton.setVisibility(View.VISIBLE);
        String text = getString(R.string.action_save);
        if (text != null && !text.isEmpty()) nextButton.setText(text);
        setupInitialFragment();
    }

    public final void setupInitialFragment() {
        fragmentStack = new Stack<BaseFragment>();
        currentFragment = new UserEditFragment();
        fragmentStack.push(currentFragment);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction();
        // replace rather than add, so any page already in the frame is removed and the new first
        // page is the only one there.
        tx.replace(R.id.frame, currentFragment, null);
        tx.commit();
    }

    public final void setBackButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden back button takes no layout space.
        int v = visible ? View.VISIBLE : View.GONE;
        backButton.setVisibility(v);
    }

    /**
     * Both branches apply the same animation pair and act on the outgoing page first. next.isAdded()
     * only decides which step puts next in place.
     */
    public final void replaceFragment(int enterAnim, int exitAnim, BaseFragment next) {
        FragmentTransaction tx;
        // A page that was added before was only hidden when it was left, so it is shown again
        // instead of being added to the frame a second time.
        if (next.isAdded()) {
            tx = fragmentManager.beginTransaction();
            tx.setCustomAnimations(enterAnim, exitAnim);
            tx.hide(currentFragment);
            tx.show(next);
            tx.commit();
        } else {
            tx = fragmentManager.beginTransaction();
            tx.setCustomAnimations(enterAnim, exitAnim);
            tx.hide(currentFragment);
            tx.add(R.id.frame, next, null);
            tx.commit();
        }
        // Updated after the commit so that later button clicks and navigateTo's comparison act on
        // the new page.
        currentFragment = next;
        setBackButtonVisible(true);
        nextButton.setVisibility(View.VISIBLE);
        String text = getString(R.string.action_save);
        if (text != null && !text.isEmpty()) nextButton.setText(text);
    }

    public final void navigateTo(BaseFragment target) {
        // Asking for the page already shown does nothing, so no transaction hides and shows the
        // same fragment.
        if (target == currentFragment) {
            return;
        }
        BaseFragment prev = null;
        if (fragmentStack.size() > 0) {
            prev = (BaseFragment) fragmentStack.pop();
        }
        if (prev != null) {
            target = prev;
        }
        replaceFragment(R.anim.left_in, R.anim.right_out, target);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_create);

        toolbar = findViewById(R.id.toolbar_user_create);
        backButton = findViewById(R.id.back_button);
        nextButton = findViewById(R.id.next_button);

        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, ViewModelProviderHelper.createInsetsListener(content, "view", 0));

        toolbar.setTitle(R.string.new_user);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's up arrow goes through the dispatcher, so it reaches the same confirmation
        // callback as the system back gesture.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        setupInitialFragment();

        // When the current page does not implement AccessFragmentListener, both buttons do
        // nothing.
        backButton.setOnClickListener(v -> { if (currentFragment instanceof AccessFragmentListener) ((AccessFragmentListener) currentFragment).onBack(); });
        nextButton.setOnClickListener(v -> { if (currentFragment instanceof AccessFragmentListener) ((AccessFragmentListener) currentFragment).onNext(); });

        // Leaving asks first; yes drops the wizard's user and closes (the dialog's texts are the group wizard's).
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogUtils.showConfirmDialogWithCancel(UserCreateActivity.this, getString(2131888808), getString(2131887805), getString(android.R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    AccessControlState.userData = null;
                    finish();
                });
            }
        });
    }
}
