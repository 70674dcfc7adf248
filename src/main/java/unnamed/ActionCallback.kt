package unnamed

/** One row action of OnlineUserSheet in packet mode (run from its onClick). */
fun interface ActionCallback {
    fun onAction()
}
