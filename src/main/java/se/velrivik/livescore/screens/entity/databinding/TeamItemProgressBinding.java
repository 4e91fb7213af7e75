/*
 * Wraps the team_item_progress layout so callers reach its root FrameLayout and three child views
 * through typed fields instead of repeated lookups. inflate builds the view tree and hands the
 * root to bind, which finds each child by ID in a fixed order and either returns a complete
 * binding or throws.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import se.velrivik.livescore.screens.entity.R;

/**
 * Holds the root and three required child views of R.layout.team_item_progress. bind either fills every field or
 * throws, so no field is ever null.
 */
public final class TeamItemProgressBinding {
  private final FrameLayout rootView;

  public final TextView subtitleView;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView titleView;

  private TeamItemProgressBinding(FrameLayout rootView, TextView subtitleView,
      ShimmerFrameLayout shimmerLayout, TextView titleView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.shimmerLayout = shimmerLayout;
    this.titleView = titleView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TeamItemProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params derived from the parent
    // while still returning the root itself; the attaching is done separately below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.team_item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TeamItemProgressBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first ID
    // not found; for example, if R.id.r resolves but R.id.P does not, the exception names the
    // resource for R.id.P.
    missingId: {
      id = R.id.r;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.P;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.U;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout throws ClassCastException
      // here instead of producing a binding.
      return new TeamItemProgressBinding((FrameLayout) rootView, subtitleView, shimmerLayout,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
