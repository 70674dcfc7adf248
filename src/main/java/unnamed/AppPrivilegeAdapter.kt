package unnamed

import com.velveza.aimaster.adm.access.control.v2.data.App

/**
 * The create-user wizard's app list (used by the app-privilege step and its select-all menu):
 * one checked row per app; only editable apps can be ticked.
 */
class AppPrivilegeAdapter : CheckedRowsAdapter<App>({ it.name }, { it.editable }) {
    fun submitItems() = notifyDataSetChanged()
}
