/*
 * Binds the vote overlay: a FrameLayout root that is also exposed as container, plus a potm_view
 * child wrapped in its own PotmViewBinding.
 */
package se.velrivik.livescore.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.R;

public final class PotmVoteOverlayBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  public final PotmViewBinding potmView;

  private PotmVoteOverlayBinding(FrameLayout rootView, FrameLayout container,
      PotmViewBinding potmView) {
    this.rootView = rootView;
    this.container = container;
    this.potmView = potmView;
  }

  public static PotmVoteOverlayBinding bind(View rootView) {
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.potm_view;
      View potmView = ViewBindings.findChildViewById(rootView, id);
      if (potmView == null) {
        break missingId;
      }
      // Delegates the child's lookups, so a view missing inside potm_view makes
      // PotmViewBinding.bind throw with that view's ID.
      PotmViewBinding binding_potmView = PotmViewBinding.bind(potmView);

      return new PotmVoteOverlayBinding((FrameLayout) rootView, container, binding_potmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
