/*
 * Holds the leader board fragment layout's root and three child views: the filter line, the header
 * wrapped in its own binding, and the leaders list. bind looks up all three first and checks them
 * together, so a missing view fails before any binding is built.
 */
package se.velrivik.livescore.screens.leader_boards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import se.velrivik.livescore.R;
import se.velrivik.livescore.view.selectable_filter_line_view.SelectableRecyclerView;

/**
 * View binding of res/layout/leader_board_fragment.xml: the filter line, the header and the list.
 */
public final class LeaderBoardFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableRecyclerView topScorerFilters;

  @NonNull
  public final LeaderBoardHeaderBinding leaderBoardHeader;

  @NonNull
  public final RecyclerView leaders;

  private LeaderBoardFragmentBinding(@NonNull LinearLayout rootView, @NonNull SelectableRecyclerView topScorerFilters,
      @NonNull LeaderBoardHeaderBinding leaderBoardHeader, @NonNull RecyclerView leaders) {
    this.rootView = rootView;
    this.topScorerFilters = topScorerFilters;
    this.leaderBoardHeader = leaderBoardHeader;
    this.leaders = leaders;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached. It is added only when
    // attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.leader_board_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.top_scorer_filters;
    SelectableRecyclerView topScorerFilters = rootView.findViewById(id);
    View header = rootView.findViewById(R.id.leader_board_header);
    RecyclerView leaders = rootView.findViewById(R.id.leaders);
    if (topScorerFilters == null || header == null || leaders == null) {
      // Reports the first missing view in order: filters, then header, then list. For example,
      // with the filters present and the header missing, id becomes leader_board_header.
      id = topScorerFilters == null ? id : header == null ? R.id.leader_board_header : R.id.leaders;
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new LeaderBoardFragmentBinding((LinearLayout) rootView, topScorerFilters,
        LeaderBoardHeaderBinding.bind(header), leaders);
  }
}
