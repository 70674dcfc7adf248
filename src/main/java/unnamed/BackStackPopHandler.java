/*
 * Prepares a pop of the fragment back stack for the FragmentManager it wraps, and fills the
 * caller's records and isRecordPop lists. When manager.d is empty it logs and reports false.
 * Otherwise it stores the entry taken from the end of manager.d in manager.h, flags every fragment
 * named by that entry's ops as transitioning, and lets manager.U(-1, 0, ...) decide the result.
 * Afterwards, when manager.n holds listeners and records were produced, it gathers the fragments
 * of all records for them.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class BackStackPopHandler implements PendingStateAction {
    public final FragmentManager fragmentManager;

    public BackStackPopHandler(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final boolean prepareBackStackState(ArrayList records, ArrayList isRecordPop) {
        FragmentManager manager = this.fragmentManager;
        ArrayList listeners = manager.n;
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager",
                    "FragmentManager has the following pending actions inside of prepareBackStackState: " + manager.a);
        }
        boolean empty = manager.d.isEmpty();
        int i = 0;
        boolean result;
        if (empty) {
            Log.i("FragmentManager", "Ignoring call to start back stack pop because the back stack is empty.");
            result = false;
        } else {
            ArrayList ops = (manager.h = (BackStackEntry) CommonHelpers.elementFromEnd(1, manager.d)).ops;
            int size = ops.size();
            int j = 0;
            while (j < size) {
                Object op = ops.get(j);
                j++;
                BaseFragment fragment = ((BackStackOp) op).fragment;
                // Ops that carry no fragment are skipped, so only real fragments get the
                // transitioning flag.
                if (fragment != null) {
                    fragment.transitioning = true;
                }
            }
            result = manager.U(-1, 0, records, isRecordPop);
        }
        // This also runs after the empty-stack false result, as long as the records list is
        // non-empty.
        if (!listeners.isEmpty() && records.size() > 0) {
            // The LinkedHashSet keeps first-seen order and drops fragments that several records
            // share: records A then B that both touch fragment F give F once.
            Set fragments = new LinkedHashSet<>();
            int size = records.size();
            int j = 0;
            while (j < size) {
                Object record = records.get(j);
                j++;
                fragments.addAll(FragmentManager.F((BackStackEntry) record));
            }
            int listenerCount = listeners.size();
            while (i < listenerCount) {
                Object listener = listeners.get(i);
                i++;
                if (listener != null) {
                    throw new ClassCastException();
                }
                Iterator iterator = fragments.iterator();
                if (iterator.hasNext()) {
                    BaseFragment fragment = (BaseFragment) iterator.next();
                    throw null;
                }
            }
        }
        return result;
    }

}
