package unnamed

/**
 * The click target the online-user rows carry (StorageAndBackupAdapter, view type 4,
 * reads only .fragment): the row and its log-out button both act on this fragment.
 */
class OnlineUserListener(@JvmField val fragment: OnlineUserFragment)
