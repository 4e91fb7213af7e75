/*
 * Ad server settings as a getter/setter bean: a URL, network and site ids, and two nested beans of
 * nullable Long ids, AdTypeIds for kinds of ad and ZoneIds for placements. getZoneIdForZone turns
 * an AdPlacement into the matching ZoneIds value through a switch. It calls each getter, so the
 * debug overrides in getForzaChallenge and getPlayoffTreeBackground apply to lookups too. Every id
 * is null until a setter or Jackson fills it, and toString nests both groups.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonProperty;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.ads.AdPlacement;

public class AdzerkConfig {
	
	/**
	 * Fixed at 1 and read by no member of this class.
	 */
	public static final int VERSION = 1;

	private String url;
	private Long networkId;
	private Long siteId;
	/**
	 * Null until setAdTypeIds runs; inside this class only its getter and toString touch it.
	 */
	private AdTypeIds adTypeIds;
	/**
	 * getZoneIdForZone reads this without a null check, so it must be set before any lookup that
	 * reaches a case.
	 */
	private ZoneIds zoneIds;
	
	/**
	 * One nullable Long per kind of ad. An id the payload lacks stays null and prints as "null" in
	 * toString.
	 */
	public static class AdTypeIds {
		private Long eventlistIntegrated;
		private Long detailedListIntegrated;
		private Long themeTakeover;
		private Long image;
        private Long webView;
        private Long eventlistMostLikely;
        private Long video;

        public Long getEventlistIntegrated() {
			return eventlistIntegrated;
		}
		public void setEventlistIntegrated(Long eventlistIntegrated) {
			this.eventlistIntegrated = eventlistIntegrated;
		}
		public Long getDetailedListIntegrated() {
			return detailedListIntegrated;
		}
		public void setDetailedListIntegrated(Long detailedListIntegrated) {
			this.detailedListIntegrated = detailedListIntegrated;
		}
		public Long getThemeTakeover() {
			return themeTakeover;
		}
		public void setThemeTakeover(Long themeTakeover) {
			this.themeTakeover = themeTakeover;
		}
        public Long getWebView() {
            return webView;
        }
        public void setWebView(Long webView) {
            this.webView = webView;
        }

        public Long getEventlistMostLikely() {
            return eventlistMostLikely;
        }
        public void setEventlistMostLikely(Long eventlistMostLikely) {
            this.eventlistMostLikely = eventlistMostLikely;
        }
        public Long getVideo() {
			return video;
		}
		public void setVideo(Long video) {
			this.video = video;
		}

		/**
		 * Prints all seven ids, with image last although it is declared fourth.
		 */
		@Override
		public String toString() {
			return "AdTypeIds{" +
					"eventlistIntegrated=" + eventlistIntegrated +
					", detailedListIntegrated=" + detailedListIntegrated +
					", themeTakeover=" + themeTakeover +
					", webView=" + webView +
					", eventlistMostLikely=" + eventlistMostLikely +
					", video=" + video +
					", image=" + image +
					'}';
		}
        public Long getImage() {
            return image;
        }
        public void setImage(Long image) {
            this.image = image;
        }
    }
	
	/**
	 * Zone ids, one nullable Long per ad placement; getZoneIdForZone is the member of AdzerkConfig
	 * that maps placements onto them.
	 */
	public static class ZoneIds {
		private Long matchEvent;
		private Long eventlistPrematch;
		private Long eventlistPostmatch;
		private Long playerInfo;
		private Long teamInfo;
		private Long competitionInfo;
		private Long app;
		/**
		 * Read from the JSON key "matchlist", not a key derived from the field name; the other two
		 * matchlist fields below also carry explicit keys.
		 */
		@JsonProperty("matchlist")
		private Long matchlistToday;
		@JsonProperty("matchlist_yesterday")
		private Long matchlistYesterday;
		@JsonProperty("matchlist_tomorrow")
		private Long matchlistTomorrow;
		private Long matchlistCells;
		private Long fishstick;
		/**
		 * Returned for the MOST_LIKELY placement, whose name differs from the field's.
		 */
		private Long eventlistTopper;
		private Long medialistTopper;
		private Long lineupHeader;
		private Long statisticsHeader;
		private Long tableHeader;
		private Long playerInfoView;
		private Long playerInfoBackground;
        private Long promotion;
        private Long externalLink;
		private Long home;
		/**
		 * The setter always stores the payload value, but getForzaChallenge hides it while
		 * Constants.DEBUG is true.
		 */
		private Long forzaChallenge;
		/**
		 * Handled the same way as forzaChallenge: stored as given, and replaced by a fixed id on
		 * read while Constants.DEBUG is true.
		 */
		private Long playoffTreeBackground;
		private Long search;

		public Long getMatchEvent() {
			return matchEvent;
		}
		public void setMatchEvent(Long matchEvent) {
			this.matchEvent = matchEvent;
		}
		public Long getEventlistPrematch() {
			return eventlistPrematch;
		}
		public void setEventlistPrematch(Long eventlistPrematch) {
			this.eventlistPrematch = eventlistPrematch;
		}
		public Long getEventlistPostmatch() {
			return eventlistPostmatch;
		}
		public void setEventlistPostmatch(Long eventlistPostmatch) {
			this.eventlistPostmatch = eventlistPostmatch;
		}
		public Long getPlayerInfo() {
			return playerInfo;
		}
		public void setPlayerInfo(Long playerInfo) {
			this.playerInfo = playerInfo;
		}
		public Long getTeamInfo() {
			return teamInfo;
		}
		public void setTeamInfo(Long teamInfo) {
			this.teamInfo = teamInfo;
		}
		public Long getCompetitionInfo() {
			return competitionInfo;
		}
		public void setCompetitionInfo(Long competitionInfo) {
			this.competitionInfo = competitionInfo;
		}
		public Long getApp() {
			return app;
		}
		public void setApp(Long app) {
			this.app = app;
		}
		public Long getMatchlistToday() {
			return matchlistToday;
		}
		public void setMatchlistToday(Long matchlistToday) {
			this.matchlistToday = matchlistToday;
		}
		public Long getFishstick() {
			return fishstick;
		}
		public void setFishstick(Long fishstick) {
			this.fishstick = fishstick;
		}
		public Long getEventlistTopper() {
			return eventlistTopper;
		}
		public void setEventlistTopper(Long eventlistTopper) {
			this.eventlistTopper = eventlistTopper;
		}

		public Long getMedialistTopper() {
			return medialistTopper;
		}
		public void setMedialistTopper(Long medialistTopper) {
			this.medialistTopper = medialistTopper;
		}

		public Long getSearch() {
			return search;
		}

		public void setSearch(Long search) {
			this.search = search;
		}

		/**
		 * Lists every zone id, with matchEvent near the end though it is declared first; unset ids
		 * print as "null".
		 */
		@Override
		public String toString() {
			return "ZoneIds{" +
					"eventlistPrematch=" + eventlistPrematch +
					", eventlistPostmatch=" + eventlistPostmatch +
					", playerInfo=" + playerInfo +
					", teamInfo=" + teamInfo +
					", competitionInfo=" + competitionInfo +
					", app=" + app +
					", matchlistToday=" + matchlistToday +
					", matchlistYesterday=" + matchlistYesterday +
					", matchlistTomorrow=" + matchlistTomorrow +
					", fishstick=" + fishstick +
					", eventlistTopper=" + eventlistTopper +
					", medialistTopper=" + medialistTopper +
					", lineupHeader=" + lineupHeader +
					", statisticsHeader=" + statisticsHeader +
					", tableHeader=" + tableHeader +
					", playerInfoView=" + playerInfoView +
					", playerInfoBackground=" + playerInfoBackground +
					", matchEvent=" + matchEvent +
					", matchlistCells=" + matchlistCells +
					", promotion=" + promotion +
					", externalLink=" + externalLink +
					", home=" + home +
					", forzaChallenge=" + forzaChallenge +
					", playoffTreeBackground=" + playoffTreeBackground +
					", search=" + search +
					'}';
		}

		public Long getLineupHeader() {
			return lineupHeader;
		}
		public void setLineupHeader(Long lineupHeader) {
			this.lineupHeader = lineupHeader;
		}
		public Long getStatisticsHeader() {
			return statisticsHeader;
		}
		public void setStatisticsHeader(Long statisticsHeader) {
			this.statisticsHeader = statisticsHeader;
		}
		public Long getTableHeader() {
			return tableHeader;
		}
		public void setTableHeader(Long tableHeader) {
			this.tableHeader = tableHeader;
		}
		public Long getPlayerInfoView() {
			return playerInfoView;
		}
		public void setPlayerInfoView(Long playerInfoView) {
			this.playerInfoView = playerInfoView;
		}
		public Long getPlayerInfoBackground() {
			return playerInfoBackground;
		}
		public void setPlayerInfoBackground(Long playerInfoBackground) {
			this.playerInfoBackground = playerInfoBackground;
		}
		public Long getMatchlistCells() {
			return matchlistCells;
		}
		public void setMatchlistCells(Long matchlistCells) {
			this.matchlistCells = matchlistCells;
		}
		public Long getPromotion() {
			return promotion;
		}
		public void setPromotion(Long promotion) {
			this.promotion = promotion;
		}
		public Long getExternalLink() {
			return externalLink;
		}

		public void setExternalLink(Long externalLink) {
			this.externalLink = externalLink;
		}

		public Long getHome() {
			return home;
		}

		public void setHome(Long home) {
			this.home = home;
		}

		// Fixed zone id while the debug flag is set
		public Long getForzaChallenge() {
			// The l suffix makes the literal a long, which is boxed to Long. With DEBUG off, the
			// stored value is returned, and it may be null.
			return Constants.DEBUG ? 183198l : forzaChallenge;
		}

		public void setForzaChallenge(Long forzaChallenge) {
			this.forzaChallenge = forzaChallenge;
		}

		// Fixed zone id while the debug flag is set
		public Long getPlayoffTreeBackground() {
			return Constants.DEBUG ? 183984l : playoffTreeBackground;
		}

		public void setPlayoffTreeBackground(Long playoffTreeBackground) {
			this.playoffTreeBackground = playoffTreeBackground;
		}

		public Long getMatchlistYesterday() {
			return matchlistYesterday;
		}

		public void setMatchlistYesterday(Long matchlistYesterday) {
			this.matchlistYesterday = matchlistYesterday;
		}

		public Long getMatchlistTomorrow() {
			return matchlistTomorrow;
		}

		public void setMatchlistTomorrow(Long matchlistTomorrow) {
			this.matchlistTomorrow = matchlistTomorrow;
		}
	}
	
	/**
	 * URL string kept exactly as set; nothing in this class parses or checks it.
	 */
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Long getNetworkId() {
		return networkId;
	}
	public void setNetworkId(Long networkId) {
		this.networkId = networkId;
	}
	public Long getSiteId() {
		return siteId;
	}
	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}
	public void setAdTypeIds(AdTypeIds adTypeIds) {
		this.adTypeIds = adTypeIds;
	}
	public AdTypeIds getAdTypeIds() {
		return adTypeIds;
	}
	public ZoneIds getZoneIds() {
		return zoneIds;
	}
	public void setZoneIds(ZoneIds zoneIds) {
		this.zoneIds = zoneIds;
	}
	
	
	/**
	 * Looks up a placement's zone id with a switch, reading each value through its ZoneIds getter.
	 * Preconditions: zone must not be null, because switching on a null enum throws
	 * NullPointerException, and zoneIds must be set, because each case calls a getter on it.
	 * Example: MATCHLIST_TODAY returns whatever was read from the "matchlist" key, or null if that
	 * key was absent.
	 */
	public Long getZoneIdForZone(AdPlacement zone) {
		
		// This local copy shadows the field for the whole switch; a null here only throws once a
		// case calls a getter.
		final ZoneIds zoneIds = getZoneIds();
		switch (zone) {
		case PREMATCH:
			return zoneIds.getEventlistPrematch();
		case POSTMATCH:
			return zoneIds.getEventlistPostmatch();
		case TEAM_INFO:
			return zoneIds.getTeamInfo();
		case COMPETITION_INFO:
			return zoneIds.getCompetitionInfo();
		case PLAYER_INFO:
			return zoneIds.getPlayerInfo();
		case APP:
			return zoneIds.getApp();
		// The eventlistTopper zone serves this placement; the eventlistMostLikely id in AdTypeIds
		// is never read by this lookup.
		case MOST_LIKELY:
			return zoneIds.getEventlistTopper();
		case FISHSTICK:
			return zoneIds.getFishstick();
		case MATCHLIST_TODAY:
			return zoneIds.getMatchlistToday();
		case MATCHLIST_YESTERDAY:
			return zoneIds.getMatchlistYesterday();
		case MATCHLIST_TOMORROW:
			return zoneIds.getMatchlistTomorrow();
		case MATCHLIST_CELLS:
			return zoneIds.getMatchlistCells();
		// EVENTLIST_AD is served by the matchEvent zone, whose field name does not echo the
		// placement's.
		case EVENTLIST_AD:
			return zoneIds.getMatchEvent();
		case MEDIALIST_TOPPER:
			return zoneIds.getMedialistTopper();
		case STATISTICS_HEADER:
			return zoneIds.getStatisticsHeader();
        case TABLE_HEADER:
            return zoneIds.getTableHeader();
        case LINEUP_HEADER:
            return zoneIds.getLineupHeader();
        case PLAYER_INFO_VIEW:
            return zoneIds.getPlayerInfoView();
        case PROMOTION:
            return zoneIds.getPromotion();
		case EXTERNAL_LINK:
			return zoneIds.getExternalLink();
		case HOME:
			return zoneIds.getHome();
		// Goes through the getter, so while Constants.DEBUG is true this case and
		// PLAYOFF_TREE_BACKGROUND below return the fixed ids, not the payload's.
		case FORZA_CHALLENGE:
			return zoneIds.getForzaChallenge();
        case PLAYOFF_TREE_BACKGROUND:
            return zoneIds.getPlayoffTreeBackground();
		case SEARCH:
			return zoneIds.getSearch();
		// A placement with no case lands on the null return below. That is the same result as a
		// case whose id was never set, so callers cannot tell the two apart.
		default:
			break;
		}
		return null;
	}

	/**
	 * zoneIds and adTypeIds each start on a new line and print through their own toString, or as
	 * "null" when unset.
	 */
	@Override
	public String toString() {
		return "AdzerkConfig{" +
				"url='" + url + '\'' +
				", networkId=" + networkId +
				", siteId=" + siteId +
				"\nzoneIds=" + zoneIds +
				"\nadTypeIds=" + adTypeIds +
				'}';
	}
}
