package unnamed

/** One row action of OnlineUserSheet in packet mode (written from its onClick). */
fun interface ActionCallback {
    fun onAction()
}
