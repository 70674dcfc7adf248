package com.velveza.aimaster.adm.onlineuser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import unnamed.OnlineUserFragment;

/**
 * The pages of the online-user screen, used by OnlineUserActivity (sets it on the pager) and
 * its tab mediator (reads titleResIds per position): the online-user list, titled "online users".
 */
public final class OnlineUserTabAdapter extends FragmentStateAdapter {
    public final ArrayList<Integer> titleResIds = new ArrayList<>();

    public OnlineUserTabAdapter(FragmentActivity activity) {
        super(activity);
        titleResIds.add(2131887936);
    }

    @Override
    public Fragment createFragment(int position) {
        return new OnlineUserFragment();
    }

    @Override
    public int getItemCount() {
        return titleResIds.size();
    }
}
