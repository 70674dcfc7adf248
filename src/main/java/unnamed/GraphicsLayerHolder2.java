/*
 * Wraps another GraphicsLayerHolder and records every layer obtained through it in a bc3 list that
 * is created on first use. releaseAll hands each recorded layer back through setLayer and then
 * empties the list. setLayer forwards only when a context is present.
 */
package unnamed;

public final class GraphicsLayerHolder2 implements GraphicsLayerHolder {
    public bc3 layers;
    public GraphicsLayerHolder graphicsContext;

    @Override
    public void setLayer(androidx.compose.ui.graphics.layer.a layer) {
        GraphicsLayerHolder graphicsContext = this.graphicsContext;
        if(graphicsContext != null) {
            graphicsContext.setLayer(layer);
        }
    }

    @Override
    public androidx.compose.ui.graphics.layer.a getLayer() {
        GraphicsLayerHolder graphicsContext = this.graphicsContext;

        if(graphicsContext == null) {
            Preconditions5.c("GraphicsContext not provided");
        }

        androidx.compose.ui.graphics.layer.a layer = graphicsContext.getLayer();

        bc3 pool = this.layers;
        // On first use the list is created with capacity 1. After that the same list keeps
        // growing.
        if(pool == null) {
            pool = new bc3(1);
            pool.g(layer);
            this.layers = pool;
            return layer;
        }

        pool.g(layer);
        return layer;
    }

    /** Releases all layers that have been obtained **/
    public final void releaseAll() {
        bc3 pool = this.layers;

        if(pool != null) {
            Object[] values = pool.a;
            int size = pool.b;

            for(int i = 0; i < size; ++i) {
                this.setLayer((androidx.compose.ui.graphics.layer.a) values[i]);
            }

            // The list is cleared after the loop, so each layer is handed back only once, even if
            // releaseAll is called again.
            pool.j();
        }
    }
}
