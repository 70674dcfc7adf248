/*
 * Drives an animation with a damped spring: SpringSolver holds the target, natural frequency omega
 * and damping ratio, and getPosition and getVelocityAtTime read both values from one packed solve
 * result. getDurationNanos estimates how long the motion takes to settle. It models displacement
 * and velocity, each divided by mass, as x(t) built from the roots of r² + 2ζωr + ω² = 0, then
 * solves for when x reaches ±1: in closed form when underdamped, by Newton iteration otherwise.
 * The getters overwrite the shared solver's target on every call.
 */
package unnamed;

public final class SpringInterpolator implements Interpolator {
    public final float mass;
    /**
     * Shared by every call; getPosition and getVelocityAtTime overwrite its target before solving.
     */
    public final SpringSolver spring;

    public SpringInterpolator(float dampingRatio, float stiffness, float mass) {
        this.mass = mass;
        SpringSolver spring = new SpringSolver();
        spring.target = 1.0f;
        spring.omega = Math.sqrt(50.0d);
        spring.dampingRatio = 1.0f;
        if (dampingRatio < 0.0f) {
            Checks.fail("Damping ratio must be non-negative");
        }
        spring.dampingRatio = dampingRatio;
        double omega = spring.omega;
        // Checks the current stiffness before replacing it
        if ((float) (omega * omega) <= 0.0f) {
            Checks.fail("Spring stiffness constant must be positive.");
        }
        // Stores the square root, so stiffness is recovered as omega squared: stiffness 400 gives
        // omega 20, and getDurationNanos reads back 400.
        spring.omega = Math.sqrt(stiffness);
        this.spring = spring;
    }

