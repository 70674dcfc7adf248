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

import java.util.WeakHashMap;

import unnamed.BackPressCallback;
import unnamed.BaseFragment;
import unnamed.ClickHandler5;
import unnamed.CreateActivityBinding;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.FunctionObserver;
import unnamed.Intrinsics;
import unnamed.Reflection;
import unnamed.StorageCreateBackCallback;
import unnamed.StorageCreateCallback;
import unnamed.StorageCreateFinishCallback;
import unnamed.StorageObserver;
import unnamed.ViewCompat;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;
import unnamed.ViewModelProviderHelper;
import unnamed.WindowInsetsListener;

/**
 * A step-by-step create wizard. The step stack of simple class names lives in CreateViewModel, so
 * it survives activity recreation. Fragments are found again by that same name.
 */
public final class StorageManagerCreateActivity extends BaseActivity implements View.OnClickListener {
    public CreateActivityBinding mBinding;
    public BaseFragment currentFragment;
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.a(CreateViewModel.class), new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));

    /**
     * Created lazily on first access through ViewModelLazy.
     */
    public final CreateViewModel getViewModel() {
        return (CreateViewModel) viewModel.getValue();
    }

    /**
     * Opens step cls. The class must have a no-argument constructor; if it does not produce a
     * BaseFragment, nothing is pushed or shown. Reflection failures are rethrown unchanged.
     */
    public final void pushFragment(Class<?> cls) {
        try {
            BaseFragment baseFragment;
            FragmentManager fragmentManagerS = s();
            String simpleName = cls.getSimpleName();
            // An existing fragment under the same name gets its own committed transaction before a
            // fresh instance is made.
            BaseFragment baseFragmentD = fragmentManagerS.D(simpleName);
            if (baseFragmentD != null) {
                FragmentManager fragmentManagerS2 = s();
                fragmentManagerS2.getClass();
                FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManagerS2);
                fragmentTransaction.j(baseFragmentD);
                fragmentTransaction.f(true, true);
            }
            Object objNewInstance = cls.getDeclaredConstructor(null).newInstance(null);
            if (objNewInstance instanceof BaseFragment) {
                baseFragment = (BaseFragment) objNewInstance;
            } else {
                baseFragment = null;
            }
            if (baseFragment != null) {
                // The simple name is both the stack entry and the lookup key, so two steps must
                // not share a simple class name.
                getViewModel().getStack().push(simpleName);
                replaceFragment(baseFragment, cls.getSimpleName(), R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Goes back to step cls. Nothing happens unless its name is somewhere on the stack. Only the
     * top entry is popped, whatever the position of cls.
     */
    public final void popFragment(Class<?> cls) {
        String simpleName = cls.getSimpleName();
        if (getViewModel().getStack().contains(simpleName)) {
            getViewModel().getStack().pop();
            BaseFragment baseFragmentD = s().D(simpleName);
            if (baseFragmentD != null) {
                // This shows the fragment named by cls, not the new stack top. It uses its own
                // enter/exit animation pair and re-enables the next button.
                replaceFragment(baseFragmentD, simpleName, R.anim.slide_in_left, R.anim.slide_out_right);
                setNextButtonEnabled(true);
            }
        }
    }

    /**
     * Swaps the visible step. Calling it with the fragment already shown is a no-op, with no
     * transaction and no button update.
     */
    public final void replaceFragment(BaseFragment baseFragment, String str, Integer num, Integer num2) {
        if (baseFragment == this.currentFragment) {
            return;
        }
        FragmentManager fragmentManagerS = s();
        fragmentManagerS.getClass();
        FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManagerS);
        // Animations apply only when both are given. onCreate passes null for the first step, so
        // that step appears without animation.
        if (num != null && num2 != null) {
            fragmentTransaction.l(num, num2);
        }
        BaseFragment baseFragment2 = this.currentFragment;
        if (baseFragment2 != null) {
            fragmentTransaction.i(baseFragment2);
        }
        if (baseFragment.D()) {
            fragmentTransaction.n(baseFragment);
        } else {
            fragmentTransaction.g(R.id.container, baseFragment, str, 1);
        }
        fragmentTransaction.f(true, true);
        // currentFragment must be set before updateButtons(), which styles the buttons from it.
        this.currentFragment = baseFragment;
        updateButtons();
    }

    /**
     * Values 0 and 8 are View.VISIBLE and View.GONE. Previous is shown only for a
     * StorageCreateBackCallback.
     */
    public final void updateButtons() {
        CreateActivityBinding createActivityBinding = this.mBinding;
        if (createActivityBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        createActivityBinding.previousButton.setVisibility(this.currentFragment instanceof StorageCreateBackCallback ? 0 : 8);
        // The Create check comes first, so a fragment implementing both interfaces gets the "next"
        // styling. A fragment implementing neither leaves the next button as the previous step
        // left it.
        if (this.currentFragment instanceof StorageCreateCallback) {
            CreateActivityBinding createActivityBinding2 = this.mBinding;
            if (createActivityBinding2 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            createActivityBinding2.nextButton.setVisibility(0);
            CreateActivityBinding createActivityBinding3 = this.mBinding;
            if (createActivityBinding3 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            createActivityBinding3.nextButton.setText(getString(R.string.btn_next));
            CreateActivityBinding createActivityBinding4 = this.mBinding;
            if (createActivityBinding4 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            createActivityBinding4.nextButton.setBackgroundResource(R.drawable.btn_rounded_primary);
        } else if (this.currentFragment instanceof StorageCreateFinishCallback) {
            CreateActivityBinding createActivityBinding5 = this.mBinding;
            if (createActivityBinding5 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            createActivityBinding5.nextButton.setVisibility(0);
            CreateActivityBinding createActivityBinding6 = this.mBinding;
            if (createActivityBinding6 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            createActivityBinding6.nextButton.setText(getString(R.string.finish));
            CreateActivityBinding createActivityBinding7 = this.mBinding;
            if (createActivityBinding7 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            createActivityBinding7.nextButton.setBackgroundResource(R.drawable.btn_rounded_success);
        }
    }

    /**
     * Clicks are ignored while no step is shown.
     */
    @Override
    public void onClick(View v) {
        BaseFragment baseFragment = this.currentFragment;
        if (baseFragment != null) {
            CreateActivityBinding createActivityBinding = this.mBinding;
            if (createActivityBinding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            if (Intrinsics.a(v, createActivityBinding.previousButton)) {
                if (baseFragment instanceof StorageCreateBackCallback) {
                    ((StorageCreateBackCallback) baseFragment).onBack(this);
                }
            } else {
                CreateActivityBinding createActivityBinding2 = this.mBinding;
                if (createActivityBinding2 == null) {
                    Intrinsics.l("mBinding");
                    throw null;
                }
                if (Intrinsics.a(v, createActivityBinding2.nextButton)) {
                    // These checks are not exclusive. A fragment implementing both interfaces gets
                    // onNext and then onFinish from one click.
                    if (baseFragment instanceof StorageCreateCallback) {
                        ((StorageCreateCallback) baseFragment).onNext(this);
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
        // Same lookup chain as the storage manager screen: id tracks the view being looked for, so
        // the exception names the first missing one.
        View view = getLayoutInflater().inflate(2131492999, null, false);
        int id = 2131296520;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131296520) != null) {
            id = 2131296637;
            if ((FragmentContainerView) ViewFinder.findChildViewById(view, 2131296637) != null) {
                id = 2131297480;
                Button nextButton = (Button) ViewFinder.findChildViewById(view, 2131297480);
                if (nextButton != null) {
                    id = 2131297636;
                    Button previousButton = (Button) ViewFinder.findChildViewById(view, 2131297636);
                    if (previousButton != null) {
                        id = 2131298179;
                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131298179);
                        if (toolbar != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            this.mBinding = new CreateActivityBinding(constraintLayout, nextButton, previousButton, toolbar);
                            setContentView(constraintLayout);
                            CreateActivityBinding createActivityBinding2 = this.mBinding;
                            if (createActivityBinding2 == null) {
                                Intrinsics.l("mBinding");
                                throw null;
                            }
                            ConstraintLayout root = createActivityBinding2.root;
                            WindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(root, "getRoot(...)", 15);
                            // static read only; the value is not used
                            WeakHashMap viewMap = ViewCompatState.viewMap;
                            ViewCompat.l(root, insetsListener);
                            CreateActivityBinding createActivityBinding3 = this.mBinding;
                            if (createActivityBinding3 == null) {
                                Intrinsics.l("mBinding");
                                throw null;
                            }
                            createActivityBinding3.toolbar.setNavigationOnClickListener(new ClickHandler5(14, this));
                            // An empty stack means a fresh start at the basic step. Otherwise the
                            // activity is being recreated and the step on top of the stack is
                            // looked up again by name.
                            if (getViewModel().getStack().isEmpty()) {
                                String simpleName = StorageManagerCreateBasicFragment.class.getSimpleName();
                                getViewModel().getStack().add(simpleName);
                                replaceFragment(new StorageManagerCreateBasicFragment(), simpleName, null, null);
                            } else {
                                Object objPeek = getViewModel().getStack().peek();
                                // This can be null if no fragment carries that name. In that case
                                // updateButtons() hides the previous button.
                                this.currentFragment = s().D((String) objPeek);
                                updateButtons();
                            }
                            CreateActivityBinding createActivityBinding4 = this.mBinding;
                            if (createActivityBinding4 == null) {
                                Intrinsics.l("mBinding");
                                throw null;
                            }
                            createActivityBinding4.nextButton.setOnClickListener(this);
                            CreateActivityBinding createActivityBinding5 = this.mBinding;
                            if (createActivityBinding5 == null) {
                                Intrinsics.l("mBinding");
                                throw null;
                            }
                            createActivityBinding5.previousButton.setOnClickListener(this);
                            // Both observers are attached before initialize() starts loading.
                            getViewModel().repository.e(this, new FunctionObserver(21, new StorageObserver(this, 0)));
                            getViewModel().dependency.e(this, new FunctionObserver(21, new StorageObserver(this, 1)));
                            p().a(this, new BackPressCallback(this, 6));
                            // The progress indicator is shown before initialize(), so it is
                            // visible while loading runs.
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
     * The text colour and the enabled state change together, so a disabled button also looks
     * disabled.
     */
    public final void setNextButtonEnabled(boolean enabled) {
        int color = enabled ? getColor(R.color.white) : getColor(R.color.gray70);
        CreateActivityBinding createActivityBinding = this.mBinding;
        if (createActivityBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        createActivityBinding.nextButton.setTextColor(color);
        CreateActivityBinding createActivityBinding2 = this.mBinding;
        if (createActivityBinding2 == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        createActivityBinding2.nextButton.setEnabled(enabled);
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass without a throws clause. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)"; this
        // method never returns.
        throw (T) thrown;
    }
}
