package com.velveza.aimaster.adm.appcentral;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velveza.aimaster.adm.appcentral.bean.TabData;

import java.util.ArrayList;

import unnamed.ListFragment;
import unnamed.TabHelper;

/**
 * App Central's own tab adapter, written from AppCentralActivity (the only caller): one page per
 * tab the user keeps checked, in the stored order; the activity finds page fragments in
 * fragmentManager by the tag "f" + position.
 */
public final class AppCentralTabAdapter extends FragmentStateAdapter {
    public final ArrayList tabs = new ArrayList();
    public final FragmentManager fragmentManager;

    public AppCentralTabAdapter(FragmentActivity activity) {
        super(activity);
        this.fragmentManager = activity.getSupportFragmentManager();
        for (Object tab : TabHelper.loadTabs()) {
            if (tab != null && ((TabData) tab).isChecked()) {
                tabs.add(tab);
            }
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // The app list page (BaseAppListFragment subclass); which list each tab id shows is still open.
        return new ListFragment();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
