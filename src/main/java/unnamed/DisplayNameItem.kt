package unnamed

/** An entry that has a text to show for itself (its one implementer is usbbackup FileItem). */
interface DisplayNameItem {
    fun getDisplayName(): String
}
