/*
 * Wraps an inflated view whose root is itself a MaterialButton, exposing it both as the root and
 * as the button field; only bind constructs one.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class TournamentButtonBinding {

  @NonNull private final MaterialButton rootButton;

  @NonNull public final MaterialButton button;

  private TournamentButtonBinding(@NonNull MaterialButton rootButton, @NonNull MaterialButton button) {
    this.rootButton = rootButton;
    this.button = button;
  }

  @NonNull
  public MaterialButton getRoot() {
    return rootButton;
  }

  @NonNull
  public static TournamentButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root that is not a MaterialButton throws ClassCastException;
    // root and button end up as one object.
    MaterialButton button = (MaterialButton) rootView;

    return new TournamentButtonBinding((MaterialButton) rootView, button);
  }

}
