/*
 * Image-load callback tied to one ImageView: when the bitmap is ready it becomes that view's
 * drawable, so each target view needs its own instance of this class.
 */
package se.velrivik.livescore.activities.follow;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import se.velrivik.livescore.bitmaps.BitmapLoadedListener;

class TeamDetailsMainActivity$11
implements BitmapLoadedListener {

  final TeamDetailsMainActivity self;
  final ImageView imageView;

  TeamDetailsMainActivity$11(TeamDetailsMainActivity self, ImageView imageView) {
    this.self = self;
    this.imageView = imageView;
  }

  @Override
  public void onBitmapLoaded(BitmapDrawable bitmap) {
    imageView.setImageDrawable(bitmap);
  }
}
