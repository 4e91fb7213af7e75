/*
 * Inflates or wraps the show-all layout and exposes its FrameLayout root and its one TextView.
 * Both inflate overloads end in bind, which looks the text view up by id and throws with the id's
 * resource name when it is absent. The constructor is private and only bind calls it, so a binding
 * never holds a null view.
 */
package se.velrivik.livescore.screens.leader_boards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import se.velrivik.livescore.R;

/**
 * View binding of res/layout/leader_board_show_all.xml: the views the leader board code reads, by their ids.
 */
public final class LeaderBoardShowAllBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView showAllText;

  private LeaderBoardShowAllBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView showAllText) {
    this.rootView = rootView;
    this.showAllText = showAllText;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardShowAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardShowAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false still lets the parent build the root's layout
    // params. The root is then added by hand, so bind always gets the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.leader_board_show_all, parent, false);
    // attachToParent true needs a non-null parent. The one-argument overload passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardShowAllBinding bind(@NonNull View rootView) {
    android.widget.TextView showAllText = rootView.findViewById(R.id.show_all_text);
    if (showAllText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.show_all_text));
    }
    // The cast expects the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new LeaderBoardShowAllBinding((android.widget.FrameLayout) rootView, showAllText);
  }
}
