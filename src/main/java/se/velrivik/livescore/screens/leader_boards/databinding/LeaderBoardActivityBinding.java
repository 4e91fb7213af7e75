/*
 * Holds the leader board activity layout's root LinearLayout and the binding of its included
 * toolbar. Instances come only from inflate or bind, because the constructor is private. bind
 * looks the toolbar up by id and wraps it with ToolbarMainBinding.
 */
package se.velrivik.livescore.screens.leader_boards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import se.velrivik.livescore.R;
import se.velrivik.livescore.utils.uikit.databinding.ToolbarMainBinding;

/**
 * View binding of res/layout/leader_board_activity.xml: the toolbar and the fragment container.
 */
public final class LeaderBoardActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private LeaderBoardActivityBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root still gets layout params from the parent. It is
    // added next only when attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.leader_board_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardActivityBinding bind(@NonNull View rootView) {
    View toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      // A layout without the toolbar id fails at once, and the message names the missing id's
      // resource name.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    return new LeaderBoardActivityBinding((LinearLayout) rootView, ToolbarMainBinding.bind(toolbar));
  }
}
