/*
 * Holds one media item attached to a match or event, read from the server through Jackson, with
 * @JsonProperty mapping the keys browser, thumbnail_url and subtype onto differently named fields.
 * The copy constructor builds a new instance from another's getters and re-derives rawType from
 * the copied type. setType does the same, so type and rawType agree unless setRawType is called on
 * its own. The subtype string drives isPreMatch and isRecap. The nested MediaBrowserType turns the
 * server's browser string into an enum, falling back to IN_APP.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class Media extends IdObject implements Serializable {

	// -=============================-
	// Instance fields
	// -=============================-

	private static final long serialVersionUID = 2057150744069921794L;
	
	private String score;
	private String title;
	private long matchId;
	private String url;
	private String source;
	@JsonProperty("browser")
	private MediaBrowserType browserType;
	private boolean showDisclaimer;
	private long eventId;
	private boolean useIcon;
	private Date createdAt;
	private boolean hasBeenViewed;
	private MediaType type;
	/**
	 * The server string of type; kept in step by setType and the copy constructor, but setRawType
	 * can set it alone.
	 */
	private String rawType;
	private boolean sponsored;
	private int duration;
	private boolean premium;
	
	@JsonProperty("thumbnail_url")
	private String thumbnail;

	@JsonProperty("subtype")
	private String subType;

	/**
	 * Boxed so a position the server leaves out stays null rather than 0.
	 */
	private Integer position;

	private String sourceName;



	// -=============================-
	// Constructors
	// -=============================-

	public Media() {}

	/**
	 * The source must be non-null. createdAt is assigned by reference, so both instances share one
	 * Date object and a change made through one shows in the other.
	 */
	public Media(Media media) {
		this.title = media.getTitle();
		this.matchId = media.getMatchId();
		this.url = media.getUrl();
		this.source = media.getSource();
		this.browserType = media.getBrowserType();
		this.showDisclaimer = media.isShowDisclaimer();
		this.eventId = media.getEventId();
		this.useIcon = media.isUseIcon();
		this.createdAt = media.getCreatedAt();
		this.hasBeenViewed = media.hasBeenViewed();
		this.type = media.getType();
		// Rebuilt from the copied type rather than read from the source's rawType, so a rawType
		// set separately on the source is not carried over; a null type gives null.
		this.rawType = type != null ? type.getServerString() : null;
		this.sponsored = media.isSponsored();
		this.duration = media.getDuration();
		this.premium = media.isPremium();
		this.thumbnail = media.getThumbnail();
		this.subType = media.getSubType();
		this.position = media.getPosition();
		this.sourceName = media.getSourceName();
		// Status lives in IdObject, so it is copied through that class's setter.
		this.setStatus(media.getStatus());
	}



	// -=============================-
	// Public get/set methods
	// -=============================-

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public MediaBrowserType getBrowserType() {
		return browserType;
	}
	public void setBrowserType(MediaBrowserType browserType) {
		this.browserType = browserType;
	}
	public boolean isShowDisclaimer() {
		return showDisclaimer;
	}
	public void setShowDisclaimer(boolean showDisclaimer) {
		this.showDisclaimer = showDisclaimer;
	}
	public long getEventId() {
		return eventId;
	}
	public void setEventId(long eventId) {
		this.eventId = eventId;
	}
	public boolean isUseIcon() {
		return useIcon;
	}
	public void setUseIcon(boolean useIcon) {
		this.useIcon = useIcon;
	}
	public Date getCreatedAt() {
		return createdAt;
	}
	
	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}
	public boolean hasBeenViewed() {
		return hasBeenViewed;
	}
	public void setHasBeenViewed(boolean hasBeenViewed) {
		this.hasBeenViewed = hasBeenViewed;
	}
	public MediaType getType() {
		return type;
	}
	public void setType(MediaType type) {
		this.type = type;
		// type must be non-null: a null argument is stored first and then throws
		// NullPointerException here. For VIDEO, rawType becomes "video".
		this.rawType = this.type.getServerString();
	}

	public boolean isSponsored() {
		return sponsored;
	}
	
	public void setSponsored(boolean sponsored) {
		this.sponsored = sponsored;
	}
	
	public int getDuration() {
		return duration;
	}
	
	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	public boolean isPremium() {
		return premium;
	}
	
	public void setPremium(boolean premium) {
		this.premium = premium;
	}
	
	public String getThumbnail() {
		return thumbnail;
	}
	
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	public void setSubType(String subType) {
		this.subType = subType;
	}

	public String getSubType() {
		return subType;
	}
	
	public boolean isPreMatch() {
		// With the constant first, a null subType gives false instead of throwing; the match is
		// case-sensitive, so "Prematch" gives false.
		return "prematch".equals(subType);
	}
	
	public boolean isRecap() {
		return "recap".equals(subType);
	}

	public long getMatchId() {
		return matchId;
	}

	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}
	
	public String getRawType() {
		return rawType;
	}
	
	/**
	 * Changes rawType without touching type, so the two can disagree until setType is called
	 * again.
	 */
	public void setRawType(String rawType) {
		this.rawType = rawType;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
	
	public String getSourceName() {
		return sourceName;
	}
	
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}



	/**
	 * Which browser the server asks for when the item is opened, keyed by the lowercase strings
	 * given to each constant.
	 */
	public static enum MediaBrowserType {

		// -=============================-
		// Enum values
		// -=============================-

		IN_APP("in_app"),
		FAKE("fake"),
		SYSTEM("system");



		// -=============================-
		// Instance fields
		// -=============================-

		private String serverStatusString;



		// -=============================-
		// Constructor
		// -=============================-

		MediaBrowserType(String serverStatusString) {
			this.serverStatusString = serverStatusString;
		}



		// Falls back to IN_APP for unknown server values
		@JsonCreator
		public static MediaBrowserType fromServerStatus(String serverStatusString) {
			// Linear search with a case-sensitive match, so "System" and null both fall through to
			// IN_APP.
			for (MediaBrowserType status : values())
				if (status.serverStatusString.equals(serverStatusString))
					return status;
			return IN_APP;
		}

	}

}
