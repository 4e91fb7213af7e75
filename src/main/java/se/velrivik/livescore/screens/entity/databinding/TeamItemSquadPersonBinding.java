/*
 * Binds the R.layout.k layout, giving typed access to its root FrameLayout and ten required
 * descendants: image views, text views, LinearLayout rows and an inner FrameLayout. inflate builds
 * the tree and passes the root to bind, which looks up the ten IDs one after another and stops at
 * the first that is absent, so a layout lacking any of them yields an exception rather than a
 * partial binding. All fields are final and set once in the private constructor, so instances come
 * only from inflate or bind.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import se.velrivik.livescore.screens.entity.R;

public final class TeamItemSquadPersonBinding {
  private final FrameLayout rootView;

  public final ImageView iconView;

  public final ShapeableImageView photoView;

  public final TextView nameView;

  public final LinearLayout statsRow;

  public final LinearLayout detailsRow;

  public final TextView ageView;

  public final LinearLayout infoRow;

  public final FrameLayout actionContainer;

  public final TextView positionView;

  public final TextView numberView;

  private TeamItemSquadPersonBinding(FrameLayout rootView, ImageView iconView,
      ShapeableImageView photoView, TextView nameView, LinearLayout statsRow,
      LinearLayout detailsRow, TextView ageView, LinearLayout infoRow,
      FrameLayout actionContainer, TextView positionView, TextView numberView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.photoView = photoView;
    this.nameView = nameView;
    this.statsRow = statsRow;
    this.detailsRow = detailsRow;
    this.ageView = ageView;
    this.infoRow = infoRow;
    this.actionContainer = actionContainer;
    this.positionView = positionView;
    this.numberView = numberView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TeamItemSquadPersonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent without attaching so it picks up layout params suited to
    // that parent; the explicit addView then attaches it only when asked, and requires parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TeamItemSquadPersonBinding bind(View rootView) {
    int id;
    // The lookups run in the order w, B, C, D, E, I, J, M, N, W, with id updated before each one;
    // if w through D resolve but E does not, the break leaves id set to R.id.E, and only that ID
    // is reported.
    missingId: {
      id = R.id.w;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.B;
      // findChildViewById is generic, so its result is cast to the type of the variable it is
      // assigned to; a view with this ID but an unrelated class fails here with ClassCastException
      // rather than coming back as null.
      ShapeableImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.C;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.D;
      LinearLayout statsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsRow == null) {
        break missingId;
      }

      id = R.id.E;
      LinearLayout detailsRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = R.id.I;
      TextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.J;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.M;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.N;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.W;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      return new TeamItemSquadPersonBinding((FrameLayout) rootView, iconView, photoView, nameView,
          statsRow, detailsRow, ageView, infoRow, actionContainer, positionView, numberView);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
