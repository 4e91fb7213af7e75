/*
 * Binds player_item_statistic, a LinearLayout row that must contain two TextViews under the
 * platform ids android.R.id.text1 and android.R.id.title rather than ids from the module's own R.
 * bind looks them up in that order and throws a NullPointerException naming the first one that is
 * absent; inflate builds the row unattached, adds it to parent on request, and binds it.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.entity.R;

public final class PlayerItemStatisticBinding {
  private final LinearLayout rootView;

  public final TextView primaryText;

  public final TextView titleText;

  private PlayerItemStatisticBinding(LinearLayout rootView,
      TextView primaryText, TextView titleText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlayerItemStatisticBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_item_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerItemStatisticBinding bind(View rootView) {
    int id;
    missingId: {
      // Platform ids resolve to names such as android:id/text1 when a missing view is reported
      // below.
      id = android.R.id.text1;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root of the wrong class
      // would fail the cast.
      return new PlayerItemStatisticBinding((LinearLayout) rootView, primaryText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
