/*
 * Marker interface that adds no members to BaseTask.
 */
package unnamed;

public interface StoppableTask extends BaseTask {
}
