/*
 * Contract for a state that can be started, stopped and cleared, reports its status and compares
 * itself to another.
 */
package unnamed;

public interface SelectionState {
    boolean isDone();

    boolean isReset();

    void clear();

    void start();

    boolean isSameAs(SelectionState selectionState);

    boolean hasValue();

    boolean isRunning();

    void stop();
}
