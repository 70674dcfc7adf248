/*
 * Abstract ItemComparator base that declares no members of its own.
 */
package unnamed;

public abstract class AbstractItemCallback implements ItemComparator {}
