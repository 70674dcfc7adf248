package unnamed

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter for number fields (used by the day fields of
 * AdvancedPasswordSettingsFragment): an edit is refused when the number it would leave in the field
 * is above [max].
 */
class MaxValueFilter(private val max: Long) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        val value = result.toLongOrNull() ?: return null
        return if (value > max) "" else null
    }
}
