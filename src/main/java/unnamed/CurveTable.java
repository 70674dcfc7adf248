/*
 * Runs once at class load to build arc-length tables for quarter-ellipse curve segments. For each
 * knot pair it samples the arc in one-degree steps and sums chord lengths into the shared
 * ArcLookup array. It then scales those sums to 0..1 and inverts the resulting curve into 101
 * evenly spaced parameter values.
 */
package unnamed;

import java.util.Arrays;

public abstract class CurveTable {
  public static final int DEFAULT_ID;
  
  static {
    DEFAULT_ID = 0;
    final int[] splineId = new int[2];
    final float[][] knots = { new float[2], new float[2] };
    int sign = splineId[0];
    // Maps the selector to a mode: 2 and 3 share mode 2, and any value outside 0 to 5 falls back
    // to 1.
    switch (sign) {
      case 0:
        sign = 3;
        break;
      case 1:
        sign = 1;
        break;
      case 2:
      case 3:
        sign = 2;
        break;
      case 4:
        sign = 4;
        break;
      case 5:
        sign = 5;
        break;
      default:
        sign = 1;
        break;
    }

    final float[] startKnots = knots[0];
    final float[] endKnots = knots[1];
    int half = startKnots.length / 2;
    // Rounds the pair count up, so a knot length of 5 gives 2 + 1 = 3 segments.
    int segmentCount = startKnots.length % 2 + half;
    CurveSegment[] segments = new CurveSegment[segmentCount];
    for (int i = 0; i < segmentCount; i++) {
      int h = i * 2;
      float x0 = startKnots[h];
      float y0 = startKnots[h + 1];
      float x1 = endKnots[h];
      float y1 = endKnots[h + 1];
      CurveSegment segment = new CurveSegment();
      float dx = x1 - x0;
      float dy = y1 - y0;
      final float[] values = new float[101];
      // Mode 3, or a width or height below 0.001, skips the table because that arc has no usable
      // extent.
      if (sign != 3 && !(Math.abs(dx) < 0.001F) && !(Math.abs(dy) < 0.001F)) {
        float height = y0 - y1;
        float prevX = 0;
        float prevY = height;
        float currentLength = 0;
        // the arc lengths are written into the shared lookup array
        float[] r = ArcLookup.lengths;
        // Step j is j degrees, so the samples cover 1 to 90 degrees of an ellipse with semi-axes
        // dx and height.
        for (int j = 1; j <= 90; j++) {
          double angleRadians = (float) Math.toRadians(j * 90.0 / 90);
          float newX = (float) Math.sin(angleRadians) * dx;
          float newY = (float) Math.cos(angleRadians) * height;
          currentLength += (float) Math.hypot(newX - prevX, newY - prevY);
          r[j] = currentLength;
          prevX = newX;
          prevY = newY;
        }
        for (int j = 1; j <= 90; j++) {
          r[j] /= currentLength;
        }

        // Invert the normalized arc lengths into an evenly spaced table.
        float ratio;
        for (int j = 0; j < 101; j++) {
          ratio = j / 100.0F;
          int index = Arrays.binarySearch(r, 0, 91, ratio);
          if (index >= 0) {
            values[j] = index / 90F;
          } else if (index == -1) {
            values[j] = 0;
          } else {
            // On a miss, binarySearch returns -(insertion point) - 1, so -index - 2 is the sample
            // just below ratio; with r[10] = 0.09, r[11] = 0.11 and ratio 0.10, the fraction is
            // 0.5 and the value is 10.5 / 90.
            final int start = -index - 2;
            float fraction = (ratio - r[start]) / (r[start + 1] - r[start]);
            values[j] = (start + fraction) / 90F;
          }
        }

      } else {
        Math.hypot(dy, dx);
      }
      segments[i] = segment;
    }
  }
}
