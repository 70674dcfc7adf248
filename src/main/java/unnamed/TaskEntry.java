/*
 * Immutable record pairing an owner, an int priority and a callback, with no behavior.
 */
package unnamed;

public final class TaskEntry {
    public final j76 owner;
    public final int priority;
    public final dy1 callback;

    public TaskEntry(j76 owner, int priority, dy1 callback) {
        this.owner = owner;
        this.priority = priority;
        this.callback = callback;
    }
}
