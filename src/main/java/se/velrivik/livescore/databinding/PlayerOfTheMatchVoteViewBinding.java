/*
 * Holds typed references to the views of the player_of_the_match_vote_view layout, so callers
 * reach them without repeated lookups. inflate builds the layout unattached, adds it to the parent
 * only when asked, then hands the root to bind. bind finds each required child by ID in a fixed
 * order and wraps the toolbar and vote overlay subtrees in their own bindings. It stops at the
 * first child it cannot find. All fields are final and set once in the private constructor, so a
 * binding reflects the hierarchy as it was at bind time.
 */
package se.velrivik.livescore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.taltator.addapptr.R;

import se.velrivik.livescore.utils.uikit.databinding.ToolbarMainBinding;

public final class PlayerOfTheMatchVoteViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view as container.
   */
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind casts the root view itself to LinearLayout and stores it under this
   * name.
   */
  public final LinearLayout container;

  public final RecyclerView playersList;

  public final ProgressBar progress;

  public final ToolbarMainBinding toolbar;

  /**
   * Nested binding for the overlay subtree, which in turn holds a PotmViewBinding for the card
   * inside it.
   */
  public final PotmVoteOverlayBinding voteOverlay;

  private PlayerOfTheMatchVoteViewBinding(LinearLayout rootView, LinearLayout container,
      RecyclerView playersList, ProgressBar progress, ToolbarMainBinding toolbar,
      PotmVoteOverlayBinding voteOverlay) {
    this.rootView = rootView;
    this.container = container;
    this.playersList = playersList;
    this.progress = progress;
    this.toolbar = toolbar;
    this.voteOverlay = voteOverlay;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlayerOfTheMatchVoteViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view manually makes the root local the
    // layout's own root rather than the parent, which is what bind expects. If attachToParent is
    // true, parent must not be null, or addView fails.
    View root = inflater.inflate(se.velrivik.livescore.R.layout.player_of_the_match_vote_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerOfTheMatchVoteViewBinding bind(View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing
    // view's ID for the error below.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = se.velrivik.livescore.R.id.players_list;
      RecyclerView playersList = ViewBindings.findChildViewById(rootView, id);
      if (playersList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = io.intercom.android.sdk.fcm.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound as its own binding, so a missing view inside it fails in
      // ToolbarMainBinding.bind, not here.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = se.velrivik.livescore.R.id.vote_overlay;
      View voteOverlay = ViewBindings.findChildViewById(rootView, id);
      if (voteOverlay == null) {
        break missingId;
      }
      PotmVoteOverlayBinding binding_voteOverlay = PotmVoteOverlayBinding.bind(voteOverlay);

      return new PlayerOfTheMatchVoteViewBinding((LinearLayout) rootView, container, playersList,
          progress, binding_toolbar, binding_voteOverlay);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
