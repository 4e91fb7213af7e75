/*
 * Holds typed references to the nine child views of one card layout and to its root
 * ConstraintLayout. There is no inflate method, so instances come only from bind on a view that
 * already exists, as PotmVoteOverlayBinding does for its potm_view child. bind looks up each child
 * by ID in a fixed order and throws on the first one it cannot find. It then passes all of them to
 * the private constructor, which sets every final field once. No getRoot is declared, so the root
 * is reachable only through container.
 */
package se.velrivik.livescore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import io.intercom.android.sdk.R;

/**
 * Every public field is final and non-null after a successful bind, because bind refuses to build
 * an instance when a lookup fails.
 */
public final class PotmViewBinding {
  private final ConstraintLayout rootView;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final LinearLayout infoLayout;

  public final ImageView avatarImage;

  public final ImageView badgeImage;

  /**
   * Refers to the same object as the private rootView, not to a separate child.
   */
  public final ConstraintLayout container;

  public final ImageView sendButton;

  public final TextView subtitleText;

  public final TextView titleText;

  private PotmViewBinding(ConstraintLayout rootView, TextView primaryText, TextView secondaryText,
      LinearLayout infoLayout, ImageView avatarImage, ImageView badgeImage,
      ConstraintLayout container, ImageView sendButton, TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.container = container;
    this.sendButton = sendButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Checks in the order primaryText, secondaryText, infoLayout, avatarImage, badgeImage,
   * sendButton, subtitleText, titleText. If both badgeImage and titleText are missing, the error
   * names badge_image, because the first break wins.
   */
  public static PotmViewBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // names the view that was not found.
    missingId: {
      id = se.velrivik.livescore.R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = se.velrivik.livescore.R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = se.velrivik.livescore.R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = se.velrivik.livescore.R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = se.velrivik.livescore.R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so it cannot break out; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This ID and the title ID below come from R classes outside the app package; only their int
      // values matter, and these must match the IDs in the inflated layout.
      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = se.velrivik.livescore.R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and container
      // end up as the same instance.
      return new PotmViewBinding((ConstraintLayout) rootView, primaryText, secondaryText,
          infoLayout, avatarImage, badgeImage, container, sendButton, subtitleText, titleText);
    }
    // Reached only by a break, which leaves id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
