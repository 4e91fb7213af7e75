/*
 * Wraps a layout whose root view is itself a fragment container. inflate loads the layout and can
 * add it to a parent, then hands the root to bind. bind casts that root and exposes the same view
 * object twice: as getRoot and as fragmentContainer.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import se.velrivik.livescore.screens.entity.R;

public final class TournamentHostActivityBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView fragmentContainer;

  private TournamentHostActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the parent only supplies layout parameters.
    // Attaching is done separately just below.
    View root = inflater.inflate(R.layout.h, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentHostActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast assumes the layout's root is a FragmentContainerView. Any other root type throws
    // ClassCastException here.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new TournamentHostActivityBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
