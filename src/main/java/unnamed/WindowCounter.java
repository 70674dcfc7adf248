package unnamed;

/**
 * The meaning of total, acknowledged and streamId depends on kind. A window counter uses them as
 * counts; a sun calculation uses them as sunset, sunrise and a day/night flag.
 */
public final class WindowCounter {
    public static WindowCounter instance;
    // In sun mode this holds the sunset time, otherwise the total count.
    public long total;
    // In sun mode this holds the sunrise time, otherwise the acknowledged count.
    public long acknowledged;
    // 0 = sun time calculation, 1 = stream window counter.
    public final int kind;
    // In sun mode this holds 0 for day and 1 for night.
    public int streamId;

    public WindowCounter() {
        kind = 0;
    }

    public WindowCounter(int streamId) {
        kind = 1;
        this.streamId = streamId;
    }

    /**
     * This reads both fields under the same lock that advance takes, so it never sees one field
     * updated without the other.
     */
    public final synchronized long unacknowledged() {
        return total - acknowledged;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                return "WindowCounter(streamId=" + streamId + ", total=" + total + ", acknowledged=" + acknowledged
                        + ", unacknowledged=" + unacknowledged() + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Bit 1 of defaultMask zeroes totalDelta and bit 2 acknowledgedDelta, leaving either at its default.
     * Both amounts must be non-negative. After adding them, acknowledged must not exceed total, or
     * the call throws.
     */
    public static void advance(WindowCounter windowCounter, long totalDelta, long acknowledgedDelta, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            totalDelta = 0;
        }
        if ((defaultMask & 2) != 0) {
            acknowledgedDelta = 0;
        }
        synchronized (windowCounter) {
            if (totalDelta < 0) {
                throw new IllegalStateException("Check failed.");
            }
            if (acknowledgedDelta < 0) {
                throw new IllegalStateException("Check failed.");
            }
            long newTotal = windowCounter.total + totalDelta;
            windowCounter.total = newTotal;
            long newAcknowledged = windowCounter.acknowledged + acknowledgedDelta;
            windowCounter.acknowledged = newAcknowledged;
            if (newAcknowledged > newTotal) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    // Computes sunrise and sunset around the given time and whether it is day or night.
    public final void updateSunWindow(double latitude, double longitude, long nowMs) {
        // 8.64E07 is the number of milliseconds in a day, so this is fractional days since the
        // fixed reference instant.
        float daysSinceEpoch = (nowMs - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSinceEpoch + 6.24006F;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
        double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063
                + 3.141592653589793;
        // This turns degrees into a fraction of a day, negated. For example, longitude 90 gives
        // -0.25.
        double arcLongitude = -longitude / 360.0;
        // Rounding snaps to the whole-day cycle nearest to now for this longitude.
        double cycle = Math.round(daysSinceEpoch - 0.0009F - arcLongitude) + 0.0009F + arcLongitude;
        double transitBase = Math.sin(anomaly) * 0.0053 + cycle;
        double solarTransit = Math.sin(2.0 * solarLongitude) * -0.0069 + transitBase;
        double sinLongitude = Math.sin(solarLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        // This is the factor that converts degrees to radians.
        double latitudeRad = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // At or above 1 the sun never rises to the threshold altitude. The result is night with no
        // times, marked by -1 in both fields.
        if (cosHourAngle >= 1.0) {
            this.streamId = 1;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        // At or below -1 the sun never sinks below the threshold. The result is day with no times,
        // marked by -1 in both fields.
        if (cosHourAngle <= -1.0) {
            this.streamId = 0;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        // The hour angle as a fraction of a full turn, which is also a fraction of a day.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        // Transit plus the hour angle, converted back to epoch milliseconds.
        this.total = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        // It is day only when now lies strictly between sunrise and sunset.
        if ((this.acknowledged = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L) < nowMs
                && this.total > nowMs) {
            this.streamId = 0;
            return;
        }
        this.streamId = 1;
    }
}
