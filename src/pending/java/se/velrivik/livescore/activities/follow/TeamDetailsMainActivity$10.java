/*
 * Click handler for one team news item. It first logs the click with the item's ids, language,
 * title and referrer, then opens the item's URL in a Custom Tab built from the activity's session.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;

import se.velrivik.livescore.misc.Result;
import se.velrivik.livescore.model.remote.TeamNewsItem;

class TeamDetailsMainActivity$10
implements View.OnClickListener {

  final TeamDetailsMainActivity self;
  final TeamNewsItem item;
  final String referrer;

  TeamDetailsMainActivity$10(TeamDetailsMainActivity self, TeamNewsItem teamNewsItem, String referrer) {
    this.self = self;
    this.item = teamNewsItem;
    this.referrer = referrer;
  }

  @Override
  public void onClick(View v) {
    Integer teamId;
    // A missing team id is passed on as null, because calling intValue on a null Integer would
    // throw.
    if (item.getTeamId() == null)
      teamId = null;
    else
      teamId = Integer.valueOf(item.getTeamId().intValue());
    // The item id is narrowed by an int cast, so a value outside the int range does not arrive
    // intact.
    self.app.getNewsTracker().trackNewsClick("Team Page", Integer.valueOf((int)item.getId()), teamId, item.getLanguageId(), item.getTitle(), referrer);
    CustomTabsIntent customTabsIntent = self.app.getCustomTabsHelper().buildIntent(self.context, self.customTabsSession);
    Result.openCustomTab((Activity) self.context, customTabsIntent, Uri.parse(item.getUrl()), self.listener);
  }
}
