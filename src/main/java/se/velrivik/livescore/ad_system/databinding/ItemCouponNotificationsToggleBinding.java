/*
 * Holds typed references to a notifications toggle row laid out in a LinearLayout: an icon, a
 * SwitchCompat and a title. All three are found by framework android.R ids, not by this module's
 * own ids. inflate builds the layout and hands the root to bind, which either returns the binding
 * or throws an exception that names the first id it cannot find.
 */
package se.velrivik.livescore.ad_system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.ad_system.R;

public final class ItemCouponNotificationsToggleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SwitchCompat switchWidget;

  @NonNull
  public final TextView titleView;

  private ItemCouponNotificationsToggleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull SwitchCompat switchWidget,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.switchWidget = switchWidget;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponNotificationsToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run icon, then switch, then title, and id is set before each lookup, so a break reports
   * the first missing view; a root that is not a LinearLayout makes the cast throw.
   */
  @NonNull
  public static ItemCouponNotificationsToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = android.R.id.icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = android.R.id.switch_widget;
      SwitchCompat switchWidget = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemCouponNotificationsToggleBinding((LinearLayout) rootView, iconView,
          switchWidget, titleView);
    }
    // getResourceName gives the id's readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
