/*
 * Gives the wrapper contract an abstract base that adds no members.
 */
package unnamed;

public abstract class BaseWrapper implements WrapperContract {}
