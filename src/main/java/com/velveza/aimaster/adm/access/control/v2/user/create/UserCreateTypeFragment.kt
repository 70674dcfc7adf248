/*
 * Shows a two-way radio choice for the next user-creation step, preset from the shared
 * AccessControlState.userCount, where 0 checks the group row. Tapping a row goes through
 * chooseType, which keeps exactly one radio checked and writes the choice back to that shared
 * state. bind then reads the radios to pick the forward page.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import unnamed.AccessControlState
import unnamed.BaseFragment
import unnamed.UserCreateBinder
import unnamed.UserCreateNavigator
import unnamed.UserCreateTypeBinding
import unnamed.UserCreateTypeViewModel

class UserCreateTypeFragment : BaseFragment(), UserCreateBinder, UserCreateNavigator {

    private val viewModel: UserCreateTypeViewModel by viewModels()

    private lateinit var binding: UserCreateTypeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserCreateTypeBinding.inflate(inflater)
        with(viewModel) {
            binding.apply {
                // Only 0 checks the group radio; any other count, such as 1 or 3, checks the
                // notification radio instead.
                groupRadio.isChecked = AccessControlState.userCount == 0
                notificationRadio.isChecked = !groupRadio.isChecked

                groupRow.setOnClickListener { chooseType(0) }
                notificationRow.setOnClickListener { chooseType(1) }
            }
        }

        return binding.root
    }

    override fun bind(activity: UserCreateActivity) {
        // There is no else branch, so nothing happens if neither radio is checked.
        when {
            binding.groupRadio.isChecked -> {
                activity.navigateForward(UserCreateGroupFragment())
            }
            binding.notificationRadio.isChecked -> {
                activity.navigateForward(UserCreateNotificationFragment())
            }
        }
    }

    override fun showNextPage(activity: UserCreateActivity) {
        activity.navigateBack(UserCreateInformationFragment())
    }

    /** Row 0 makes a user, row 1 an administrator: the row's radio is checked and the choice kept as the account type. */
    fun chooseType(type: Int) {
        binding.groupRadio.isChecked = type == 0
        binding.notificationRadio.isChecked = type == 1
        // Because this is shared state, the value outlives this fragment and presets the radios
        // when the fragment is built again.
        AccessControlState.userCount = type
    }
}
