/*
 * Groups several unrelated callbacks in one class whose kind value changes only toString, together
 * with static helpers for app management. Each app helper in the companion builds an AppApi
 * service from LoginSession.requestContext, calls prepare on that context, reads the session id
 * and enqueues one request whose reply goes to the given jp through a LanguageView with its own
 * integer. Instances come from the lazy getInstance, the three fixed instance fields or the
 * constructors. The instance methods read window bounds by reflection with a fallback provider,
 * fold insets into relative padding, and create the login handler and logger registry lazily under
 * class locks.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.velveza.aimaster.adm.appcentral.bean.AppData
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler
import java.lang.reflect.InvocationTargetException
import kotlin.math.roundToInt

class MultiCallback3(@JvmField val kind: Int) : WindowInsetsProvider, BaseConfig, OnInsetsListener, ViewCallback, ResultCallback4, BeginGate, Matcher2 {

    /**
     * Uses its arguments only to choose the kind; both are ignored and kind becomes 14.
     */
    constructor(
        input: androidx.compose.ui.text.input.b,
        state: androidx.compose.ui.text.input.d
    ) : this(14)

    companion object {
        // Volatile so that the double-checked creation in getInstance publishes a fully built
        // object to other threads.
        @Volatile
        @JvmField
        var instance: MultiCallback3? = null

        @JvmStatic
        fun getInstance(): MultiCallback3? {
            // The first check skips the lock once the instance is set; the second, under the class
            // lock, stops two racing threads from each creating an instance of kind 0.
            if (instance == null) {
                synchronized(MultiCallback3::class.java) {
                    if (instance == null) {
                        instance = MultiCallback3(0)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun setSwitchIcon(compat: SwitchCompat, iconId: Int) {
            val context = compat.context
            // Does nothing if the switch has no context or the drawable id resolves to null.
            if (null != context) {
                val userImage = context.getDrawable(iconId) ?: return
                // Converts 24 dp for the icon and 16 dp for the gap into pixels; at density 2.75
                // that gives 66 and 44 px, and at 1.5 it gives 36 and 24.
                val scale = context.resources.displayMetrics.density
                val iconSize = (24 * scale).roundToInt()
                // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds
                // variant, draws each drawable with its own bounds.
                userImage.setBounds(0, 0, iconSize, iconSize)
                compat.setCompoundDrawables(userImage, null, null, null)
                compat.compoundDrawablePadding = (16 * scale).roundToInt()
            }
        }

        @JvmStatic
        fun setEnabled(item: AppData, needInstall: Boolean, enable: Boolean, result: jp) {
            // needInstall picks the action word, and enable is sent as a separate argument; true
            // sends "enable" and false sends "disable".
            val action = if (needInstall) {
                "enable"
            } else {
                "disable"
            }

            val packageName = item.getPackageName()
            // A null or empty package name ends the call before any request is made, so result is
            // never called back.
            if (null == packageName || packageName.isEmpty()) {
                return
            }

            val requestContext = LoginSession.requestContext
            // The service is built on every call, and the shared request context is prepared
            // before the session id is read and the request is queued.
            val `interface` = ViewInflater.createService(requestContext, AppApi::class.java, null) as AppApi
            requestContext.prepare()
            val sid = LoginSession.getSid()
            // result is passed twice to LanguageView with 14; each helper passes a different
            // number (12 for remove, 11 for install, 13 for cancel).
            `interface`.updateApp(action, sid, packageName, enable).enqueue(LanguageView(result, result, 14))
        }

        @JvmStatic
        fun remove(item: AppData, enable: Boolean, result: jp) {
            val packageName = item.getPackageName()
            // Same early return as setEnabled: no package name means no request and no callback.
            if (null == packageName || packageName.isEmpty()) {
                return
            }

            val requestContext = LoginSession.requestContext
            val `interface` = ViewInflater.createService(requestContext, AppApi::class.java, null) as AppApi
            requestContext.prepare()
            val sid = LoginSession.getSid()
            `interface`.updateApp("remove", sid, packageName, enable).enqueue(LanguageView(result, result, 12))
        }

        @JvmStatic
        fun install(item: AppData, enable: Boolean, logPath: String?, result: jp) {
            // Unlike the other helpers, install sends the item id without checking it, and always
            // sends true for both flags that come before enable.
            val id = item.getId()
            val requestContext = LoginSession.requestContext
            val `interface` = ViewInflater.createService(requestContext, AppApi::class.java, null) as AppApi
            requestContext.prepare()
            val sid = LoginSession.getSid()
            `interface`.install("install", sid, id, logPath, true, true, enable).enqueue(LanguageView(result, result, 11))
        }

        @JvmStatic
        fun cancelInstall(item: AppData, result: jp) {
            val packageName = item.getPackageName()
            // An empty or null package name returns silently here too.
            if (null == packageName || packageName.isEmpty()) {
                return
            }

            val requestContext = LoginSession.requestContext
            val `interface` = ViewInflater.createService(requestContext, AppApi::class.java, null) as AppApi
            requestContext.prepare()
            val sid = LoginSession.getSid()
            `interface`.cancelInstall("cancel-install", sid, packageName).enqueue(LanguageView(result, result, 13))
        }

        // Three fixed instances of kinds 1 to 3, created with the companion and separate from the
        // lazily created kind 0 instance.
        @JvmField
        val instanceOne: MultiCallback3 = MultiCallback3(1)

        @JvmField
        val instanceTwo: MultiCallback3 = MultiCallback3(2)

        @JvmField
        val instanceThree: MultiCallback3 = MultiCallback3(3)
    }

    // Reads the bounds from the hidden Configuration.windowConfiguration, falling back on failure
    override fun currentWindowBounds(activity: Activity): Rect {
        return try {
            val _configuration = activity.resources.configuration
            val field = Configuration::class.java.getDeclaredField("windowConfiguration")
            field.isAccessible = true
            val windowConfig = field.get(_configuration)
            val getBounds = windowConfig.javaClass.getDeclaredMethod("getBounds")
            val bounds = getBounds.invoke(windowConfig) as Rect
            // Returns a copy so callers can change the Rect without touching the configuration's
            // own object.
            Rect(bounds)
        } catch (e: Exception) {
            // Only the four reflection failures are logged and answered by the fallback provider;
            // any other exception is rethrown.
            if (e !is NoSuchFieldException && e !is NoSuchMethodException && e !is IllegalAccessException && e !is InvocationTargetException) {
                throw e
            }
            Log.w(WindowInsetsProvider.TAG, e)
            return ApiRequestContext.TYPE_1.currentWindowBounds(activity)
        }
    }

    /**
     * The result, detach and bitmap callbacks are accepted and ignored.
     */
    override fun onResult(result: Any?) {
    }

    override fun onDetached() {
    }

    override fun onBitmapReady(pool: e10, bitmap: Bitmap) {
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsHolder, padding: RelativePadding): InsetsHolder {
        // Adds the insets on top of the values already held in padding instead of replacing them;
        // top is left unchanged.
        padding.bottom += insets.bottomInset()
        // Padding is applied relatively, so in RTL the start side is the right edge: with a left
        // inset of 10 and a right inset of 0, LTR adds 10 to start and RTL adds 10 to end.
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val leftInset = insets.leftInset()
        val rightInset = insets.rightInset()
        padding.left += if (isRtl) rightInset else leftInset
        padding.right += if (isRtl) leftInset else rightInset
        view.setPaddingRelative(padding.left, padding.top, padding.right, padding.bottom)
        return insets
    }

    fun getLoginManager(): LoginStatusHandler {
        val mLoginManager = LoginStatusHandler.instance
        // The fast path returns the existing handler; the locked path reads it again before
        // creating and storing a new one.
        return mLoginManager ?: synchronized(LoginStatusHandler::class.java) {
            LoginStatusHandler.instance ?: LoginStatusHandler().also { LoginStatusHandler.instance = it }
        }
    }

    override fun createComponent(container: j5): Any? {
        container.a(ComponentDependency::class.java) as ComponentDependency
        synchronized(LoggerRegistry::class.java) {
            val flags = 1 or 2
            if (flags != 3) {
                val sb = StringBuilder()
                if ((flags and 1) == 0) {
                    sb.append(" enableFirelog")
                }
                if ((flags and 2) == 0) {
                    sb.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:$sb")
            }
            val options = MlKitLoggingOptions()
            // Creates the shared registry on first use, under the same class lock, before asking
            // it for a logger for these options.
            synchronized(LoggerRegistry::class.java) {
                if (LoggerRegistry.loggers == null) {
                    LoggerRegistry.loggers = MlKitComponentFactory(1)
                }
                LoggerRegistry.loggers!!.get(options) as com.google.android.gms.internal.mlkit_common.b
            }
        }
        // Every call returns a new LoggingComponent of kind 0.
        return LoggingComponent(0)
    }

    override fun toString(): String {
        // Only kind 7 gets a fixed name; every other kind uses the default Object string.
        return if (this.kind != 7) super.toString() else "CompositionErrorContext"
    }
}
