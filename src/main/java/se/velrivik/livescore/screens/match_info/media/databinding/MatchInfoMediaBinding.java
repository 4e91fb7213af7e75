/*
 * Wraps a layout whose root is itself a RecyclerView. inflate builds the view from the layout
 * resource and passes it to bind, which casts it, so root and recyclerView refer to the same
 * object.
 */
package se.velrivik.livescore.screens.match_info.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.livescore.screens.match_info.media.R;

public final class MatchInfoMediaBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private MatchInfoMediaBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public RecyclerView getRoot() {
    return rootView;
  }

  public static MatchInfoMediaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and then added by hand, so the returned root is the
    // inflated view and never the parent; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.match_info_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MatchInfoMediaBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null views would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new MatchInfoMediaBinding((RecyclerView) rootView, recyclerView);
  }
}
