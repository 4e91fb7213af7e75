package se.velrivik.livescore.ad_system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.ad_system.R;

public final class ItemTargetedOddsHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemTargetedOddsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull FrameLayout frame, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.frame = frame;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetedOddsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view is added explicitly below; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_targeted_odds_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetedOddsHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Any missing view breaks out of this block to the throw below, so no binding is built.
    missingId: {
      // The root must itself be a LinearLayout; the same object is stored as both rootView and
      // layout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.ad_frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ItemTargetedOddsHeaderBinding((LinearLayout) rootView, layout, frame, icon, title);
    }
    // The reported name is the id of the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
