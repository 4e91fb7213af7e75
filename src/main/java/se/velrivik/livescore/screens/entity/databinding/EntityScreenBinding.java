/*
 * Binds the entity_screen layout, a MotionLayout root, to 25 typed fields, each backed by a view
 * that bind requires by id. inflate builds the tree unattached, adds it to parent on request, then
 * bind looks the views up one at a time in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names it. The two buttons are separate views bound through
 * EntityButtonBinding. Several fields are named after something other than the id they are read
 * from; the field comments give each such id.
 */
package se.velrivik.livescore.screens.entity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder;
import se.velrivik.livescore.screens.entity.R;
import se.velrivik.livescore.screens.entity.widget.CustomImageView;
import se.velrivik.livescore.screens.entity.widget.PivotStartCenterVerticalTextView;
import se.velrivik.livescore.screens.entity.widget.ShapeableImageViewCompat;
import se.velrivik.livescore.screens.entity.widget.UntouchableToolbar;
import se.velrivik.livescore.view.BackgroundImageView;

public final class EntityScreenBinding {
  /**
   * Typed as MotionLayout because bind casts the root to that class; exposed only through getRoot.
   */
  private final MotionLayout rootView;

  public final AdHolder adHolder;

  /**
   * Holds the view found under id image.
   */
  public final ShapeableImageViewCompat badge;

  /**
   * Holds the view found under id badge_image.
   */
  public final ShapeableImageViewCompat badgeSecondaryEnd;

  /**
   * Barrier and Guideline fields are constraint helpers, yet bind requires them like any other
   * view, so a layout without one fails to bind.
   */
  public final Barrier bottomBarrier;

  /**
   * Holds the view found under id background_image.
   */
  public final BackgroundImageView mainBackground;

  public final UntouchableToolbar toolbar;

  /**
   * Holds the TextView found under id title_text.
   */
  public final TextView endDate;

  public final PivotStartCenterVerticalTextView pivotTitleText;

  /**
   * Wraps the view under id first_button; the MaterialButton itself is reached as
   * firstButton.button.
   */
  public final EntityButtonBinding firstButton;

  /**
   * Holds the TextView found under id status_text.
   */
  public final TextView matchDay;

  /**
   * Wraps the view under id second_button, reached as secondButton.button.
   */
  public final EntityButtonBinding secondButton;

  /**
   * Holds the TextView found under id subtitle_text.
   */
  public final TextView followersNumber;

  public final Barrier topBarrier;

  public final Barrier endBarrier;

  /**
   * Holds the view found under id flag_image.
   */
  public final ShapeableImageViewCompat badgeSecondaryStart;

  /**
   * Holds the LinearLayout found under id content_layout.
   */
  public final LinearLayout formContainer;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final RecyclerView recyclerView;

  /**
   * Holds the CustomImageView found under id custom_image.
   */
  public final CustomImageView banner;

  public final Space spacer;

  /**
   * Holds the TextView found under id caption_text.
   */
  public final TextView startDate;

  public final ComposeView composeView;

  public final ImageView iconImage;

  /**
   * Holds the indicator found under id progress_indicator.
   */
  public final LinearProgressIndicator seasonProgress;

