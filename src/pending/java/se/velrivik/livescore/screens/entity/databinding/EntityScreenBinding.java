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

import binding.ViewLookup;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder;
import se.velrivik.livescore.screens.entity.R;
import se.velrivik.livescore.screens.entity.widget.CustomImageView;
import se.velrivik.livescore.screens.entity.widget.PivotStartCenterVerticalTextView;
import se.velrivik.livescore.screens.entity.widget.ShapeableImageViewCompat;
import se.velrivik.livescore.screens.entity.widget.UntouchableToolbar;
import se.velrivik.livescore.view.BackgroundImageView;

/**
 * Binds entity_screen. Every view below is required, and bind fails if any one is absent.
 */
public final class EntityScreenBinding {
  private final MotionLayout rootView;

  public final AdHolder adHolder;

  public final ShapeableImageViewCompat avatarImage;

  public final ShapeableImageViewCompat badgeImage;

  public final Barrier bottomBarrier;

  public final BackgroundImageView backgroundImage;

  public final UntouchableToolbar toolbar;

  public final TextView titleText;

  public final PivotStartCenterVerticalTextView pivotTitleText;

  public final EntityButtonBinding firstButton;

  public final TextView statusText;

  public final EntityButtonBinding secondButton;

  public final TextView subtitleText;

  public final Barrier topBarrier;

  public final Barrier endBarrier;

  public final ShapeableImageViewCompat flagImage;

  public final LinearLayout contentLayout;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final RecyclerView recyclerView;

  public final CustomImageView customImage;

  public final Space spacer;

  public final TextView captionText;

  public final ComposeView composeView;

  public final ImageView iconImage;

  public final LinearProgressIndicator progressIndicator;

  /**
   * Parameter order differs from field order. Many arguments share a type (three
   * ShapeableImageViewCompat, three Barrier, two Guideline, two EntityButtonBinding, several
   * TextView), so a swapped argument still compiles.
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
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.bottomBarrier = bottomBarrier;
    this.backgroundImage = backgroundImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.pivotTitleText = pivotTitleText;
    this.firstButton = firstButton;
    this.statusText = statusText;
    this.secondButton = secondButton;
    this.subtitleText = subtitleText;
    this.topBarrier = topBarrier;
    this.endBarrier = endBarrier;
    this.flagImage = flagImage;
    this.contentLayout = contentLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.recyclerView = recyclerView;
    this.customImage = customImage;
    this.spacer = spacer;
    this.captionText = captionText;
    this.composeView = composeView;
    this.iconImage = iconImage;
    this.progressIndicator = progressIndicator;
  }

  public MotionLayout getRoot() {
    return rootView;
  }

  public static EntityScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.entity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view, so only that ID is reported
   * even when several are absent.
   */
  public static EntityScreenBinding bind(View rootView) {
    // Holds the ID of the lookup in progress so the error path can name it.
    int id;
    missingId: {
      id = R.id.ad_holder;
      // A view that is present but has the wrong type fails this cast with ClassCastException, not
      // the missing-ID message.
      AdHolder adHolder = (AdHolder) ViewLookup.findChildView(rootView, id);
      if (adHolder == null) {
        break missingId;
      }

      // The avatar is looked up by R.id.image; TeamItemCompetitionBinding binds the same ID as its
      // logo.
      id = R.id.image;
      ShapeableImageViewCompat avatarImage = (ShapeableImageViewCompat) ViewLookup.findChildView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ShapeableImageViewCompat badgeImage = (ShapeableImageViewCompat) ViewLookup.findChildView(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ShapeableImageViewCompat flagImage = (ShapeableImageViewCompat) ViewLookup.findChildView(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.custom_image;
      CustomImageView customImage = (CustomImageView) ViewLookup.findChildView(rootView, id);
      if (customImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewLookup.findChildView(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = (Barrier) ViewLookup.findChildView(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = (Barrier) ViewLookup.findChildView(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = (Guideline) ViewLookup.findChildView(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewLookup.findChildView(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = (Barrier) ViewLookup.findChildView(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewLookup.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pivot_title_text;
      PivotStartCenterVerticalTextView pivotTitleText = (PivotStartCenterVerticalTextView) ViewLookup.findChildView(rootView, id);
      if (pivotTitleText == null) {
        break missingId;
      }

      id = R.id.first_button;
      // Looked up as a plain View because the button binding does its own cast to MaterialButton.
      View firstButton = ViewLookup.findChildView(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      // Fails with ClassCastException, not the missing-ID error, if first_button is not a
      // MaterialButton.
      EntityButtonBinding binding_firstButton = EntityButtonBinding.bind(firstButton);

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewLookup.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.background_image;
      BackgroundImageView backgroundImage = (BackgroundImageView) ViewLookup.findChildView(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewLookup.findChildView(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.second_button;
      View secondButton = ViewLookup.findChildView(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      // As with first_button, a view that is not a MaterialButton throws ClassCastException here.
      EntityButtonBinding binding_secondButton = EntityButtonBinding.bind(secondButton);

      id = R.id.end_guideline;
      Guideline endGuideline = (Guideline) ViewLookup.findChildView(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewLookup.findChildView(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewLookup.findChildView(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = (TextView) ViewLookup.findChildView(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UntouchableToolbar toolbar = (UntouchableToolbar) ViewLookup.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all 25 lookups succeed; a root that is not a MotionLayout
      // throws ClassCastException here.
      return new EntityScreenBinding((MotionLayout) rootView, adHolder, avatarImage, badgeImage,
          flagImage, customImage, iconImage, topBarrier, bottomBarrier, startGuideline, composeView,
          endBarrier, titleText, pivotTitleText, binding_firstButton, subtitleText, contentLayout,
          recyclerView, backgroundImage, statusText, binding_secondButton, endGuideline,
          progressIndicator, spacer, captionText, toolbar);
    }
    // Reached only by break; id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with text like "Missing required view with ID:
    // <package>:id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
