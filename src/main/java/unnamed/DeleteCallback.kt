package unnamed

/** What OnlineUserSheet runs when its kick-user row is tapped. */
fun interface DeleteCallback {
    fun onDelete()
}
