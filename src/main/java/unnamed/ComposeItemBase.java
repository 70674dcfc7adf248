/*
 * Abstract delegating node that provides drag targets and shares one AppFactory default spec.
 */
package unnamed;

public abstract class ComposeItemBase extends DelegatingNode implements DragTargetProvider {
    public static final AppFactory DEFAULT_SPEC = new AppFactory(9);
}
