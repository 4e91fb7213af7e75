/*
 * Binds a search result row whose root LinearLayout holds an image, a button and three text views.
 * It looks each child up once by id, so callers reach the children through final fields instead of
 * searching again.
 */
package se.velrivik.livescore.screens.startup_guide.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.startup_guide.R;

public final class StartupSearchItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private StartupSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull Button button, @NonNull TextView titleView, @NonNull LinearLayout container,
      @NonNull TextView subtitleView, @NonNull TextView detailView) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.detailView = detailView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static StartupSearchItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first child that was not found. If R.id.f is missing, the error names R.id.f's resource
    // and the lookups after it never run.
    missingId: {
      id = R.id.d;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.f;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.i;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The container field is the root itself, cast rather than looked up. It can never be
      // missing, but it fails with a ClassCastException when the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.o;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.t;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      return new StartupSearchItemBinding((LinearLayout) rootView, imageView, button, titleView,
          container, subtitleView, detailView);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
