/*
 * Abstract DelegatingNode subtype that also implements androidx.compose.ui.node.f, adding no
 * members.
 */
package unnamed;

public abstract class ComposeNodeBase2 extends DelegatingNode implements androidx.compose.ui.node.f {

}
