/*
 * Runs a multi-step user-creation wizard: onCreate binds the toolbar and the Previous/Next
 * buttons, puts a UserInfoFragment in the container, and forwards each button click to the current
 * fragment if it implements AccessFragmentListener. The public pushFragment and popFragment switch
 * steps, keeping earlier steps on a stack and hiding rather than removing them, so they can be
 * shown again. The GroupDataCache singleton is cleared whenever the wizard resets or the user
 * confirms leaving.
 */
package com.velveza.aimaster.adm.access.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import as.arc.aicontrol.R;

import com.velveza.aimaster.BaseActivity;

import java.util.Stack;

import unnamed.AccessFragmentListener;
import unnamed.BackPressedCallback;
import unnamed.DialogHelper;
import unnamed.GroupDataCache;
import unnamed.UserInfoFragment;

public class UserCreateActivity extends BaseActivity {

    public Toolbar toolbar;
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    public Button previousButton;
    public Button nextButton;
    /**
     * Raw stack of previously shown step fragments; initFragments seeds it with the first fragment
     * itself, so the first step sits at the bottom.
     */
    public Stack fragmentStack;

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar_single);
        previousButton = findViewById(R.id.create_user_previous);
        nextButton = findViewById(R.id.create_user_next);
    }

    private void onNavigationClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Rebuilds the wizard from scratch with a new stack and a new first fragment; resetWizard
     * calls it again at any point in the flow.
     */
    private void initFragments() {
        fragmentStack = new Stack();
        currentFragment = new UserInfoFragment();
        fragmentStack.push(currentFragment);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removes every fragment already in the container, whether a hidden step from an earlier
        // run or one restored by the FragmentManager after recreation; without this they would
        // stay attached underneath the new first step.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.getId() == R.id.create_user_fragment_container) {
                transaction.remove(fragment);
            }
        }
        transaction.add(R.id.create_user_fragment_container, currentFragment).commit();
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.access_control_title_add);
        toolbar.setNavigationIcon(R.drawable.ic_menu_cancel);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Routes the cancel icon through the back dispatcher, so it shows the same discard
        // confirmation as the system back button.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    /**
     * Must run after bindViews because it uses the toolbar and buttons. The click handlers read
     * currentFragment at click time, so they always reach whichever step is showing.
     */
    private void initListeners() {
        initToolbar();
        initFragments();
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(currentFragment instanceof AccessFragmentListener){
                    ((AccessFragmentListener) currentFragment).onPreviousClick();
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(currentFragment instanceof AccessFragmentListener){
                    ((AccessFragmentListener) currentFragment).onNextClick();
                }
            }
        });
    }

    /**
     * Hides the outgoing fragment instead of removing it, so a step keeps its state and is only
     * shown again if it is already added. Button visibility and text are reset to defaults on
     * every switch, so a step that needs something else must change them after it becomes current.
     * A null fragment leaves everything unchanged.
     */
    private void showFragment(Fragment fragment, int enterAnimation, int exitAnimation){
        if(fragment == null){
            return;
        }
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().setCustomAnimations(enterAnimation, exitAnimation).hide(currentFragment).show(fragment).commit();
        } else {
            fragmentManager.beginTransaction().setCustomAnimations(enterAnimation, exitAnimation).hide(currentFragment).add(R.id.create_user_fragment_container, fragment).commit();
        }
        currentFragment = fragment;
        setPreviousVisible(true);
        setNextVisible(true);
        setNextText(getString(R.string.action_next));
    }

    /**
     * Ignores null and the fragment that is already current, so a repeated push does not stack the
     * same step twice.
     */
    public void pushFragment(Fragment fragment){
        if(fragment != null && fragment != currentFragment) {
            fragmentStack.push(currentFragment);
            showFragment(fragment, R.anim.fragment_slide_enter_from_right, R.anim.fragment_slide_exit_to_left);
        }
    }

    /**
     * The popped stack entry wins over defaultFragment, which is used only when the stack is empty
     * or holds null. For example, after initFragments the stack holds [info]; pushing A makes it
     * [info, info] with A current; popping then shows info and leaves [info].
     */
    public void popFragment(Fragment defaultFragment){
        if(defaultFragment == null || defaultFragment == currentFragment) {
            return;
        }
        if(fragmentStack.size() > 0){
            Object fragment = fragmentStack.pop();
            if(fragment != null){
                defaultFragment = (Fragment)fragment;
            }
        }
        showFragment(defaultFragment, R.anim.fragment_slide_enter_from_left, R.anim.fragment_slide_exit_to_right);
    }

    /**
     * Clears cached data and restores the default button state before building a fresh first step
     * and stack.
     */
    public void resetWizard(){
        GroupDataCache.getInstance().clear();
        setPreviousVisible(true);
        setNextVisible(true);
        setNextText(getString(R.string.action_next));
        initFragments();
    }

    /**
     * Null or empty text is ignored, so the button keeps its previous label.
     */
    public void setNextText(String nextText){
        if(nextText != null && nextText.length() != 0){
            this.nextButton.setText(nextText);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    public void setNextVisible(boolean visible){
        this.nextButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPreviousVisible(boolean visible){
        this.previousButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_user_create);
        bindViews();
        initListeners();
        // Back does not step backwards through the wizard; every back press asks whether to
        // discard, and only a confirmation ends the activity.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogHelper.showConfirmDialog(UserCreateActivity.this, getString(R.string.title_information), getString(R.string.msg_settings_have_been_modified_check), this::onDiscardConfirmed);
            }

            // Clears the cache before finishing, so no data from this wizard session remains in
            // it.
            private void onDiscardConfirmed(DialogInterface di, int id) {
                di.dismiss();
                GroupDataCache.getInstance().clear();
                finish();
            }
        });
    }
}
