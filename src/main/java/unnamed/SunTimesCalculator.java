/*
 * Computes sunrise and sunset near an epoch-millisecond time for a latitude and longitude in
 * degrees. It works through the sunrise-equation chain: mean anomaly, ecliptic longitude, solar
 * declination, then hour angle. The results go into the three mutable fields instead of being
 * returned. Callers read sunrise, sunset and isNight right after computeSunTimes, and concurrent
 * calls on one instance overwrite each other.
 */
package unnamed;

public final class SunTimesCalculator {
    public static SunTimesCalculator shared;
    public long sunset;
    public long sunrise;
    public boolean isNight;

    public final void computeSunTimes(long time, double latitude, double longitude) {
        // days since 2000-01-01 12:00 UTC
        float days = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        center = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
        double lon = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center + 1.796593063 + Math.PI;
        double lonOffset = -longitude / 360.0;
        // Rounds to the nearest whole day shifted by longitude; at longitude 90 east lonOffset is
        // -0.25, moving noon a quarter day earlier.
        double noon = Math.round(days - 0.0009F - lonOffset) + 0.0009F + lonOffset;
        noon = Math.sin(anomaly) * 0.0053 + noon;
        noon = Math.sin(2.0 * lon) * -0.0069 + noon;
        double noonLat = Math.asin(Math.sin(0.4092797040939331) * Math.sin(lon));
        double latRad = 0.01745329238474369 * latitude;
        double numerator = Math.sin(-0.10471975803375244) - Math.sin(noonLat) * Math.sin(latRad);
        double denumerator = Math.cos(noonLat) * Math.cos(latRad);
        double cosOmega = numerator / denumerator;
        // A value of 1 or more has no arc cosine, because the sun stays below the threshold all
        // day, so both times become -1.
        if (cosOmega >= 1.0) {
            isNight = true;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        // A value of -1 or less means the sun stays above the threshold all day, so it is day and
        // both times are -1.
        if (cosOmega <= -1.0) {
            isNight = false;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        // Half the daylight as a fraction of a day; acos of 0 gives π/2, so omega is 0.25 and
        // sunrise and sunset fall six hours either side of noon.
        double omega = (float) (Math.acos(cosOmega) / (2 * Math.PI));
        sunset = Math.round((noon + omega) * 8.64E07) + 946728000000L;
        sunrise = Math.round((noon - omega) * 8.64E07) + 946728000000L;

        // night unless the time lies between sunrise and sunset
        if (sunrise < time && sunset > time) {
            isNight = false;
            return;
        }
        isNight = true;
    }
}
