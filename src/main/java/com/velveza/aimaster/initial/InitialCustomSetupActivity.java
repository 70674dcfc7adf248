/*
 * Runs a custom setup wizard as a series of step fragments in one container, with shared previous
 * and next buttons. Steps are created on demand from their class, cached by simple class name and
 * swapped by hiding the current step and then showing or adding the next one, so each step keeps
 * its state. Button presses go to the current step through PreviousStepNavigable or
 * NextStepNavigable. On the storage step, the next button also checks the number of selected disks
 * against the RAID level before asking for confirmation. Back, from the toolbar or the system,
 * opens a confirm dialog whose OK action finishes the whole activity.
 */
package com.velveza.aimaster.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;

import com.velveza.aimaster.R;
import com.velveza.aimaster.initial.data.Disk;
import com.velveza.aimaster.initial.fragment.InitialCustomBasicFragment;
import com.velveza.aimaster.initial.fragment.InitialCustomStorageFragment;

import java.util.HashMap;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.DialogUtils;
import unnamed.NextStepNavigable;
import unnamed.PreviousStepNavigable;
import unnamed.SetupBinding;

/**
 * InitialCustomSetupActivity
 * 
 * Responsibilities:
 * - Initial custom settings
 * - Handle step navigation
 * - Fragment management
 */
