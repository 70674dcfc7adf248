/*
 * Adapts a camera view controller to two mapper interfaces. apply ignores its input and returns
 * the future from the controller's d.g(). applyStreaming ignores its input, passes STREAMING to
 * the controller's b and returns null.
 */
package unnamed;

import androidx.camera.view.PreviewView;

public final class PreviewStreamCallback implements Mapper, ResultMapper {
    public final androidx.camera.view.a controller;

    public PreviewStreamCallback(androidx.camera.view.a controller) {
        this.controller = controller;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return this.controller.d.g();
    }

    @Override
    public Object applyStreaming(Object input) {
        PreviewView.StreamState state = PreviewView.StreamState.STREAMING;
        this.controller.b(state);
        return null;
    }
}
