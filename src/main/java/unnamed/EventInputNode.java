/*
 * Joins EventNode and InputNode into one type with no members of its own.
 */
package unnamed;

public interface EventInputNode extends EventNode, InputNode {
}
