/*
 * Holds a pointer node's event handler, intercept request and disposed flag, and a c instance
 * created with this node.
 */
package unnamed;

public final class ComposePointerNode implements PointerInput {
    public MotionEventHandler pointerInputHandler;
    public InterceptRequest interceptRequest;
    public boolean isDisposed;
    public final androidx.compose.ui.input.pointer.c _channelHandler = new androidx.compose.ui.input.pointer.c(this);
}
