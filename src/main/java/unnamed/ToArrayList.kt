package unnamed

/** A copy of the list as an ArrayList (written from its caller, checkPasswordFromNasBody). */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
