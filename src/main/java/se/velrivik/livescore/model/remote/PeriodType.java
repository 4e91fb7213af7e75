/*
 * Lists the match periods the server reports. Each carries its server string and a full display
 * resource, and six also carry a short label resource. fromServer matches without regard to case
 * and falls back to UNKNOWN. Jackson writes a period as its server string through @JsonValue, and
 * Gson uses the @SerializedName names on four of the constants.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonValue;
import com.google.gson.annotations.SerializedName;

import se.velrivik.livescore.R;

public enum PeriodType {
	
	UNKNOWN("unknown", R.string.unknown), //TODO: find out where to add this
	BEFORE_MATCH("before_match", R.string.prematch),
    @SerializedName("first_half")FIRST_HALF("first_half", R.string.first_half, R.string.ht),
	HALF_TIME("half_time", R.string.half_time, R.string.ht),
    @SerializedName("second_half")SECOND_HALF("second_half", R.string.second_half, R.string.second_half_shortext),
    @SerializedName("first_extra")FIRST_EXTRA("first_extra", R.string.first_extra_time, R.string.et),
    @SerializedName("second_extra")SECOND_EXTRA("second_extra", R.string.second_extra_time, R.string.et),
	PENALTIES("penalties", R.string.penalty_shootout, R.string.penx),
    AFTER_MATCH("after_match", R.string.after_match);
	
	private int displayStringResource;
    /**
     * The initializer runs before either constructor body, so UNKNOWN, BEFORE_MATCH and
     * AFTER_MATCH, which use the two-argument constructor, keep 0, meaning no short label.
     */
    private int shortDisplayStringResource = 0;

	
	/**
	 * Case-insensitive search; "FIRST_HALF" gives FIRST_HALF, and null or an unknown string gives
	 * UNKNOWN.
	 */
	public static PeriodType fromServer(String serverString) {
		for (PeriodType suspensionType : values())
			if (suspensionType.getServerString().equalsIgnoreCase(serverString))
				return suspensionType;
		return UNKNOWN;
	}
    
	private String serverString;
	private PeriodType(String serverString, int displayStringResource) {
		this.serverString = serverString;
		this.setDisplayStringResource(displayStringResource);
	}

    private PeriodType(String serverString, int displayStringResource, int shortDisplayStringResource) {
        this.serverString = serverString;
        this.setDisplayStringResource(displayStringResource);
        this.shortDisplayStringResource = shortDisplayStringResource;
    }

	/**
	 * Jackson writes the period as this string, so SECOND_EXTRA serializes as "second_extra".
	 */
	@JsonValue
	public String getServerString() {
		return serverString;
	}

	/**
	 * Changes the shared constant for the whole process, which also changes what fromServer
	 * matches and what Jackson writes.
	 */
	public void setServerString(String serverString) {
		this.serverString = serverString;
	}

	@Override
	public String toString() {
		return serverString;
	}

	public int getDisplayStringResource() {
		return displayStringResource;
	}

	public void setDisplayStringResource(int displayStringResource) {
		this.displayStringResource = displayStringResource;
	}

    public int getShortDisplayStringResource() {
        return shortDisplayStringResource;
    }

    public void setShortDisplayStringResource(int shortDisplayStringResource) {
        this.shortDisplayStringResource = shortDisplayStringResource;
    }

}
