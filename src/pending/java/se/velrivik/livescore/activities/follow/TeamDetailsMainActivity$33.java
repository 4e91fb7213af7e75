/*
 * Click listener for an integrated team ad. It tries the ad's URLs in turn with one reused
 * ACTION_VIEW intent and records an open event through the activity's trackAdEvent.
 */
package se.velrivik.livescore.activities.follow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ads.AdService$TrackingEvent;
import se.velrivik.livescore.misc.DebugLog;
import se.velrivik.livescore.model.remote.IntegratedTeamAd;

class TeamDetailsMainActivity$33
implements View.OnClickListener {

  final TeamDetailsMainActivity self;
  final IntegratedTeamAd ad;

  TeamDetailsMainActivity$33(TeamDetailsMainActivity self, IntegratedTeamAd ad) {
    this.self = self;
    this.ad = ad;
  }

  // Opens the app URL if possible, else the click URL; tracks the first one that opens
  @Override
  public void onClick(View v) {
    Intent visit = new Intent();
    visit.setAction("android.intent.action.VIEW");
    // Insertion order sets the priority: appUrl is tried before clickUrl, and null URLs are
    // skipped. If both are null, nothing opens and nothing is tracked.
    Collection<String> urls = new ArrayList<>();
    if (ad.getAppUrl() != null) {
      urls.add(ad.getAppUrl());
    }
    if (ad.getClickUrl() != null) {
      urls.add(ad.getClickUrl());
    }
    for (String url : urls) {
      visit.setData(Uri.parse(url));
      try {
        self.startActivity(visit);
      } catch (ActivityNotFoundException e) {
        DebugLog.logException(e);
        continue;
      }
      // The event is tracked only after startActivity succeeds, and break stops the loop so a
      // single open counts once.
      self.trackAdEvent(ad, AdService$TrackingEvent.OPEN_EVENT);
      break;
    }
  }
}
