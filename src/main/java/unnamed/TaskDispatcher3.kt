/*
 * Acts as a Supplier whose create() runs one of many unrelated actions, chosen by the integer
 * kind, against a single target object. Each branch casts target to the type that branch expects,
 * so kind and target must be paired correctly by whoever builds the instance. Some branches only
 * cause side effects, such as finishing an activity or running a callback, and these return
 * UnitResult.INSTANCE. Others build and return an object: a view binding, a monitor, a
 * serialization descriptor, a DAO or a file. Each view-binding branch inflates a layout, then
 * checks every required child in a fixed order and throws on the first one that is missing.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.velveza.aimaster.adm.defender.adm500.firewall.LocationSettingsActivity
import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity
import com.velveza.aimaster.adm.sotragemanager.volume.MyArchiveDetailActivity
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupPickerActivity
import com.velveza.aimaster.initial.InitialOneClickSetupActivity
import com.velveza.aimaster.initial.InitialProgressActivity
import com.velveza.aimaster.initial.InitialStartActivity
import com.velveza.aimaster.initial.fragment.InitialCustomNetworkFragment
import com.velveza.aimaster.initial.fragment.InitialCustomStorageFragment
import com.velveza.aimaster.initial.model.InitialManager
import com.velveza.aimaster.initial.viewmodel.InitialViewModel
import com.velveza.aimaster.monitor.nas.viewmodel.NasDetailViewModel
import com.velveza.aimaster.monitor.nas.viewmodel.NasOverviewViewModel
import com.velveza.aimaster.settings.OpenSourceLicensesActivity
import com.velveza.aimaster.settings.help.PrivacyActivity
import com.velveza.component.PostponeSwipeRefreshLayout
import com.velveza.libraryasustorlogin.login.database.LoginDatabase_Impl
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.nas.NasMonitor
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity
import com.velveza.libraryasustorlogin.ui.view.LoginView
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File

/** Runs one of several deferred actions, selected by [kind], against [target]. */
public class TaskDispatcher3(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Supplier {
  /**
   * The type of the result depends on kind. A target of the wrong type fails at the cast with
   * ClassCastException before the branch does anything else. Any kind with no branch of its own,
   * whether negative or above 28, falls through to the final else.
   */
  override fun `create`(): Any {
    return when (kind) {
      0 -> (target as InitialCustomNetworkFragment).b0()
      1 -> (target as InitialCustomStorageFragment).b0()
      // Finishing branches like this one close the activity and hand back the shared unit marker
      // rather than a value.
      2 -> {
        val activity: Activity = target as InitialOneClickSetupActivity
        activity.finish()
        UnitResult.INSTANCE
      }
      3 -> {
        val activity: InitialProgressActivity = target as InitialProgressActivity
        val viewModel: InitialViewModel = activity.viewModelLazy.value as InitialViewModel
        // The login info held by the InitialManager singleton is copied into ActiveNas.loginInfo
        // before InitialStartActivity is launched, so the value is already in place when that
        // screen starts.
        val entity: NasLoginInfoEntity = InitialManager.companion.getInstance().mNasLoginInfoEntity
        ActiveNas.loginInfo = entity
        val intent = Intent(activity, InitialStartActivity::class.java)
        intent.setFlags(69206016)
        activity.startActivity(intent)
        // finish() runs after startActivity, so this progress screen closes once the next screen
        // has been requested and is no longer in the task underneath it.
        activity.finish()
        UnitResult.INSTANCE
      }
      4 -> {
        val activity: Activity = target as InitialStartActivity
        activity.finish()
        UnitResult.INSTANCE
      }
      // The input-method service is fetched through the context of the view held by ImeManager. If
      // the service lookup returned null, the non-null cast would throw instead of returning null.
      5 -> ((target as ImeManager).view as View).getContext().getSystemService("input_method") as
          InputMethodManager
      // Passing false as the second argument creates the connection as a non-full editor bound to
      // the host's view.
      6 -> BaseInputConnection(((target as TextInputHost).view as View), false)
      7 -> {
        val activity: Activity = target as LocationSettingsActivity
        activity.finish()
        UnitResult.INSTANCE
      }
      8 -> {
        // The layout is inflated with no parent and attachToRoot false, so the root comes back
        // detached and the branch never attaches it itself.
        val inflate: View = (target as LockedSettingActivity).getLayoutInflater().inflate(LockLayoutIds.activity_locked_setting, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var id = LockViewIds.layout_biometric
        // return@views leaves only this run block, so a missing child drops through to the throw
        // after it. When every child is found, the plain return inside the block returns the
        // binding straight from create.
        run views@{
          val layoutBiometric = ViewFinder.findChildViewById(inflate, id) as ConstraintLayout? ?: return@views
          id = LockViewIds.layout_change_passcode
          val layoutChangePasscode = ViewFinder.findChildViewById(inflate, id) as ConstraintLayout? ?: return@views
          id = LockViewIds.layout_enable_passcode
          val layoutEnablePasscode = ViewFinder.findChildViewById(inflate, id) as ConstraintLayout? ?: return@views
          id = LockViewIds.layout_latency
          val layoutLatency = ViewFinder.findChildViewById(inflate, id) as ConstraintLayout? ?: return@views
          id = LockViewIds.layout_lock_notification
          val layoutLockNotification = ViewFinder.findChildViewById(inflate, id) as ConstraintLayout? ?: return@views
          id = LockViewIds.sep_biometric
          // The separators, space_top and several text views are checked only for presence. None
          // of them is passed to the binding.
          ViewFinder.findChildViewById(inflate, id) ?: return@views
          id = LockViewIds.sep_change_passcode
          ViewFinder.findChildViewById(inflate, id) ?: return@views
          id = LockViewIds.sep_latency
          ViewFinder.findChildViewById(inflate, id) ?: return@views
          id = LockViewIds.sep_lock_notification
          ViewFinder.findChildViewById(inflate, id) ?: return@views
          id = LockViewIds.space_top
          ViewFinder.findChildViewById(inflate, id) as Space? ?: return@views
          id = LockViewIds.switch_biometric
          val switchBiometric = ViewFinder.findChildViewById(inflate, id) as SwitchMaterial? ?: return@views
          id = LockViewIds.switch_enable_passcode
          val switchEnablePasscode = ViewFinder.findChildViewById(inflate, id) as SwitchMaterial? ?: return@views
          id = LockViewIds.text_auth_latency
          ViewFinder.findChildViewById(inflate, id) as TextView? ?: return@views
          id = LockViewIds.text_auth_latency_hint
          ViewFinder.findChildViewById(inflate, id) as TextView? ?: return@views
          id = LockViewIds.text_auth_latency_value
          val textAuthLatencyValue = ViewFinder.findChildViewById(inflate, id) as TextView? ?: return@views
          id = LockViewIds.text_biometric
          ViewFinder.findChildViewById(inflate, id) as TextView? ?: return@views
          id = LockViewIds.text_biometric_description
          ViewFinder.findChildViewById(inflate, id) as TextView? ?: return@views
          id = LockViewIds.text_change_passcode
          ViewFinder.findChildViewById(inflate, id) as TextView? ?: return@views
          id = LockViewIds.text_enable_passcode
          ViewFinder.findChildViewById(inflate, id) as TextView? ?: return@views
          id = LockViewIds.text_lock_notification
          ViewFinder.findChildViewById(inflate, id) as TextView? ?: return@views
          id = LockViewIds.text_lock_notification_rule
          val textLockNotificationRule = ViewFinder.findChildViewById(inflate, id) as TextView? ?: return@views
          id = LockViewIds.toolbar
          val toolbar = ViewFinder.findChildViewById(inflate, id) as MaterialToolbar? ?: return@views
          // The root must be a ConstraintLayout, otherwise this throws ClassCastException rather
          // than the missing-view error.
          return ActivityLockedSettingBinding(inflate as ConstraintLayout, layoutBiometric, layoutChangePasscode, layoutEnablePasscode, layoutLatency, layoutLockNotification, switchBiometric, switchEnablePasscode, textAuthLatencyValue, textLockNotificationRule, toolbar)
        }
        // getResourceName turns the numeric id into its resource name for the message. It throws
        // Resources.NotFoundException if the id is not a known resource.
        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
      }
      // A new DAO is built around the given database on each call and is not cached here.
      9 -> LoginInfoDaoImpl(target as LoginDatabase_Impl)
      10 -> {
        val loginView: LoginView = target as LoginView
        // loginView is passed as the parent so the root gets layout params from it, but
        // attachToRoot is false. The root is then added explicitly on the next line, so it stays
        // added even if a later lookup throws.
        val inflate2: View = LayoutInflater.from(loginView.getContext()).inflate(LoginLayoutIds.login_view, loginView, false)
        loginView.addView(inflate2)
        // The same lookup pattern as kind 8 is used, with id tracking the child currently being
        // looked for.
        var id = LoginViewIds.advanced_detail_layout
        run views@{
          val advancedDetailLayout = ViewFinder.findChildViewById(inflate2, id) as LinearLayout? ?: return@views
          id = LoginViewIds.advanced_layout
          val advancedLayout = ViewFinder.findChildViewById(inflate2, id) as ConstraintLayout? ?: return@views
          id = LoginViewIds.arrow_advanced
          val arrowAdvanced = ViewFinder.findChildViewById(inflate2, id) as ImageView? ?: return@views
          id = LoginViewIds.btn_login
          val btnLogin = ViewFinder.findChildViewById(inflate2, id) as Button? ?: return@views
          id = LoginViewIds.btn_qr_scanner
          val btnQrScanner = ViewFinder.findChildViewById(inflate2, id) as LinearLayout? ?: return@views
          id = LoginViewIds.btn_server_list
          val btnServerList = ViewFinder.findChildViewById(inflate2, id) as LinearLayout? ?: return@views
          id = LoginViewIds.button_group_host
          ViewFinder.findChildViewById(inflate2, id) as LinearLayout? ?: return@views
          id = LoginViewIds.editText_account
          val editTextAccount = ViewFinder.findChildViewById(inflate2, id) as TextInputEditText? ?: return@views
          id = LoginViewIds.editText_description
          val editTextDescription = ViewFinder.findChildViewById(inflate2, id) as TextInputEditText? ?: return@views
          id = LoginViewIds.editText_host
          val editTextHost = ViewFinder.findChildViewById(inflate2, id) as TextInputEditText? ?: return@views
          id = LoginViewIds.editText_password
          val editTextPassword = ViewFinder.findChildViewById(inflate2, id) as TextInputEditText? ?: return@views
          id = LoginViewIds.editText_port
          val editTextPort = ViewFinder.findChildViewById(inflate2, id) as TextInputEditText? ?: return@views
          id = LoginViewIds.guideline_50
          ViewFinder.findChildViewById(inflate2, id) as Guideline? ?: return@views
          id = LoginViewIds.login_toolbar
          // The included toolbar is kept as a plain View because its own children are looked up
          // against it next.
          val loginToolbar: View = ViewFinder.findChildViewById(inflate2, id) ?: return@views
          // Children of the included toolbar report their id against the toolbar view.
          var toolbarId = LoginViewIds.toolbar_logo
          // The inner block has its own label. return@toolbar leads to the throw that reports
          // toolbarId, while the lookups after the toolbar binding use return@views and reach the
          // outer throw with id. Example: if switch_https is missing, the outer throw reports
          // switch_https.
          run toolbar@{
            val toolbarLogo = ViewFinder.findChildViewById(loginToolbar, toolbarId) as ImageView? ?: return@toolbar
            toolbarId = LoginViewIds.toolbar_settings
            val toolbarSettings = ViewFinder.findChildViewById(loginToolbar, toolbarId) as ImageView? ?: return@toolbar
            toolbarId = LoginViewIds.toolbar_title
            val toolbarTitle = ViewFinder.findChildViewById(loginToolbar, toolbarId) as TextView? ?: return@toolbar
            // The toolbar root must be a ConstraintLayout. Its logo, settings icon and title are
            // bundled into one binding that the login binding holds.
            val loginToolbarBinding = SimpleBinding(loginToolbar as ConstraintLayout, toolbarLogo, toolbarSettings, toolbarTitle, 29)
            id = LoginViewIds.switch_https
            val switchHttps = ViewFinder.findChildViewById(inflate2, id) as SwitchCompat? ?: return@views
            id = LoginViewIds.textLayout_account
            val textLayoutAccount = ViewFinder.findChildViewById(inflate2, id) as TextInputLayout? ?: return@views
            id = LoginViewIds.textLayout_host
            val textLayoutHost = ViewFinder.findChildViewById(inflate2, id) as TextInputLayout? ?: return@views
            id = LoginViewIds.textLayout_password
            val textLayoutPassword = ViewFinder.findChildViewById(inflate2, id) as TextInputLayout? ?: return@views
            id = LoginViewIds.textLayout_port
            val textLayoutPort = ViewFinder.findChildViewById(inflate2, id) as TextInputLayout? ?: return@views
            // The root must be a ScrollView, and this cast throws ClassCastException otherwise,
            // even though LoginViewBinding takes no root view.
            inflate2 as ScrollView
            return LoginViewBinding(advancedDetailLayout, advancedLayout, arrowAdvanced, btnLogin, btnQrScanner, btnServerList, editTextAccount, editTextDescription, editTextHost, editTextPassword, editTextPort, loginToolbarBinding, switchHttps, textLayoutAccount, textLayoutHost, textLayoutPassword, textLayoutPort)
          }
          throw NullPointerException("Missing required view with ID: " + loginToolbar.getResources().getResourceName(toolbarId))
        }
        throw NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(id))
      }
      11 -> {
        // The same inflate-and-check pattern is used here, but the layout and child ids are
        // written as raw resource integers. The error message still resolves them to names through
        // getResourceName.
        val inflate3: View = (target as ManualPacketCaptureActivity).getLayoutInflater().inflate(2131492916, null, false)
        var id = 2131296556
        run views@{
          val button = ViewFinder.findChildViewById(inflate3, id) as Button? ?: return@views
          id = 2131296557
          ViewFinder.findChildViewById(inflate3, id) as TextView? ?: return@views
          id = 2131296865
          val linearLayout = ViewFinder.findChildViewById(inflate3, id) as LinearLayout? ?: return@views
          id = 2131296866
          val spinner = ViewFinder.findChildViewById(inflate3, id) as Spinner? ?: return@views
          id = 2131296867
          ViewFinder.findChildViewById(inflate3, id) as TextView? ?: return@views
          id = 2131297094
          ViewFinder.findChildViewById(inflate3, id) as ImageView? ?: return@views
          id = 2131297580
          val constraintLayout = ViewFinder.findChildViewById(inflate3, id) as ConstraintLayout? ?: return@views
          id = 2131297581
          val linearLayout2 = ViewFinder.findChildViewById(inflate3, id) as LinearLayout? ?: return@views
          id = 2131297678
          val swipeRefreshLayout = ViewFinder.findChildViewById(inflate3, id) as PostponeSwipeRefreshLayout? ?: return@views
          id = 2131297967
          val coordinatorLayout = ViewFinder.findChildViewById(inflate3, id) as CoordinatorLayout? ?: return@views
          id = 2131298046
          val textView = ViewFinder.findChildViewById(inflate3, id) as TextView? ?: return@views
          id = 2131298172
          val textView2 = ViewFinder.findChildViewById(inflate3, id) as TextView? ?: return@views
          id = 2131298179
          val toolbar = ViewFinder.findChildViewById(inflate3, id) as Toolbar? ?: return@views
          id = 2131298222
          val linearLayout3 = ViewFinder.findChildViewById(inflate3, id) as LinearLayout? ?: return@views
          id = 2131298224
          val spinner2 = ViewFinder.findChildViewById(inflate3, id) as Spinner? ?: return@views
          id = 2131298225
          ViewFinder.findChildViewById(inflate3, id) as TextView? ?: return@views
          // Only some of the checked children reach the binding. The text views and the image view
          // that are not assigned to a variable are required to exist but are not kept.
          return ActivityManualPacketCaptureBinding(inflate3 as ConstraintLayout, button, linearLayout, spinner, constraintLayout, linearLayout2, swipeRefreshLayout, coordinatorLayout, textView, textView2, toolbar, linearLayout3, spinner2)
        }
        // id holds the last integer assigned before the failed lookup, so the message names the
        // first missing child in the order listed above.
        throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(id))
      }
      12 -> {
        (target as PendingActionOwner).pendingAction.perform()
        UnitResult.INSTANCE
      }
      // The resolved object must be a ResolvedDependency, otherwise the cast throws
      // ClassCastException.
      13 -> Dependencies.resolve((target as DependencySource).source()) as ResolvedDependency
      14 -> {
        (target as DisposableResource).dispose()
        UnitResult.INSTANCE
      }
      15 -> {
        val activity: Activity = target as MyArchiveDetailActivity
        activity.finish()
        UnitResult.INSTANCE
      }
      16 -> {
        val viewModel = target as NasOverviewViewModel
        // A fresh NasMonitor is created and attached to the overview view model on every call. The
        // supplier does not reuse an earlier monitor.
        val monitor = NasMonitor()
        monitor.attach(viewModel)
        monitor
      }
      17 -> {
        val viewModel = target as NasDetailViewModel
        // This is the same as kind 16, but the new monitor is attached to the detail view model.
        val monitor = NasMonitor()
        monitor.attach(viewModel)
        monitor
      }
      18 -> {
        // Reading the monitor's lazy context forces it to initialise if it has not already. The
        // context is then combined with the shared ScopeContextElement to build a new scope.
        val context = (target as NasMonitor).contextLazy.value as ExecutionContext
        val element = ScopeContextElement.instance
        val coroutineContext = context as kotlinx.coroutines.c
        ScopeFactory.create(ContextCombiner.combine(coroutineContext, element))
      }
      // This builds an object descriptor named kotlin.Unit with no element descriptors, using a
      // BuilderLambda bound to the given serializer.
      19 -> DescriptorFactory.build("kotlin.Unit", ObjectDescriptorKind.INSTANCE, arrayOf<Descriptor>(), BuilderLambda(19, target as SingletonSerializer))
      20 -> {
        val oneTouchBackupPickerActivity: OneTouchBackupPickerActivity = target as OneTouchBackupPickerActivity
        // Only the activity's reference to the dialog is cleared here. The dialog is not dismissed
        // by this branch.
        oneTouchBackupPickerActivity.dialog = null
        UnitResult.INSTANCE
      }
      21 -> {
        (target as Producer).produce()
        UnitResult.INSTANCE
      }
      22 -> {
        val activity: ComponentActivity = target as OpenSourceLicensesActivity
        activity.p().c()
        UnitResult.INSTANCE
      }
      23 -> {
        val roomHolder = target as androidx.room.coroutines.c
        roomHolder.c.h(roomHolder.d)
      }
      24 -> {
        val passwordChangeActivity: PasswordChangeActivity = target as PasswordChangeActivity
        // PasswordChangeActivity inflates the activity_password_invalid layout. The same lookup
        // pattern follows, with the four spacer views checked for presence only.
        val inflate4: View = passwordChangeActivity.getLayoutInflater().inflate(LoginLayoutIds.activity_password_invalid, null, false)
        var id = LoginViewIds.account_text
        run views@{
          val accountText = ViewFinder.findChildViewById(inflate4, id) as TextView? ?: return@views
          id = LoginViewIds.alpha_numeric_text
          val alphaNumericText = ViewFinder.findChildViewById(inflate4, id) as AppCompatCheckBox? ?: return@views
          id = LoginViewIds.apply_button
          val applyButton = ViewFinder.findChildViewById(inflate4, id) as Button? ?: return@views
          id = LoginViewIds.keep_password_text
          val keepPasswordText = ViewFinder.findChildViewById(inflate4, id) as TextView? ?: return@views
          id = LoginViewIds.min_length_text
          val minLengthText = ViewFinder.findChildViewById(inflate4, id) as AppCompatCheckBox? ?: return@views
          id = LoginViewIds.password_confirm_edittext
          val passwordConfirmEdittext = ViewFinder.findChildViewById(inflate4, id) as TextInputEditText? ?: return@views
          id = LoginViewIds.password_confirm_edittext_layout
          val passwordConfirmEdittextLayout = ViewFinder.findChildViewById(inflate4, id) as TextInputLayout? ?: return@views
          id = LoginViewIds.password_edittext
          val passwordEdittext = ViewFinder.findChildViewById(inflate4, id) as TextInputEditText? ?: return@views
          id = LoginViewIds.password_edittext_layout
          val passwordEdittextLayout = ViewFinder.findChildViewById(inflate4, id) as TextInputLayout? ?: return@views
          id = LoginViewIds.spacer
          ViewFinder.findChildViewById(inflate4, id) ?: return@views
          id = LoginViewIds.spacer_adv_pwd
          ViewFinder.findChildViewById(inflate4, id) ?: return@views
          id = LoginViewIds.spacer_bottom
          ViewFinder.findChildViewById(inflate4, id) ?: return@views
          id = LoginViewIds.spacer_edit
          ViewFinder.findChildViewById(inflate4, id) ?: return@views
          id = LoginViewIds.special_char_text
          val specialCharText = ViewFinder.findChildViewById(inflate4, id) as AppCompatCheckBox? ?: return@views
          id = LoginViewIds.title_text
          val titleText = ViewFinder.findChildViewById(inflate4, id) as TextView? ?: return@views
          id = LoginViewIds.toolbar
          val toolbar = ViewFinder.findChildViewById(inflate4, id) as Toolbar? ?: return@views
          id = LoginViewIds.upper_lower_text
          val upperLowerText = ViewFinder.findChildViewById(inflate4, id) as AppCompatCheckBox? ?: return@views
          // The root must be a ConstraintLayout. The checkboxes for length, letter case,
          // alphanumeric and special-character rules are passed to the binding along with the two
          // password fields and their layouts.
          return ActivityPasswordInvalidBinding(inflate4 as ConstraintLayout, accountText, alphaNumericText, applyButton, keepPasswordText, minLengthText, passwordConfirmEdittext, passwordConfirmEdittextLayout, passwordEdittext, passwordEdittextLayout, specialCharText, titleText, toolbar, upperLowerText)
        }
        // This message names the first child in the lookup order above that could not be found.
        throw NullPointerException("Missing required view with ID: " + inflate4.getResources().getResourceName(id))
      }
      25 -> {
        val config: Config = (target as ConfigOwner).config
        // A new ConfigState is returned on every call, so state is not shared between invocations.
        val state = ConfigState()
        val name: String = config.source.name
        state
      }
      26 -> {
        val serializer = target as PolymorphicTypeSerializer
        // A polymorphic descriptor with no element descriptors is built and then wrapped, together
        // with the serializer's base class, into a ContextualDescriptor.
        val descriptor: BuiltDescriptor = DescriptorFactory.build("kotlinx.serialization.Polymorphic", PolymorphicDescriptorKind.INSTANCE, arrayOf<Descriptor>(), BuilderLambda(24, serializer))
        val baseClass: ClassReference = serializer.baseClass
        ContextualDescriptor(descriptor, baseClass)
      }
      27 -> {
        val file: File = (target as Producer).produce() as File
        val name: String = file.getName()
        // The extension is the text after the last dot, or an empty string when there is no dot.
        // Example: "app.preferences_pb" passes; "a.b.preferences_pb" passes because only the part
        // after the last dot counts; "app" gives "" and is rejected.
        if (StringFunctions.substringAfterLast(name, '.', "") != "preferences_pb") {
          throw IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString())
        }
        // Only files that pass the extension check reach this point, and they are returned in
        // absolute form.
        val absoluteFile: File = file.getAbsoluteFile()
        absoluteFile
      }
      28 -> {
        val privacyActivity: Activity = target as PrivacyActivity
        // The privacy screen layout is inflated and three children are checked in order: a
        // progress bar, a toolbar and a web view.
        val inflate5: View = privacyActivity.getLayoutInflater().inflate(2131492979, null, false)
        var id = 2131297648
        run views@{
          val progressBar = ViewFinder.findChildViewById(inflate5, id) as ProgressBar? ?: return@views
          id = 2131298179
          val toolbar = ViewFinder.findChildViewById(inflate5, id) as Toolbar? ?: return@views
          id = 2131298299
          val webView = ViewFinder.findChildViewById(inflate5, id) as WebView? ?: return@views
          // All three children are kept, and the root must be a RelativeLayout or this cast throws
          // ClassCastException.
          return ActivityPrivacyBinding(inflate5 as RelativeLayout, progressBar, toolbar, webView)
        }
        throw NullPointerException("Missing required view with ID: " + inflate5.getResources().getResourceName(id))
      }
      else -> {
        (target as ActionTarget).execute()
        // Every kind without a branch of its own reaches this point, so its target must be an
        // ActionTarget. execute() runs before the unit marker is returned.
        UnitResult.INSTANCE
      }
    }
  }
}
