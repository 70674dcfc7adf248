/*
 * Abstract subclass of BaseViewModel with no members of its own.
 */
package unnamed;

public abstract class BaseStateHolder extends BaseViewModel {

}
