package unnamed

import android.app.Application
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import java.util.Locale

/**
 * Whether this device receives push notifications from the NAS it is logged in to (set by
 * ReceiveNotificationViewModel.setReceiveNotification). Turning it on keeps this NAS as a receiver
 * (PushManager.register); both ways store the per-NAS flag under the "FCM_TOKEN" preferences'
 * "block_" + host + account key that library_fcm.UtilFcm.togglePushNotification writes and
 * PushManager.isEnabled reads. The callback gets whether this NAS now receives as asked.
 */
class PushReceiverUpdater {
    fun update(application: Application, enable: Boolean, callback: (Boolean) -> Unit) {
        val host = LoginSession.getHostId()
        if (host.isNullOrEmpty()) {
            callback(false)
            return
        }
        val push = PushManager.getInstance(application)
        if (enable && !push.register(application, LoginSession.getSid(), host)) {
            callback(false)
            return
        }
        val account = LoginSession.getAccount()?.lowercase(Locale.ROOT) ?: ""
        application.getSharedPreferences("FCM_TOKEN", android.content.Context.MODE_PRIVATE).edit()
            .putBoolean("block_" + host.lowercase(Locale.ROOT) + account, enable).commit()
        callback(push.isEnabled(application, LoginSession.getSid(), host) == enable)
    }
}
