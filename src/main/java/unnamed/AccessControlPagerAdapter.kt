package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velveza.aimaster.adm.access.control.v2.advanced.AdvancedPasswordSettingsFragment
import com.velveza.libraryasustorlogin.utilities.login.LoginSession

/**
 * The pages of the access-control tab screen (AccessControlActivity; its mediator sets the tab titles
 * by tab type): one page per entry of tabTypes, in order. Types: 0 users,
 * 1 groups, 2 app privileges, 3 user privileges, 4 advanced password settings.
 * Pages: users (AccessControlFragment), groups (GroupListFragment), app privileges (SearchFragment), user privileges
 * (UserPrivilegeFragment), and advanced (AdvancedPasswordSettingsFragment, only for advpwd_ver above 1).
 */
class AccessControlPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    // The advanced password policy page is there for a NAS that reports advpwd_ver above 1.
    @JvmField val tabTypes: ArrayList<Int> = arrayListOf(TYPE_USERS, TYPE_GROUPS, TYPE_PRIVILEGE_APPS, TYPE_PRIVILEGE_USERS).apply { if ((LoginSession.currentNasInfo?.nasData?.level ?: 1) > 1) add(TYPE_ADVANCED) }

    override fun getItemCount(): Int = tabTypes.size

    override fun createFragment(position: Int): Fragment = when (tabTypes[position]) {
        TYPE_USERS -> AccessControlFragment()
        TYPE_GROUPS -> GroupListFragment()
        TYPE_PRIVILEGE_APPS -> SearchFragment()
        TYPE_PRIVILEGE_USERS -> UserPrivilegeFragment()
        TYPE_ADVANCED -> AdvancedPasswordSettingsFragment()
        else -> throw IllegalStateException("no page in the build for tab type " + tabTypes[position])
    }

    companion object {
        const val TYPE_USERS = 0
        const val TYPE_GROUPS = 1
        const val TYPE_PRIVILEGE_APPS = 2
        const val TYPE_PRIVILEGE_USERS = 3
        const val TYPE_ADVANCED = 4
    }
}
