/*
 * Binds a LinearLayout-rooted footer that contains three nested odds cells. bind finds each cell's
 * view by id in order and hands it to OddsCellBinding.bind, so each cell's own children are
 * checked before the next cell is searched for. A missing cell view ends in a NullPointerException
 * naming its id. The root is then cast and stored twice, once as rootView and once as
 * containerLayout.
 */
package se.velrivik.livescore.screens.match_list.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_list.ui.R;

public final class ItemMatchOddsFooterBinding {
  private final LinearLayout rootView;

  public final OddsCellBinding homeOdds;

  public final OddsCellBinding drawOdds;

  public final OddsCellBinding awayOdds;

  public final LinearLayout containerLayout;

  private ItemMatchOddsFooterBinding(LinearLayout rootView, OddsCellBinding homeOdds,
      OddsCellBinding drawOdds, OddsCellBinding awayOdds,
      LinearLayout containerLayout) {
    this.rootView = rootView;
    this.homeOdds = homeOdds;
    this.drawOdds = drawOdds;
    this.awayOdds = awayOdds;
    this.containerLayout = containerLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMatchOddsFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMatchOddsFooterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.d;
      View homeOdds = ViewBindings.findChildViewById(rootView, id);
      if (homeOdds == null) {
        break missingId;
      }
      // OddsCellBinding.bind throws its own NullPointerException for a missing inner view; that
      // error escapes here instead of going through the label below, so the message names the
      // inner id rather than this cell's id.
      OddsCellBinding binding_homeOdds = OddsCellBinding.bind(homeOdds);

      id = R.id.h;
      View drawOdds = ViewBindings.findChildViewById(rootView, id);
      if (drawOdds == null) {
        break missingId;
      }
      OddsCellBinding binding_drawOdds = OddsCellBinding.bind(drawOdds);

      id = R.id.o;
      View awayOdds = ViewBindings.findChildViewById(rootView, id);
      if (awayOdds == null) {
        break missingId;
      }
      OddsCellBinding binding_awayOdds = OddsCellBinding.bind(awayOdds);

      // containerLayout is the root itself, not a separate child, so getRoot() and containerLayout
      // return the same object.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ItemMatchOddsFooterBinding((LinearLayout) rootView, binding_homeOdds,
          binding_drawOdds, binding_awayOdds, containerLayout);
    }
    // Reached only when one of the three cell views is absent; id is the last cell id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
