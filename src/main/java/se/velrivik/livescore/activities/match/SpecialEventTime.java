/*
 * Maps the negative server codes for special event times to named values. An unlisted code such as
 * 7 gives UNKNOWN, and -3 gives DURING_HALF_TIME.
 */
package se.velrivik.livescore.activities.match;

public enum SpecialEventTime {

    UNKNOWN(-1),
    BEFORE_START_OF_MATCH(-2),
    DURING_HALF_TIME(-3),
    AFTER_MATCH(-4),
    FROM_BENCH(-5);

    int serverTime;

    SpecialEventTime(int serverTime) {
        this.serverTime = serverTime;
    }

    public static SpecialEventTime fromServer(int serverTime) {
        for (SpecialEventTime timeType : values()) {
            if (serverTime == timeType.serverTime) {
                return timeType;
            }
        }
        return UNKNOWN;
    }
}
