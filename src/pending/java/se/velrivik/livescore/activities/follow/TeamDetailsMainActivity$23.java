/*
 * Picasso callback for the header image. On error it hides the image (8, GONE); on success it
 * shows it (0, VISIBLE) and sets the background behind it to 40% opacity.
 */
package se.velrivik.livescore.activities.follow;

import com.squareup.picasso.Callback;

class TeamDetailsMainActivity$23
implements Callback {

  final TeamDetailsMainActivity self;

  TeamDetailsMainActivity$23(TeamDetailsMainActivity self) {
    this.self = self;
  }

  @Override
  public void onError() {
    self.headerImage.setVisibility(8);
  }

  @Override
  public void onSuccess() {
    self.headerImage.setVisibility(0);
    self.imageBackground.setAlpha(0.4F);
  }
}
