/*
 * Binds player_item_statistic_tournament, a FrameLayout that must hold an ImageView and a TextView
 * under the platform ids android.R.id.icon and android.R.id.title. bind finds the icon first and
 * the title second, and the first one absent is named in a NullPointerException; inflate builds
 * the tree unattached, adds it to parent on request, and binds it.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.entity.R;

public final class PlayerItemStatisticTournamentBinding {
  private final FrameLayout rootView;

  public final ImageView icon;

  public final TextView titleText;

  private PlayerItemStatisticTournamentBinding(FrameLayout rootView,
      ImageView icon, TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static PlayerItemStatisticTournamentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_item_statistic_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerItemStatisticTournamentBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress; if the icon is found but no title exists, the break leaves
    // id as android.R.id.title and the message names android:id/title.
    missingId: {
      id = android.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PlayerItemStatisticTournamentBinding((FrameLayout) rootView, icon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
