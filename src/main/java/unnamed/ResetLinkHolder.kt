package unnamed

/**
 * The password-reset links of a user just made by the create-user wizard, or of the user the v2 editor shows, and how
 * long they last: the wizard's summary step or the editor puts them here before it opens the
 * reset-link screen, which reads them.
 */
object ResetLinkHolder {
    @JvmField
    var links: List<String> = emptyList()

    @JvmField
    var linkLife: Int = 0

    /** The links, a blank line between each pair. */
    @JvmStatic
    fun join(): String = links.joinToString("\n\n")
}
