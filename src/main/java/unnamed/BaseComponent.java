/*
 * Abstract type that extends ComposeBase and declares no members of its own.
 */
package unnamed;

public abstract class BaseComponent extends ComposeBase {
}
