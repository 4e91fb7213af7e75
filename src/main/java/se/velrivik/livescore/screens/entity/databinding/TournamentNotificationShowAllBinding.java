/*
 * Binds the R.layout.n layout, checking that its single required child R.id.Q exists and exposing
 * it as labelView alongside the root FrameLayout; inflate builds the tree and bind either returns
 * the binding or throws with the missing resource name.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.entity.R;

public final class TournamentNotificationShowAllBinding {
  private final FrameLayout rootView;

  public final TextView labelView;

  private TournamentNotificationShowAllBinding(FrameLayout rootView, TextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TournamentNotificationShowAllBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching happens below
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TournamentNotificationShowAllBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.Q;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root is cast unchecked to FrameLayout, so a root of another type throws
      // ClassCastException before any binding is created.
      return new TournamentNotificationShowAllBinding((FrameLayout) rootView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
