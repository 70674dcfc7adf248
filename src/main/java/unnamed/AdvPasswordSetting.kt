package unnamed

/**
 * The password rules the NAS reported for the password-change screen (from the checks in
 * ui/password/viewmodel): the code of the check that reported them and which of the rules the app
 * knows by code (9234, 9235, 9236) apply. A fresh instance means no rule is known.
 */
data class AdvPasswordSetting(
    val timeoutCode: Int = 0,
    val isNullPwdProh: Boolean = false,
    val isVowelsProh: Boolean = false,
    val isSwearProh: Boolean = false,
)
