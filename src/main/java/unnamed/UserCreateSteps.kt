package unnamed

import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateActivity

/**
 * The create-user wizard's "previous" contract: the screen's previous button calls
 * onPreviousClick on a step that has a previous step. The steps name it two ways (showNextPage, onGroupStep);
 * each of those is the step's way back.
 */
interface NavigableFragment {
    fun onPreviousClick(activity: UserCreateActivity)
}

interface UserCreateNavigator : NavigableFragment {
    fun showNextPage(activity: UserCreateActivity)

    override fun onPreviousClick(activity: UserCreateActivity) = showNextPage(activity)
}

interface GroupStepListener : NavigableFragment {
    fun onGroupStep(activity: UserCreateActivity)

    override fun onPreviousClick(activity: UserCreateActivity) = onGroupStep(activity)
}
