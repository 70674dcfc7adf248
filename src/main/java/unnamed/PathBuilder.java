/*
 * Records straight segments for an android Path together with a parallel list of heading
 * operations. lineTo appends a line to segments, and to ops a turn arc (through turnTo) followed
 * by the line's heading segment, then moves the current point. applyTo replays only the segments
 * onto the given path with the matrix. reset restores the start point and heading and clears both
 * lists; the constructor starts at the origin with heading 270.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;

public final class PathBuilder {
   public float startX;
   public float startY;
   public float currentX;
   public float currentY;
   public float heading;
   public float endHeading;
   public final ArrayList segments = new ArrayList();
   public final ArrayList ops = new ArrayList();

   public PathBuilder() {
      this.reset(0.0F, 0.0F, 270.0F, 0.0F);
   }

   public final void turnTo(float angle) {
      float current = this.heading;
      if (current != angle) {
         // The sweep is the clockwise difference in 0 to 360. Example: heading 270 to 0 gives (0 -
         // 270 + 360) % 360 = 90, which is kept; heading 0 to 270 gives 270, which is dropped.
         float sweep = (angle - current + 360.0F) % 360.0F;
         // Turns of more than half a circle are ignored.
         if (sweep > 180.0F) {
            return;
         }

         float x = this.currentX;
         float y = this.currentY;
         // The arc is anchored at the current point with equal corners, so it records only the
         // start angle and the sweep.
         ArcSegment arc = new ArcSegment(x, y, x, y);
         arc.startAngle = this.heading;
         arc.sweepAngle = sweep;
         TransformedShapeSegment op = new TransformedShapeSegment(arc);
         this.ops.add(op);
         this.heading = angle;
      }

   }

   public final void applyTo(Matrix matrix, Path path) {
      Iterator iterator = this.segments.iterator();

      while(iterator.hasNext()) {
         ((MatrixTransform)iterator.next()).applyTo(matrix, path);
      }

   }

   public final void lineTo(float x, float y) {
      InvertedLineTo line = new InvertedLineTo();
      line.lineX = x;
      line.lineY = y;
      this.segments.add(line);
      LineHeadingSegment headingSegment = new LineHeadingSegment(line, this.currentX, this.currentY);
      // turnTo is called while heading still holds the old value, so the arc covers the turn into
      // the new line.
      float angle = headingSegment.getAngle() + 270.0F;
      float newHeading = headingSegment.getAngle() + 270.0F;
      this.turnTo(angle);
      this.ops.add(headingSegment);
      this.heading = newHeading;
      this.currentX = x;
      this.currentY = y;
   }

   public final void reset(float x, float y, float heading, float sweep) {
      this.startX = x;
      this.startY = y;
      this.currentX = x;
      this.currentY = y;
      this.heading = heading;
      // Example: heading 270 with sweep 180 gives (270 + 180) % 360 = 90.
      this.endHeading = (heading + sweep) % 360.0F;
      this.segments.clear();
      this.ops.clear();
   }
}
