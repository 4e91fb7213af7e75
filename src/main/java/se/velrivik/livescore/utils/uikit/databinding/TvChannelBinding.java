/*
 * Binds a channel item: a frame layout root holding two frame layouts, a logo image and a name
 * text, all of them required. It can inflate the layout or bind an existing root. Each child is
 * found by id in a fixed order, and the first one that is missing stops binding with an exception
 * naming its resource.
 */
package se.velrivik.livescore.utils.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.utils.uikit.R;

public final class TvChannelBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout firstLayout;

  @NonNull
  public final FrameLayout secondLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  private TvChannelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout firstLayout,
      @NonNull FrameLayout secondLayout, @NonNull ImageView logoImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.logoImage = logoImage;
    this.nameText = nameText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent supplies the layout params, then added manually when
    // attachToParent is set. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvChannelBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id of the lookup that just failed, so the message names exactly
    // the missing child.
    missingId: {
      id = R.id.i;
      FrameLayout firstLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.t;
      FrameLayout secondLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.u;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.A;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and each child must match the type it is cast to; a
      // mismatch throws ClassCastException at that cast, not the missing-view exception.
      return new TvChannelBinding((FrameLayout) rootView, firstLayout, secondLayout, logoImage,
          nameText);
    }
    // Reached only through a break out of the block above, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
