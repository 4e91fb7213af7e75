/*
 * Records an ad in the background with the ad service, then with the app's tracker using the ad's
 * name, advertiser and placement.
 */
package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

import se.velrivik.livescore.ads.AdService.AdzerkAd;

class TeamDetailsMainActivity$36 extends AsyncTask<Void, Void, Void> {
    final TeamDetailsMainActivity activity;
    final AdzerkAd ad;

    TeamDetailsMainActivity$36(TeamDetailsMainActivity activity, AdzerkAd ad) {
        super();
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        this.activity.getForzaApplication().getAdService().trackAd(this.ad);

        // Unlike the event task in $35, a missing ad type yields an empty placement here rather
        // than null.
        String placement = "";
        if (this.ad.getType() != null) {
            placement = this.ad.getType().getPlacement();
        }
        this.activity.getForzaApplication().getTracker().trackAd(this.ad.getAdName(), this.ad.getAdvertiserName(), "undefined", placement);

        return null;
    }
}
