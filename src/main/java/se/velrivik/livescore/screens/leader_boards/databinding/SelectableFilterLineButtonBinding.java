/*
 * Wraps a layout whose root view is itself the MaterialButton: bind casts the given view once and
 * exposes it both through getRoot and as the button field, so both always refer to the same
 * object.
 */
package se.velrivik.livescore.screens.leader_boards.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class SelectableFilterLineButtonBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private SelectableFilterLineButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableFilterLineButtonBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a NullPointerException that names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a MaterialButton.
    MaterialButton button = (MaterialButton) rootView;

    return new SelectableFilterLineButtonBinding((MaterialButton) rootView, button);
  }
}
