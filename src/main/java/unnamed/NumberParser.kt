package unnamed

/**
 * Lenient number reading for values the NAS sends as text (task
 * progress counts, error codes, date parts). Surrounding spaces are ignored; text that is not a
 * whole number reads as 0.
 */
object NumberParser {
    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

    @JvmStatic
    fun parseLong(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L
}
