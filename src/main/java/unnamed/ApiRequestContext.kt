/*
 * Bundles access-control request helpers with small platform services: bitmap allocation and
 * recycling, a wall clock, window-bounds measurement, module version selection and a
 * bundle-unwrapping continuation. Each request helper takes LoginSession.requestContext, obtains
 * an AccessControlApi or CloudApi from ApiServices, and calls getLoginManager on that context so a
 * LoginSession instance exists. It then reads the sid and enqueues the call with a task object
 * that receives the callback. setUsers sends LDAP users and falls back to setUsersByAd when the
 * LDAP JSON is null or empty. The type field is read only by toString, and the companion holds a
 * lazily made shared instance of type 0 plus presets of types 1 to 5.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.DisplayCutout
import com.velveza.aimaster.adm.access.control.v1.bean.ADGrantInfo
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeUserData
import com.velveza.aimaster.adm.access.control.v1.bean.UserData
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList

open class ApiRequestContext(@JvmField val type: Int) : WindowBoundsCalculator, BitmapPool, TimeSource,
    ResultContinuation, MemoryCallbacks, ReleaseCallbacks, ModuleVersionPolicy {

    /**
     * Double-checked lazy creation of LoginSession.instance under the LoginSession class lock. The fast
     * path returns an existing session without locking.
     */
    fun getLoginManager(): LoginSession {
        // The first read is unsynchronized so an existing session is returned without the lock;
        // the second read inside the lock stops two racing threads from each creating and storing
        // a LoginSession.
        val current = LoginSession.instance
        if (current == null) {
            return synchronized(LoginSession::class.java) {
                var manager = LoginSession.instance
                if (manager == null) {
                    manager = LoginSession()
                    LoginSession.instance = manager
                }
                manager
            }
        }
        return current
    }

    /**
     * Does nothing, and never calls callback, when cid is null. With a non-empty JSON from
     * PermissionFormatter.buildLdapUsersJson it sends that JSON and hands the response to
     * ShareRightsTask along with cid and the full users list; otherwise it goes straight to
     * setUsersByAd with the same arguments.
     */
    fun setUsers(cid: String?, users: ArrayList<PrivilegeUserData>, callback: TaggedWrapper) {
        if (cid != null) {
            val jsonLdap = PermissionFormatter.buildLdapUsersJson(users)
            if (jsonLdap != null && !jsonLdap.isEmpty()) {
                val requestContext = LoginSession.requestContext
                val api = ApiServices.obtain(requestContext, AccessControlApi::class.java, null) as AccessControlApi
                // Called for its side effect: it makes sure a LoginSession instance exists before
                // the session id is read on the next line.
                requestContext.getLoginManager()
                // The LDAP JSON goes in the fifth argument and the sixth is null; setUsersByAd
                // uses the sixth argument instead.
                val call = api.setUsersByApp("set-users-by-app", LoginSession.getSid(), cid, null, jsonLdap, null)
                val task = ShareRightsTask(this, callback, callback, cid, users)
                call.enqueue(task)
                return
            }
            setUsersByAd(cid, users, callback)
        }
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Reads the window bounds from the hidden windowConfiguration field of Configuration by
     * reflection, using getBounds in multi-window mode and getAppBounds otherwise. If reflection
     * fails with one of the four listed exceptions, it logs the failure and falls back to
     * getRectSize of the default display. Outside multi-window mode it then extends the rect to
     * the real display size where the gap matches the navigation bar height or a display cutout
     * safe inset.
     */
    override fun computeBounds(activity: Activity): Rect {
        val rect = Rect()
        val configuration = activity.resources.configuration
        var cutout: DisplayCutout? = null
        try {
            val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
            declaredField.isAccessible = true
            val windowConfiguration = declaredField.get(configuration)
            if (activity.isInMultiWindowMode) {
                val bounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
                rect.set(bounds as Rect)
            } else {
                val bounds = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds").invoke(windowConfiguration)
                rect.set(bounds as Rect)
            }
        } catch (e1: Exception) {
            // Only reflection failures trigger the fallback; any other exception is rethrown
            // unchanged.
            if (e1 !is NoSuchFieldException && e1 !is NoSuchMethodException
                && e1 !is IllegalAccessException && e1 !is InvocationTargetException
            ) {
                throw e1
            }
            Log.w(BoundsLogging.TAG, e1)
            activity.windowManager.defaultDisplay.getRectSize(rect)
        }
        val defaultDisplay = activity.windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        if (!activity.isInMultiWindowMode) {
            // a hidden navigation bar is counted into the bounds when it exactly fills the gap
            val resources = activity.resources
            // An identifier of 0 means the system dimension was not found, and the bar height is
            // then treated as 0.
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val dimensionPixelSize = if (identifier > 0) {
                resources.getDimensionPixelSize(identifier)
            } else {
                0
            }
            // Example: with a real height of 2400, rect.bottom of 2274 and a bar of 126, the sum
            // is 2400, so bottom becomes 2400. Otherwise the same check is tried on the right
            // edge, and a left edge equal to the bar height is reset to 0.
            val bottom = rect.bottom + dimensionPixelSize
            if (bottom == point.y) {
                rect.bottom = bottom
            } else {
                val right = rect.right + dimensionPixelSize
                if (right == point.x) {
                    rect.right = right
                } else if (rect.left == dimensionPixelSize) {
                    rect.left = 0
                }
            }
        }
        // The cutout is read only while the rect is still smaller than the real display in some
        // dimension. Each edge whose gap to the display equals that side's safe inset is then
        // pushed out to the display edge.
        if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode) {
            try {
                val constructor = Class.forName("android.view.DisplayInfo").getConstructor()
                constructor.isAccessible = true
                val displayInfo = constructor.newInstance()
                val getDisplayInfo = defaultDisplay.javaClass.getDeclaredMethod("getDisplayInfo", displayInfo.javaClass)
                getDisplayInfo.isAccessible = true
                getDisplayInfo.invoke(defaultDisplay, displayInfo)
                val cutoutField = displayInfo.javaClass.getDeclaredField("displayCutout")
                cutoutField.isAccessible = true
                val value = cutoutField.get(displayInfo)
                if (value is DisplayCutout) {
                    cutout = value
                }
            } catch (e1: Exception) {
                // Reflection failures are logged and leave cutout null, so no cutout adjustment
                // happens; other exceptions propagate.
                if (e1 !is ClassNotFoundException && e1 !is NoSuchMethodException
                    && e1 !is NoSuchFieldException && e1 !is IllegalAccessException
                    && e1 !is InvocationTargetException && e1 !is InstantiationException
                ) {
                    throw e1
                }
                Log.w(BoundsLogging.TAG, e1)
            }
            if (cutout != null) {
                if (rect.left == cutout.safeInsetLeft) {
                    rect.left = 0
                }
                // Example: with a real width of 1080, rect.right of 1000 and a safeInsetRight of
                // 80, the gap is 80, so right grows to 1080.
                if (point.x - rect.right == cutout.safeInsetRight) {
                    rect.right += cutout.safeInsetRight
                }
                if (rect.top == cutout.safeInsetTop) {
                    rect.top = 0
                }
                if (point.y - rect.bottom == cutout.safeInsetBottom) {
                    rect.bottom += cutout.safeInsetBottom
                }
            }
        }
        return rect
    }

    /**
     * The bitmap is recycled rather than kept, so it cannot be used afterwards, and obtainBitmap
     * creates a new bitmap on every call.
     */
    override fun putBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * A nonzero local version wins with choice -1, and the remote version is then never queried.
     * Otherwise the remote version is fetched with the flag true, and choice becomes 1 only if it
     * is nonzero. When both are zero, choice keeps the ModuleSelection default.
     */
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection {
        val selection = ModuleSelection()
        selection.localVersion = versions.getLocalVersion(context, moduleId)
        if (selection.localVersion != 0) {
            selection.choice = -1
            return selection
        }
        selection.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        if (selection.remoteVersion != 0) {
            selection.choice = 1
        }
        return selection
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * A bundle holding the key google.messenger is turned into a null result; any other bundle, or
     * null, is passed on as the result.
     */
    override fun then(result: Any?): PendingTask {
        val bundle = result as Bundle?
        val code = MessengerTasks.code
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return TaskResults.forResult(null)
        }
        return TaskResults.forResult(bundle)
    }

    /**
     * The memory callbacks trim and clear are both no-ops here.
     */
    override fun trim(level: Int) {}

    override fun clear() {}

    override fun toString(): String {
        // Only type 7 has its own text; every other type uses the inherited string.
        when (type) {
            7 -> return "Empty"
        }
        return super.toString()
    }

    companion object {

        @Volatile
        @JvmField
        var instance: ApiRequestContext? = null

        @JvmField
        val FIRST = ApiRequestContext(1)

        @JvmField
        val SECOND = ApiRequestContext(2)

        @JvmField
        val THIRD = ApiRequestContext(3)

        @JvmField
        val FOURTH = ApiRequestContext(4)

        @JvmField
        val FIFTH = ApiRequestContext(5)

        @JvmStatic
        fun getInstance(): ApiRequestContext {
            if (instance == null) {
                synchronized(ApiRequestContext::class.java) {
                    if (instance == null) {
                        instance = ApiRequestContext(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun setUsersByAd(cid: String?, users: ArrayList<PrivilegeUserData>, callback: TaggedWrapper) {
            if (cid != null) {
                var mUsers: String? = null
                if (users.size != 0) {
                    val sb = StringBuilder()
                    for (privilegeUserData in users) {
                        if (!"ad".equals(privilegeUserData.type)) {
                            continue
                        }
                        // A comma goes before every entry except the first, which is detected by
                        // the builder still being empty.
                        sb.append(if (sb.toString() == "") "" else ",")
                        val adgrantInfo = ADGrantInfo(privilegeUserData.name, privilegeUserData.isSelected.toString(), privilegeUserData.adId)
                        sb.append(com.google.gson.Gson().toJson(adgrantInfo))
                    }
                    if (sb.toString() != "") {
                        mUsers = "[$sb]"
                    }
                }
                if (mUsers != null && !mUsers.isEmpty()) {
                    val requestContext = LoginSession.requestContext
                    val api = ApiServices.obtain(requestContext, AccessControlApi::class.java, null) as AccessControlApi
                    requestContext.getLoginManager()
                    val call = api.setUsersByApp("set-users-by-app", LoginSession.getSid(), cid, null, null, mUsers)
                    val task = ApiRequestTask(callback, callback, 0)
                    call.enqueue(task)
                    return
                }
                callback.onResult(null)
            }
        }

        @JvmStatic
        fun setUserPrivilege(owner: ApiRequestContext, user: UserData, group: String?, callback: ResultCallback) {
            if (group != null) {
                val username = user.name
                val requestContext = LoginSession.requestContext
                val api = ApiServices.obtain(requestContext, AccessControlApi::class.java, null) as AccessControlApi
                requestContext.getLoginManager()
                val call = api.setPrivilege("set_privilege", LoginSession.getSid(), username, "user", group)
                val task = ResultListener2(owner, callback, user, callback, 5)
                call.enqueue(task)
            }
        }

        @JvmStatic
        fun setUserQuota(owner: ApiRequestContext, user: UserData, quota: String?, callback: ResultCallback) {
            val username = user.name
            val requestContext = LoginSession.requestContext
            val api = ApiServices.obtain(requestContext, AccessControlApi::class.java, null) as AccessControlApi
            requestContext.getLoginManager()
            val call = api.setQuota("set_quota", LoginSession.getSid(), username, quota)
            val task = ShareRightsTask(owner, callback, user, callback, 4)
            call.enqueue(task)
        }

        @JvmStatic
        fun getCloudId(callback: ResultCallback) {
            val requestContext = LoginSession.requestContext
            val api = ApiServices.obtain(requestContext, CloudApi::class.java, null) as CloudApi
            requestContext.getLoginManager()
            val call = api.getCloudId("get_cloud_id", LoginSession.getSid())
            call.enqueue(CloudIdTask(callback, callback, 0))
        }
    }

}