  /**
   * Parameters are assigned to fields by position and named after the ids, not the fields:
   * avatarImage goes to badge, titleText to endDate, captionText to startDate. Several parameters
   * share a type, such as four TextViews and three ShapeableImageViewCompats, so swapping
   * arguments in bind compiles but puts views in the wrong fields.
   */
  private EntityScreenBinding(MotionLayout rootView, AdHolder adHolder,
      ShapeableImageViewCompat avatarImage,
      ShapeableImageViewCompat badgeImage, ShapeableImageViewCompat flagImage,
      CustomImageView customImage, ImageView iconImage,
      Barrier topBarrier, Barrier bottomBarrier,
      Guideline startGuideline, ComposeView composeView,
      Barrier endBarrier, TextView titleText,
      PivotStartCenterVerticalTextView pivotTitleText,
      EntityButtonBinding firstButton, TextView subtitleText,
      LinearLayout contentLayout, RecyclerView recyclerView,
      BackgroundImageView backgroundImage, TextView statusText,
      EntityButtonBinding secondButton, Guideline endGuideline,
      LinearProgressIndicator progressIndicator, Space spacer,
      TextView captionText, UntouchableToolbar toolbar) {
    this.rootView = rootView;
    this.adHolder = adHolder;
    this.badge = avatarImage;
    this.badgeSecondaryEnd = badgeImage;
    this.bottomBarrier = bottomBarrier;
    this.mainBackground = backgroundImage;
    this.toolbar = toolbar;
    this.endDate = titleText;
    this.pivotTitleText = pivotTitleText;
    this.firstButton = firstButton;
    this.matchDay = statusText;
    this.secondButton = secondButton;
    this.followersNumber = subtitleText;
    this.topBarrier = topBarrier;
    this.endBarrier = endBarrier;
    this.badgeSecondaryStart = flagImage;
    this.formContainer = contentLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.recyclerView = recyclerView;
    this.banner = customImage;
    this.spacer = spacer;
    this.startDate = captionText;
    this.composeView = composeView;
    this.iconImage = iconImage;
    this.seasonProgress = progressIndicator;
  }

  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the new MotionLayout rather than
   * parent; parent may be null only when attachToParent is false, since addView is called on it
   * otherwise.
   */
  public static EntityScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.entity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById and casts the result to the expected class; a
   * view of another class throws ClassCastException, while an absent view breaks out to the error
   * path.
   */
  public static EntityScreenBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it still names the view that was not
    // found. For example, if flag_image is absent, the lookups for ad_holder, image and
    // badge_image succeed, id equals R.id.flag_image at the break, and the remaining lookups never
    // run.
    missingId: {
      id = R.id.ad_holder;
      AdHolder adHolder = (AdHolder) ViewBindings.findChildViewById(rootView, id);
      if (adHolder == null) {
        break missingId;
      }

      // The same generic id image is also used by TeamItemCompetitionBinding for its logo view.
      id = R.id.image;
      ShapeableImageViewCompat avatarImage = (ShapeableImageViewCompat) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ShapeableImageViewCompat badgeImage = (ShapeableImageViewCompat) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ShapeableImageViewCompat flagImage = (ShapeableImageViewCompat) ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.custom_image;
      CustomImageView customImage = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (customImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pivot_title_text;
      PivotStartCenterVerticalTextView pivotTitleText = (PivotStartCenterVerticalTextView) ViewBindings.findChildViewById(rootView, id);
      if (pivotTitleText == null) {
        break missingId;
      }

      // The button is fetched as a plain View and checked here before EntityButtonBinding.bind
      // casts it, so a missing button reports first_button instead of bind's generic rootView
      // message.
      id = R.id.first_button;
      View firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      EntityButtonBinding binding_firstButton = EntityButtonBinding.bind(firstButton);

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.background_image;
      BackgroundImageView backgroundImage = (BackgroundImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Handled like first_button: null check first, then wrapped by EntityButtonBinding.bind.
      id = R.id.second_button;
      View secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      EntityButtonBinding binding_secondButton = EntityButtonBinding.bind(secondButton);

      id = R.id.end_guideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UntouchableToolbar toolbar = (UntouchableToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to MotionLayout only after every lookup succeeds, and arguments follow
      // the constructor's parameter order, not the order of the field declarations.
      return new EntityScreenBinding((MotionLayout) rootView, adHolder, avatarImage, badgeImage,
          flagImage, customImage, iconImage, topBarrier, bottomBarrier, startGuideline, composeView,
          endBarrier, titleText, pivotTitleText, binding_firstButton, subtitleText, contentLayout,
          recyclerView, backgroundImage, statusText, binding_secondButton, endGuideline,
          progressIndicator, spacer, captionText, toolbar);
    }
    // Reached only through break missingId; getResourceName gives the package:id/entry name of the
    // id left in id, which the NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
