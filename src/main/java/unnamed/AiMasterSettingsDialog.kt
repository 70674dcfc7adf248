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
import com.velveza.aimaster.settings.adm427.AiMasterSettingsActivity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.utilities.login.LoginSession

/**
 * Set activity before show(). With activity null, no list adapter is created and onStart
 * loads neither the logo nor the saved logins.
 */
class AiMasterSettingsDialog(context: Context) : Dialog(context), View.OnClickListener {

  lateinit var mBinding: ActivityAiMasterSettingsBinding
  @JvmField var adapter: IntervalAdapter? = null
  @JvmField var activity: Activity? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must run before setContentView, or the platform throws.
    requestWindowFeature(1)
    val root = layoutInflater.inflate(R.layout.activity_ai_master_settings, null, false)
    // Looks up a child view; the first missing one is reported by its resource name
    fun requireView(id: Int): View {
      val found: View? = ChildViews.find(root, id)
      return found
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
    val accountText = requireView(2131296314) as TextView
    // Looked up only so that a missing view fails here; the result is discarded.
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
    activity?.let {
      val intervalAdapter = IntervalAdapter()
      adapter = intervalAdapter
      intervalAdapter.selectable = true
      intervalAdapter.onItemClick = ActivityAction(1, it)
      intervalAdapter.onItemAction = DialogAction(10, it, this)
      val manager = LinearLayoutManager(1)
      (mBinding.nasList as RecyclerView).layoutManager = manager
      (mBinding.nasList as RecyclerView).adapter = adapter
    }
    LoginSession.instance.load()
    // Logout controls are shown only on a secure channel.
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
    val context: Context? = activity
    val session = LoginSession.instance
    if (context != null) {
      session.load()
      // Caching is disabled, so every onStart fetches the logo again. The cloud icon is shown
      // while loading, on error, and when the URL is null.
      val logoUrl = LoginSession.getIpUrl2() + "/portal/resources/images/login/logo.jpg"
      com.bumptech.glide.a.c(context.applicationContext)
        .load(logoUrl)
        .applyDefaults()
        .placeholder(R.drawable.inst_icon_cloud)
        .error(R.drawable.inst_icon_cloud)
        .fallback(R.drawable.inst_icon_cloud)
        .cacheStrategy(CacheStrategies.NONE)
        .into(mBinding.logoImage as ImageView)
    }
    val serverNameText = mBinding.serverNameText as TextView
    session.load()
    serverNameText.text = LoginSession.getServerName()
    session.load()
    // The account description is preferred; the account name is used when the description is null
    // or empty.
    val description = LoginSession.currentLoginInfo?.description ?: ""
    if (description.isNotEmpty()) {
      (mBinding.accountText as TextView).text = description
    } else {
      val accountText = mBinding.accountText as TextView
      session.load()
      accountText.text = LoginSession.getAccount()
    }
    if (context != null) {
      val dao = LoginDatabase.getInstance(context.applicationContext).loginInfoDao()
      session.load()
      val hostId = LoginSession.getHostId()
      session.load()
      val account = LoginSession.getAccount()
      // Saved logins for the current host id and account replace the adapter's items.
      val list = androidx.room.util.a.c(dao.database, true, false, NasLoginDatabaseOperation(6, hostId, account))
        as ArrayList<NasLoginInfoEntity>
      adapter?.let {
        it.items = list
        it.refresh()
      }
    }
  }

  /**
   * Clears the logo request so a late load does not land in the view after the dialog stops.
   */
  override fun onStop() {
    activity?.let {
      val requests = com.bumptech.glide.a.c(it.applicationContext)
      val logoImage = mBinding.logoImage as ImageView
      requests.clear(ViewClearTarget(logoImage))
    }
    super.onStop()
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.settings -> {
        activity?.apply {
          startActivity(
            if (ProcessUtils.isCurrentUser(LoginSession.instance, "4.2.7.A000")) {
                Intent(this, AiMasterSettingsActivity::class.java)
            } else {
                Intent(this, com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity::class.java)
            }
          )
        }
      }
      R.id.logout -> {
          // Logout restarts through MainActivity and then deletes stored credentials; activity
          // must be the MainActivity that opened the dialog.
          (activity as? MainActivity)?.let {
            MainActivity.logoutAndRestart(it, null)
            CredentialUtils.deleteBlockStore(it)
          }
      }
    }
    // Every click dismisses the dialog, including clicks with unhandled ids.
    dismiss()
  }
}
