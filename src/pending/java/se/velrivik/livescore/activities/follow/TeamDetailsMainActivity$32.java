/*
 * Image-load callback that hands the loaded bitmap and the team follow logo view to
 * Util.applyDrawable, so how the drawable gets applied is decided there rather than here.
 */
package se.velrivik.livescore.activities.follow;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import se.velrivik.livescore.bitmaps.BitmapLoadedListener;
import se.velrivik.livescore.misc.Util;

class TeamDetailsMainActivity$32
implements BitmapLoadedListener {

  final TeamDetailsMainActivity self;
  final ImageView teamFollowLogo;

  TeamDetailsMainActivity$32(TeamDetailsMainActivity self, ImageView teamFollowLogo) {
    this.self = self;
    this.teamFollowLogo = teamFollowLogo;
  }

  @Override
  public void onBitmapLoaded(BitmapDrawable bitmap) {
    Util.applyDrawable(teamFollowLogo, bitmap);
  }
}
