package unnamed

import android.view.View

/**
 * Views of the risk check's account page (layout fragment_dr_velveza_account), filled in by
 * DrVelvezaAccountFragment.onCreateView after it has found each of them; kind tells the page.
 */
class FragmentDrasustorDialogBinding(val kind: Int) {
    var root: View? = null
    var accountRow: View? = null
    var accountTitle: View? = null
    var accountIcon: View? = null
    var accountSwitch: View? = null
    var subRow: View? = null
    var subTitle: View? = null
    var subIcon: View? = null
    var subSwitch: View? = null
    var messageHolder: MessageHolderBinding? = null
    var refreshLayout: View? = null
}
