package unnamed

/** What OnlineUserSheet runs when its kick-user row is tapped (written from that call). */
fun interface DeleteCallback {
    fun onDelete()
}
