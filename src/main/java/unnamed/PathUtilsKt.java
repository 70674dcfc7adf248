/*
 * Turns a list of vector-path commands into Android Path drawing calls, and separately finds the
 * segment that holds a byte position in an okio SegmentedByteString. applyNodes rewinds the
 * target's Path, then walks the commands once. It tracks the pen, the start of the current subpath
 * and the last control point, so relative, horizontal, vertical and smooth commands can be
 * resolved. Arc commands go to arcTo, which appends cubic Bezier pieces to the same Path. Both
 * drawing methods reach the Path by casting the PathTarget to PathHolder, and segmentIndexFor
 * shares no state with them.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import okio.SegmentedByteString;

public abstract class PathUtilsKt {
    /**
     * Appends an elliptical arc from (x0, y0) to (x1, y1) as cubic Beziers. It never moves the
     * pen, so the Path's current point must already be (x0, y0). The arc is solved on a unit
     * circle: the end points are rotated by minus theta degrees and divided by the radii, the
     * circle center is found, and the center is then scaled and rotated back.
     */
    public static final void arcTo(PathTarget target, double x0, double y0, double x1, double y1, double rx, double ry,
            double theta, boolean largeArc, boolean sweep) {
        double thetaArc = theta / 180 * Math.PI;
        double cos_th = Math.cos(thetaArc);
        double sin_th = Math.sin(thetaArc);
        // inverse transform compute arc center relative to resp. to (0, 0)
        double x0p = (y0 * sin_th + x0 * cos_th) / rx;
        double y0p = (y0 * cos_th + -x0 * sin_th) / ry;
        double x1p = (y1 * sin_th + x1 * cos_th) / rx;
        double y1p = (y1 * cos_th + -x1 * sin_th) / ry;
        double dx1 = x0p - x1p;
        double dy1 = y0p - y1p;
        double xc = (x0p + x1p) / 2;
        double yc = (y0p + y1p) / 2;
        double distSq = dy1 * dy1 + dx1 * dx1;
        // When the end points coincide the chord has zero length and nothing is appended.
        if (distSq == 0.0) {
            return;
        }
        // For a chord of length d on the unit circle, the center lies sqrt(1 - d²/4) = d·sqrt(1/d²
        // - 1/4) from the chord midpoint, so disc is that distance squared divided by d². For
        // example, d = 1 gives disc 0.75, and disc turns negative once d exceeds the diameter 2.
        double disc = 1.0 / distSq - 0.25;
        if (disc < 0.0) {
            // radii too small to reach the end point: scale them up and retry
            double adjust = (float) (Math.sqrt(distSq) / 1.99999);
            // Example: with d = 3, adjust is about 1.500008, so the retried call sees a chord of
            // about 1.99999, just shorter than the diameter, and disc is slightly positive.
            arcTo(target, x0, y0, x1, y1, rx * adjust, ry * adjust, theta, largeArc, sweep);
            return;
        }
        double s = Math.sqrt(disc);
        // (sdx, sdy) is the chord vector scaled to the center's distance from the midpoint.
        // Turning it a quarter turn points from the midpoint to one of the two possible centers.
        double sdx = dx1 * s;
        double sdy = s * dy1;
        double cx_;
        double cy_;
        // chose solution fulfilling the large arc part.
        if (largeArc == sweep) {
            cx_ = xc - sdy;
            cy_ = yc + sdx;
        } else {
            // When the two flags differ, the center on the other side of the chord is taken; the
            // two candidates mirror each other across the chord.
            cx_ = xc + sdy;
            cy_ = yc - sdx;
        }
        double th0 = Math.atan2(y0p - cy_, x0p - cx_);
        double thetaArcDelta = Math.atan2(y1p - cy_, x1p - cx_) - th0;
        // The atan2 difference lies in (-2π, 2π). When its sign disagrees with sweep, a full turn
        // is added or removed so the arc runs in the requested direction; for example, -π/2 with
        // sweep true becomes 3π/2.
        if (sweep != thetaArcDelta >= 0.0) {
            if (thetaArcDelta > 0.0) {
                thetaArcDelta -= 2 * Math.PI;
            } else {
                thetaArcDelta += 2 * Math.PI;
            }
        }

        // Undoes the unit-circle scaling, then rotates by theta, giving the center (dx, dy) in the
        // caller's coordinates.
        cx_ *= rx;
        cy_ *= ry;
        double dx = cx_ * cos_th - cy_ * sin_th;
        double dy = cy_ * cos_th + cx_ * sin_th;

        // number of steps to get an good approximation
        int n_segs = (int) Math.ceil(Math.abs(thetaArcDelta * 4 / Math.PI));

        // cos_th2 and sin_th2 equal cos_th and sin_th. Combined with the radii, they give the
        // terms for a point on the rotated ellipse and for its derivative.
        double cos_th2 = Math.cos(thetaArc);
        double sin_th2 = Math.sin(thetaArc);
        double cos_th0 = Math.cos(th0);
        double sin_th0 = Math.sin(th0);
        double negRx = -rx;
        double negRxCos = negRx * cos_th2;
        double rySin = ry * sin_th2;
        double negRxSin = negRx * sin_th2;
        double ryCos = ry * cos_th2;
        // Each piece spans at most π/4; for example, a half turn (π) gives n_segs 4 and a
        // segmentAngle of π/4.
        double segmentAngle = thetaArcDelta / n_segs;
        // derivative of the ellipse at the segment start
        double ep1x = negRxCos * sin_th0 - rySin * cos_th0;
        double ep1y = cos_th0 * ryCos + sin_th0 * negRxSin;

        // Each pass emits one cubic. Its end point and end derivative become the next pass's
        // start, so x0, y0, th0 and ep1 advance in place.
        for (int i = 0; i < n_segs; i++) {
            // compute control points
            double th2 = th0 + segmentAngle;
            double sin_th1 = Math.sin(th2);
            double cos_th1 = Math.cos(th2);
            double e2x = rx * cos_th2 * cos_th1 + dx - rySin * sin_th1;
            double e2y = ryCos * sin_th1 + (rx * sin_th2 * cos_th1 + dy);
            double ep2x = negRxCos * sin_th1 - rySin * cos_th1;
            double ep2y = cos_th1 * ryCos + sin_th1 * negRxSin;
            double delta = th2 - th0;
            double t = Math.tan(delta / 2);
            double sinDelta = Math.sin(delta);
            // sfactor turns the end-point derivatives into control-point offsets. For a π/2 piece,
            // t = 1, so sfactor is (sqrt(7) - 1) / 3, about 0.549.
            double sfactor = (Math.sqrt(3.0 * t * t + 4) - 1) * sinDelta / 3;
            ((PathHolder) target).path
                    .cubicTo((float) (ep1x * sfactor + x0), (float) (ep1y * sfactor + y0), (float) (e2x - sfactor * ep2x),
                    (float) (e2y - sfactor * ep2y), (float) e2x, (float) e2y);

            x0 = e2x;
            th0 = th2;
            ep1y = ep2y;
            ep1x = ep2x;
            y0 = e2y;
        }
    }

    /**
     * Rebuilds the target's Path from the command list. currentX/Y hold the pen, moveToX/Y hold
     * the subpath start that close returns to, and ctrlPointX/Y hold the last control point, which
     * smooth commands reflect.
     */
    public static final void applyNodes(List<? extends PathCommand> list, PathTarget target) {
        float currentX = 0.0f;
        float currentY = 0.0f;
        float ctrlPointX = 0.0f;
        float ctrlPointY = 0.0f;
        float moveToX = 0.0f;
        float moveToY = 0.0f;

        Path path = ((PathHolder) target).path;
        // The fill type is read before the rewind and written back after it, so an even-odd
        // setting survives; any other fill type comes back as WINDING.
        boolean isEvenOddFill = path.getFillType() == Path.FillType.EVEN_ODD;
        path.rewind();
        path.setFillType(isEvenOddFill
                        ? Path.FillType.EVEN_ODD
                        : Path.FillType.WINDING);

        // Starts as the first command (ClosePathNode when the list is empty) and is set to each
        // node once that node is handled. Smooth commands check its isCurve or isQuad flag.
        PathCommand pathCommand = list.isEmpty() ? ClosePathNode.INSTANCE : list.get(0);

        int size = list.size();
        for (int index = 0; index < size; index++) {
            PathCommand node = list.get(index);
            // A close returns the pen to the subpath start and resets the control point to that
            // same point.
            if (node instanceof ClosePathNode) {
                path.close();
                currentX = moveToX;
                ctrlPointX = moveToX;
                currentY = moveToY;
                ctrlPointY = moveToY;
            } else if (node instanceof RelMoveToNode) {
                float dx = ((RelMoveToNode) node).dx;
                float dy = ((RelMoveToNode) node).dy;
                currentX += dx;
                currentY += dy;
                path.rMoveTo(dx, dy);
                // The point just moved to becomes the subpath start for a later close.
                moveToX = currentX;
                moveToY = currentY;
            } else if (node instanceof MoveToNode) {
                float x = ((MoveToNode) node).x;
                float y = ((MoveToNode) node).y;
                currentX = x;
                currentY = y;
                path.moveTo(x, y);
                moveToX = x;
                moveToY = y;
            } else if (node instanceof RelLineToNode) {
                float dx = ((RelLineToNode) node).dx;
                float dy = ((RelLineToNode) node).dy;
                path.rLineTo(dx, dy);
                currentX += dx;
                currentY += dy;
            } else if (node instanceof LineToNode) {
                float x = ((LineToNode) node).x;
                float y = ((LineToNode) node).y;
                currentX = x;
                currentY = y;
                path.lineTo(x, y);
            } else if (node instanceof RelHorizontalNode) {
                float dx = ((RelHorizontalNode) node).dx;
                path.rLineTo(dx, 0.0f);
                currentX += dx;
            } else if (node instanceof HorizontalNode) {
                float x = ((HorizontalNode) node).x;
                currentX = x;
                path.lineTo(x, currentY);
            } else if (node instanceof RelVerticalNode) {
                float dy = ((RelVerticalNode) node).dy;
                path.rLineTo(0.0f, dy);
                currentY += dy;
            } else if (node instanceof VerticalNode) {
                float y = ((VerticalNode) node).y;
                currentY = y;
                path.lineTo(currentX, y);
            } else if (node instanceof RelCurveNode) {
                float dx1 = ((RelCurveNode) node).dx1;
                float dy1 = ((RelCurveNode) node).dy1;
                float dx2 = ((RelCurveNode) node).dx2;
                float dy2 = ((RelCurveNode) node).dy2;
                float dx3 = ((RelCurveNode) node).dx3;
                float dy3 = ((RelCurveNode) node).dy3;
                path.rCubicTo(dx1, dy1, dx2, dy2, dx3, dy3);
                // The control point is made absolute with the current point from before this
                // curve, so the updates to currentX/Y must come after it.
                ctrlPointX = dx2 + currentX;
                ctrlPointY = dy2 + currentY;
                currentX += dx3;
                currentY += dy3;
            } else if (node instanceof CurveNode) {
                float x1 = ((CurveNode) node).x1;
                float y1 = ((CurveNode) node).y1;
                float x2 = ((CurveNode) node).x2;
                float y2 = ((CurveNode) node).y2;
                float x3 = ((CurveNode) node).x3;
                float y3 = ((CurveNode) node).y3;
                path.cubicTo(x1, y1, x2, y2, x3, y3);
                ctrlPointX = x2;
                ctrlPointY = y2;
                currentX = x3;
                currentY = y3;
            } else if (node instanceof RelSmoothCurveNode) {
                float prevCtrlX = 0.0f;
                float prevCtrlY = 0.0f;
                // prevCtrlX holds the y offset and prevCtrlY the x offset, so the first two
                // rCubicTo arguments are (currentX - ctrlPointX, currentY - ctrlPointY): the
                // previous control point reflected through the pen. When the previous command is
                // not a curve, they are (0, 0).
                if (pathCommand.isCurve) {
                    prevCtrlX = currentY - ctrlPointY;
                    prevCtrlY = currentX - ctrlPointX;
                }
                float dx1 = ((RelSmoothCurveNode) node).dx1;
                float dy1 = ((RelSmoothCurveNode) node).dy1;
                float dx2 = ((RelSmoothCurveNode) node).dx2;
                float dy2 = ((RelSmoothCurveNode) node).dy2;
                path.rCubicTo(prevCtrlY, prevCtrlX, dx1, dy1, dx2, dy2);
                ctrlPointX = dx1 + currentX;
                ctrlPointY = dy1 + currentY;
                currentX += dx2;
                currentY += dy2;
            } else if (node instanceof SmoothCurveNode) {
                // first control point is the previous one mirrored at the current point
                float reflectedCtrlX = currentX;
                float reflectedCtrlY = currentY;
                if (pathCommand.isCurve) {
                    // Example: with the pen at (10, 10) after a curve whose last control point was
                    // (6, 8), the reflected control is (14, 12).
                    reflectedCtrlX = currentX * 2 - ctrlPointX;
                    reflectedCtrlY = 2 * currentY - ctrlPointY;
                }
                float x2 = ((SmoothCurveNode) node).x1;
                float y2 = ((SmoothCurveNode) node).y1;
                float x3 = ((SmoothCurveNode) node).x2;
                float y3 = ((SmoothCurveNode) node).y2;
                path.cubicTo(reflectedCtrlX, reflectedCtrlY, x2, y2, x3, y3);
                ctrlPointX = x2;
                ctrlPointY = y2;
                currentX = x3;
                currentY = y3;
            } else if (node instanceof RelQuadNode) {
                float dx1 = ((RelQuadNode) node).dx1;
                float dy1 = ((RelQuadNode) node).dy1;
                float dx2 = ((RelQuadNode) node).dx2;
                float dy2 = ((RelQuadNode) node).dy2;
                path.rQuadTo(dx1, dy1, dx2, dy2);
                ctrlPointX = dx1 + currentX;
                ctrlPointY = dy1 + currentY;
                currentX += dx2;
                currentY += dy2;
            } else if (node instanceof QuadNode) {
                float x1 = ((QuadNode) node).x1;
                float y1 = ((QuadNode) node).y1;
                float x2 = ((QuadNode) node).x2;
                float y2 = ((QuadNode) node).y2;
                // The quad's single control point is stored so that a following smooth quad can
                // mirror it.
                currentY = y2;
                currentX = x2;
                ctrlPointY = y1;
                ctrlPointX = x1;
                path.quadTo(x1, y1, x2, y2);
            } else if (node instanceof RelSmoothQuadNode) {
                float dx1 = 0.0f;
                float dy1 = 0.0f;
                // The control offset is the previous quad control reflected through the pen; for
                // example, pen (10, 10) and control (6, 8) give (4, 2). When the previous command
                // is not a quad, the offset is (0, 0) and the control sits on the pen.
                if (pathCommand.isQuad) {
                    dx1 = currentX - ctrlPointX;
                    dy1 = currentY - ctrlPointY;
                }
                float dx2 = ((RelSmoothQuadNode) node).dx;
                float dy2 = ((RelSmoothQuadNode) node).dy;
                path.rQuadTo(dx1, dy1, dx2, dy2);
                ctrlPointX = dx1 + currentX;
                ctrlPointY = dy1 + currentY;
                currentX += dx2;
                currentY += dy2;
            } else if (node instanceof SmoothQuadNode) {
                float x1 = currentX;
                float y1 = currentY;
                if (pathCommand.isQuad) {
                    x1 = currentX * 2 - ctrlPointX;
                    y1 = 2 * currentY - ctrlPointY;
                }
                float x2 = ((SmoothQuadNode) node).x;
                float y2 = ((SmoothQuadNode) node).y;
                path.quadTo(x1, y1, x2, y2);
                ctrlPointY = y1;
                currentY = y2;
                ctrlPointX = x1;
                currentX = x2;
            } else if (node instanceof RelArcNode) {
                float rx = ((RelArcNode) node).rx;
                float ry = ((RelArcNode) node).ry;
                float x = ((RelArcNode) node).dx;
                float y = ((RelArcNode) node).dy;
                // The offsets are made absolute because arcTo takes absolute end points. The
                // control point is set to the end point, so reflecting it through the new pen
                // gives the pen itself.
                x += currentX;
                y += currentY;
                ctrlPointX = x;
                ctrlPointY = y;
                arcTo((PathHolder) target, currentX, currentY,
                        x, y,
                        rx, ry,
                        ((RelArcNode) node).rotation, ((RelArcNode) node).largeArc,
                        ((RelArcNode) node).sweep);
                currentX = x;
                currentY = y;
            } else if (node instanceof ArcNode) {
                float rx = ((ArcNode) node).rx;
                float ry = ((ArcNode) node).ry;
                float x = ((ArcNode) node).x;
                float y = ((ArcNode) node).y;
                ctrlPointY = y;
                ctrlPointX = x;
                arcTo((PathHolder) target, currentX, currentY,
                        x, y,
                        rx, ry,
                        ((ArcNode) node).rotation, ((ArcNode) node).largeArc,
                        ((ArcNode) node).sweep);
                currentY = y;
                currentX = x;
            } else {
                // A command type not handled above ends the walk with an exception, and the
                // commands already handled stay in the Path.
                throw new NoWhenBranchMatchedException();
            }

            pathCommand = node;
        }
    }

    /**
     * Binary search for pos + 1 in the first segments.length entries of the directory, which okio
     * fills with the cumulative end offset of each segment.
     */
    public static final int segmentIndexFor(SegmentedByteString segmentedByteString, int pos) {
        int[] directory = segmentedByteString.directory;
        int target = pos + 1;
        int length = segmentedByteString.segments.length;
        int high = length - 1;
        int low = 0;
        int result;
        while (true) {
            if (low > high) {
                result = -low - 1;
                break;
            }
            result = (low + high) >>> 1;
            int midValue = directory[result];
            if (midValue < target) {
                low = result + 1;
            } else if (midValue > target) {
                high = result - 1;
            } else {
                // An exact match means pos is the last byte of segment result.
                break;
            }
        }
        // Example: segment sizes 3 and 5 give a directory of 3, 8. Pos 2 matches 3 at index 0. Pos
        // 3 searches for 4, stops with low 1 and result -2, and ~(-2) is 1.
        if (result >= 0) {
            return result;
        }
        // not found: the insertion point is the segment holding the position
        return ~result;
    }
}
