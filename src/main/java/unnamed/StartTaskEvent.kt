package unnamed

/**
 * Posted instead of a start result when the NAS answers 5043 (not enough space at the destination):
 * the screen asks the user and can start the task again without the space check.
 */
class StartTaskEvent(@JvmField val taskId: String)
