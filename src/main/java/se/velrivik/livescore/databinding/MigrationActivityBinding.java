/*
 * Binds the views of one inflated layout into typed final fields. bind looks up each required
 * child by id in a fixed order. At the first one not found, it leaves the labeled block and throws
 * a NullPointerException naming that id's resource. The inflate methods inflate the layout and
 * then hand the root to bind.
 */
package se.velrivik.livescore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class MigrationActivityBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final TextView tertiaryTextView;

  @NonNull
  public final TextView textView;

  private MigrationActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull TextView secondaryTextView, @NonNull Button actionButton,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tertiaryTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.secondaryTextView = secondaryTextView;
    this.actionButton = actionButton;
    this.relativeLayout = relativeLayout;
    this.tertiaryTextView = tertiaryTextView;
  }

  @NonNull
  public static MigrationActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = 2131362521;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362566;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362686;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362769;
      TextView secondaryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = 2131362870;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root itself is used here, not a child; a root of another type throws
      // ClassCastException.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = 2131363275;
      TextView tertiaryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryTextView == null) {
        break missingId;
      }

      return new MigrationActivityBinding(relativeLayout, textView, imageView,
          linearLayout, secondaryTextView, actionButton, relativeLayout, tertiaryTextView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MigrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MigrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so a given parent only supplies layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(2131559004, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
