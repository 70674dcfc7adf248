/*
 * Abstract subclass of FetchStateBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractFetchState extends FetchStateBase {
}
