/*
 * Holds a leader board player row's root LinearLayout and eight child views: header image, flag,
 * rank, name container, name, club, points and odds. Callers read these public fields instead of
 * searching the view tree themselves. bind finds and checks each view in turn. Because the
 * constructor is private, every instance comes from inflate or bind with all eight views non-null.
 */
package se.velrivik.livescore.screens.leader_boards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import se.velrivik.livescore.R;

/**
 * View binding of res/layout/leader_board_player_item.xml: the views the leader board code reads, by their ids.
 */
public final class LeaderBoardPlayerItemBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView headerImage;

  @NonNull
  public final android.widget.ImageView flag;

  @NonNull
  public final android.widget.TextView rankText;

  @NonNull
  public final android.widget.LinearLayout nameContainer;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView club;

  @NonNull
  public final android.widget.TextView pointsText;

  @NonNull
  public final android.widget.TextView odds;

  /**
   * Parameters follow the order in which bind finds the views, which is also the order of the
   * fields.
   */
  private LeaderBoardPlayerItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView headerImage, @NonNull android.widget.ImageView flag, @NonNull android.widget.TextView rankText, @NonNull android.widget.LinearLayout nameContainer, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView club, @NonNull android.widget.TextView pointsText, @NonNull android.widget.TextView odds) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.flag = flag;
    this.rankText = rankText;
    this.nameContainer = nameContainer;
    this.nameText = nameText;
    this.club = club;
    this.pointsText = pointsText;
    this.odds = odds;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardPlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent keeps the root's XML layout params. Attaching is left to the
    // next step, so passing false lets the caller's container attach the row itself.
    View root = inflater.inflate(R.layout.leader_board_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardPlayerItemBinding bind(@NonNull View rootView) {
    // The checks run one view at a time in the order below, so only the first missing id is named.
    // For example, a layout lacking both flag and odds reports flag.
    android.widget.ImageView headerImage = rootView.findViewById(R.id.header_image);
    if (headerImage == null) {
      // getResourceName gives the id's full package:type/name form for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_image));
    }
    android.widget.ImageView flag = rootView.findViewById(R.id.flag);
    if (flag == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.flag));
    }
    android.widget.TextView rankText = rootView.findViewById(R.id.rank_text);
    if (rankText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rank_text));
    }
    android.widget.LinearLayout nameContainer = rootView.findViewById(R.id.name_container);
    if (nameContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name_container));
    }
    android.widget.TextView nameText = rootView.findViewById(R.id.name_text);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name_text));
    }
    android.widget.TextView club = rootView.findViewById(R.id.club);
    if (club == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.club));
    }
    android.widget.TextView pointsText = rootView.findViewById(R.id.points_text);
    if (pointsText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.points_text));
    }
    android.widget.TextView odds = rootView.findViewById(R.id.odds);
    if (odds == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.odds));
    }
    // The root must be a LinearLayout; anything else throws a ClassCastException here, after all
    // eight lookups have passed.
    return new LeaderBoardPlayerItemBinding((android.widget.LinearLayout) rootView, headerImage, flag, rankText, nameContainer, nameText, club, pointsText, odds);
  }
}
