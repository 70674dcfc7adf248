package unnamed

/**
 * Type of LockedVerifyActivity.controller; nothing calls a member of it.
 */
class LockController
