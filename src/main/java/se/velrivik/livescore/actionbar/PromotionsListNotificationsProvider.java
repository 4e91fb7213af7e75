/*
 * Supplies a menu action view whose icon, tint and tag show whether promotion notifications are
 * on. The flag is stored even before a view exists, so a view created later still shows it.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class PromotionsListNotificationsProvider extends BaseDrawableProvider {

  /**
   * Starts true, so a view created before any call to setHasNotifications shows the enabled icon.
   */
  private boolean hasNotifications = true;

  private String contentDescription;

  public PromotionsListNotificationsProvider(Context context) {
    super(context, 2131231343, 2131952478);
    contentDescription = context.getString(2131952478);
  }

  @Override
  public View createActionView() {
    View view = super.createActionView();
    // Applies the stored flag to the new view, since calls made while layout was null only
    // recorded it.
    setHasNotifications(hasNotifications);
    view.setContentDescription(contentDescription);
    return view;
  }

  public void setHasNotifications(boolean hasNotifications) {
    this.hasNotifications = hasNotifications;
    // Null until a view exists; the flag is still kept for createActionView.
    if (this.layout != null) {
      if (hasNotifications) {
        this.layout.setImageResource(2131231343);
        // The same tint is set in both branches, so swapping the image keeps the colour.
        this.layout.setColorFilter(getIconColor().intValue());
        this.layout.setTag(getContext().getString(2131952896));
      } else {
        this.layout.setImageResource(2131231344);
        this.layout.setColorFilter(getIconColor().intValue());
        this.layout.setTag(getContext().getString(2131952895));
      }

    }
  }

  /**
   * Returns the stored flag whether or not a view exists.
   */
  public boolean isLive() {
    return hasNotifications;
  }
}
