package unnamed

import com.velveza.aimaster.initial.data.Disk
import com.velveza.aimaster.initial.data.TimezoneData
import java.util.Locale
import java.util.TimeZone

/*
 * Helpers the initial-setup request builder (InitialManager) calls.
 */

/**
 * True when [newer] is a later firmware than [base] ("3.2.4.R000" style): the three numbers are
 * compared first, then the last three characters of the suffix. Equal versions, a null or blank
 * [newer], or a version that does not parse give false.
 */
fun isVersionNewerWithSuffix(base: String, newer: String?): Boolean {
    if (newer.isNullOrBlank() || base.isBlank()) return false
    val a = newer.trim().uppercase(Locale.US).replace(",", ".")
    val b = base.trim().uppercase(Locale.US).replace(",", ".")
    return try {
        val na = a.split(".").take(3).map { it.toInt() }
        val nb = b.split(".").take(3).map { it.toInt() }
        if (na.size != 3 || nb.size != 3) return false
        for (i in 0 until 3) {
            if (na[i] != nb[i]) return na[i] > nb[i]
        }
        a.takeLast(3) > b.takeLast(3)
    } catch (e: Exception) {
        false
    }
}

/** The disks chosen for a volume, as the comma list of their device names the setup call takes. */
fun join(disks: List<Disk>?): String = disks.orEmpty().mapNotNull { it.device }.joinToString(",")

/** Comma list of the given strings ("" for none), as the login record keeps address lists. */
fun joinStrings(values: Array<String>): String = values.joinToString(",")

/**
 * The language for the NAS from its accept-language value ("en-US,en;q=0.9" gives "en-US");
 * the device's language when the NAS names none.
 */
fun toLocaleTag(acceptLanguage: String?): String {
    val first = acceptLanguage.orEmpty().split(",", ";").firstOrNull()?.trim().orEmpty()
    return if (first.isNotEmpty()) first else Locale.getDefault().toLanguageTag()
}

/** The device's own time zone as a timezone entry (id, "+hh:mm" offset, display name). */
fun findLocalTimezone(): TimezoneData {
    val zone = TimeZone.getDefault()
    val minutes = zone.rawOffset / 60000
    val sign = if (minutes < 0) "-" else "+"
    val offset = String.format(Locale.US, "%s%02d:%02d", sign, Math.abs(minutes) / 60, Math.abs(minutes) % 60)
    return TimezoneData(zone.getDisplayName(Locale.US), zone.id, offset)
}

/**
 * Date and time for the NAS clock in the form the `date` command takes (MMDDhhmmYYYY).
 * [version] is the NAS firmware; every firmware the app supports takes this form.
 */
fun formatTouchDate(year: Int, month: Int, day: Int, hour: Int, minute: Int, version: String?): String =
    String.format(Locale.US, "%02d%02d%02d%02d%04d", month, day, hour, minute, year)
