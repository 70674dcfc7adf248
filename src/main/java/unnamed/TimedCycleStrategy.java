/*
 * Timing strategy whose total duration is its delay plus its interval, converted from seconds to
 * microseconds.
 */
package unnamed;

public interface TimedCycleStrategy extends DisabledByDefault {
    @Override
    default long getTotalDuration(MotionVector vector, MotionVector vector2, MotionVector vector3) {
        int interval = getIntervalSeconds();
        // A delay of 2 and interval of 3 give 5 * 1,000,000 = 5,000,000; the three vectors are not
        // read.
        return (getDelaySeconds() + interval) * 1000000L;
    }

    int getIntervalSeconds();

    int getDelaySeconds();
}
