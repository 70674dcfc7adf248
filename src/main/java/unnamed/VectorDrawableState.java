/*
 * Holds a vector image as a tree of groups and paths, plus its viewport and base size, and renders
 * it onto a Canvas. drawChildren walks the tree depth first and composes group matrices. drawPath
 * turns each path's nodes into an Android Path, scales it from viewport units to pixels, and then
 * clips, fills or strokes it. Path, renderPath, renderMatrix, pathMeasure and both paints are
 * scratch objects overwritten for every path, so draw calls on one instance must not overlap.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorDrawableState {
    public static final Matrix TEMP_MATRIX = new Matrix();
    public final VectorGroup root;
    public final NodeMap namedNodes;

    public float baseWidth;
    public float baseHeight;
    public float viewportWidth;
    public float viewportHeight;
    public int rootAlpha;
    public String rootName;
    public Boolean autoMirrored;


    public final Matrix renderMatrix;
    public Paint paint;
    public Paint strokePaint;


    // 一下是在绘制的时候避免重复创建
    public final Path path;
    public final Path renderPath;
    public PathMeasure pathMeasure;

    public VectorDrawableState(VectorDrawableState copy) {
        renderMatrix = new Matrix();
        baseWidth = 0;
        baseHeight = 0;
        viewportWidth = 0;
        viewportHeight = 0;
        rootAlpha = 0xFF;
        rootName = null;
        autoMirrored = null;
        namedNodes = new NodeMap(0);

        // The copy gets its own node map and its own Path contents. The paints and pathMeasure
        // stay null and are created lazily on the first draw.
        root = new VectorGroup(copy.root, namedNodes);
        path = new Path(copy.path);
        renderPath = new Path(copy.renderPath);
        baseWidth = copy.baseWidth;
        baseHeight = copy.baseHeight;
        viewportWidth = copy.viewportWidth;
        viewportHeight = copy.viewportHeight;
        rootAlpha = copy.rootAlpha;
        rootName = copy.rootName;
        // Registers the root name in the new map so lookups by that name resolve to this copy.
        if(rootName != null) {
            namedNodes.put(rootName, this);
        }
        autoMirrored = copy.autoMirrored;
    }

    public float getAlpha() {
        // Maps the 0–255 root alpha to 0–1. For example, 255 gives 1.0 and 51 gives 0.2.
        return ((float)this.getRootAlpha()) / 255f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public VectorDrawableState() {
        super();
        this.renderMatrix = new Matrix();
        this.baseWidth = 0f;
        this.baseHeight = 0f;
        this.viewportWidth = 0f;
        this.viewportHeight = 0f;
        this.rootAlpha = 0xFF;
        this.rootName = null;
        this.autoMirrored = null;
        this.namedNodes = new NodeMap(0);
        this.root = new VectorGroup();
        this.path = new Path();
        this.renderPath = new Path();
    }

    public void setAlpha(float alpha) {
        // Truncates rather than rounds, and does not clamp. For example, 0.5 stores 127, and 2.0
        // stores 510.
        this.setRootAlpha(((int)(255 * alpha)));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }

    public final void drawChildren(VectorGroup group, Matrix parentMatrix, Canvas canvas, int width, int height) {
        final Matrix groupMatrix = group.combinedMatrix;
        final ArrayList<ScrollSupport> children = group.children;
        // preConcat applies the group's local transform first and then the parent's. Each group's
        // combinedMatrix therefore maps its content into root viewport space.
        groupMatrix.set(parentMatrix);
        groupMatrix.preConcat(group.localMatrix);
        // The save/restore pair limits any clipPath from a clip-path child to later siblings and
        // their subtrees in this group. Children before the clip, and content outside the group,
        // are not clipped. Children that are neither groups nor paths are skipped.
        canvas.save();
        for (int index = 0; index < children.size(); ++index) {
            final ScrollSupport child = children.get(index);
            if (child instanceof VectorGroup) {
                final VectorGroup childGroup = (VectorGroup)child;
                this.drawChildren(childGroup, groupMatrix, canvas, width, height);
            }
            else if (child instanceof AbstractPathData) {
                final AbstractPathData pathData = (AbstractPathData)child;
                this.drawPath(groupMatrix, canvas, width, height, pathData);
            }
        }
        canvas.restore();
    }

    private void drawPath(Matrix groupMatrix, Canvas canvas, int width, int height, AbstractPathData pathData) {
        // Viewport-to-pixel scale. For example, a 24-unit viewport drawn at 48 px gives 2.
        final float scaleX = (float)width / this.viewportWidth;
        final float scaleY = (float)height / this.viewportHeight;
        final float minScale = Math.min(scaleX, scaleY);
        final Matrix pathMatrix = this.renderMatrix;
        pathMatrix.set(groupMatrix);
        pathMatrix.postScale(scaleX, scaleY);
        // Maps the unit vectors (0,1) and (1,0) through the group matrix, ignoring translation.
        // The absolute cross product, which is the area scale, divided by the longer mapped vector
        // gives the stroke scale. A uniform 2× scale maps them to (0,2) and (2,0), so |0·0 − 2·2|
        // / 2 = 2. A degenerate matrix yields 0.
        final float[] unitVectors = { 0f, 1f, 1f, 0f };
        groupMatrix.mapVectors(unitVectors);
        final float firstLength = (float)Math.hypot(unitVectors[0], unitVectors[1]);
        final float secondLength = (float)Math.hypot(unitVectors[2], unitVectors[3]);
        final float crossProduct = unitVectors[0] * unitVectors[3] - unitVectors[1] * unitVectors[2];
        float matrixScale = Math.max(firstLength, secondLength);
        if (matrixScale > 0f) {
            matrixScale = Math.abs(crossProduct) / matrixScale;
        }
        else {
            matrixScale = 0f;
        }
        // With a zero scale, nothing is drawn for this path, not even a clip.
        if (matrixScale != 0f) {
            final Path path = this.path;
            path.reset();
            final PathNode[] nodes = pathData.nodes;
            if (nodes != null) {
                PathNode.toPath(nodes, path);
            }
            final Path renderPath = this.renderPath;
            renderPath.reset();
            if (pathData instanceof ClipPathData) {
                // Fill type 0 means non-zero winding, and any other value means even-odd. The clip
                // lasts until the enclosing group's restore.
                renderPath.setFillType((pathData.fillType == 0) ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                renderPath.addPath(path, pathMatrix);
                canvas.clipPath(renderPath);
            }
            else {
                final FullPathData fullPath = (FullPathData)pathData;
                if (fullPath.trimPathStart != 0.0f || fullPath.trimPathEnd != 1.0f) {
                    // Offsets wrap modulo 1. For example, start 0.5, end 0.9 and offset 0.3 give
                    // 0.8 and 0.2.
                    final float start = (fullPath.trimPathStart + fullPath.trimPathOffset) % 1.0f;
                    final float end = (fullPath.trimPathEnd + fullPath.trimPathOffset) % 1.0f;
                    if (this.pathMeasure == null) {
                        this.pathMeasure = new PathMeasure();
                    }
                    this.pathMeasure.setPath(path, false);
                    final float length = this.pathMeasure.getLength();
                    final float startDistance = start * length;
                    final float endDistance = end * length;
                    path.reset();
                    // A start after the end means the trimmed span crosses the path's origin. The
                    // span is then built as two pieces, from start to the full length and from 0
                    // to end, each beginning with its own moveTo.
                    if (startDistance > endDistance) {
                        this.pathMeasure.getSegment(startDistance, length, path, true);
                        this.pathMeasure.getSegment(0.0f, endDistance, path, true);
                    }
                    else {
                        this.pathMeasure.getSegment(startDistance, endDistance, path, true);
                    }
                    path.rLineTo(0.0f, 0.0f);
                }
                renderPath.addPath(path, pathMatrix);
                final ParsedStatusLine fillColor = fullPath.fillColor;
                // A color of 0 with no shader is fully transparent, so the fill is skipped
                // entirely.
                if ((Shader)fillColor.shader != null || fillColor.color != 0) {
                    if (this.paint == null) {
                        (this.paint = new Paint(1)).setStyle(Paint.Style.FILL);
                    }
                    final Paint fillPaint = this.paint;
                    final Shader fillShader = (Shader)fillColor.shader;
                    if (fillShader != null) {
                        // Setting pathMatrix as the shader's local matrix lets gradient
                        // coordinates, given in viewport units, follow the path's transform.
                        fillShader.setLocalMatrix(pathMatrix);
                        fillPaint.setShader(fillShader);
                        fillPaint.setAlpha(Math.round(fullPath.fillAlpha * 255f));
                    }
                    else {
                        fillPaint.setShader(null);
                        fillPaint.setAlpha(255);
                        final int color = fillColor.color;
                        // Multiplies the color's own alpha by fillAlpha. For example, 0x80FF0000
                        // with fillAlpha 0.5 gives alpha 64, which is 0x40FF0000.
                        fillPaint.setColor(color & 0xffffff | (int)(Color.alpha(color) * fullPath.fillAlpha) << 24);
                    }
                    fillPaint.setColorFilter(null);
                    renderPath.setFillType((fullPath.fillType == 0) ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                    canvas.drawPath(renderPath, fillPaint);
                }
                final ParsedStatusLine strokeColor = fullPath.strokeColor;
                if ((Shader)strokeColor.shader != null || strokeColor.color != 0) {
                    if (this.strokePaint == null) {
                        (this.strokePaint = new Paint(1)).setStyle(Paint.Style.STROKE);
                    }
                    final Paint stroke = this.strokePaint;
                    final Paint.Join strokeLineJoin = fullPath.strokeLineJoin;
                    // A null join or cap leaves the reused paint's previous value in place.
                    if (strokeLineJoin != null) {
                        stroke.setStrokeJoin(strokeLineJoin);
                    }
                    final Paint.Cap strokeLineCap = fullPath.strokeLineCap;
                    if (strokeLineCap != null) {
                        stroke.setStrokeCap(strokeLineCap);
                    }
                    stroke.setStrokeMiter(fullPath.strokeMiterLimit);
                    final Shader strokeShader = (Shader)strokeColor.shader;
                    if (strokeShader != null) {
                        strokeShader.setLocalMatrix(pathMatrix);
                        stroke.setShader(strokeShader);
                        stroke.setAlpha(Math.round(fullPath.strokeAlpha * 255f));
                    }
                    else {
                        stroke.setShader(null);
                        stroke.setAlpha(255);
                        final int color = strokeColor.color;
                        stroke.setColor(color & 0xffffff | (int)(Color.alpha(color) * fullPath.strokeAlpha) << 24);
                    }
                    stroke.setColorFilter(null);
                    // The width scales by the smaller viewport axis times the matrix scale. For
                    // example, width 1, viewport 24 and a 48×96 target give min(2, 4) = 2, and a
                    // group scale of 1 then gives 2 px. The stroke is drawn after the fill, so it
                    // sits on top.
                    stroke.setStrokeWidth(fullPath.strokeWidth * (minScale * matrixScale));
                    canvas.drawPath(renderPath, stroke);
                }
            }
        }
    }
}
