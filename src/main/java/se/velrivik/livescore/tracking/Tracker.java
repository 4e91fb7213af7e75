package se.velrivik.livescore.tracking;

import se.velrivik.livescore.ForzaApplication;

/**
 * The application's tracker (ForzaApplication.getTracker()), written from its callers: the transfer news
 * list's votes and the transfer news screen's page view.
 */
public class Tracker {

    private final ForzaApplication application;
    private AmazonService amazonService;

    public Tracker(ForzaApplication application) {
        this.application = application;
    }

    /**
     * Its three-part events are votes (where, on what, which vote: "Transfer News", "Transfer", "Like"):
     * the Vote event, which carries the same three parts.
     */
    public void trackEvent(String context, String type, String value) {
        if (amazonService == null) {
            amazonService = new AmazonService(application);
        }
        amazonService.trackVote(context, type, value);
    }

    /** A screen's page view with the referral it was opened from, as the tracked screens record it. */
    public void trackPageView(String page, String referral) {
        application.getAmazonService().recordViewLoaded(page, referral);
    }
}
