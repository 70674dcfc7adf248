package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velveza.aimaster.adm.information.nas.NasInformationFragment
import com.velveza.aimaster.adm.information.network.NetworkFragment
import com.velveza.aimaster.adm.information.temperature.TemperatureFragment

/**
 * The pages of the system information screen (SystemInformationActivity; its mediator sets the tab
 * titles): one page per tab type, in order. tabIds and tabTypes are the same list;
 * the activity maps its TARGET_TAB extra through it. Types: 0 NAS, 1 network, 2 temperature,
 * 3 online users (OnlineUserInformationFragment; the main screen's overview opens it as TARGET_TAB 3 on ADM 5).
 */
class SystemInformationViewModel(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    @JvmField val tabTypes: ArrayList<Int> = arrayListOf(TYPE_NAS, TYPE_NETWORK, TYPE_TEMPERATURE, TYPE_ONLINE_USER)
    @JvmField val tabIds: ArrayList<Int> = tabTypes

    override fun getItemCount(): Int = tabTypes.size

    override fun createFragment(position: Int): Fragment = when (tabTypes[position]) {
        TYPE_NETWORK -> NetworkFragment()
        TYPE_TEMPERATURE -> TemperatureFragment()
        TYPE_ONLINE_USER -> OnlineUserInformationFragment()
        else -> NasInformationFragment()
    }

    companion object {
        const val TYPE_NAS = 0
        const val TYPE_NETWORK = 1
        const val TYPE_TEMPERATURE = 2
        const val TYPE_ONLINE_USER = 3
    }
}
