/*
 * Abstract base that extends AbstractTask and implements vf4, adding no members.
 */
package unnamed;

public abstract class AbstractAppTask extends AbstractTask implements vf4 {
}
