/*
 * Abstract type that adds nothing to ConnectionTask and serves as a shared base for its
 * subclasses.
 */
package unnamed;

public abstract class TaskBase extends ConnectionTask {
}
