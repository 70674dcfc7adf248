/*
 * Abstract base joining BaseElement behaviour with the Extension interface, adding no members.
 */
package unnamed;

public abstract class BaseExtension extends BaseElement implements Extension {

}
