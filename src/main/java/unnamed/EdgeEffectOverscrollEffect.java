/*
 * Draws edge effects for an overscroll state around composable content, in a mode fixed by which
 * constructor built the node. Each draw passes the current size to state.i and reads state.d
 * before any effect is drawn. In mode 0 the content is drawn first, and each active edge effect is
 * then drawn over it on the real canvas, rotated and shifted by padding. In mode 1 the content and
 * effects are recorded into a lazily created RenderNode, which is then drawn onto the real canvas.
 * cachedNode holds a different type in each mode, and any effect that still wants frames makes
 * draw call state.d().
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Draws the edge effects of an overscroll. Mode 0 draws them translated by the given padding,
 * mode 1 stretches the content through a cached render node.
 */
public final class EdgeEffectOverscrollEffect extends ComposeBaseNode implements DrawingModifier {
    /**
     * Set to 1 by the three-argument constructor and to 0 by the four-argument one. draw switches
     * on it, and any value other than 0 takes the render-node path.
     */
    public final int mode;
    /**
     * Gets the size each frame through i, is read through d before effects are drawn, supplies a
     * long packing two floats through c(), and receives d() when an effect needs another frame.
     */
    public final androidx.compose.foundation.c state;
    /**
     * Holds the four main edge effects and their four pull counterparts; the create methods return
     * the instances that get drawn.
     */
    public final EdgeEffects edgeEffectWrapper;
    // Holds the padding in mode 0 and the lazily created render node in mode 1.
    public Object cachedNode;

    /**
     * Mode 1: cachedNode starts null and later holds the RenderNode made by getRenderNode.
     */
    public EdgeEffectOverscrollEffect(androidx.compose.ui.input.pointer.f context, androidx.compose.foundation.c overscrollState, EdgeEffects edgeEffectWrapper) {
        super();
        this.mode = 1;
        this.state = overscrollState;
        this.edgeEffectWrapper = edgeEffectWrapper;
        setPointerInput(context);
    }

    /**
     * Mode 0: cachedNode keeps the padding for the node's whole life, since only the mode-1 branch
     * calls getRenderNode.
     */
    public EdgeEffectOverscrollEffect(androidx.compose.ui.input.pointer.f context, androidx.compose.foundation.c overscrollState, EdgeEffects edgeEffectWrapper, EdgePadding padding) {
        super();
        this.mode = 0;
        this.state = overscrollState;
        this.edgeEffectWrapper = edgeEffectWrapper;
        this.cachedNode = padding;
        setPointerInput(context);
    }

    /**
     * Rotates about the canvas origin and returns EdgeEffect.draw's result, which is true while
     * the effect wants more frames. At 0 degrees the save and restore are skipped because the
     * canvas is left unchanged.
     */
    public static boolean drawEdgeEffectRotated(float rotationDegrees, EdgeEffect edgeEffect, Canvas canvas) {
        if (rotationDegrees == 0.0f) {
            return edgeEffect.draw(canvas);
        }
        int saveCount = canvas.save();
        canvas.rotate(rotationDegrees);
        boolean invalidated = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return invalidated;
    }

    /**
     * Rotates first, then translates in the rotated frame by a packed offset: the high 32 bits
     * hold x as float bits and the low 32 bits hold y. For example, (-800f, 16f) packs as
     * (bits(-800f) << 32) | bits(16f). Restoring to the saved count undoes both, so the next
     * effect starts from the unrotated canvas.
     */
    public static boolean drawEdgeEffectTranslated(float rotationDegrees, long translation, EdgeEffect edgeEffect, Canvas canvas) {
        int saveCount = canvas.save();
        canvas.rotate(rotationDegrees);
        canvas.translate(
                Float.intBitsToFloat((int) (translation >> 32)),
                Float.intBitsToFloat((int) (translation & 0xFFFFFFFFL))
        );
        boolean invalidated = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return invalidated;
    }

