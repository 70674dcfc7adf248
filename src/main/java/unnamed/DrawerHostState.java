/*
 * Final subclass of AbstractDrawerState that adds no members of its own.
 */
package unnamed;

public final class DrawerHostState extends AbstractDrawerState {
}
