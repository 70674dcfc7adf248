/*
 * A callback interface whose one method receives a message string.
 */
package unnamed;

public interface MessageSink {
  void deliver(String message);
}
