package com.velveza.aimaster.adm.access.control.v1.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;

import java.util.Stack;
import java.util.WeakHashMap;

import unnamed.ActionClickListener;
import unnamed.CameraZoomHolder;
import unnamed.CommonUtils;
import unnamed.InsetsListener;
import unnamed.NavigationClickListener;
import unnamed.ObserverCallback;
import unnamed.UserEditFragment;
import unnamed.fs1;
import unnamed.rx5;
import unnamed.ws1;
import unnamed.yv;
import unnamed.zx5;

/**
 * Wizard screen for a new user. One frame hosts a stack of pages, and the back and next buttons
 * are reset each time a page is shown.
 */
public class UserCreateActivity extends BaseActivity {
    public static final int $stable;

    public Toolbar toolbar;
    public Button backButton;
    public Stack fragmentStack;
    public fs1 currentFragment;
    public Button nextButton;
    public ws1 fragmentManager;

    static {
        $stable = 0;
    }

    /**
     * Clears the shared holder's source before rebuilding, so the new first page sees no data left
     * from an earlier entry.
     */
    public final void resetWizard() {
        CameraZoomHolder.getInstance().source = null;
        setBackButtonVisible(true);
        nextButton.setVisibility(View.VISIBLE);
        String text = getString(R.string.action_save);
        if (text != null && !text.isEmpty()) nextButton.setText(text);
        setupInitialFragment();
    }

    public final void setupInitialFragment() {
        // A fresh stack each time. The first page is its only entry until something else pushes.
        fragmentStack = new Stack<fs1>();
        currentFragment = new UserEditFragment();
        fragmentStack.push(currentFragment);
        // Assigned here because replaceFragment reads this field, so setup must run before any
        // navigation.
        fragmentManager = getSupportFragmentManager();
        yv tx = new yv(fragmentManager);
        tx.g(R.id.frame, currentFragment, null, 1);
        tx.e();
    }

    public final void setBackButtonVisible(boolean visible) {
        int v = visible ? View.VISIBLE : View.GONE;
        backButton.setVisibility(v);
    }

    /**
     * Both branches apply the same animation pair and act on the outgoing page first. next.D()
     * only decides which step puts next in place.
     */
    public final void replaceFragment(int enterAnim, int exitAnim, fs1 next) {
        yv tx;
        if (next.D()) {
            tx = new yv(fragmentManager);
            tx.l(enterAnim, exitAnim);
            tx.i(currentFragment);
            tx.n(next);
            tx.e();
        } else {
            tx = new yv(fragmentManager);
            tx.l(enterAnim, exitAnim);
            tx.i(currentFragment);
            tx.g(R.id.frame, next, null, 1);
            tx.e();
        }
        // Updated after the steps so the following call acts on the page now shown.
        currentFragment = next;
        setBackButtonVisible(true);
        nextButton.setVisibility(View.VISIBLE);
        String text = getString(R.string.action_save);
        if (text != null && !text.isEmpty()) nextButton.setText(text);
    }

    /**
     * Asking for the page already shown does nothing. A popped stack entry takes the place of
     * target; nothing here pushes after setup, so the first call returns to the first page and
     * later calls use target.
     */
    public final void navigateTo(fs1 target) {
        if (target == currentFragment) {
            return;
        }
        fs1 prev = null;
        if (fragmentStack.size() > 0) {
            prev = (fs1) fragmentStack.pop();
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
        InsetsListener insetsListener = CommonUtils.createInsetsListener(content, "view", 0);
        WeakHashMap animatorMap = zx5.a;
        rx5.l(content, insetsListener);

        toolbar.setTitle(R.string.new_user);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(22, this));

        setupInitialFragment();

        backButton.setOnClickListener(new ActionClickListener(this, 0));
        nextButton.setOnClickListener(new ActionClickListener(this, 1));

        getOnBackPressedDispatcher().addCallback(this, new ObserverCallback(this, 8));
    }
}
