/*
 * A single-method contract that takes a layer object and a Kotlin continuation and returns an
 * Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface LayerDrawer {
    Object drawLayer(androidx.compose.ui.graphics.layer.a layer, Continuation continuation);
}
