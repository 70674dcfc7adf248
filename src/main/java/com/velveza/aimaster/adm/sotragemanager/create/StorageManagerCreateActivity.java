/*
 * Runs a multi-step creation wizard inside one fragment container, with Previous and Next buttons
 * whose behavior depends on which callback interfaces the current step implements. The step
 * history is a stack of fragment tags, each a step class's simple name, kept in CreateViewModel so
 * it outlives activity recreation, while the fragments themselves live in the FragmentManager
 * under those tags. pushFragment() and popFragment() update the stack and call replaceFragment(),
 * which hides the current step, shows or adds the target, records it as currentFragment and
 * refreshes the buttons through updateButtons(). onCreate() either starts at
 * StorageManagerCreateBasicFragment or restores the step named on top of the stack.
 */
package com.velveza.aimaster.adm.sotragemanager.create;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateBasicFragment;
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.BaseFragment;
import unnamed.CreateActivityBinding;
import unnamed.StorageCreateBackCallback;
import unnamed.StorageCreateCallback;
import unnamed.StorageCreateFinishCallback;
import unnamed.StorageDiskListCallback;
import unnamed.ViewModelProviderHelper;

public final class StorageManagerCreateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate once every required view is found; each access below checks it and
     * throws the Kotlin uninitialized-property exception if it is still null.
     */
    public CreateActivityBinding mBinding;
    /**
     * The step on screen; updateButtons(), onClick() and the back callback each choose what to do
     * by testing which callback interfaces it implements. Null until the first replaceFragment()
     * or restore.
     */
    public BaseFragment currentFragment;
    /**
     * Resolved on the first getValue() from this activity's ViewModelStore and default factory, so
     * the same CreateViewModel, and with it the tag stack, is returned after a configuration
     * change.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CreateViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
    public static final int NO_VALUE = 0;

    public final CreateViewModel getViewModel() {
        return (CreateViewModel) viewModel.getValue();
    }

    /**
     * Opens step cls as a new instance: any existing fragment with the same tag is removed first,
     * then cls is built through its no-argument constructor, its tag is pushed on the stack, and
     * it slides in from the right.
     */
    public final void pushFragment(Class<?> cls) {
        try {
            BaseFragment baseFragment;
            FragmentManager fragmentManagerS = getSupportFragmentManager();
            String simpleName = cls.getSimpleName();
            // A fragment with this tag can still be there, for example a later step that stayed
            // hidden after popFragment(); it is removed and committed at once, so the add in
            // replaceFragment() never meets an old fragment with the same tag.
            androidx.fragment.app.Fragment baseFragmentD = fragmentManagerS.findFragmentByTag(simpleName);
            if (baseFragmentD != null) {
                FragmentManager fragmentManagerS2 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerS2.beginTransaction();
                fragmentTransaction.remove(baseFragmentD);
                fragmentTransaction.commitNowAllowingStateLoss();
            }
            // Needs an accessible no-argument constructor; reflective failures such as
            // NoSuchMethodException are rethrown unchanged through sneakyThrow.
            Object objNewInstance = cls.getDeclaredConstructor().newInstance();
            // A class that is not a BaseFragment produces no stack entry and no navigation.
            if (objNewInstance instanceof BaseFragment) {
                baseFragment = (BaseFragment) objNewInstance;
            } else {
                baseFragment = null;
            }
            if (baseFragment != null) {
                // The tag goes on the stack before the switch, so the top of the stack names the
                // step being shown.
                getViewModel().getStack().push(simpleName);
                replaceFragment(baseFragment, cls.getSimpleName(), R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw only gives the compiler a statement that
            // ends the block.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Pops the top entry, whatever it is, if cls's name appears anywhere on the stack, then shows
     * the existing fragment tagged with cls's name, sliding in from the left, and re-enables Next;
     * nothing happens if the name is absent. For example, with stack [A, B] and cls A, B is popped
     * and the hidden A fragment is shown again.
     */
    public final void popFragment(Class<?> cls) {
        String simpleName = cls.getSimpleName();
        if (getViewModel().getStack().contains(simpleName)) {
            getViewModel().getStack().pop();
            // The fragment is taken from the FragmentManager rather than recreated, so the step
            // returns with the state it had when it was hidden; if none is found, the stack is
            // still popped but the screen stays as it was.
            BaseFragment baseFragmentD = (BaseFragment) getSupportFragmentManager().findFragmentByTag(simpleName);
            if (baseFragmentD != null) {
                replaceFragment(baseFragmentD, simpleName, R.anim.slide_in_left, R.anim.slide_out_right);
                setNextButtonEnabled(true);
            }
        }
    }

    public final void replaceFragment(BaseFragment baseFragment, String tag, Integer enterAnim, Integer exitAnim) {
        // Returns at once when the target is already current, so neither the transaction nor
        // updateButtons() runs.
        if (baseFragment == this.currentFragment) {
            return;
        }
        FragmentManager fragmentManagerS = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManagerS.beginTransaction();
        // Animations apply only when both are given; onCreate passes null for both on the first
        // step.
        if (enterAnim != null && exitAnim != null) {
            fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
        }
        BaseFragment baseFragment2 = this.currentFragment;
        if (baseFragment2 != null) {
            // Hidden, not removed, so the previous step keeps its views and state for
            // popFragment().
            fragmentTransaction.hide(baseFragment2);
        }
        // A step already in the FragmentManager is shown again, since adding the same fragment
        // twice throws IllegalStateException.
        if (baseFragment.isAdded()) {
            fragmentTransaction.show(baseFragment);
        } else {
            fragmentTransaction.add(R.id.id_7f09017d, baseFragment, tag);
        }
        // Runs the transaction synchronously, even after state has been saved, so the fragment is
        // attached before currentFragment changes and the buttons are updated.
        fragmentTransaction.commitNowAllowingStateLoss();
        this.currentFragment = baseFragment;
        updateButtons();
    }

    /**
     * Previous is shown only for a
     * StorageCreateBackCallback.
     */
    public final void updateButtons() {
        CreateActivityBinding createActivityBinding = this.mBinding;
        if (createActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        createActivityBinding.previousButton.setVisibility(this.currentFragment instanceof StorageCreateBackCallback ? View.VISIBLE : View.GONE);
        // A step that implements neither interface leaves Next with whatever visibility, text and
        // background it had before; a step that implements both gets only the Next look, because
        // the second test is an else-if.
        if (this.currentFragment instanceof StorageCreateCallback) {
            CreateActivityBinding createActivityBinding2 = this.mBinding;
            if (createActivityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            createActivityBinding2.nextButton.setVisibility(View.VISIBLE);
            CreateActivityBinding createActivityBinding3 = this.mBinding;
            if (createActivityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            createActivityBinding3.nextButton.setText(getString(R.string.btn_next));
            CreateActivityBinding createActivityBinding4 = this.mBinding;
            if (createActivityBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            createActivityBinding4.nextButton.setBackgroundResource(R.drawable.btn_rounded_primary);
        } else if (this.currentFragment instanceof StorageCreateFinishCallback) {
            CreateActivityBinding createActivityBinding5 = this.mBinding;
            if (createActivityBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            createActivityBinding5.nextButton.setVisibility(View.VISIBLE);
            CreateActivityBinding createActivityBinding6 = this.mBinding;
            if (createActivityBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            createActivityBinding6.nextButton.setText(getString(R.string.finish));
            CreateActivityBinding createActivityBinding7 = this.mBinding;
            if (createActivityBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            createActivityBinding7.nextButton.setBackgroundResource(R.drawable.btn_rounded_success);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while no step is current.
        BaseFragment baseFragment = this.currentFragment;
        if (baseFragment != null) {
            CreateActivityBinding createActivityBinding = this.mBinding;
            if (createActivityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Views are compared by identity with the two bound buttons; clicks from any other
            // view are ignored.
            if (Intrinsics.areEqual(v, createActivityBinding.previousButton)) {
                if (baseFragment instanceof StorageCreateBackCallback) {
                    ((StorageCreateBackCallback) baseFragment).onPrevious(this);
                }
            } else {
                CreateActivityBinding createActivityBinding2 = this.mBinding;
                if (createActivityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                if (Intrinsics.areEqual(v, createActivityBinding2.nextButton)) {
                    // bindActivity() runs before onFinish(), so a step implementing both
                    // interfaces gets both calls, in that order, on one click.
                    if (baseFragment instanceof StorageCreateCallback) {
                        ((StorageCreateCallback) baseFragment).bindActivity(this);
                    }
                    if (baseFragment instanceof StorageCreateFinishCallback) {
                        ((StorageCreateFinishCallback) baseFragment).onFinish(this);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492999, null, false);
        // Each lookup sets id first, so a missing view is reported by name in the exception at the
        // end; the ConstraintLayout and FragmentContainerView are only checked for presence and
        // are not kept in the binding.
        int id = 2131296520;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296520) != null) {
            id = 2131296637;
            if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131296637) != null) {
                id = 2131297480;
                Button nextButton = (Button) ViewBindings.findChildViewById(view, 2131297480);
                if (nextButton != null) {
                    id = 2131297636;
                    Button previousButton = (Button) ViewBindings.findChildViewById(view, 2131297636);
                    if (previousButton != null) {
                        id = 2131298179;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
                        if (toolbar != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            this.mBinding = new CreateActivityBinding(constraintLayout, nextButton, previousButton, toolbar);
                            setContentView(constraintLayout);
                            CreateActivityBinding createActivityBinding2 = this.mBinding;
                            if (createActivityBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ConstraintLayout root = createActivityBinding2.root;
                            ViewCompat.setOnApplyWindowInsetsListener(root, ViewModelProviderHelper.requireInsets(root, "getRoot(...)", 15));
                            CreateActivityBinding createActivityBinding3 = this.mBinding;
                            if (createActivityBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // Sends the arrow through the dispatcher, so it reaches the callback
                            // registered below and behaves like a system back press.
                            createActivityBinding3.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                            // An empty stack means a fresh start: the basic step is recorded and
                            // added without animation. Otherwise the activity is being recreated,
                            // the FragmentManager has restored the fragments, and the step named
                            // on top of the stack is looked up by tag instead of being added
                            // again.
                            if (getViewModel().getStack().isEmpty()) {
                                String simpleName = StorageManagerCreateBasicFragment.class.getSimpleName();
                                getViewModel().getStack().add(simpleName);
                                replaceFragment(new StorageManagerCreateBasicFragment(), simpleName, null, null);
                            } else {
                                Object objPeek = getViewModel().getStack().peek();
                                // If no fragment has that tag, currentFragment becomes null:
                                // Previous is hidden, both button clicks do nothing, and back
                                // closes the activity.
                                this.currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag((String) objPeek);
                                updateButtons();
                            }
                            CreateActivityBinding createActivityBinding4 = this.mBinding;
                            if (createActivityBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            createActivityBinding4.nextButton.setOnClickListener(this);
                            CreateActivityBinding createActivityBinding5 = this.mBinding;
                            if (createActivityBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            createActivityBinding5.previousButton.setOnClickListener(this);
                            getViewModel().repository.observe(this, new StorageDiskListCallback(this, 0)::invoke);
                            getViewModel().dependency.observe(this, new StorageDiskListCallback(this, 1)::invoke);
                            // Back goes to the previous step where there is one, else closes the wizard.
                            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { if (currentFragment instanceof StorageCreateBackCallback) ((StorageCreateBackCallback) currentFragment).onPrevious(StorageManagerCreateActivity.this); else finish(); } });
                            showDefaultProgress();
                            getViewModel().initialize();
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Enabled gives white text and a clickable Next; disabled gives gray70 text and ignores
     * clicks.
     */
    public final void setNextButtonEnabled(boolean enabled) {
        int color = enabled ? getColor(R.color.white) : getColor(R.color.gray70);
        CreateActivityBinding createActivityBinding = this.mBinding;
        if (createActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        createActivityBinding.nextButton.setTextColor(color);
        CreateActivityBinding createActivityBinding2 = this.mBinding;
        if (createActivityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        createActivityBinding2.nextButton.setEnabled(enabled);
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime, and because T is
        // inferred as an unchecked type at the call site, no throws clause is needed there.
        throw (T) thrown;
    }
}
