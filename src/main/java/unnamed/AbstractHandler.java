/*
 * Abstract EventHandler base that adds only an explicit no-argument constructor.
 */
package unnamed;

public abstract class AbstractHandler implements EventHandler {

    public AbstractHandler() {
        super();
    }
}