    @Override // unnamed.Interpolator
    public final long getDurationNanos(float f, float f2, float f3) {
        long j;
        SpringSolver springSolver = this.spring;
        double omega = springSolver.omega;
        float f4 = (float) (omega * omega);
        float f5 = springSolver.dampingRatio;
        float f6 = this.mass;
        // Mass only scales the duration estimate: displacement (first minus second argument) and
        // velocity are both divided by it, so mass 2 halves both before solving.
        float f7 = (f - f2) / f6;
        float f8 = f3 / f6;
        if (f5 == 0.0f) {
            j = 9223372036854L;
        } else {
            double d = f4;
            double d2 = f5;
            double d3 = f8;
            double d4 = f7;
            double d13 = 1.0d;
            // d5 is 2ζω and d6 the discriminant; when d6 is negative the roots are complex, with
            // sqrt holding their shared real part and sqrt2 the imaginary part, otherwise sqrt and
            // d8 are the two real roots.
            double d5 = d2 * 2.0d * Math.sqrt(d);
            double d6 = d5 * d5 - d * 4.0d;
            double realRoot;
            if (d6 < 0.0d) {
                realRoot = 0.0d;
            } else {
                realRoot = Math.sqrt(d6);
            }
            double imaginaryRoot = d6 < 0.0d ? Math.sqrt(Math.abs(d6)) : 0.0d;
            double d7 = -d5;
            double sqrt = (d7 + realRoot) * 0.5d;
            double sqrt2 = imaginaryRoot * 0.5d;
            double d8 = (d7 - realRoot) * 0.5d;
            // With no displacement and no velocity there is nothing to animate, so the duration is
            // 0.
            if (d4 == 0.0d && d3 == 0.0d) {
                j = 0L;
            } else {
                // Mirrors a negative start so the displacement is positive, flipping velocity so
                // the motion keeps the same shape.
                if (d4 < 0.0d) {
                    d3 = -d3;
                }
                double abs = Math.abs(d4);
                double delta = Double.MAX_VALUE;
                double d9;
                if (d2 > 1.0d) {
                    // Overdamped
                    double d10 = sqrt - d8;
                    // Splits the start into x(t) = d12·e^(sqrt·t) + d11·e^(d8·t); the first guess
                    // is the time at which each term alone reaches magnitude 1, taking the later
                    // one when both pass the checks below.
                    double d11 = ((sqrt * abs) - d3) / d10;
                    double d12 = abs - d11;
                    d9 = Math.log(Math.abs(d13 / d12)) / sqrt;
                    double log = Math.log(Math.abs(d13 / d11)) / d8;
                    if ((Double.doubleToRawLongBits(d9) & Long.MAX_VALUE) < 9218868437227405312L) {
                        if ((Long.MAX_VALUE & Double.doubleToRawLongBits(log)) < 9218868437227405312L) {
                            d9 = Math.max(d9, log);
                        }
                    } else {
                        d9 = log;
                    }
                    double d15 = d12 * sqrt;
                    // log2 is the extremum time, where x'(t) = 0; if it lies after 0 and x there
                    // stays above -1, the target level switches from -1 to +1 (d13 becomes -1),
                    // otherwise the search starts at the inflection time where x''(t) = 0.
                    double log2 = Math.log(d15 / (-d11 * d8)) / (d8 - sqrt);
                    if (!Double.isNaN(log2) && !(log2 <= 0.0d)) {
                        if (log2 > 0.0d) {
                            double exp1 = Math.exp(sqrt * log2) * d12;
                            if (-(Math.exp(log2 * d8) * d11 + exp1) < d13) {
                                if (d11 > 0.0d && d12 < 0.0d) {
                                    d9 = 0.0d;
                                }
                                d13 = -d13;
                            } else {
                                d9 = Math.log(-(d11 * d8 * d8) / (d15 * sqrt)) / d10;
                            }
                        } else {
                            d9 = Math.log(-(d11 * d8 * d8) / (d15 * sqrt)) / d10;
                        }
                    } else {
                        d13 = -d13;
                    }
                    double exp = Math.exp(sqrt * d9) * d15;
                    double d14 = d11 * d8;
                    // Newton steps are skipped when the slope at the guess is below 1e-4, where a
                    // step would be huge; otherwise they stop once a step moves less than 0.001 or
                    // after 100 iterations.
                    if (!(Math.abs(Math.exp(d8 * d9) * d14 + exp) < 1.0E-4d)) {
                        // Newton's method
                        int i = 0;
                        while (delta > 0.001d && i < 100) {
                            i++;
                            double d16 = sqrt * d9;
                            double exp2 = Math.exp(d16) * d12;
                            double d17 = d8 * d9;
                            double d18 = Math.exp(d17) * d11 + exp2 + d13;
                            double exp3 = Math.exp(d16) * d15;
                            double d19 = d9 - d18 / (Math.exp(d17) * d14 + exp3);
                            delta = Math.abs(d9 - d19);
                            d9 = d19;
                        }
                    }
                } else if (d2 < 1.0d) {
                    // Underdamped
                    double sqrt3 = (d3 - (sqrt * abs)) / sqrt2;
                    // No iteration here: the time at which the envelope sqrt(x0² + B²)·e^(sqrt·t)
                    // decays to 1 is solved directly.
                    d9 = Math.log(d13 / Math.sqrt((sqrt3 * sqrt3) + (abs * abs))) / sqrt;
                } else {
                    // Critically damped
                    double d22 = sqrt * abs;
                    double d23 = d3 - d22;
                    d9 = Math.log(Math.abs(d13 / abs)) / sqrt;
                    double log3 = Math.log(Math.abs(d13 / d23));
                    double log4 = log3;
                    // Six fixed-point passes solve |d23·t|·e^(sqrt·t) = 1 for u = sqrt·t using u =
                    // log3 - ln|u/sqrt|, giving a second guess d24.
                    for (int i2 = 0; i2 < 6; i2++) {
                        log4 = log3 - Math.log(Math.abs(log4 / sqrt));
                    }
                    double d24 = log4 / sqrt;
                    if ((Double.doubleToRawLongBits(d9) & Long.MAX_VALUE) < 9218868437227405312L) {
                        if ((Long.MAX_VALUE & Double.doubleToRawLongBits(d24)) < 9218868437227405312L) {
                            d9 = Math.max(d9, d24);
                        }
                    } else {
                        d9 = d24;
                    }
                    // d25 is the extremum time of x(t) = (x0 + d23·t)·e^(sqrt·t) and exp6 is x
                    // there; the same rules as the overdamped case choose the level and start,
                    // with the inflection time -2/sqrt - x0/d23 as the other start.
                    double d25 = -(d22 + d23) / (sqrt * d23);
                    double d26 = sqrt * d25;
                    double exp5 = Math.exp(d26) * abs;
                    double exp6 = Math.exp(d26) * (d23 * d25) + exp5;
                    if (!Double.isNaN(d25) && !(d25 <= 0.0d)) {
                        if (d25 > 0.0d && -exp6 < d13) {
                            d13 = -d13;
                            d9 = d23 < 0.0d && abs > 0.0d ? 0.0d : d9;
                        } else {
                            d9 = -(2.0d / sqrt) - abs / d23;
                        }
                    } else {
                        d13 = -d13;
                    }
                    // Newton's method
                    int i3 = 0;
                    while (delta > 0.001d && i3 < 100) {
                        i3++;
                        double d27 = sqrt * d9;
                        double d28 = d9
                                - (Math.exp(d27) * (d23 * d9 + abs) + d13) / (Math.exp(d27) * ((1 + d27) * d23 + d22));
                        delta = Math.abs(d9 - d28);
                        d9 = d28;
                    }
                }
                // d9 is in seconds; it is truncated to whole milliseconds here and scaled to
                // nanoseconds on return, so 0.4567 s becomes 456 ms and then 456,000,000 ns.
                j = (long) (d9 * 1000.0d);
            }
        }
        return j * 1000000L;
    }

    @Override // unnamed.Interpolator
    public final float getPosition(long j, float f, float f2, float f3) {
        // Integer division drops the sub-millisecond part, so 1,999,999 ns is solved as 1 ms.
        long millis = j / 1000000;
        SpringSolver springSolver = this.spring;
        springSolver.target = f2;
        // solve packs two float bit patterns into one long: the low 32 bits are read here as the
        // position, and the high 32 bits by getVelocityAtTime as the velocity.
        return Float.intBitsToFloat((int) (springSolver.solve(f, f3, millis) & 4294967295L));
    }

    @Override // unnamed.Interpolator
    public final float getVelocity(float f, float f2, float f3) {
        // Returns zero for every input.
        return 0.0f;
    }

    @Override // unnamed.Interpolator
    public final float getVelocityAtTime(long j, float f, float f2, float f3) {
        long millis = j / 1000000;
        SpringSolver springSolver = this.spring;
        springSolver.target = f2;
        return Float.intBitsToFloat((int) (springSolver.solve(f, f3, millis) >> 32));
    }
}
