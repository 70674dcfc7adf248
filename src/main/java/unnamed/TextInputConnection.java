/*
 * Declares no members of its own; it only extends wf6.
 */
package unnamed;

public interface TextInputConnection extends wf6 {
}