    /**
     * Creates the node on the first call and caches it. The cast requires cachedNode to be null or
     * a RenderNode, which holds only in mode 1.
     */
    public RenderNode getRenderNode() {
        RenderNode renderNode = (RenderNode) cachedNode;
        if (renderNode == null) {
            renderNode = new RenderNode("AndroidEdgeEffectOverscrollEffect");
            cachedNode = renderNode;
        }
        return renderNode;
    }

    @Override
    public final void draw(DrawingScope drawScope) {
        switch (mode) {
            case 0: {
                EdgePadding padding = (EdgePadding) this.cachedNode;
                DrawScopeWrapper drawScopeWrapper = (DrawScopeWrapper) drawScope;
                DrawContextHolder drawParams = drawScopeWrapper.drawContext;
                long originalSize = drawParams.getSize();
                androidx.compose.foundation.c state = this.state;
                state.i(originalSize);
                // With an empty size only the content is drawn, and no effect is touched.
                if (SizeValue.isEmpty(drawParams.getSize())) {
                    drawScopeWrapper.drawContent();
                } else {
                    drawScopeWrapper.drawContent();
                    ((ValueHolder) state.d).getValue();
                    // Effects draw straight onto the Android canvas behind the draw context, after
                    // the content, so they land on top of it.
                    Canvas nativeCanvas = CanvasConverter.toAndroidCanvas(drawParams.graphicsLayer.getCanvas());
                    EdgeEffects currentEdgeEffects = this.edgeEffectWrapper;
                    boolean invalidateOverscroll;
                    // Left edge: rotated 270 degrees and shifted by minus the low half of the
                    // packed size (the high half is read as width further down) and by the left
                    // padding for the current layout direction. Example: a low half of 800 and
                    // 16px of padding give the offset (-800, 16).
                    if (EdgeEffects.isActive(currentEdgeEffects.left)) {
                        EdgeEffect leftEffect = currentEdgeEffects.createLeft();
                        float translateX = -Float.intBitsToFloat((int) (drawParams.getSize() & 0xFFFFFFFFL));
                        float translateY = drawScopeWrapper.toPx(padding.getLeft(drawScopeWrapper.getLayoutDirection()));
                        long packedX = Float.floatToRawIntBits(translateX);
                        invalidateOverscroll = drawEdgeEffectTranslated(
                                270.0f,
                                Float.floatToRawIntBits(translateY) & 0xFFFFFFFFL | packedX << 32,
                                leftEffect,
                                nativeCanvas
                        );
                    } else {
                        invalidateOverscroll = false;
                    }
                    // Top edge: no rotation, moved down by the top padding in pixels; its result
                    // is ORed into the running flag.
                    if (EdgeEffects.isActive(currentEdgeEffects.top)) {
                        EdgeEffect topEffect = currentEdgeEffects.createTop();
                        float translateY = drawScopeWrapper.toPx(padding.getTop());
                        boolean didInvalidate = drawEdgeEffectTranslated(
                                0.0f,
                                ((long) Float.floatToRawIntBits(0.0f)) << 32 | (Float.floatToRawIntBits(translateY) & 0xFFFFFFFFL),
                                topEffect,
                                nativeCanvas
                        );
                        invalidateOverscroll = didInvalidate || invalidateOverscroll;
                    }
                    // Right edge: rotated 90 degrees, with y set to the right padding minus the
                    // width rounded to an int. For example, width 480.4 and 8px of padding give 8
                    // - 480 = -472.
                    if (EdgeEffects.isActive(currentEdgeEffects.right)) {
                        EdgeEffect rightEffect = currentEdgeEffects.createRight();
                        int width = Rounding.roundToInt(Float.intBitsToFloat((int) (drawParams.getSize() >> 32)));
                        float translateY = drawScopeWrapper.toPx(padding.getRight(drawScopeWrapper.getLayoutDirection())) + -(float) width;
                        long packedX = Float.floatToRawIntBits(0.0f);
                        boolean didInvalidate = drawEdgeEffectTranslated(
                                90.0f,
                                Float.floatToRawIntBits(translateY) & 0xFFFFFFFFL | packedX << 32,
                                rightEffect,
                                nativeCanvas
                        );
                        invalidateOverscroll = didInvalidate || invalidateOverscroll;
                    }
                    // Bottom edge: rotated 180 degrees and moved by (-width, -height + bottom
                    // padding). For example, 480 by 800 with 12px of padding gives (-480, -788).
                    if (EdgeEffects.isActive(currentEdgeEffects.bottom)) {
                        EdgeEffect bottomEffect = currentEdgeEffects.createBottom();
                        float bottomPadding = drawScopeWrapper.toPx(padding.getBottom());
                        float translateX = -Float.intBitsToFloat((int) (drawParams.getSize() >> 32));
                        float translateY = -Float.intBitsToFloat((int) (drawParams.getSize() & 0xFFFFFFFFL)) + bottomPadding;
                        boolean didInvalidate = drawEdgeEffectTranslated(
                                180.0f,
                                ((long) Float.floatToRawIntBits(translateX)) << 32 | (Float.floatToRawIntBits(translateY) & 0xFFFFFFFFL),
                                bottomEffect,
                                nativeCanvas
                        );
                        invalidateOverscroll = didInvalidate || invalidateOverscroll;
                    }
                    // One call covers every edge effect that reported it wants another frame.
                    if (invalidateOverscroll) {
                        state.d();
                    }
                }
                return;
            }
            default: {
                DrawScopeWrapper drawScopeWrapper = (DrawScopeWrapper) drawScope;
                DrawContextHolder drawParams = drawScopeWrapper.drawContext;
                long originalSize = drawParams.getSize();
                androidx.compose.foundation.c state = this.state;
                state.i(originalSize);
                Canvas nativeCanvas = CanvasConverter.toAndroidCanvas(drawParams.graphicsLayer.getCanvas());
                ((ValueHolder) state.d).getValue();

                // An empty size draws only the content, before any render node is created.
                if (SizeValue.isEmpty(drawParams.getSize())) {
                    drawScopeWrapper.drawContent();
                    return;
                }
                boolean hardwareAccelerated = nativeCanvas.isHardwareAccelerated();
                EdgeEffects edgeEffects = this.edgeEffectWrapper;
                // Without hardware acceleration, every existing effect, main and pull, is
                // finished, which stops its animation. The content is then drawn directly and no
                // node is used.
                if (!hardwareAccelerated) {
                    EdgeEffect edgeEffect = edgeEffects.top;
                    if (edgeEffect != null) {
                        edgeEffect.finish();
                    }
                    EdgeEffect edgeEffect2 = edgeEffects.bottom;
                    if (edgeEffect2 != null) {
                        edgeEffect2.finish();
                    }
                    EdgeEffect edgeEffect3 = edgeEffects.left;
                    if (edgeEffect3 != null) {
                        edgeEffect3.finish();
                    }
                    EdgeEffect edgeEffect4 = edgeEffects.right;
                    if (edgeEffect4 != null) {
                        edgeEffect4.finish();
                    }
                    EdgeEffect edgeEffect5 = edgeEffects.topPull;
                    if (edgeEffect5 != null) {
                        edgeEffect5.finish();
                    }
                    EdgeEffect edgeEffect6 = edgeEffects.bottomPull;
                    if (edgeEffect6 != null) {
                        edgeEffect6.finish();
                    }
                    EdgeEffect edgeEffect7 = edgeEffects.leftPull;
                    if (edgeEffect7 != null) {
                        edgeEffect7.finish();
                    }
                    EdgeEffect edgeEffect8 = edgeEffects.rightPull;
                    if (edgeEffect8 != null) {
                        edgeEffect8.finish();
                    }
                    drawScopeWrapper.drawContent();
                    return;
                }
                // Extra pixels of room given to the content on an axis that has no effect; used
                // for both node sizing and the content shift below.
                float offsetX = drawScopeWrapper.toPx(OverscrollOffset.value);
                boolean hasVerticalEffect;
                boolean hasHorizontalEffect;

                // An axis counts as having an effect when either of its main effects is active or
                // either of its pull effects is pulling.
                if (EdgeEffects.isActive(edgeEffects.top) || EdgeEffects.isPulling(edgeEffects.topPull) || EdgeEffects.isActive(edgeEffects.bottom) || EdgeEffects.isPulling(edgeEffects.bottomPull)) {
                    hasVerticalEffect = true;
                } else {
                    hasVerticalEffect = false;
                }

                if (EdgeEffects.isActive(edgeEffects.left) || EdgeEffects.isPulling(edgeEffects.leftPull) || EdgeEffects.isActive(edgeEffects.right) || EdgeEffects.isPulling(edgeEffects.rightPull)) {
                    hasHorizontalEffect = true;
                } else {
                    hasHorizontalEffect = false;
                }

                // The node covers the canvas, widened by twice the rounded offset on the axis with
                // no effect. Example: a 1080 by 1920 canvas, an offset of 3.4px and vertical
                // effects only give roundToInt 3, so the node is 1086 by 1920. With no effect on
                // either axis, the content is drawn directly and nothing is recorded.
                if (hasVerticalEffect && hasHorizontalEffect) {
                    getRenderNode().setPosition(0, 0, nativeCanvas.getWidth(), nativeCanvas.getHeight());
                } else if (hasVerticalEffect) {
                    RenderNode node = getRenderNode();
                    int width = nativeCanvas.getWidth();
                    node.setPosition(0, 0, Rounding.roundToInt(offsetX) * 2 + width, nativeCanvas.getHeight());
                } else if (hasHorizontalEffect) {
                    RenderNode node = getRenderNode();
                    int width = nativeCanvas.getWidth();
                    int height = nativeCanvas.getHeight();
                    node.setPosition(0, 0, width, Rounding.roundToInt(offsetX) * 2 + height);
                } else {
                    drawScopeWrapper.drawContent();
                    return;
                }

                // Edges are recorded in the order left, top, right, bottom. For each edge the pull
                // counterpart is drawn and finished first; then the main effect is drawn and may
                // feed a new pull into that counterpart, after the counterpart's own drawing for
                // this frame.
                RecordingCanvas recordingCanvas = getRenderNode().beginRecording();
                boolean invalidate = false;
                // The pull effect is created lazily and stored back on the wrapper, then drawn at
                // the rotation opposite the main left effect. Its draw result never counts toward
                // invalidate.
                if (EdgeEffects.isPulling(edgeEffects.leftPull)) {
                    EdgeEffect edgeEffect = edgeEffects.leftPull;
                    if (edgeEffect == null) {
                        edgeEffect = edgeEffects.createPullEffect(Orientation.Horizontal);
                        edgeEffects.leftPull = edgeEffect;
                    }
                    drawEdgeEffectRotated(90.0f, edgeEffect, recordingCanvas);
                    edgeEffect.finish();
                }
                // Only main effects set invalidate. While the left effect is pulling, its
                // counterpart gets onPull with the left effect's distance (from API 31; 0 below
                // it) and 1 minus the float in the low half of state.c(). For example, 0.25
                // becomes 0.75.
                if (EdgeEffects.isActive(edgeEffects.left)) {
                    EdgeEffect left = edgeEffects.createLeft();
                    invalidate = drawEdgeEffectRotated(270.0f, left, recordingCanvas);
                    if (EdgeEffects.isPulling(edgeEffects.left)) {
                        float pullY = Float.intBitsToFloat((int) (state.c() & 0xffffffffL));
                        EdgeEffect edgeEffect = edgeEffects.leftPull;
                        if (edgeEffect == null) {
                            edgeEffect = edgeEffects.createPullEffect(Orientation.Horizontal);
                            edgeEffects.leftPull = edgeEffect;
                        }
                        float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(left) : 0.0f;
                        float pullDistance = 1 - pullY;
                        if (Build.VERSION.SDK_INT >= 31) {
                            EdgeEffectApi31.onPull(edgeEffect, distance, pullDistance);
                        } else {
                            edgeEffect.onPull(distance, pullDistance);
                        }
                    }
                }
                // Top follows the left pattern with 180 and 0 degrees, but feeds the high half of
                // state.c() unchanged.
                if (EdgeEffects.isPulling(edgeEffects.topPull)) {
                    EdgeEffect edgeEffect2 = edgeEffects.topPull;
                    if (edgeEffect2 == null) {
                        edgeEffect2 = edgeEffects.createPullEffect(Orientation.Vertical);
                        edgeEffects.topPull = edgeEffect2;
                    }
                    drawEdgeEffectRotated(180.0f, edgeEffect2, recordingCanvas);
                    edgeEffect2.finish();
                }
                if (EdgeEffects.isActive(edgeEffects.top)) {
                    EdgeEffect top = edgeEffects.createTop();
                    boolean invalidated = drawEdgeEffectRotated(0.0f, top, recordingCanvas);
                    invalidate = invalidated || invalidate;
                    if (EdgeEffects.isPulling(edgeEffects.top)) {
                        float yPull = Float.intBitsToFloat((int) (state.c() >> 32));
                        EdgeEffect topPull = edgeEffects.topPull;
                        if (topPull == null) {
                            topPull = edgeEffects.createPullEffect(Orientation.Vertical);
                            edgeEffects.topPull = topPull;
                        }
                        float startPos = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(top) : 0.0f;
                        if (Build.VERSION.SDK_INT >= 31) {
                            EdgeEffectApi31.onPull(topPull, startPos, yPull);
                        } else {
                            topPull.onPull(startPos, yPull);
                        }
                    }
                }
                // Right uses 270 and 90 degrees and feeds the low half of state.c() unchanged.
                if (EdgeEffects.isPulling(edgeEffects.rightPull)) {
                    EdgeEffect edgeEffect3 = edgeEffects.rightPull;
                    if (edgeEffect3 == null) {
                        edgeEffect3 = edgeEffects.createPullEffect(Orientation.Horizontal);
                        edgeEffects.rightPull = edgeEffect3;
                    }
                    drawEdgeEffectRotated(270.0f, edgeEffect3, recordingCanvas);
                    edgeEffect3.finish();
                }
                if (EdgeEffects.isActive(edgeEffects.right)) {
                    EdgeEffect right = edgeEffects.createRight();
                    boolean invalidated = drawEdgeEffectRotated(90.0f, right, recordingCanvas);
                    invalidate = invalidated || invalidate;
                    if (EdgeEffects.isPulling(edgeEffects.right)) {
                        float pullDistance = Float.intBitsToFloat((int) (state.c() & 0xffffffffL));
                        EdgeEffect edgeEffect = edgeEffects.rightPull;
                        if (edgeEffect == null) {
                            edgeEffect = edgeEffects.createPullEffect(Orientation.Horizontal);
                            edgeEffects.rightPull = edgeEffect;
                        }
                        float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(right) : 0.0f;
                        if (Build.VERSION.SDK_INT >= 31) {
                            EdgeEffectApi31.onPull(edgeEffect, distance, pullDistance);
                        } else {
                            edgeEffect.onPull(distance, pullDistance);
                        }
                    }
                }
                // Bottom uses 0 and 180 degrees and feeds 1 minus the high half of state.c().
                if (EdgeEffects.isPulling(edgeEffects.bottomPull)) {
                    EdgeEffect edgeEffect4 = edgeEffects.bottomPull;
                    if (edgeEffect4 == null) {
                        edgeEffect4 = edgeEffects.createPullEffect(Orientation.Vertical);
                        edgeEffects.bottomPull = edgeEffect4;
                    }
                    drawEdgeEffectRotated(0.0f, edgeEffect4, recordingCanvas);
                    edgeEffect4.finish();
                }
                if (EdgeEffects.isActive(edgeEffects.bottom)) {
                    EdgeEffect bottom = edgeEffects.createBottom();
                    boolean invalidated = drawEdgeEffectRotated(180.0f, bottom, recordingCanvas);
                    invalidate = invalidated || invalidate;
                    if (EdgeEffects.isPulling(edgeEffects.bottom)) {
                        float pullX = Float.intBitsToFloat((int) (state.c() >> 32));
                        EdgeEffect edgeEffect = edgeEffects.bottomPull;
                        if (edgeEffect == null) {
                            edgeEffect = edgeEffects.createPullEffect(Orientation.Vertical);
                            edgeEffects.bottomPull = edgeEffect;
                        }
                        float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(bottom) : 0.0f;
                        float pullDistance = 1 - pullX;
                        if (Build.VERSION.SDK_INT >= 31) {
                            EdgeEffectApi31.onPull(edgeEffect, distance, pullDistance);
                        } else {
                            edgeEffect.onPull(distance, pullDistance);
                        }
                    }
                }
                if (invalidate) {
                    state.d();
                }
                // The content is shifted by the offset only on the axis whose node side was
                // widened. For example, vertical effects only with an offset of 3.4 give a shift
                // of (3.4, 0).
                float leftOffSet = hasHorizontalEffect ? 0.0f : offsetX;
                float topOffSet = hasVerticalEffect ? 0.0f : offsetX;

                LayoutDirection layoutDirection = drawScopeWrapper.getLayoutDirection();
                CanvasWrapper androidCanvas = new CanvasWrapper();
                androidCanvas.nativeCanvas = recordingCanvas;
                // drawContent is pointed at the recording canvas. The draw context's density,
                // layout direction, canvas, layer size and layer are saved first so the finally
                // block can put them back.
                long previousSize = drawParams.getSize();
                PixelDensity previousDensity = drawParams.graphicsLayer.getDensity();
                LayoutDirection previousLayoutDirection = drawParams.graphicsLayer.getLayoutDirection();
                ComposeCanvas previousCanvas = drawParams.graphicsLayer.getCanvas();
                long previousLayerSize = drawParams.graphicsLayer.getLayerSize();
                SizedCache graphicsLayer = drawParams.graphicsLayer;
                androidx.compose.ui.graphics.layer.a previousLayer = (androidx.compose.ui.graphics.layer.a) graphicsLayer.layer;
                graphicsLayer.setDensity(drawScope);
                graphicsLayer.setLayoutDirection(layoutDirection);
                graphicsLayer.setCanvas(androidCanvas);
                graphicsLayer.setSize(previousSize);
                graphicsLayer.layer = null;
                androidCanvas.begin();
                float translateX;
                float translateY;
                // The translation is undone on both the normal and the throwing path. translateX
                // and translateY are assigned only on the normal path, which is the only path that
                // reaches the node drawing below.
                try {
                    ((ActionDispatcher2) ((DrawScopeWrapper) drawScope).drawContext.graphicsLayer.transform).setTranslation(leftOffSet, topOffSet);
                    try {
                        drawScopeWrapper.drawContent();
                    } catch (Throwable throwable) {
                        ((ActionDispatcher2) ((DrawScopeWrapper) drawScope).drawContext.graphicsLayer.transform).setTranslation(-leftOffSet, -topOffSet);
                        throw throwable;
                    }
                    ActionDispatcher2 transform = (ActionDispatcher2) ((DrawScopeWrapper) drawScope).drawContext.graphicsLayer.transform;
                    translateX = -leftOffSet;
                    translateY = -topOffSet;
                    transform.setTranslation(translateX, translateY);
                } finally {
                    // Runs even when drawContent throws, so the draw context does not keep the
                    // recording canvas.
                    androidCanvas.end();
                    SizedCache restore = drawParams.graphicsLayer;
                    restore.setDensity(previousDensity);
                    restore.setLayoutDirection(previousLayoutDirection);
                    restore.setCanvas(previousCanvas);
                    restore.setSize(previousLayerSize);
                    restore.layer = previousLayer;
                }

                // Recording must end before the node is drawn. Drawing it shifted back by the
                // content's offset puts the content where it would be without the node, while the
                // widened node reaches past it on both sides.
                getRenderNode().endRecording();
                int saveCount = nativeCanvas.save();
                nativeCanvas.translate(translateX, translateY);
                nativeCanvas.drawRenderNode(getRenderNode());
                nativeCanvas.restoreToCount(saveCount);
                return;
            }
        }
    }
}
