/*
 * Abstract base that implements SuspendCallback without adding any members or behavior.
 */
package unnamed;

public abstract class AbstractRegistrar implements SuspendCallback {
}
