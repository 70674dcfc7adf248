/*
 * A disposable handle that can take a child's cancellation cause and expose its parent Job2.
 */
package unnamed;

public interface ChildJob extends DisposeHandle {
  boolean childCancelled(Throwable cause);
  Job2 getParent();
}
