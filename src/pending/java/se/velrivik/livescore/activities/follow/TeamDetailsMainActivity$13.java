/*
 * CustomTabFallback that opens the URI with a plain ACTION_VIEW intent, started from the activity
 * passed in rather than the enclosing activity it holds.
 */
package se.velrivik.livescore.activities.follow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import se.velrivik.livescore.misc.CustomTabFallback;

class TeamDetailsMainActivity$13
implements CustomTabFallback {

  final TeamDetailsMainActivity self;

  TeamDetailsMainActivity$13(TeamDetailsMainActivity self) {
    this.self = self;
  }

  @Override
  public void openUri(Activity context, Uri uri) {
    context.startActivity(new Intent("android.intent.action.VIEW", uri));
  }
}
