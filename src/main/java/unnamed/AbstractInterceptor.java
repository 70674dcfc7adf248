/*
 * Abstract base implementing fi5 that declares no members of its own.
 */
package unnamed;

public abstract class AbstractInterceptor implements fi5 {
}
