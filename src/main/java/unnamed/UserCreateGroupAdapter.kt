package unnamed

import com.velveza.aimaster.adm.access.control.v2.data.Group

/**
 * The create-user wizard's group list (used by the group step, its select-all menu and result
 * handler): one checked row per group.
 */
class UserCreateGroupAdapter : CheckedRowsAdapter<Group>({ it.name }, { true }) {
    fun refresh() = notifyDataSetChanged()
}
