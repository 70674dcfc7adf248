/*
 * Exposes a read and write slot for one Compose graphics layer.
 */
package unnamed;

public interface GraphicsLayerHolder {
    androidx.compose.ui.graphics.layer.a getLayer();

    void setLayer(androidx.compose.ui.graphics.layer.a layer);
}
