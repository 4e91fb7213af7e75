package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonValue;

import com.fasterxml.jackson.annotation.JsonProperty;

import se.velrivik.livescore.legacy.api.R;

public enum PeriodType {
	UNKNOWN("unknown", R.string.I),
	BEFORE_MATCH("before_match", R.string.z),
    @JsonProperty("first_half")    FIRST_HALF("first_half", R.string.h, R.string.m),
    HALF_TIME("half_time", R.string.l, R.string.m),
    @JsonProperty("second_half")    SECOND_HALF("second_half", R.string.C, R.string.a),
    @JsonProperty("first_extra")   FIRST_EXTRA("first_extra", R.string.g, R.string.f),
    @JsonProperty("second_extra")   SECOND_EXTRA("second_extra", R.string.B, R.string.f),
    PENALTIES("penalties", R.string.w, R.string.x),
	AFTER_MATCH("after_match", R.string.b);

	private String serverString;
	private int displayStringResource;
	/**
	 * Starts at 0 and only the three-argument constructor sets it, so UNKNOWN, BEFORE_MATCH and
	 * AFTER_MATCH keep 0.
	 */
	private int shortDisplayStringResource = 0;

	private PeriodType(String serverString, int displayStringResource, int shortDisplayStringResource) {
		this.serverString = serverString;
		this.setDisplayStringResource(displayStringResource);
		this.shortDisplayStringResource = shortDisplayStringResource;
	}

	private PeriodType(String serverString, int displayStringResource) {
		this.serverString = serverString;
		this.setDisplayStringResource(displayStringResource);
	}

	public static PeriodType fromServer(String serverString) {
		for (PeriodType type : PeriodType.values()) {
			// Case-insensitive, so "FIRST_HALF" and "first_half" both give FIRST_HALF; null or any
			// unmatched string falls through to UNKNOWN.
			if (type.getServerString().equalsIgnoreCase(serverString)) {
				return type;
			}
		}
		return UNKNOWN;
	}

	public int getDisplayStringResource() {
		return displayStringResource;
	}

	@JsonValue
	public String getServerString() {
		return serverString;
	}

	public int getShortDisplayStringResource() {
		return shortDisplayStringResource;
	}

	/**
	 * Enum constants are single shared instances, so these setters change the value for every user
	 * of the constant; a new serverString also changes what fromServer matches and what is written
	 * to JSON.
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

	@Override
	public String toString() {
		return serverString;
	}

}
