/*
 * Wraps the leader board progress row layout, whose root FrameLayout is the only view it keeps.
 * There are no child ids to check, so bind only casts the root.
 */
package se.velrivik.livescore.screens.leader_boards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import se.velrivik.livescore.R;

/**
 * View binding of res/layout/leader_board_item_progress.xml: the views the leader board code reads, by their ids.
 */
public final class LeaderBoardItemProgressBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  private LeaderBoardItemProgressBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the root is added next only when attachToParent is set, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.leader_board_item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardItemProgressBinding bind(@NonNull View rootView) {
    // Any view can be passed in, and one that is not a FrameLayout throws a ClassCastException
    // here.
    return new LeaderBoardItemProgressBinding((android.widget.FrameLayout) rootView);
  }
}
