package se.velrivik.livescore.model.remote;

import java.util.Date;

/**
 * One TV airing of a match: when it runs and on which station (the station's fields are kept
 * flat on the airing, as the "airings" table stores them).
 */
public class Airing extends IdObject {

	private static final long serialVersionUID = 1L;

	private Match match;
	private Date startDate;
	private Date endDate;
	private Long stationId;
	private String stationName;
	private String stationShortName;
	private String stationLogoUrl;

	public Match getMatch() {
		return match;
	}

	public void setMatch(Match match) {
		this.match = match;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Long getStationId() {
		return stationId;
	}

	public void setStationId(Long stationId) {
		this.stationId = stationId;
	}

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public String getStationShortName() {
		return stationShortName;
	}

	public void setStationShortName(String stationShortName) {
		this.stationShortName = stationShortName;
	}

	public String getStationLogoUrl() {
		return stationLogoUrl;
	}

	public void setStationLogoUrl(String stationLogoUrl) {
		this.stationLogoUrl = stationLogoUrl;
	}
}
