/*
 * Holds ad server settings read from JSON: a base url, network and site ids, a table of zone ids
 * and a table of ad type ids, each table being its own nested bean. Every id is a boxed Long, so
 * an id the payload leaves out stays null and its getter returns null. getZoneIdForZone maps an
 * AdPlacement value onto one ZoneIds getter, so placement code needs no knowledge of the field
 * names. The nested beans share no state with the outer object beyond being referenced from it,
 * and each field has its own setter that depends on no other.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.ads.AdPlacement;

public class AdzerkConfig {

    /**
     * Six ad type ids, each null until set; apart from toString, no code in this file reads them,
     * and getAdTypeIds hands out the whole bean for callers to pick from.
     */
    public static class AdTypeIds {

        /**
         * A null field means the payload had no such key or held null for it; the getters pass
         * that null through unchanged.
         */
        private Long eventlistIntegrated;
        private Long detailedListIntegrated;
        private Long themeTakeover;
        private Long webView;
        private Long video;
        private Long image;

        public Long getDetailedListIntegrated() {
            return detailedListIntegrated;
        }

        public Long getEventlistIntegrated() {
            return eventlistIntegrated;
        }

        public Long getImage() {
            return image;
        }

        public Long getThemeTakeover() {
            return themeTakeover;
        }

        public Long getVideo() {
            return video;
        }

        public Long getWebView() {
            return webView;
        }

        public void setDetailedListIntegrated(Long detailedListIntegrated) {
            this.detailedListIntegrated = detailedListIntegrated;
        }

        public void setEventlistIntegrated(Long eventlistIntegrated) {
            this.eventlistIntegrated = eventlistIntegrated;
        }

        public void setImage(Long image) {
            this.image = image;
        }

        public void setThemeTakeover(Long themeTakeover) {
            this.themeTakeover = themeTakeover;
        }

        public void setVideo(Long video) {
            this.video = video;
        }

        public void setWebView(Long webView) {
            this.webView = webView;
        }

        /**
         * Prints the raw fields for logging, with a null field showing as the word null.
         */
        @Override
        public String toString() {
            return "AdTypeIds{" +
                    "eventlistIntegrated=" + eventlistIntegrated +
                    ", detailedListIntegrated=" + detailedListIntegrated +
                    ", themeTakeover=" + themeTakeover +
                    ", webView=" + webView +
                    ", video=" + video +
                    ", image=" + image +
                    '}';
        }
    }

    /**
     * Zone ids keyed by where an ad is shown. Nineteen of these fields are read through
     * getZoneIdForZone, but eventlistTopper, medialistTopper, statisticsHeader, playerInfoView,
     * playerInfoBackground and playoffTreeBackground have no case there and are reached in this
     * file only through their own getters.
     */
    public static class ZoneIds {

        private Long eventlistPrematch;
        private Long eventlistPostmatch;
        private Long playerInfo;
        private Long teamInfo;
        private Long competitionInfo;
        private Long app;
        /**
         * The three matchlist ids take their JSON keys from these annotations rather than from the
         * field names, so today's id is read from the plain matchlist key; renaming these fields
         * does not change which keys are read.
         */
        @JsonProperty("matchlist")
        private Long matchlistToday;
        @JsonProperty("matchlist_yesterday")
        private Long matchlistYesterday;
        @JsonProperty("matchlist_tomorrow")
        private Long matchlistTomorrow;
        private Long fishstick;
        private Long eventlistTopper;
        private Long medialistTopper;
        private Long lineupHeader;
        private Long statisticsHeader;
        private Long tableHeader;
        private Long playerInfoView;
        private Long playerInfoBackground;
        private Long matchEvent;
        private Long matchlistCells;
        private Long promotion;
        private Long externalLink;
        private Long home;
        private Long forzaChallenge;
        private Long playoffTreeBackground;
        private Long search;

        public Long getApp() {
            return app;
        }

        public Long getCompetitionInfo() {
            return competitionInfo;
        }

        public Long getEventlistPostmatch() {
            return eventlistPostmatch;
        }

        public Long getEventlistPrematch() {
            return eventlistPrematch;
        }

        public Long getEventlistTopper() {
            return eventlistTopper;
        }

        public Long getExternalLink() {
            return externalLink;
        }

        public Long getFishstick() {
            return fishstick;
        }

        public Long getForzaChallenge() {
            return forzaChallenge;
        }

        public Long getHome() {
            return home;
        }

        public Long getLineupHeader() {
            return lineupHeader;
        }

        public Long getMatchEvent() {
            return matchEvent;
        }

        public Long getMatchlistCells() {
            return matchlistCells;
        }

        public Long getMatchlistToday() {
            return matchlistToday;
        }

        public Long getMatchlistTomorrow() {
            return matchlistTomorrow;
        }

        public Long getMatchlistYesterday() {
            return matchlistYesterday;
        }

        public Long getMedialistTopper() {
            return medialistTopper;
        }

        public Long getPlayerInfo() {
            return playerInfo;
        }

        public Long getPlayerInfoBackground() {
            return playerInfoBackground;
        }

        public Long getPlayerInfoView() {
            return playerInfoView;
        }

        /**
         * Unlike the other getters, this one does not always return the stored value. With
         * Constants.DEBUG on, it ignores the field entirely, yet toString still prints the stored
         * field, so a log line can show a different id from the one this getter returns.
         */
        public Long getPlayoffTreeBackground() {
            // a fixed zone id is used while the flag is set
            return Constants.DEBUG ? Long.valueOf(183984L) : playoffTreeBackground;
        }

        public Long getPromotion() {
            return promotion;
        }

        public Long getSearch() {
            return search;
        }

        public Long getStatisticsHeader() {
            return statisticsHeader;
        }

        public Long getTableHeader() {
            return tableHeader;
        }

        public Long getTeamInfo() {
            return teamInfo;
        }

        public void setApp(Long app) {
            this.app = app;
        }

        public void setCompetitionInfo(Long competitionInfo) {
            this.competitionInfo = competitionInfo;
        }

        public void setEventlistPostmatch(Long eventlistPostmatch) {
            this.eventlistPostmatch = eventlistPostmatch;
        }

        public void setEventlistPrematch(Long eventlistPrematch) {
            this.eventlistPrematch = eventlistPrematch;
        }

        public void setEventlistTopper(Long eventlistTopper) {
            this.eventlistTopper = eventlistTopper;
        }

        public void setExternalLink(Long externalLink) {
            this.externalLink = externalLink;
        }

        public void setFishstick(Long fishstick) {
            this.fishstick = fishstick;
        }

        public void setForzaChallenge(Long forzaChallenge) {
            this.forzaChallenge = forzaChallenge;
        }

        public void setHome(Long home) {
            this.home = home;
        }

        public void setLineupHeader(Long lineupHeader) {
            this.lineupHeader = lineupHeader;
        }

        public void setMatchEvent(Long matchEvent) {
            this.matchEvent = matchEvent;
        }

        public void setMatchlistCells(Long matchlistCells) {
            this.matchlistCells = matchlistCells;
        }

        public void setMatchlistToday(Long matchlistToday) {
            this.matchlistToday = matchlistToday;
        }

        public void setMatchlistTomorrow(Long matchlistTomorrow) {
            this.matchlistTomorrow = matchlistTomorrow;
        }

        public void setMatchlistYesterday(Long matchlistYesterday) {
            this.matchlistYesterday = matchlistYesterday;
        }

        public void setMedialistTopper(Long medialistTopper) {
            this.medialistTopper = medialistTopper;
        }

        public void setPlayerInfo(Long playerInfo) {
            this.playerInfo = playerInfo;
        }

        public void setPlayerInfoBackground(Long playerInfoBackground) {
            this.playerInfoBackground = playerInfoBackground;
        }

        public void setPlayerInfoView(Long playerInfoView) {
            this.playerInfoView = playerInfoView;
        }

        public void setPlayoffTreeBackground(Long playoffTreeBackground) {
            this.playoffTreeBackground = playoffTreeBackground;
        }

        public void setPromotion(Long promotion) {
            this.promotion = promotion;
        }

        public void setSearch(Long search) {
            this.search = search;
        }

        public void setStatisticsHeader(Long statisticsHeader) {
            this.statisticsHeader = statisticsHeader;
        }

        public void setTableHeader(Long tableHeader) {
            this.tableHeader = tableHeader;
        }

        public void setTeamInfo(Long teamInfo) {
            this.teamInfo = teamInfo;
        }

        /**
         * Lists all 25 fields in declaration order; a new field appears in logs only if it is
         * added here by hand.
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
    }

    /**
     * Static, so Jackson neither reads nor writes it; it is a class-level constant, not part of
     * the payload.
     */
    public static final int VERSION = 1;

    /**
     * Base address of the ad server exactly as given in the payload, kept as a plain string with
     * no parsing.
     */
    private String url;
    /**
     * Like every id in this class, these are null when the payload omits them.
     */
    private Long networkId;
    private Long siteId;
    private ZoneIds zoneIds;
    private AdTypeIds adTypeIds;


    public AdTypeIds getAdTypeIds() {
        return adTypeIds;
    }

    public Long getNetworkId() {
        return networkId;
    }

    public Long getSiteId() {
        return siteId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Resolves a placement to its zone id with one switch, returning whatever the matching ZoneIds
     * getter holds, which may itself be null; for example TABLE_HEADER returns getTableHeader(). A
     * null result therefore means either that the placement has no case here or that the config
     * lacked that id, and callers cannot tell which.
     */
    public Long getZoneIdForZone(AdPlacement adPlacement) {
        // zoneIds must already be set, because it is dereferenced with no null check; switching on
        // a null adPlacement likewise throws NullPointerException.
        ZoneIds zoneIds = getZoneIds();
        switch (adPlacement) {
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
            // This placement reads the matchEvent id, not eventlistTopper, so here the enum name
            // and the field name do not line up.
            case EVENTLIST_AD:
                return zoneIds.getMatchEvent();
            case TABLE_HEADER:
                return zoneIds.getTableHeader();
            case LINEUP_HEADER:
                return zoneIds.getLineupHeader();
            case PROMOTION:
                return zoneIds.getPromotion();
            case EXTERNAL_LINK:
                return zoneIds.getExternalLink();
            case HOME:
                return zoneIds.getHome();
            case FORZA_CHALLENGE:
                return zoneIds.getForzaChallenge();
            case SEARCH:
                return zoneIds.getSearch();
            // Any AdPlacement value without a case above lands here and gets null, the same result
            // a caller sees for a missing id.
            default:
                return null;
        }
    }

    public ZoneIds getZoneIds() {
        return zoneIds;
    }

    public void setAdTypeIds(AdTypeIds adTypeIds) {
        this.adTypeIds = adTypeIds;
    }

    public void setNetworkId(Long networkId) {
        this.networkId = networkId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZoneIds(ZoneIds zoneIds) {
        this.zoneIds = zoneIds;
    }


    /**
     * Puts each nested table on its own line, with its text taken from the nested toString; a null
     * table prints as null.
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
