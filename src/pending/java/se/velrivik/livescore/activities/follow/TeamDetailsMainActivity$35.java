/*
 * Reports one ad tracking event in the background, first to the ad service and then to the app's
 * tracker along with the ad's name and advertiser.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

import se.velrivik.livescore.ads.AdService.AdzerkAd;
import se.velrivik.livescore.ads.AdService.TrackingEvent;

class TeamDetailsMainActivity$35 extends AsyncTask<Void, Void, Void> {
    final TeamDetailsMainActivity activity;
    final AdzerkAd ad;
    final TrackingEvent event;

    TeamDetailsMainActivity$35(TeamDetailsMainActivity activity, AdzerkAd ad, TrackingEvent event) {
        super();
        this.activity = activity;
        this.ad = ad;
        this.event = event;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        // Both reporting calls run inside doInBackground, on the task's worker thread rather than
        // the UI thread.
        this.activity.getForzaApplication().getAdService().trackEvent(this.ad, this.event);

        // ad.getType() may be null here; the placement is then passed as null.
        this.activity.getForzaApplication().getTracker().trackAdEvent(this.ad.getAdName(), this.ad.getAdvertiserName(), "undefined", this.ad.getType() != null ? this.ad.getType().getPlacement() : null);

        return null;
    }
}
