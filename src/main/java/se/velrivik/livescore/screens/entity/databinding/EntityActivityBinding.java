/*
 * Wraps the entity_activity layout, whose root view is itself a FragmentContainerView, so rootView
 * and fragmentContainer hold the same object. Both inflate overloads build the tree unattached,
 * add it to a parent on request, and pass it to bind, which rejects null and casts.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import se.velrivik.livescore.screens.entity.R;

public final class EntityActivityBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView fragmentContainer;

  private EntityActivityBinding(FragmentContainerView rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public FragmentContainerView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root has no parent to resolve its layout params against
   * and is returned unattached.
   */
  public static EntityActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EntityActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root instead of parent,
    // which bind needs; with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.entity_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EntityActivityBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new EntityActivityBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
