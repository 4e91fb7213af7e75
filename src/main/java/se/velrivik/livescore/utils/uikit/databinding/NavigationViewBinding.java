/*
 * Wraps a bottom navigation view that is itself the root of the layout. It either inflates the
 * layout or binds an existing root view, and binding only checks for null and casts because there
 * are no child lookups.
 */
package se.velrivik.livescore.utils.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import se.velrivik.livescore.utils.uikit.R;

public final class NavigationViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  private NavigationViewBinding(@NonNull BottomNavigationView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent still supplies the layout params, then adds the
    // view by hand when asked. If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BottomNavigationView throws ClassCastException here.
    return new NavigationViewBinding((BottomNavigationView) rootView);
  }
}
