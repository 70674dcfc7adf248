package unnamed

/** An entry that has a text to show for itself (written from its one implementer, usbbackup FileItem). */
interface DisplayNameItem {
    fun getDisplayName(): String
}
