/*
 * Maps the numeric ad type ids sent by the server to enum constants. Ids 5 and 6 have no constant,
 * and any unmatched id falls back to WEB_VIEW.
 */
package se.velrivik.livescore.ads;

public enum AdConfigType {
    EVENT_LIST_INTEGRATED(1),
    DETAILED_LIST_INTEGRATED(2),
    THEME_TAKEOVER(3),
    WEB_VIEW(4),
    VIDEO(7),
    IMAGE(8);

    private int serverId;

    AdConfigType(int serverId) {
        this.serverId = serverId;
    }

    public static AdConfigType fromServerId(int value) {
        for (AdConfigType t : values()) {
            if (value == t.serverId) {
                return t;
            }
        }
        return WEB_VIEW;
    }

    public int getServerId() {
        return serverId;
    }
}
