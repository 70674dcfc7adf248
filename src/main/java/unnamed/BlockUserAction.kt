package unnamed

import com.velveza.aimaster.R

/**
 * The block-IP steps of the online-user list (used by OnlineUserSheet's block row
 * and OnlineUserViewModel.checkAutoBlackStatus / enableAutoBlack). Kind 0 takes the auto-block
 * status: on, the block-time dialog opens and its choice blocks ip; off, the user is asked to turn
 * auto-block on first, and on success the block-time dialog follows. Kind 1 takes the failure code
 * of turning auto-block on and shows it.
 */
class BlockUserAction(
    @JvmField val fragment: OnlineUserFragment,
    @JvmField val ip: String,
    @JvmField val kind: Int
) : SingleArgFunction {

    override fun apply3(input: Any?): Any? {
        when (kind) {
            0 -> {
                fragment.dismissLoadingDialog()
                if (!fragment.isAdded) return Unit
                if (input == true) {
                    fragment.showSortDialog { time ->
                        OnlineUserFragment.showLoadingDialog(fragment)
                        fragment.mViewModel.block(ip, time)
                    }
                } else {
                    fragment.showConfirmDialog(fragment.getString(R.string.online_user_block_dialog_info)) {
                        OnlineUserFragment.showLoadingDialog(fragment)
                        fragment.mViewModel.enableAutoBlack({ BlockUserAction(fragment, ip, 0).apply3(true) }, BlockUserAction(fragment, ip, 1))
                    }
                }
            }
            else -> fragment.showError(input as? Int ?: 9000, null)
        }
        return Unit
    }
}
