/*
 * Binds the R.layout.j layout: inflate creates the view tree and bind checks that the one child
 * with ID R.id.Q exists, returning a binding that exposes the root FrameLayout and that TextView.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.entity.R;

public final class TeamItemShowAllBinding {
  private final FrameLayout rootView;

  public final TextView labelView;

  private TeamItemShowAllBinding(FrameLayout rootView, TextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TeamItemShowAllBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params;
    // addView below attaches it only on request, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TeamItemShowAllBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.Q;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new TeamItemShowAllBinding((FrameLayout) rootView, labelView);
    }
    // Reached only through the break, so id is R.id.Q; getResourceName turns the numeric ID into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
