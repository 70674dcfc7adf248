package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments: a plain androidx Fragment that hands its subclasses the activity
 * hosting it.
 */
public class BaseFragment extends Fragment {

    /**
     * The activity this fragment is attached to, or null while it is not attached, so callers
     * check for null before showing anything.
     */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }
}
