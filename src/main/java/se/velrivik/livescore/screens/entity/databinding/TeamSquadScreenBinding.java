/*
 * Binds the R.layout.l screen layout: a FrameLayout root holding a BackgroundImageView, a
 * RecyclerView and a toolbar view. bind looks up the background, list and toolbar by ID, wraps the
 * toolbar view in its own ToolbarMainBinding, and returns a binding only if all three were found;
 * otherwise it throws naming the first missing ID.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.entity.R;
import se.velrivik.livescore.utils.uikit.databinding.ToolbarMainBinding;
import se.velrivik.livescore.view.BackgroundImageView;

public final class TeamSquadScreenBinding {
  private final FrameLayout rootView;

  public final BackgroundImageView backgroundView;

  public final FrameLayout contentContainer;

  public final RecyclerView squadList;

  /**
   * A nested binding, so the toolbar's child views are reached through this object rather than
   * through fields of this class.
   */
  public final ToolbarMainBinding toolbar;

  private TeamSquadScreenBinding(FrameLayout rootView, BackgroundImageView backgroundView,
      FrameLayout contentContainer, RecyclerView squadList, ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.contentContainer = contentContainer;
    this.squadList = squadList;
    this.toolbar = toolbar;
  }

  public static TeamSquadScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TeamSquadScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      BackgroundImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // contentContainer is not looked up: it is the root itself, so contentContainer and rootView
      // refer to the same FrameLayout, and this cast throws ClassCastException if the root is
      // another view type.
      FrameLayout contentContainer = (FrameLayout) rootView;
      id = R.id.S;
      RecyclerView squadList = ViewBindings.findChildViewById(rootView, id);
      if (squadList == null) {
        break missingId;
      }

      id = R.id.V;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs only after the null check, so a missing R.id.V is reported by
      // this method; any exception thrown inside ToolbarMainBinding.bind propagates from there
      // instead.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new TeamSquadScreenBinding((FrameLayout) rootView, backgroundView, contentContainer,
          squadList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
