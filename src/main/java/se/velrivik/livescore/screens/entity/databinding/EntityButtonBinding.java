/*
 * Wraps a view that is itself a MaterialButton: bind rejects null, casts the root and stores it as
 * both rootView and button. With no inflate or getRoot here, callers reach the view through
 * button, as EntityScreenBinding does for its two buttons.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class EntityButtonBinding {
  private final MaterialButton rootView;

  public final MaterialButton button;

  private EntityButtonBinding(MaterialButton rootView, MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  public static EntityButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton button = (MaterialButton) rootView;

    return new EntityButtonBinding((MaterialButton) rootView, button);
  }
}
