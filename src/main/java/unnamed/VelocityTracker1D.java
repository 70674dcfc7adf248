/*
 * Estimates velocity along one axis from up to 20 timed samples in a ring buffer, using either a
 * least-squares fit (Lsq2) or an impulse strategy. addDataPoint overwrites the oldest slot.
 * calculateVelocity walks back from the newest sample, keeping samples at most 100 ms older than
 * it and at most 40 ms apart, and needs at least 3 for Lsq2 or 2 for Impulse. The result is turned
 * from per-millisecond into per-second and clamped to plus or minus maximumVelocity. Differential
 * axes are rejected with Lsq2.
 */
package unnamed;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D$Strategy;

import kotlin.NoWhenBranchMatchedException;

public final class VelocityTracker1D {
    public final float[] coefficients;
    public final boolean isDifferential;
    public final VelocityTracker1D$Strategy strategy;
    public int index;
    public final TimedSample[] samples;
    public final float[] timeDeltas;
    public final float[] positions;
    public final int minSampleCount;

    public VelocityTracker1D(boolean isDifferential, VelocityTracker1D$Strategy strategy) {
        this.isDifferential = isDifferential;
        this.strategy = strategy;
        if (isDifferential && strategy.equals(VelocityTracker1D$Strategy.Lsq2)) {
            throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");
        }
        switch (strategy.ordinal()) {
            case 0:
                this.minSampleCount = 3;
                break;
            case 1:
                this.minSampleCount = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.samples = new TimedSample[20];
        this.positions = new float[20];
        this.timeDeltas = new float[20];
        this.coefficients = new float[3];
    }

    // Non-differential tracker using the Lsq2 strategy.
    public VelocityTracker1D() {
        this(false, VelocityTracker1D$Strategy.Lsq2);
    }

    // Differential tracker using the Impulse strategy.
    public VelocityTracker1D(int flags) {
        this(true, VelocityTracker1D$Strategy.Impulse);
    }

    public final void addDataPoint(float value, long timeMillis) {
        // index always points at the newest sample; on a new tracker the first write goes to slot
        // 1, since index starts at 0.
        int nextIndex = (this.index + 1) % 20;
        this.index = nextIndex;
        TimedSample[] samples = this.samples;
        TimedSample sample = samples[nextIndex];
        // Slots are allocated on first use and then reused.
        if (sample == null) {
            TimedSample newSample = new TimedSample();
            newSample.time = timeMillis;
            newSample.value = value;
            samples[nextIndex] = newSample;
            return;
        }
        sample.time = timeMillis;
        sample.value = value;
    }

    public final float calculateVelocity(float maximumVelocity) {
        if (!(maximumVelocity > 0.0F)) {
            Preconditions.fail("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int index = this.index;
        TimedSample[] samples = this.samples;
        TimedSample newestSample = samples[index];
        float velocity;
        if (newestSample != null) {
            int sampleCount = 0;
            TimedSample previousSample = newestSample;
            VelocityTracker1D$Strategy strategy;
            float[] positions;
            float[] timeDeltas;
            boolean isDifferential;
            // Collect samples backwards from the newest one until they get too old or too far apart.
            do {
                TimedSample sample = samples[index];
                isDifferential = this.isDifferential;
                strategy = this.strategy;
                positions = this.positions;
                timeDeltas = this.timeDeltas;
                if (sample == null) {
                    break;
                }
                long newestTime = newestSample.time;
                long sampleTime = sample.time;
                // age is how many ms this sample precedes the newest; timeDeltas stores it
                // negated, so the newest sample sits at 0.
                float age = newestTime - sampleTime;
                float gap = Math.abs(sampleTime - previousSample.time);
                // For Impulse on a non-differential axis, later gaps are measured from the newest
                // sample; otherwise from the sample just kept.
                previousSample = strategy != VelocityTracker1D$Strategy.Lsq2 && !isDifferential ? newestSample : sample;
                // Example with samples at 0, 30, 60, 90 and 120 ms: ages 0, 30, 60 and 90 are
                // kept, and 120 ends the walk with 4 samples.
                if (age > 100.0F || gap > 40.0F) {
                    break;
                }
                positions[sampleCount] = sample.value;
                timeDeltas[sampleCount] = -age;
                // Steps back through the ring, wrapping from slot 0 to 19.
                index = (index == 0 ? 20 : index) - 1;
            } while (++sampleCount < 20);
            if (sampleCount >= this.minSampleCount) {
                int ordinal = strategy.ordinal();
                float perMillis;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Impulse walks from the oldest kept sample toward the newest, adding each
                    // segment's velocity into work and skipping equal times; for a differential
                    // axis a segment's velocity is the newer sample's value over its time step.
                    int lastIndex = sampleCount - 1;
                    float currentTime = timeDeltas[lastIndex];
                    int current = lastIndex;
                    float work = 0.0F;
                    while (current > 0) {
                        int previous = current - 1;
                        float previousTime = timeDeltas[previous];
                        if (currentTime != previousTime) {
                            float currentVelocity = (isDifferential ? -positions[previous] : positions[current] - positions[previous]) / (currentTime - previousTime);
                            float velocityDelta = currentVelocity - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                            work += Math.abs(currentVelocity) * velocityDelta;
                            if (current == lastIndex) {
                                // Example: newest value 10 at 0 ms, older value 0 at -20 ms:
                                // velocity 0.5, work 0.25 halved to 0.125, giving sqrt(0.25) = 0.5
                                // per ms, or 500 per second.
                                work *= 0.5F;
                            }
                        }
                        current--;
                        currentTime = previousTime;
                    }
                    perMillis = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                } else {
                    perMillis = 0.0F;
                    try {
                        float[] coefficients = this.coefficients;
                        // The linear coefficient is the slope at time delta 0, the newest sample.
                        LeastSquares.polyFit(timeDeltas, positions, sampleCount, coefficients);
                        perMillis = coefficients[1];
                    } catch (IllegalArgumentException ignored) {
                        // A failed fit leaves the velocity at zero.
                    }
                }
                // Time deltas are in milliseconds, so multiplying by 1000 gives units per second.
                velocity = perMillis * 1000;
            } else {
                velocity = 0.0F;
            }
        } else {
            velocity = 0.0F;
        }
        // NaN becomes 0; any other result is clamped to the range from -maximumVelocity to
        // maximumVelocity.
        if (velocity == 0.0F || Float.isNaN(velocity)) {
            velocity = 0.0F;
        } else if (velocity > 0.0F) {
            if (velocity > maximumVelocity) {
                velocity = maximumVelocity;
            }
        } else {
            float minimumVelocity = -maximumVelocity;
            if (velocity < minimumVelocity) {
                velocity = minimumVelocity;
            }
        }
        return velocity;
    }
}
