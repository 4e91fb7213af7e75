package se.velrivik.livescore.utils.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * View binding of layout toolbar_main, whose root is the toolbar itself.
 */
public final class ToolbarMainBinding {

  @NonNull
  public final Toolbar toolbar;

  private ToolbarMainBinding(@NonNull Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    return new ToolbarMainBinding((Toolbar) rootView);
  }
}
