/*
 * Builds a shape outline from four corners and four edges. The first pass builds each corner's
 * local path and a matrix that rotates it in steps of 90 degrees and moves it onto a corner of the
 * bounds, plus an edge matrix starting where that corner ends. The second pass walks the corners
 * clockwise, joining each one with a line, appending the corner and then the edge that follows it.
 * An edge that overlaps a neighbouring corner, or whose treatment is a BaseSheet, goes into a
 * separate cutout that is unioned in at the end. Scratch arrays and paths are fields that every
 * call overwrites, and a non-null MultiHandler also receives copies of each segment for shadow
 * drawing.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathProvider {
    /**
     * Slot 0 holds the top-right corner, 1 bottom-right, 2 bottom-left and 3 top-left, taken
     * clockwise; the corner paths and edge matrices use the same slots.
     */
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final Path cutoutPath = new Path();
    public final Path boundsPath = new Path();
    public final PathBuilder edgeShape = new PathBuilder();
    /**
     * Shared scratch point that carries one value from step to step, such as a corner's mapped end
     * point into the translation of its edge matrix, so the order of writes to it matters.
     */
    public final float[] tmpPoints = new float[2];
    public final float[] otherPoints = new float[2];
    public final Path edgeRenderPath = new Path();
    public final Path intersectionPath = new Path();
    /**
     * Being a final true, it never short-circuits the overlap test in buildPath.
     */
    public final boolean allowIntersection = true;
    public final PathBuilder[] cornerPaths = new PathBuilder[4];
    public final PointF tempPoint = new PointF();

    public ShapePathProvider() {
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new PathBuilder();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Draws corner index into intersectionPath in bounds space, then intersects path with it in
     * place, so the caller's path holds only the overlap afterwards. The result is true when that
     * overlap has non-empty bounds.
     */
    public final boolean intersectsCornerPath(Path path, int index) {
        Path cornerOutline = this.intersectionPath;
        cornerOutline.reset();
        this.cornerPaths[index].applyTo(this.cornerTransforms[index], cornerOutline);
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        cornerOutline.computeBounds(rect, true);
        path.op(cornerOutline, Path.Op.INTERSECT);
        path.computeBounds(rect, true);
        return !rect.isEmpty() || (rect.width() > 1.0f && rect.height() > 1.0f);
    }

    /**
     * Rewinds and refills path. Non-null cornerRadii replaces the shape's corner sizes with
     * absolute values and then needs at least four entries. interpolation is handed to every
     * corner treatment.
     */
    public final void buildPath(ShapeAppearance2 shapeAppearance, float[] cornerRadii, float interpolation, RectF bounds, MultiHandler multiHandler, Path path) {
        CornerSize cornerSize;
        EdgeTreatment edgeTreatment;
        path.rewind();
        Path cutout = this.cutoutPath;
        cutout.rewind();
        Path boundsOutline = this.boundsPath;
        boundsOutline.rewind();
        // Bounds rectangle kept for the cutout branch, where it is subtracted from an edge so that
        // only the part lying outside the bounds stays.
        boundsOutline.addRect(bounds, Path.Direction.CW);
        for (int i = 0; i < 4; i++) {
            // With no radii array, slot 0 uses the top-right size, 1 bottom-right, 2 bottom-left
            // and 3 top-left, matching the corner treatments chosen below.
            if (cornerRadii == null) {
                if (i == 1) {
                    cornerSize = shapeAppearance.bottomRightCornerSize;
                } else if (i == 2) {
                    cornerSize = shapeAppearance.bottomLeftCornerSize;
                } else if (i != 3) {
                    cornerSize = shapeAppearance.topRightCornerSize;
                } else {
                    cornerSize = shapeAppearance.topLeftCornerSize;
                }
            } else {
                cornerSize = new AbsoluteCornerSize(cornerRadii[i]);
            }
            if (i == 1) {
                edgeTreatment = shapeAppearance.bottomRightCorner;
            } else if (i == 2) {
                edgeTreatment = shapeAppearance.bottomLeftCorner;
            } else if (i != 3) {
                edgeTreatment = shapeAppearance.topRightCorner;
            } else {
                edgeTreatment = shapeAppearance.topLeftCorner;
            }
            PathBuilder cornerPath = this.cornerPaths[i];
            edgeTreatment.getCornerPath(cornerPath, interpolation, cornerSize.getCornerSize(bounds));
            int next = i + 1;
            // Gives 90 degrees for slot 0, 180 for 1, 270 for 2 and 0 for 3, so the top-left
            // corner stays unrotated and each clockwise corner turns a further quarter.
            float rotation = (next % 4) * 90;
            this.cornerTransforms[i].reset();
            PointF corner = this.tempPoint;
            float left = bounds.left;
            float top = bounds.top;
            float right = bounds.right;
            float bottom = bounds.bottom;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        corner.set(bounds.right, bounds.top);
                    } else {
                        corner.set(left, top);
                    }
                } else {
                    corner.set(left, bottom);
                }
            } else {
                corner.set(right, bottom);
            }
            // Because of preRotate, points are rotated in local space before being moved: in slot
            // 1 the local point (r, 0) turns 180 degrees into (-r, 0) and lands at (right - r,
            // bottom).
            this.cornerTransforms[i].setTranslate(this.tempPoint.x, this.tempPoint.y);
            this.cornerTransforms[i].preRotate(rotation);
            PathBuilder currentCorner = this.cornerPaths[i];
            // The corner's end point is mapped into bounds space. The edge matrix starts there
            // with the same rotation, so the edge's local x axis runs along that side toward the
            // next corner.
            float[] endPoint = this.tmpPoints;
            endPoint[0] = currentCorner.currentX;
            endPoint[1] = currentCorner.currentY;
            this.cornerTransforms[i].mapPoints(endPoint);
            this.edgeTransforms[i].reset();
            Matrix matrix = this.edgeTransforms[i];
            float[] edgeStart = this.tmpPoints;
            matrix.setTranslate(edgeStart[0], edgeStart[1]);
            this.edgeTransforms[i].preRotate(rotation);
        }
        for (int index = 0; index < 4; index++) {
            PathBuilder startCorner = this.cornerPaths[index];
            float[] startPoint = this.tmpPoints;
            startPoint[0] = startCorner.startX;
            startPoint[1] = startCorner.startY;
            this.cornerTransforms[index].mapPoints(startPoint);
            // Only the first corner starts a new contour; every later corner is joined by a
            // straight line from where the previous edge ended.
            if (index == 0) {
                float[] moveTarget = this.tmpPoints;
                path.moveTo(moveTarget[0], moveTarget[1]);
            } else {
                float[] lineTarget = this.tmpPoints;
                path.lineTo(lineTarget[0], lineTarget[1]);
            }
            this.cornerPaths[index].applyTo(this.cornerTransforms[index], path);
            // Clears bit index among the corner flags 0–3. The ops list and matrix are stored as
            // copies, so later reuse of this PathBuilder and matrix leaves the recorded segment
            // unchanged.
            if (multiHandler != null) {
                Matrix cornerMatrix = this.cornerTransforms[index];
                BitSet bitSet = ((BottomSheetState) multiHandler.target).shadowFlags;
                PathBuilder shadowCorner = this.cornerPaths[index];
                bitSet.set(index, false);
                shadowCorner.addConnectingShadow(shadowCorner.endShadowAngle);
                ((BottomSheetState) multiHandler.target).cornerShadows[index] = new TransformedShapeSegment(new ArrayList(shadowCorner.ops), new Matrix(cornerMatrix));
            }
            int next = index + 1;
            int nextIndex = next % 4;
            PathBuilder endCorner = this.cornerPaths[index];
            float[] endPoint = this.tmpPoints;
            endPoint[0] = endCorner.currentX;
            endPoint[1] = endCorner.currentY;
            this.cornerTransforms[index].mapPoints(endPoint);
            PathBuilder nextCorner = this.cornerPaths[nextIndex];
            float nextStartX = nextCorner.startX;
            float[] nextPoint = this.otherPoints;
            nextPoint[0] = nextStartX;
            nextPoint[1] = nextCorner.startY;
            this.cornerTransforms[nextIndex].mapPoints(nextPoint);
            // Edge length is the gap from this corner's end to the next corner's start, minus
            // 0.001 and clamped at zero. An end at (10, 0) and a next start at (90, 0) give
            // 79.999. nextIndex wraps from 3 back to 0.
            float max = Math.max(((float) Math.hypot(this.tmpPoints[0] - this.otherPoints[0], this.tmpPoints[1] - this.otherPoints[1])) - 0.001f, 0.0f);
            PathBuilder edgeCorner = this.cornerPaths[index];
            float[] edgeStart = this.tmpPoints;
            edgeStart[0] = edgeCorner.currentX;
            edgeStart[1] = edgeCorner.currentY;
            this.cornerTransforms[index].mapPoints(edgeStart);
            // The distance to the center is computed but not used.
            if (index != 1 && index != 3) {
                Math.abs(bounds.centerY() - edgeStart[1]);
            } else {
                Math.abs(bounds.centerX() - edgeStart[0]);
            }
            PathBuilder edgePath = this.edgeShape;
            // Each edge is rebuilt from the origin as one straight line of the computed length.
            // Slot 0 uses the right edge, 1 the bottom, 2 the left and 3 the top; getClass only
            // makes a null edge throw.
            edgePath.reset(0.0f, 0.0f, 270.0f, 0.0f);
            MediaSourceHelper edge = index != 1 ? index != 2 ? index != 3 ? shapeAppearance.rightEdge : shapeAppearance.topEdge : shapeAppearance.leftEdge : shapeAppearance.bottomEdge;
            edge.getClass();
            edgePath.lineTo(max, 0.0f);
            Path edgeOutline = this.edgeRenderPath;
            edgeOutline.reset();
            edgePath.applyTo(this.edgeTransforms[index], edgeOutline);
            // An edge goes straight into the outline unless it is a BaseSheet or overlaps either
            // corner next to it, in which case it goes to the cutout path instead.
            if (!this.allowIntersection || (!(edge instanceof BaseSheet) && !intersectsCornerPath(edgeOutline, index) && !intersectsCornerPath(edgeOutline, nextIndex))) {
                edgePath.applyTo(this.edgeTransforms[index], path);
            } else {
                // What stays is the part of the edge outside the bounds rectangle. The cutout
                // starts a new sub-path at the mapped start of the edge, so edges added here are
                // never joined to each other.
                edgeOutline.op(edgeOutline, this.boundsPath, Path.Op.DIFFERENCE);
                float[] cutoutStart = this.tmpPoints;
                cutoutStart[0] = edgePath.startX;
                cutoutStart[1] = edgePath.startY;
                this.edgeTransforms[index].mapPoints(cutoutStart);
                Path cutoutTarget = this.cutoutPath;
                float[] moveTarget = this.tmpPoints;
                cutoutTarget.moveTo(moveTarget[0], moveTarget[1]);
                edgePath.applyTo(this.edgeTransforms[index], this.cutoutPath);
            }
            // Edge segments take flag bits 4 to 7, which keeps them apart from the corner bits.
            if (multiHandler != null) {
                Matrix edgeMatrix = this.edgeTransforms[index];
                ((BottomSheetState) multiHandler.target).shadowFlags.set(index + 4, false);
                edgePath.addConnectingShadow(edgePath.endShadowAngle);
                ((BottomSheetState) multiHandler.target).edgeShadows[index] = new TransformedShapeSegment(new ArrayList(edgePath.ops), new Matrix(edgeMatrix));
            }
        }
        // The cutout is unioned in only when some edge was routed into it; otherwise the outline
        // is just the closed contour.
        path.close();
        cutout.close();
        if (!cutout.isEmpty()) {
            path.op(cutout, Path.Op.UNION);
        }
    }
}
