package unnamed

import android.content.Context
import com.velveza.aimaster.R

/**
 * Texts for the access-right screens (the create-user wizard's share-folder step shows
 * this legend of the access codes its rows and dialogs use).
 */
object DialogFactory {
    @JvmStatic
    fun getDisplayText(context: Context): String =
        "DA: " + context.getString(R.string.access_deny) + "\n" +
            "RW: " + context.getString(R.string.access_read_write) + "\n" +
            "RO: " + context.getString(R.string.access_read_only)
}
