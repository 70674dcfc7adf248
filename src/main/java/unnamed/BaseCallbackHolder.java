/*
 * Empty abstract base that adds nothing beyond implementing ConfigSource.
 */
package unnamed;

public abstract class BaseCallbackHolder implements ConfigSource {

}
