package unnamed

import com.velveza.aimaster.R
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData

/**
 * The online-user sheet's kick-user and auto-IP-blacklist rows for one row of OnlineUserFragment
 * (the fragment sets one as each of the two callbacks). Each asks first; on OK
 * the loading dialog shows and the view model disconnects the session (onDelete) or disables the
 * account (onDismiss); the fragment's observers close the dialog and reload the list.
 */
class OnlineUserSheetAction(
    @JvmField val fragment: OnlineUserFragment,
    @JvmField val sheet: OnlineUserSheet,
    @JvmField val data: OnlineUserData
) : DeleteCallback, AutoIpBlackListCallback {

    override fun onDelete() {
        fragment.showConfirmDialog(fragment.getString(R.string.online_user_kick_dialog_info)) {
            OnlineUserFragment.showLoadingDialog(fragment)
            fragment.mViewModel.disconnect(data)
        }
    }

    override fun onDismiss() {
        fragment.showConfirmDialog(fragment.getString(R.string.online_user_disconnect_dialog_info)) {
            OnlineUserFragment.showLoadingDialog(fragment)
            fragment.mViewModel.disable(data)
        }
    }
}
