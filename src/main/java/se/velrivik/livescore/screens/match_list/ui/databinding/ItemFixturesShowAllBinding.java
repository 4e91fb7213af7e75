/*
 * Binds a FrameLayout-rooted layout whose only required child is a single TextView. inflate
 * creates the view from the layout resource, attaches it to the parent when asked, and calls bind.
 * bind looks up the text view by id, throws a NullPointerException with the resource name if it is
 * absent, and otherwise wraps the root and the text view.
 */
package se.velrivik.livescore.screens.match_list.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_list.ui.R;

public final class ItemFixturesShowAllBinding {
  private final FrameLayout rootView;

  public final TextView showAllText;

  private ItemFixturesShowAllBinding(FrameLayout rootView, TextView showAllText) {
    this.rootView = rootView;
    this.showAllText = showAllText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemFixturesShowAllBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view as the inflated
    // root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFixturesShowAllBinding bind(View rootView) {
    // With only one lookup there is no labeled block; the failure is handled inline.
    int id = R.id.j;
    TextView showAllText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (showAllText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ItemFixturesShowAllBinding((FrameLayout) rootView, showAllText);
  }
}
