/*
 * Lists the phases of a match, each with its server string, an Android string resource for a full
 * label and, for some phases, one for a short label. fromServer turns server strings into
 * constants, and Jackson writes each constant as its server string through getServerString. Four
 * constants also carry Gson names, so Gson reads and writes them by their lowercase wire string.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonValue;
import com.google.gson.annotations.SerializedName;

import se.velrivik.livescore.R;

public enum PeriodType {
    UNKNOWN("unknown", R.string.unknown),
    BEFORE_MATCH("before_match", R.string.prematch),
    @SerializedName("first_half")
    FIRST_HALF("first_half", R.string.first_half,R.string.ht),
    HALF_TIME("half_time", R.string.half_time,R.string.ht),
    @SerializedName("second_half")
    SECOND_HALF("second_half", R.string.second_half,R.string.second_half_shortext),
    @SerializedName("first_extra")
    FIRST_EXTRA("first_extra", R.string.first_extra_time,R.string.et),
    @SerializedName("second_extra")
    SECOND_EXTRA("second_extra", R.string.second_extra_time,R.string.et),
    PENALTIES("penalties", R.string.penalty_shootout,R.string.penx),
    AFTER_MATCH("after_match", R.string.after_match);

    private String serverString;
    private int displayStringResource;
    /**
     * Zero means there is no short label. UNKNOWN, BEFORE_MATCH and AFTER_MATCH use the
     * two-argument constructor and keep this default, so callers should check for 0 before
     * resolving the resource.
     */
    private int shortDisplayStringResource = 0;

    PeriodType(String serverString, int displayStringResource, int shortDisplayStringResource) {
        this.serverString = serverString;
        setDisplayStringResource(displayStringResource);
        this.shortDisplayStringResource = shortDisplayStringResource;
    }
    PeriodType(String serverString, int displayStringResource) {
        this.serverString = serverString;
        setDisplayStringResource(displayStringResource);
    }

    /**
     * Ignores case, so "HALF_TIME" finds HALF_TIME. Null or an unlisted string gives UNKNOWN, not
     * null. PenaltyShotLiveFeed uses this for its period entry.
     */
    public static PeriodType fromServer(String value) {
        for (PeriodType statusType : PeriodType.values()) {
            if (statusType.getServerString().equalsIgnoreCase(value)) {
                return statusType;
            }
        }
        return UNKNOWN;
    }

    public int getDisplayStringResource() {
        return displayStringResource;
    }

    /**
     * Jackson serializes each constant as this string; for example, FIRST_EXTRA becomes
     * "first_extra".
     */
    @JsonValue
    public String getServerString() {
        return serverString;
    }

    public int getShortDisplayStringResource() {
        return shortDisplayStringResource;
    }

    /**
     * These setters change the shared constant for the whole process. setServerString also changes
     * what fromServer matches, what Jackson writes and what toString returns.
     */
    public void setDisplayStringResource(int displayStringResource) {
        this.displayStringResource = displayStringResource;
    }

    public void setServerString(String serverString) {
        this.serverString = serverString;
    }

    public void setShortDisplayStringResource(int shortDisplayStringResource) {
        this.shortDisplayStringResource = shortDisplayStringResource;
    }

    /**
     * Returns the wire string, not the constant name.
     */
    @Override
    public String toString() {
        return serverString;
    }
}
