package unnamed

/*
 * The overview's storage state (used only by StorageViewModel): a LiveData of
 * ResultFactory results. A volume/MyArchive list becomes a success result holding the list; a
 * failure becomes an error result with the NAS code and message.
 */
class StorageRepository : AnyThreadLiveData()

/** The volume and MyArchive entries of one refresh as a success result (an empty list for no data). */
fun Any?.mapResult(): ResultFactory = ResultFactory.success(ArrayList((this as? List<*>).orEmpty().filterNotNull()))

fun applyFailure(code: Int, message: String?, repository: StorageRepository) {
    repository.update(ResultFactory.error(code, message))
}
