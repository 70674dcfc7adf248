package unnamed

/** What OnlineUserSheet runs when its auto-IP-blacklist row is tapped. */
fun interface AutoIpBlackListCallback {
    fun onDismiss()
}
