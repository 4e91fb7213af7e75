/*
 * Binds the views of the navigation layout into typed final fields, including two included layouts
 * wrapped in their own binding classes. bind finds each required child by id in a fixed order. At
 * the first missing one, it breaks out of the labeled block and throws a NullPointerException
 * naming that resource. The inflate methods inflate the layout with attachToParent false, attach
 * it themselves when asked, and then bind it.
 */
package se.velrivik.livescore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import io.intercom.android.sdk.R;

import se.velrivik.livescore.utils.uikit.databinding.BetBuilderBinding;
import se.velrivik.livescore.utils.uikit.databinding.ToolbarMainBinding;
import se.velrivik.livescore.view.BackgroundImageView;

import androidx.viewbinding.ViewBindings;

public final class NavigationActivityBinding {

  /**
   * Binding of an included layout, built from the found child view by BetBuilderBinding.bind.
   */
  @NonNull
  public final BetBuilderBinding betBuilder;

  @NonNull
  public final BackgroundImageView backgroundImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout primaryFrame;

  /**
   * Same object as containerLayout, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout secondaryFrame;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private NavigationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetBuilderBinding betBuilder, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull BackgroundImageView backgroundImage,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout primaryFrame,
      @NonNull FrameLayout secondaryFrame, @NonNull ConstraintLayout containerLayout,
      @NonNull View dividerView, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.betBuilder = betBuilder;
    this.coordinatorLayout = coordinatorLayout;
    this.backgroundImage = backgroundImage;
    this.fragmentContainer = fragmentContainer;
    this.primaryFrame = primaryFrame;
    this.secondaryFrame = secondaryFrame;
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = 2131361982;
      View betBuilder = ViewBindings.findChildViewById(rootView, id);
      if (betBuilder == null) {
        break missingId;
      }
      // Wraps the found child view in the included layout's own binding before the remaining
      // lookups go on.
      BetBuilderBinding betBuilder_ = BetBuilderBinding.bind(betBuilder);

      // This id comes from the imported R class rather than a numeric literal, but it is looked up
      // the same way.
      id = R.id.coordinator;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131362706;
      BackgroundImageView backgroundImage = (BackgroundImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131362707;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131362709;
      FrameLayout primaryFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (primaryFrame == null) {
        break missingId;
      }

      id = 2131362834;
      FrameLayout secondaryFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondaryFrame == null) {
        break missingId;
      }

      // The root itself is used, cast without a lookup; a root of another type throws
      // ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = 2131363131;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Another id from a library R class; the view found for it is then wrapped in
      // ToolbarMainBinding.
      id = io.intercom.android.sdk.fcm.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar_ = ToolbarMainBinding.bind(toolbar);

      // containerLayout is passed twice, once as the root view and once as the containerLayout
      // field.
      return new NavigationActivityBinding(containerLayout, betBuilder_,
          coordinatorLayout, backgroundImage, fragmentContainer, primaryFrame, secondaryFrame,
          containerLayout, dividerView, toolbar_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NavigationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets a given parent supply layout parameters without attaching;
    // attaching happens only below and needs a non-null parent.
    View root = inflater.inflate(2131559039, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
