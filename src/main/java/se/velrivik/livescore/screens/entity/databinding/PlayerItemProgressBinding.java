/*
 * Wraps the player_item_progress layout, whose root is a ShimmerFrameLayout from the Facebook
 * Shimmer library; bind checks for null, casts the root and stores the same object as rootView and
 * shimmerLayout. inflate builds the tree unattached, adds it to parent when attachToParent is
 * true, and then binds it.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;

import se.velrivik.livescore.screens.entity.R;

public final class PlayerItemProgressBinding {
  private final ShimmerFrameLayout rootView;

  public final ShimmerFrameLayout shimmerLayout;

  private PlayerItemProgressBinding(ShimmerFrameLayout rootView,
      ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static PlayerItemProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerItemProgressBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException rather than a missing-view
    // error.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    return new PlayerItemProgressBinding((ShimmerFrameLayout) rootView, shimmerLayout);
  }
}
