/*
 * Joins ResultCallbacks and TaskListUpdater into one type and adds no methods.
 */
package unnamed;

public interface CombinedCallbacks extends ResultCallbacks, TaskListUpdater {
}