public final class InitialCustomSetupActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int $stable = 0;
    /**
     * Set in onCreate only once every required view is found.
     */
    public SetupBinding binding;
    /**
     * The step now on screen. onClick forwards presses to it, and replaceFragment updates it after
     * each committed transaction; it is null only until onCreate adds the first step.
     */
    public BaseFragment currentFragment;
    /**
     * Keyed by simple class name, so each step class has at most one instance, reused whenever the
     * user moves back and forth.
     */
    public final HashMap<String, BaseFragment> fragmentsByName = new HashMap<>();

    /**
     * View click handling
     * 
     * @param v The view that was clicked
     */
    @Override
    public void onClick(View v) {
        // The step is read once at the start. If onNextStep switches steps, the storage checks
        // below still test the step that was current when the button was pressed.
        BaseFragment currentFragment = this.currentFragment;
        if (currentFragment == null) {
            return;
        }

        // Buttons are compared by identity, and a click from any other view is ignored.
        if (v == this.binding.previousButton) {
            if (currentFragment instanceof PreviousStepNavigable) {
                ((PreviousStepNavigable)currentFragment).onPreviousStep(this);
            }
            return;
        }

        if (v != this.binding.nextButton) {
            return;
        }

        if (currentFragment instanceof NextStepNavigable) {
            ((NextStepNavigable)currentFragment).onNextStep(this);
        }

        // The storage checks run after onNextStep, and validateDisks must pass before the disk
        // count is tested.
        if (currentFragment instanceof InitialCustomStorageFragment 
            && ((InitialCustomStorageFragment)currentFragment).validateDisks()) {
            
            InitialCustomStorageFragment storageFragment = (InitialCustomStorageFragment)currentFragment;
            // The disks counted come from the hard disk list when useHardDisk is set, otherwise
            // from getM2DiskList.
            List<Disk> selectedDisks = storageFragment.getViewModel().getState().getUseHardDisk()
                ? storageFragment.getViewModel().getState().getHardDiskList()
                : storageFragment.getViewModel().getState().getM2DiskList();

            String raidLevel = storageFragment.getViewModel().getState().getRaidLevel();
            // Number of selected disks the RAID level accepts
            boolean isValidDiskCount;
            // Worked cases: raid10 passes with 4 or 6 disks but fails with 5 (odd) and with 2 (too
            // few); raid1 needs exactly 2; raid5 needs at least 3; any level not listed needs
            // exactly 1.
            switch (raidLevel) {
                case "linear":
                    isValidDiskCount = selectedDisks.size() >= 2;
                    break;
                case "raid10":
                    isValidDiskCount = selectedDisks.size() >= 4 && selectedDisks.size() % 2 == 0;
                    break;
                case "raid0":
                    isValidDiskCount = selectedDisks.size() >= 2;
                    break;
                case "raid1":
                    isValidDiskCount = selectedDisks.size() == 2;
                    break;
                case "raid5":
                    isValidDiskCount = selectedDisks.size() >= 3;
                    break;
                case "raid6":
                    isValidDiskCount = selectedDisks.size() >= 4;
                    break;
                default:
                    isValidDiskCount = selectedDisks.size() == 1;
                    break;
            }

            if (isValidDiskCount) {
                // A valid count still asks for confirmation. One listener only dismisses the
                // dialog; the other stores a progress dialog in the step through setHelper and
                // calls the view model's refresh.
                DialogUtils.showDialog(
                    storageFragment.requireActivity(),
                    storageFragment.getString(2131886648),
                    false,
                    storageFragment.getString(2131887436),
                    storageFragment.getString(2131886597),
                    storageFragment.getString(2131887899),
                    (dialog, which) -> dialog.dismiss(),
                    (dialog, which) -> { storageFragment.setHelper(DialogUtils.showProgressInContent(storageFragment.requireActivity(), storageFragment.getString(2131887801))); storageFragment.getViewModel().refresh(); }
                );
                return;
            }

            // An invalid count shows a message chosen by the same RAID level, which is read again
            // from the state.
            String message;
            switch (storageFragment.getViewModel().getState().getRaidLevel()) {
                case "linear":
                    message = storageFragment.getString(2131887447);
                    break;
                case "raid10":
                    message = storageFragment.getString(2131887456);
                    break;
                case "raid0":
                    message = storageFragment.getString(2131887454);
                    break;
                case "raid1":
                    message = storageFragment.getString(2131887458);
                    break;
                case "raid5":
                    message = storageFragment.getString(2131887460);
                    break;
                case "raid6":
                    message = storageFragment.getString(2131887462);
                    break;
                default:
                    message = storageFragment.getString(2131887466);
                    break;
            }

            DialogUtils.showMessageDialog(
                storageFragment.requireActivity(),
                storageFragment.getString(2131886648),
                message,
                (dialog, which) -> dialog.dismiss()
            );
        }
    }

    /**
     * Activity creation
     * 
     * @param savedInstanceState Bundle containing saved state
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each required view is looked up in order and id tracks the current one, so the exception
        // at the end names the first view that is missing.
        View inflatedLayout = getLayoutInflater().inflate(2131492954, null, false);
        int id = R.id.lytRoot;
        
        ConstraintLayout constraintLayout = (ConstraintLayout) inflatedLayout.findViewById( R.id.lytRoot);
        if (constraintLayout != null) {
            id = R.id.mainFragment;
            FragmentContainerView fragmentContainer = (FragmentContainerView) inflatedLayout.findViewById( R.id.mainFragment);
            if (fragmentContainer != null) {
                id = R.id.nextButton;
                Button nextButton = (Button) inflatedLayout.findViewById( R.id.nextButton);
                if (nextButton != null) {
                    id = R.id.previousButton;
                    Button previousButton = (Button) inflatedLayout.findViewById( R.id.previousButton);
                    if (previousButton != null) {
                        id = R.id.title_toolbar;
                        Toolbar toolbar = (Toolbar) inflatedLayout.findViewById( R.id.title_toolbar);
                        if (toolbar != null) {
                            // The fragment container is checked but not kept; replaceFragment adds
                            // steps to it by its id.
                            this.binding = new SetupBinding((ConstraintLayout)inflatedLayout, nextButton, previousButton, toolbar);
                            setContentView(binding.root);
                            
                            ViewCompat.setOnApplyWindowInsetsListener(binding.root, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

                            // The toolbar's navigation icon goes through the back dispatcher, so
                            // it meets the same confirm dialog as the system back.
                            this.binding.toolbar.setNavigationOnClickListener(
                                view -> getOnBackPressedDispatcher().onBackPressed());

                            // Initialize initial fragment
                            InitialCustomBasicFragment initialFragment = new InitialCustomBasicFragment();
                            String fragmentKey = InitialCustomBasicFragment.class.getSimpleName();
                            this.fragmentsByName.put(fragmentKey, initialFragment);
                            // No animations are passed for the first step. currentFragment is
                            // still null at this point, so nothing is hidden and the step is
                            // added.
                            this.replaceFragment(initialFragment, null, null);
                            this.currentFragment = initialFragment;

                            // Initialize buttons
                            this.binding.nextButton.setOnClickListener(this);
                            this.binding.previousButton.setOnClickListener(this);

                            // Handle back press
                            this.getOnBackPressedDispatcher()
                                .addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { DialogUtils.showConfirmDialogWithCancel(InitialCustomSetupActivity.this, getString(2131886645), getString(2131887805), getString(R.string.ok), (dialog, which) -> finish()); } });
                            return;
                        }
                    }
                }
            }
        }
        
        String resourceName = inflatedLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Create and show fragment with animation
     * 
     * @param fragmentClass Fragment class to show
     */
    public final void createAndShowFragment(Class<?> fragmentClass) {
        // Creates a step on first use through its no-argument constructor, caches it by simple
        // name and slides it in from the right; later calls reuse the cached instance.
        try {
            String tag = fragmentClass.getSimpleName();
            BaseFragment fragment = this.fragmentsByName.get(tag);

            if (fragment == null) {
                Object instance = fragmentClass
                    .getDeclaredConstructor()
                    .newInstance();
                // A class whose instance is not a BaseFragment is dropped, and the screen does not
                // change.
                fragment = instance instanceof BaseFragment ? (BaseFragment)instance : null;
                
                if (fragment != null) {
                    this.fragmentsByName.put(fragmentClass.getSimpleName(), fragment);
                }

                if (fragment == null) {
                    return;
                }
            }

            this.replaceFragment(fragment,
                R.anim.slide_in_right,
                R.anim.slide_out_left
            );
        } catch (Throwable t) {
            // Reflection failures, such as a missing no-argument constructor, are thrown on
            // unchanged even though they are checked exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * Show existing fragment with animation
     * 
     * @param fragmentClass Fragment class to show
     */
    public final void showFragment(Class<?> fragmentClass) {
        // Only a step created before can be shown, and an unknown class does nothing. The
        // animations run opposite to those in createAndShowFragment, to suit moving back.
        String tag = fragmentClass.getSimpleName();
        if (this.fragmentsByName.containsKey(tag)) {
            BaseFragment fragment = this.fragmentsByName.get(
                fragmentClass.getSimpleName());
            if (fragment != null) {
                this.replaceFragment(fragment,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                );
            }
        }
    }

    /**
     * Replace current fragment with new one
     * 
     * @param fragment Fragment to show
     * @param enterAnim Enter animation resource
     * @param exitAnim Exit animation resource
     */
    public final void replaceFragment(BaseFragment fragment, Integer enterAnim, Integer exitAnim) {
        // Returns early when the target is already shown, leaving the transaction and the buttons
        // untouched.
        if (fragment == this.currentFragment) {
            return;
        }

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

        // Animations are set only when both are given; the first step passes null for both.
        if (enterAnim != null && exitAnim != null) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }

        BaseFragment currentFragment = this.currentFragment;
        if (currentFragment != null) {
            // Steps are hidden rather than removed, so their views and input survive while another
            // step is shown.
            transaction.hide(currentFragment);
        }

        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.mainFragment, fragment);
        }

        // Runs the transaction at once, so isAdded and currentFragment agree before this method
        // returns; it does not throw if the activity state has already been saved.
        transaction.commitNowAllowingStateLoss();
        // Set only after the commit. The previous button is then shown just for steps that
        // implement PreviousStepNavigable.
        this.currentFragment = fragment;

        // Update navigation buttons
        this.binding.previousButton.setVisibility(
            fragment instanceof PreviousStepNavigable ? View.VISIBLE : View.GONE);

        // A fragment that is both kinds takes the NextStepNavigable text. A fragment of neither
        // kind leaves the next button as it was.
        if (this.currentFragment instanceof NextStepNavigable) {
            this.binding.nextButton.setVisibility(View.VISIBLE);
            this.binding.nextButton.setText(
                this.getString(2131886257));
            this.binding.nextButton.setBackgroundResource(
                2131230936);
        } else if (this.currentFragment instanceof InitialCustomStorageFragment) {
            this.binding.nextButton.setVisibility(View.VISIBLE);
            this.binding.nextButton.setText(
                this.getString(2131887412));
            this.binding.nextButton.setBackgroundResource(
                2131230939);
        }
    }

    /**
     * Rethrows a throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so a checked
        // throwable passes through without a throws clause. The RuntimeException return type lets
        // callers write throw sneakyThrow(t) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
