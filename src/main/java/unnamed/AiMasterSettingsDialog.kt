/*
 * Shows a dialog for the current login session: server logo, server name, account, the other saved
 * logins, and settings, close and logout buttons. onCreate looks up the views, builds the binding,
 * wires listeners and, only when activity is set, creates the list adapter. onStart fills the
 * views from LoginSession and the login database each time the dialog is shown, and onStop cancels
 * the logo load. Every click routed to onClick ends by dismissing the dialog, whether or not it
 * matched a branch.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.main.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.utilities.login.LoginSession

/**
 * Set activity before show(). With activity null, no list adapter is created and onStart
 * loads neither the logo nor the saved logins.
 */
class AiMasterSettingsDialog(context: Context) : Dialog(context), View.OnClickListener {

  /**
   * Filled in onCreate and read by onStart, onStop and onClick, so those rely on onCreate having
   * run first, as Dialog.show does.
   */
  lateinit var mBinding: ActivityAiMasterSettingsBinding
  /**
   * Stays null unless activity was set when onCreate ran; onStart then has no adapter to give the
   * saved logins to.
   */
  @JvmField var adapter: NasLoginListAdapter? = null
  @JvmField var activity: Activity? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(1)
    val root = layoutInflater.inflate(R.layout.activity_ai_master_settings, null, false)
    // Looks up a child view; the first missing one is reported by its resource name
    fun requireView(id: Int): View {
      val found: View? = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id)
      return found
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
    // Each lookup throws if its id is absent from the inflated layout, so the layout must contain
    // every one of these views.
    val accountText = requireView(2131296314) as TextView
    requireView(2131296499) as ConstraintLayout
    val closeButton = requireView(2131296553) as ImageView
    val logoutGroup = requireView(2131297330) as LinearLayout
    val logoutButton = requireView(R.id.logout) as LinearLayout
    val nasList = requireView(2131297861) as RecyclerView
    val serverNameText = requireView(2131297864) as TextView
    val settingsButton = requireView(R.id.settings) as ImageView
    val logoImage = requireView(2131298240) as ImageView
    val binding = ActivityAiMasterSettingsBinding()
    binding.accountText = accountText
    binding.closeButton = closeButton
    binding.logoutGroup = logoutGroup
    binding.logoutButton = logoutButton
    binding.nasList = nasList
    binding.serverNameText = serverNameText
    binding.settingsButton = settingsButton
    binding.logoImage = logoImage
    mBinding = binding
    setContentView(root as LinearLayout)
    setCancelable(true)
    (mBinding.closeButton as ImageView).setOnClickListener(this)
    (mBinding.settingsButton as ImageView).setOnClickListener(this)
    (mBinding.logoutButton as LinearLayout).setOnClickListener(this)
    // The adapter is built only here, so an activity assigned after onCreate never gets a list
    // adapter.
    activity?.let {
      val intervalAdapter = NasLoginListAdapter()
      adapter = intervalAdapter
      intervalAdapter.selectable = true
      // A tapped login is stored in SelectedServerHolder and, only when the activity is a
      // MainActivity, passed to logoutAndRestart as a new LoginInfoEntity carrying just its hostId
      // and account.
      intervalAdapter.onItemClick = { login -> SelectedServerHolder.entity = login; (it as? MainActivity)?.let { main -> MainActivity.logoutAndRestart(main, LoginInfoEntity().apply { hostId = login.hostId; account = login.account }) } }
      // onItemAction closes the dialog; onItemClick does not dismiss it by itself.
      intervalAdapter.onItemAction = { dismiss() }
      val manager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
      (mBinding.nasList as RecyclerView).layoutManager = manager
      (mBinding.nasList as RecyclerView).adapter = adapter
    }
    LoginSession.ensureInitialized()
    // The logout row and its group are shown only on a secure channel, decided once in onCreate
    // and not rechecked on later shows.
    if (LoginSession.isSecureChannel()) {
      (mBinding.logoutButton as LinearLayout).visibility = android.view.View.VISIBLE
      (mBinding.logoutGroup as LinearLayout).visibility = android.view.View.VISIBLE
    } else {
      (mBinding.logoutButton as LinearLayout).visibility = android.view.View.GONE
      (mBinding.logoutGroup as LinearLayout).visibility = android.view.View.GONE
    }
  }

  override fun onStart() {
    super.onStart()
    // Read once and reused below, so both the logo and the saved-login list depend on activity
    // being set.
    val context: Context? = activity
    if (context != null) {
      LoginSession.ensureInitialized()
      // The logo path is appended straight to getIpUrl2's result with no separator added. Caching
      // is off on disk and in memory, so each onStart fetches the image again, showing the cloud
      // icon while loading or on error.
      val logoUrl = LoginSession.getIpUrl2() + "/portal/resources/images/login/logo.jpg"
      Glide.with(context.applicationContext)
        .load(logoUrl)
        .placeholder(R.drawable.inst_icon_cloud)
        .error(R.drawable.inst_icon_cloud)
        .fallback(R.drawable.inst_icon_cloud)
        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        .into(mBinding.logoImage as ImageView)
    }
    val serverNameText = mBinding.serverNameText as TextView
    // ensureInitialized is called before each read from LoginSession, here and throughout the
    // dialog.
    LoginSession.ensureInitialized()
    serverNameText.text = LoginSession.getServerName()
    LoginSession.ensureInitialized()
    // A null currentLoginInfo, or a null or empty description, falls back to the account.
    val description = LoginSession.currentLoginInfo?.description ?: ""
    if (description.isNotEmpty()) {
      (mBinding.accountText as TextView).text = description
    } else {
      val accountText = mBinding.accountText as TextView
      LoginSession.ensureInitialized()
      accountText.text = LoginSession.getAccount()
    }
    if (context != null) {
      val dao = LoginDatabaseKt.getInstance(context.applicationContext).nasLoginInfoDao()
      LoginSession.ensureInitialized()
      // Example: with the session on host A as account u, a saved entry for host A as account v is
      // kept, while one for host A as u is dropped.
      val hostId = LoginSession.getHostId()
      LoginSession.ensureInitialized()
      val account = LoginSession.getAccount()
      // The saved logins other than the current host id and account, newest first, replace the adapter's items.
      val list = ArrayList<NasLoginInfoEntity>(dao.getAll().filter { it.hostId != hostId || it.account != account }
        .sortedByDescending { it.modifyTime })
      adapter?.let {
        // The whole list is replaced on every onStart, then refresh is called so the list redraws.
        it.items = list
        it.refresh()
      }
    }
  }

  override fun onStop() {
    activity?.let {
      // Uses the application context, as onStart does, so the clear targets the same request and a
      // load still in flight does not land after the dialog stops.
      val requests = Glide.with(it.applicationContext)
      val logoImage = mBinding.logoImage as ImageView
      requests.clear(logoImage)
    }
    super.onStop()
  }

  override fun onClick(view: View?) {
    // The close button has no branch of its own; it reaches only the dismiss below.
    when (view?.id) {
      R.id.settings -> {
        // With activity null nothing starts, but the dialog is still dismissed.
        activity?.apply {
          startActivity(
            // Started by class name (both are listed in the manifest), so this dialog builds apart from the settings screens.
            if (isVersionNewerWithSuffix("4.2.7.A000", LoginSession.getVersion())) {
                Intent().setClassName(this, "com.velveza.aimaster.settings.adm427.AiMasterSettingsActivity")
            } else {
                Intent().setClassName(this, "com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity")
            }
          )
        }
      }
      R.id.logout -> {
          // Logout restarts through MainActivity and then deletes stored credentials; activity
          // must be the MainActivity that opened the dialog.
          (activity as? MainActivity)?.let {
            // A null login is passed here, unlike the list's item click, which passes the chosen
            // hostId and account.
            MainActivity.logoutAndRestart(it, null)
            CredentialUtils.deleteBlockStore(it)
          }
      }
    }
    dismiss()
  }
}
