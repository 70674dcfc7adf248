package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velveza.aimaster.adm.drasustor.fragment.DrVelvezaAccountFragment;
import com.velveza.aimaster.adm.drasustor.fragment.DrVelvezaNetworkFragment;
import com.velveza.aimaster.adm.drasustor.fragment.DrVelvezaSystemServicesFragment;
import com.velveza.aimaster.adm.drasustor.fragment.DrVelvezaUpdateFragment;
import com.velveza.aimaster.adm.drasustor.utilities.DrVelvezaDefine;

import java.util.ArrayList;

/**
 * The pages of the risk-check screen, used by DrVelvezaActivity (sets it on the pager, finds a
 * tab's position by its id for the badges) and its tab mediator (reads tabIds per position):
 * network, account, system services and update, by the DrVelvezaDefine tab ids.
 */
public final class TabAdapter extends FragmentStateAdapter {
    public final ArrayList<Integer> tabIds = new ArrayList<>();

    public TabAdapter(FragmentActivity activity) {
        super(activity);
        tabIds.add(DrVelvezaDefine.TAB_NETWORK);
        tabIds.add(DrVelvezaDefine.TAB_ACCOUNT);
        tabIds.add(DrVelvezaDefine.TAB_SYSTEM_SERVICES);
        tabIds.add(DrVelvezaDefine.TAB_UPDATE);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (tabIds.get(position)) {
            case DrVelvezaDefine.TAB_ACCOUNT:
                return new DrVelvezaAccountFragment();
            case DrVelvezaDefine.TAB_SYSTEM_SERVICES:
                return new DrVelvezaSystemServicesFragment();
            case DrVelvezaDefine.TAB_UPDATE:
                return new DrVelvezaUpdateFragment();
            default:
                return new DrVelvezaNetworkFragment();
        }
    }

    @Override
    public int getItemCount() {
        return tabIds.size();
    }
}
