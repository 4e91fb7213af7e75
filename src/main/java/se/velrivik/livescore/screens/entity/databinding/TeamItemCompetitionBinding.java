/*
 * Binds team_item_competition, a FrameLayout that must contain an ImageView, a LinearLayout and a
 * TextView. bind looks them up in that order, builds the binding once all three are present, and
 * otherwise throws a NullPointerException with the resource name of the first absent id; inflate
 * builds the view unattached, adds it to parent on request, and binds it.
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

import se.velrivik.livescore.screens.entity.R;

public final class TeamItemCompetitionBinding {
  private final FrameLayout rootView;

  /**
   * Holds the ImageView found under the generic id image, the same id EntityScreenBinding reads
   * for its badge.
   */
  public final ImageView logoImage;

  /**
   * Holds the LinearLayout found under id competition_layout.
   */
  public final LinearLayout contentLayout;

  public final TextView nameText;

  private TeamItemCompetitionBinding(FrameLayout rootView, ImageView logoImage,
      LinearLayout contentLayout, TextView nameText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TeamItemCompetitionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_item_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same labelled-block pattern as the other bindings: each id is stored before its lookup, so if
   * only name_text is absent, id is R.id.name_text at the break and the message names it.
   */
  public static TeamItemCompetitionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.competition_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new TeamItemCompetitionBinding((FrameLayout) rootView, logoImage, contentLayout,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
