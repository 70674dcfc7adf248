/*
 * Extends AsyncRequestHandler without declaring any members of its own.
 */
package unnamed;

public interface ScopedResource extends AsyncRequestHandler {
}
