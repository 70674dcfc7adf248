package unnamed

import com.velveza.aimaster.adm.settings.datetime.utils.TimezoneDefine
import com.velveza.libraryasustorlogin.utilities.login.LoginSession

/*
 * The app's timezoneIdToOffset, moved here from CoroutineContexts.kt (a decompiled coroutines-library
 * file that stays out of the build); the version checks use the logged-in NAS version.
 */

/** True when the logged-in firmware is [base] or later. */
fun firmwareAtLeast(base: String): Boolean {
    val version = LoginSession.getVersion()
    return version.equals(base, ignoreCase = true) || isVersionNewerWithSuffix(base, version)
}

/** The offset text of a zone id from the table of the logged-in firmware; "" for a null or unknown id. */
public fun timezoneIdToOffset(id: String?): String {
    if (id != null) {
        val table = TimezoneDefine.INSTANCE
        // The timezone tables differ by firmware version
        val ids: List<String>
        val offsets: List<String>
        if (firmwareAtLeast("5.0.0.A000")) {
            if (firmwareAtLeast("5.1.5.R000")) {
                ids = table.timezoneId_v5_1_5
                offsets = table.timezoneOffset_v5_1_5
            } else {
                ids = table.timezoneId_v5
                offsets = table.timezoneOffset_v5
            }
        } else if (firmwareAtLeast("4.3.4.R000")) {
            ids = table.timezoneId_v4_3_4
            offsets = table.timezoneOffset_v4_3_4
        } else {
            ids = table.timezoneId_v3
            offsets = table.timezoneOffset_v3
        }
        val index = ids.indexOf(id)
        if (index >= 0 && index < offsets.size) {
            return offsets[index]
        }
    }
    // A null id, or one missing from the chosen table, gives "".
    return ""
}
