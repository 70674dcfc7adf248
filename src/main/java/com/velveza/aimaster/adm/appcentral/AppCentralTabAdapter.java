package com.velveza.aimaster.adm.appcentral;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velveza.aimaster.adm.appcentral.bean.TabData;
import com.velveza.aimaster.adm.appcentral.utils.AppCentralDefine;

import java.util.ArrayList;

import unnamed.AppBaseFragment;
import unnamed.CategoryFragment;
import unnamed.ComponentViewModelHost;
import unnamed.InstalledListFragment;
import unnamed.ListFragment;
import unnamed.TabHelper;

/**
 * App Central's own tab adapter, used only by AppCentralActivity: one page per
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
        // The page of the tab's id (AppCentralDefine): updates, installed, beta, categories; the
        // popular, latest, own-apps and all tabs show the repository list (list-top).
        switch (((TabData) tabs.get(position)).getId()) {
            case AppCentralDefine.TAB_UPDATE:
                return new ListFragment();
            case AppCentralDefine.TAB_INSTALLED:
                return new InstalledListFragment();
            case AppCentralDefine.TAB_BETA:
                return new AppBaseFragment();
            case AppCentralDefine.TAB_CATEGORY:
                return new CategoryFragment();
            default:
                return new ComponentViewModelHost();
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
