package unnamed

/** What OnlineUserSheet runs when its auto-IP-blacklist row is tapped (written from that call). */
fun interface AutoIpBlackListCallback {
    fun onDismiss()
}
