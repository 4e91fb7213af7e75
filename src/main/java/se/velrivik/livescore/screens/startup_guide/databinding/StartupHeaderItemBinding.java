/*
 * Wraps a layout whose root is itself a single TextView, so getRoot and textView always return the
 * same object.
 */
package se.velrivik.livescore.screens.startup_guide.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class StartupHeaderItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private StartupHeaderItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StartupHeaderItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException named rootView before
    // the cast runs; a root that is not a TextView fails the cast with a ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new StartupHeaderItemBinding((TextView) rootView, textView);
  }
}
