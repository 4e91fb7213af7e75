/*
 * Holds typed references to the views of the live betting bottom sheet layout, whose root is a
 * LinearLayout with nine required children. inflate creates the layout, optionally adds it to a
 * parent, and hands it to bind. bind looks up each child by ID. It returns a binding only when all
 * nine are found and otherwise throws, naming the first missing ID.
 */
package se.velrivik.livescore.ad_system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.ad_system.R;

public final class LiveBettingBottomSheetBinding {
  /**
   * The same object as contentLayout, because bind passes the cast root for both.
   */
  private final LinearLayout rootView;

  public final Button actionButton;

  public final LinearLayout contentLayout;

  public final TextView descriptionText;

  /**
   * Bound to the view with ID footer_text; the title_text view is held by titleText.
   */
  public final TextView title;

  /**
   * Bound to the view with ID icon_view.
   */
  public final ImageView oddsProviderIconView;

  public final ImageView closeIcon;

  /**
   * Bound to the view with ID tab_layout.
   */
  public final TabLayout betOptions;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView teamBadgeView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null.
   */
  private LiveBettingBottomSheetBinding(LinearLayout rootView, Button actionButton,
      LinearLayout contentLayout, TextView descriptionText,
      TextView title, ImageView oddsProviderIconView, ImageView closeIcon,
      TabLayout betOptions, TextView subtitleText, TextView titleText,
      ImageView teamBadgeView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.title = title;
    this.oddsProviderIconView = oddsProviderIconView;
    this.closeIcon = closeIcon;
    this.betOptions = betOptions;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.teamBadgeView = teamBadgeView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LiveBettingBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while still returning
    // the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_betting_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveBettingBottomSheetBinding bind(View rootView) {
    // Declared outside the block so that after a break it still holds the ID that failed.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout betOptions = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (betOptions == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, and this cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.footer_text;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView oddsProviderIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (oddsProviderIconView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.team_badge_view;
      ImageView teamBadgeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (teamBadgeView == null) {
        break missingId;
      }

      return new LiveBettingBottomSheetBinding(contentLayout, actionButton, contentLayout,
          descriptionText, title, oddsProviderIconView, closeIcon, betOptions, subtitleText, titleText,
          teamBadgeView);
    }
    // getResourceName gives the full name, such as package:id/close_icon when the close icon
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
