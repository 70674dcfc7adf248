package unnamed

/**
 * The NAS refused a password because it breaks the advanced password policy (error 5013): which
 * rule (invalid_type) and the policy's minimum length (pwd_min_size) come with it.
 */
class PasswordInvalidFailure(
    message: String?,
    @JvmField val invalidType: Int,
    @JvmField val minSize: Int,
    code: Int
) : LoadFailure(code, message)
