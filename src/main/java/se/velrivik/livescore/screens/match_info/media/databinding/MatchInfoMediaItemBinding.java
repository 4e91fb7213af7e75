/*
 * Binds a CardView-rooted layout by finding seven child views by id: two LinearLayouts, four
 * TextViews and one ImageView. bind tries each id in order and keeps the last id tried in a shared
 * local. On the first lookup that returns null, it jumps past the constructor call and throws a
 * NullPointerException that carries that id's resource name. Otherwise it builds an instance that
 * holds the root and all seven children, and getRoot returns the root as a CardView.
 */
package se.velrivik.livescore.screens.match_info.media.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_info.media.R;

public final class MatchInfoMediaItemBinding {
  private final CardView rootView;

  public final LinearLayout containerLayout;

  public final LinearLayout detailsLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final TextView timeText;

  public final TextView statusText;

  private MatchInfoMediaItemBinding(CardView rootView, LinearLayout containerLayout,
      LinearLayout detailsLayout, TextView titleText, TextView subtitleText,
      ImageView iconImage, TextView timeText, TextView statusText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static MatchInfoMediaItemBinding bind(View rootView) {
    int id;
    // Each step overwrites id before its lookup; if the third lookup fails, id still holds that
    // third id, so the error names it and not an earlier or later one.
    missingId: {
      id = R.id.b;
      LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.d;
      // A view found under this id but of another class fails the cast with ClassCastException, a
      // different error than the missing-view path.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.f;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.h;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.i;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found; a root that is not a CardView
      // throws ClassCastException here.
      return new MatchInfoMediaItemBinding((CardView) rootView, containerLayout, detailsLayout,
          titleText, subtitleText, iconImage, timeText, statusText);
    }
    // Reached only by a break, so id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
