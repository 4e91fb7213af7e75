/*
 * Binds the tournament_notification_item layout, exposing its root FrameLayout, an ImageView, a
 * TextView, a SwitchMaterial and a LinearLayout row through final fields. inflate creates the
 * views and defers to bind, which checks the four child IDs in turn and throws naming the first
 * missing one; itemContainer is filled from the root rather than from a lookup.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import se.velrivik.livescore.screens.entity.R;

public final class TournamentNotificationItemBinding {
  private final FrameLayout rootView;

  public final ImageView iconView;

  public final TextView titleView;

  public final SwitchMaterial toggleSwitch;

  public final LinearLayout contentRow;

  public final FrameLayout itemContainer;

  private TournamentNotificationItemBinding(FrameLayout rootView, ImageView iconView,
      TextView titleView, SwitchMaterial toggleSwitch, LinearLayout contentRow,
      FrameLayout itemContainer) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.toggleSwitch = toggleSwitch;
    this.contentRow = contentRow;
    this.itemContainer = itemContainer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static TournamentNotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the item's own root instead of the parent; the flag is
    // then honoured by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.tournament_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TournamentNotificationItemBinding bind(View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding the
    // ID searched for, for example R.id.l when the icon and title were found but the switch was
    // not.
    missingId: {
      id = R.id.j;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.k;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.l;
      SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.o;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      // The root doubles as itemContainer, so the same FrameLayout object is stored in both
      // rootView and itemContainer.
      FrameLayout itemContainer = (FrameLayout) rootView;

      return new TournamentNotificationItemBinding((FrameLayout) rootView, iconView, titleView,
          toggleSwitch, contentRow, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
