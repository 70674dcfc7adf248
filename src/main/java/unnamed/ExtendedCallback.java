/*
 * A marker subtype of BaseCallback that adds no members of its own.
 */
package unnamed;

public interface ExtendedCallback extends BaseCallback {
}
