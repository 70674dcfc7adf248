package unnamed

/** A copy of the list as an ArrayList (used by checkPasswordFromNasBody). */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
