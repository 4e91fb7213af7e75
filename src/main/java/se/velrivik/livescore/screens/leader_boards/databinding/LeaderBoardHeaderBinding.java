/*
 * Holds the leader board header layout's root LinearLayout with its title text and advertiser logo
 * image. bind checks each view as soon as it finds it, title first, so a layout missing both views
 * reports only the title. LeaderBoardFragmentBinding calls bind on the header view it finds.
 */
package se.velrivik.livescore.screens.leader_boards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import se.velrivik.livescore.R;

/**
 * View binding of res/layout/leader_board_header.xml: the views the leader board code reads, by their ids.
 */
public final class LeaderBoardHeaderBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView advertiserLogo;

  private LeaderBoardHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.ImageView advertiserLogo) {
    this.rootView = rootView;
    this.title = title;
    this.advertiserLogo = advertiserLogo;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and added afterwards only when attachToParent is set, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.leader_board_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardHeaderBinding bind(@NonNull View rootView) {
    android.widget.TextView title = rootView.findViewById(R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    android.widget.ImageView advertiserLogo = rootView.findViewById(R.id.advertiser_logo);
    if (advertiserLogo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.advertiser_logo));
    }
    // The root is cast to LinearLayout, so a layout with another root type fails here with a
    // ClassCastException.
    return new LeaderBoardHeaderBinding((android.widget.LinearLayout) rootView, title, advertiserLogo);
  }
}
