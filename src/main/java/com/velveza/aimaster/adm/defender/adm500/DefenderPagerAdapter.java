package com.velveza.aimaster.adm.defender.adm500;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackFragment;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallFragment;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketCaptureFragment;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogFragment;
import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionFragment;
import com.velveza.aimaster.adm.defender.adm500.trusted.TrustedListFragment;

import java.util.ArrayList;

/**
 * The pages of the defender tab screen, used by AdmDefenderActivity and the tab mediator, which
 * reads tabTypes by position as the tab's title (a string resource id). Tabs, in order: risk detection,
 * firewall, auto-block list, trusted list, packet capture, packet log. A page joins tabTypes (and
 * createFragment) once its fragment is in the build: risk detection, the firewall, the auto-block and trusted
 * lists, the packet capture and the packet log are.
 */
public final class DefenderPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Integer> tabTypes = new ArrayList<>();

    public DefenderPagerAdapter(FragmentActivity activity) {
        super(activity);
        tabTypes.add(R.string.defender_tab_risk);
        tabTypes.add(R.string.defender_tab_firewall);
        tabTypes.add(R.string.defender_tab_auto_block);
        tabTypes.add(R.string.defender_tab_trusted_list);
        tabTypes.add(R.string.defender_tab_packet_capture);
        tabTypes.add(R.string.defender_tab_packet_log);
    }

    @Override
    public Fragment createFragment(int position) {
        if (tabTypes.get(position) == R.string.defender_tab_risk) {
            return new RiskDetectionFragment();
        }
        if (tabTypes.get(position) == R.string.defender_tab_auto_block) {
            return new AutoBlackFragment();
        }
        if (tabTypes.get(position) == R.string.defender_tab_trusted_list) {
            return new TrustedListFragment();
        }
        if (tabTypes.get(position) == R.string.defender_tab_firewall) {
            return new FirewallFragment();
        }
        if (tabTypes.get(position) == R.string.defender_tab_packet_capture) {
            return new PacketCaptureFragment();
        }
        if (tabTypes.get(position) == R.string.defender_tab_packet_log) {
            return new PacketLogFragment();
        }
        throw new IllegalStateException("no page in the build for tab " + position);
    }

    @Override
    public int getItemCount() {
        return tabTypes.size();
    }
}
