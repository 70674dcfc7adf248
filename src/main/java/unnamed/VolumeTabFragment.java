package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The second page of the storage manager's pager (StorageManagerActivity,
 * TabPagerAdapter type 2, position 1). The callers only construct it; the pager's tabs are hidden
 * and swiping is off, so the page is never brought up by the user.
 */
public final class VolumeTabFragment extends Fragment {
}
