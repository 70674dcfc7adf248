/*
 * Abstract base that only ties subclasses to PresenterContract, adding no members of its own.
 */
package unnamed;

public abstract class AbstractPresenter implements PresenterContract {}
