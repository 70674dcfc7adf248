/*
 * Handles a dialog button on the storage-creation screen, with the action fixed by kind. Kind 0
 * resets the screen's fragment flow to the basic step when another step is showing, then shows
 * progress and reinitializes the view model. Every other kind finishes the activity. The view
 * model's stack holds fragment tags, and the reset keeps it in step with the fragments left in the
 * fragment manager.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateBasicFragment;

import java.util.Iterator;
import java.util.Stack;

public final class StorageCreateClickListener implements DialogInterface.OnClickListener {

    public final StorageManagerCreateActivity activity;

    /**
     * 0 selects the reset-and-reload action; any other value closes the activity.
     */
    public final int kind;

    public StorageCreateClickListener(final StorageManagerCreateActivity storageManagerCreateActivity, final int n) {
        this.kind = n;
        this.activity = storageManagerCreateActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            case 0: {
                // When the basic step is already current, the reset is skipped and only the reload
                // below runs.
                if (!(this.activity.currentFragment instanceof StorageManagerCreateBasicFragment)) {
                    final String simpleName = StorageManagerCreateBasicFragment.class.getSimpleName();
                    // A fragment already registered under the class's simple name is reused; only
                    // when none exists is a new one made through the no-arg constructor, with
                    // reflective failures rethrown unchecked.
                    BaseFragment targetFragment = (BaseFragment) this.activity.getSupportFragmentManager().findFragmentByTag(simpleName);
                    if (targetFragment == null) {
                        try {
                            targetFragment = (BaseFragment) StorageManagerCreateBasicFragment.class.getDeclaredConstructor().newInstance();
                        } catch (ReflectiveOperationException e) {
                            throw sneakyThrow(e);
                        }
                    }
                    final androidx.fragment.app.FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();

                    // Every fragment whose tag is on the stack is removed except the target, so a
                    // reused basic fragment survives the transaction.
                    Iterator<String> iterator = ((Stack<String>) this.activity.getViewModel().getStack()).iterator();
                    while (iterator.hasNext()) {
                        androidx.fragment.app.Fragment currentFragment = this.activity.getSupportFragmentManager().findFragmentByTag(iterator.next());
                        if (currentFragment != null && !currentFragment.equals(targetFragment)) {
                            transaction.remove(currentFragment);
                        }
                    }
                    // The removals run at once.
                    transaction.commitNowAllowingStateLoss();
                    // After the commit the stack is rebuilt to hold only the basic step's tag,
                    // matching the fragments that remain, before popFragment is asked to show that
                    // class.
                    this.activity.getViewModel().getStack().clear();
                    this.activity.currentFragment = null;
                    this.activity.getViewModel().getStack().add(simpleName);
                    this.activity.popFragment(StorageManagerCreateBasicFragment.class);
                }
                // Runs for kind 0 whether or not the reset happened.
                this.activity.showDefaultProgress();
                this.activity.getViewModel().initialize();
                return;
            }
            case 1: {
                // Kind 1 and every other kind close the activity the same way.
                final int noValue = StorageManagerCreateActivity.NO_VALUE;
                this.activity.finish();
                return;
            }
            default: {
                final int noValue = StorageManagerCreateActivity.NO_VALUE;
                this.activity.finish();
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T exists only at compile time, so the cast does nothing at run time and the original
        // exception object is thrown unchanged; the RuntimeException return type lets callers
        // write throw sneakyThrow(e) so the compiler sees that branch end.
        throw (T) thrown;
    }

}
