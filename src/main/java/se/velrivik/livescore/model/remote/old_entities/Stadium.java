/*
 * Serializable stadium record with an id, a name, and a latitude and longitude kept as strings; it
 * can build a geo: URI string from them.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;

public class Stadium implements Serializable {

	private static final long serialVersionUID = -7497893365642259545L;
	private String latitude;
	private String longitude;
	private Integer stadiumId;
	private String stadiumName;

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public Integer getStadiumId() {
		return stadiumId;
	}

	/**
	 * With both coordinates present, latitude "59.3", longitude "18.1" and name "Arena" give
	 * "geo:59.3,18.1?q=Arena". The name is inserted unescaped. Without a location the result is
	 * the empty string.
	 */
	public String getStadiumLocationAsGeoEncodedString() {
		if (hasLocation()) {
			return String.format("geo:%s,%s?q=%s", latitude, longitude, stadiumName);
		} else {
			return "";
		}
	}

	public String getStadiumName() {
		return stadiumName;
	}

	public boolean hasLocation() {
		if (latitude != null && longitude != null) {
			return true;
		} else {
			return false;
		}
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setStadiumId(Integer stadiumId) {
		this.stadiumId = stadiumId;
	}

	public void setStadiumName(String stadiumName) {
		this.stadiumName = stadiumName;
	}
}
