/*
 * Advances a damped spring by time milliseconds from a given position and velocity, choosing the
 * closed-form solution by dampingRatio: above 1, two decaying exponentials; below 1, a decaying
 * oscillation; exactly 1, the critically damped case.
 */
package unnamed;

/**
 * Solves the damped spring equation around the rest position {@code target}. The new position and
 * velocity are returned as float bits packed into one long, the position in the high half.
 */
public final class SpringSolver {
  public double omega;
  public float target;
  public float dampingRatio;

  public final long solve(float position, float velocity, long time) {
    double y, dy;
    double dx = position - target;
    // Elapsed time in seconds; for example, time 16 gives dt 0.016.
    double dt = time / 1000.0;

    double a = -1 * omega * dampingRatio;
    double b;

    if (dampingRatio > 1) {
      double base = (double) dampingRatio * dampingRatio - 1;
      double root = omega * Math.sqrt(base);

      double r1 = a + root;
      double r2 = a - root;

      // C1 and C2 make the curve start at dx with slope velocity: C1 + C2 = dx and r1·C1 + r2·C2 =
      // velocity.
      double C1 = (r2 * dx - velocity) / (r2 - r1);
      double C2 = dx - C1;

      y = C1 * Math.exp(r1 * dt) + C2 * Math.exp(r2 * dt);
      dy = r1 * C1 * Math.exp(r1 * dt) + r2 * C2 * Math.exp(r2 * dt);
    } else if (dampingRatio != 1) {
      b = omega * Math.sqrt(1 - (double) dampingRatio * dampingRatio);

      double C1 = dx;
      double C2 = (-a * dx + velocity) * (1 / b);

      y = Math.exp(dt * a) * (C2 * Math.sin(b * dt) + C1 * Math.cos(b * dt));
      dy =
              Math.exp(a * dt) * (-b * C1 * Math.sin(b * dt) + b * C2 * Math.cos(b * dt))
                      + y * a;
    } else {
      double dqu = (velocity + dx * omega);
      double endVal = omega * -1 * dt;

      y = (dx + dt * dqu) * Math.exp(endVal);
      dy = (dqu * Math.exp(endVal)) + (-1 * omega * y);
    }

    float position2 = (float) (y + target);
    float velocity2 = (float) dy;
    // The velocity bits are masked to 32 bits so their sign extension cannot overwrite the
    // position in the high half.
    return (long) Float.floatToRawIntBits(position2) << 32 | Float.floatToRawIntBits(velocity2) & 0xffffffffL;
  }
}
