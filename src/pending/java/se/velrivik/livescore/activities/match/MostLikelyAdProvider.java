/*
 * Decides whether a match screen has a complete ad to show, and caches that ad between calls.
 * fetchMostLikelyAd checks the match's live status against a fixed list and only then asks the ad
 * service for a new ad. It keeps the ad while the ad's update stamp changes at least once a
 * minute. shouldShowAd reads only the ad stored by the last refresh, together with a showing flag
 * set from outside, so it reflects whatever the most recent fetch left behind.
 */
package se.velrivik.livescore.activities.match;

import java.util.Arrays;
import java.util.List;

import se.velrivik.livescore.ads.AdService;
import se.velrivik.livescore.model.remote.EventListMostLikelyAd;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.Match.LiveStatus;

public class MostLikelyAdProvider {
    private static final List<LiveStatus> adEligibleStatuses = Arrays.asList(
            LiveStatus.NOT_STARTED,
            LiveStatus.POSTPONED,
            LiveStatus.STARTED,
            LiveStatus.FIRST_HALF,
            LiveStatus.HALF_TIME,
            LiveStatus.SECOND_HALF,
            LiveStatus.AWAITING_EXTRA_TIME,
            LiveStatus.OVERTIME,
            LiveStatus.FIRST_EXTRA_TIME,
            LiveStatus.EXTRA_TIME_HALFTIME,
            LiveStatus.SECOND_EXTRA_TIME);

    private AdService adService;
    private long lastUpdated;
    private long lastFetchTime;
    private EventListMostLikelyAd likelyAd;

    private boolean adShowing = false;

    public MostLikelyAdProvider(AdService adService) {
        this.adService = adService;
        this.lastUpdated = 0;
        this.lastFetchTime = 0;
    }

    public void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public boolean shouldShowAd(int viewId) {
        // True only for a view id of 1 or below, while no ad is flagged as showing and the cached
        // ad has every required field.
        return (viewId <= 1) && (!adShowing) && isValidAd(likelyAd);
    }

    public EventListMostLikelyAd fetchMostLikelyAd(Match match) {
        EventListMostLikelyAd result = null;

        // An ineligible match skips the refresh, so the previously cached ad stays in place for
        // shouldShowAd and getLikelyAd.
        if (isAdEligible(match)) {
            refreshAd(match);

            if (isValidAd(likelyAd)) {
                result = likelyAd;
            }
        }

        return result;
    }

    protected boolean isAdEligible(Match match) {
        return adEligibleStatuses.contains(match.getLiveStatus());
    }

    public boolean isValidAd(EventListMostLikelyAd ad) {
        return ad != null
                && ad.getData() != null
                && ad.getLink() != null
                && ad.getLeftTitle() != null
                && ad.getRightTitle() != null
                && ad.getIcon() != null
                && ad.getImpressionUrl() != null;
    }

    protected void refreshAd(Match match) {
        likelyAd = adService.getMostLikelyAd(match);

        long currTime = System.currentTimeMillis();
        // A stamp of 0 always counts as new and restarts the one-minute window. A repeated nonzero
        // stamp does not: stamp 5 seen at 0s and again at 30s keeps the fetch time at 0s, so at
        // 61s the ad is dropped.
        if (likelyAd != null && (likelyAd.getUpdated() == 0 || likelyAd.getUpdated() != lastUpdated)) {
            lastUpdated = likelyAd.getUpdated();
            lastFetchTime = currTime;
        }

        // Drop the ad when it has not changed for more than a minute
        if (lastFetchTime < currTime - (1000 * 60)) {
            likelyAd = null;
        }
    }

    public EventListMostLikelyAd getLikelyAd() {
        return likelyAd;
    }


}
