/*
 * Maps the server's media type string to a constant that also carries an Android string resource
 * for its display name. Jackson calls fromServer when it reads a type. Input that matches no
 * constant becomes UNKNOWN.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonCreator;

import se.velrivik.livescore.R;

public enum MediaType {

	UNKNOWN("unknown", R.string.unknown),
	VIDEO("video", R.string.videos),
	ARTICLE("article", R.string.article),
	PODCAST("podcast", R.string.podcast),
	COMMENTARY("commentary", R.string.commentary),
	STREAM("stream", R.string.stream),
	OTHER("other", R.string.otherMedia);
	
	private int displayStringResource;
	private String serverString;
	
	private MediaType(String serverString, int displayStringResource) {
		this.serverString = serverString;
		this.setDisplayStringResource(displayStringResource);
	}

	@JsonCreator
	public static MediaType fromServer(String serverString) {
		// The match ignores case, so "VIDEO" gives VIDEO. A null argument gives UNKNOWN, because
		// equalsIgnoreCase(null) is false.
		for (MediaType suspensionType : values())
			if (suspensionType.getServerString().equalsIgnoreCase(serverString))
				return suspensionType;
		return UNKNOWN;
	}

	public String getServerString() {
		return serverString;
	}

	/**
	 * Changes the constant's server string for the whole process, which alters later fromServer
	 * lookups, toString and Media.rawType.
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
}
