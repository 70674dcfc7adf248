package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pages of the log screen (the log case of TabPagerAdapter): 0 system log (log type 1), 1 file-access log (type 4),
 * 2 connection log (type 2). The pages are created by class name through the activity's fragment factory, so
 * the screen builds while the page fragments (and their log model) are still being brought in.
 */
public final class LogPagerAdapter extends FragmentStateAdapter {
    public static final String[] PAGES = {
            "unnamed.StorageListFragment",
            "unnamed.LogListFragment",
            "unnamed.StorageInfoFragment"
    };

    private final FragmentActivity activity;

    public LogPagerAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /** Positions beyond the last page reuse the first page, as TabPagerAdapter does. */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        String name = position > 0 && position < PAGES.length ? PAGES[position] : PAGES[0];
        return activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), name);
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }
}
