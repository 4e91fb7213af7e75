/*
 * Holds typed references to the views of one layout whose root is a FrameLayout. bind looks up
 * five child views by id in a fixed order and stops at the first one that is absent, then throws a
 * NullPointerException that names that id's resource. When all five are found, it casts the root
 * and wraps all six views in a new instance, which getRoot later hands back.
 */
package se.velrivik.livescore.screens.match_info.media.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import se.velrivik.livescore.screens.match_info.media.R;

public final class MatchInfoItemProgressBinding {
  private final FrameLayout rootView;

  public final TextView primaryText;

  public final LinearLayout contentLayout;

  public final ShimmerFrameLayout shimmerLayout;

  public final ImageView iconImage;

  public final TextView secondaryText;

  private MatchInfoItemProgressBinding(FrameLayout rootView, TextView primaryText,
      LinearLayout contentLayout, ShimmerFrameLayout shimmerLayout,
      ImageView iconImage, TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.iconImage = iconImage;
    this.secondaryText = secondaryText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static MatchInfoItemProgressBinding bind(View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path after it; id always
    // holds the last id tried, so the message names the view that was not found.
    missingId: {
      id = R.id.a;
      // A view found under this id but of another class fails the cast with ClassCastException
      // instead of reaching the missing-view path.
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.e;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.i;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Casting assumes the given view is a FrameLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new MatchInfoItemProgressBinding((FrameLayout) rootView, primaryText, contentLayout,
          shimmerLayout, iconImage, secondaryText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
