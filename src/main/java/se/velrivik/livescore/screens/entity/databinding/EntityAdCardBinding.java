/*
 * Binds the entity_ad_card layout: a FrameLayout root that must contain a FrameLayout with id
 * ad_container. inflate builds the tree unattached, adds it to parent on request, and binds it.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.entity.R;

public final class EntityAdCardBinding {
  private final FrameLayout rootView;

  public final FrameLayout adContainer;

  private EntityAdCardBinding(FrameLayout rootView,
      FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static EntityAdCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.entity_ad_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EntityAdCardBinding bind(View rootView) {
    int id;
    // id is set before the lookup, so when the lookup returns null and breaks out of the labelled
    // block, id still holds the id that was searched.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new EntityAdCardBinding((FrameLayout) rootView, adContainer);
    }
    // getResourceName turns the numeric id into its full name in the package:id/entry form, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
