/*
 * Binds one FrameLayout-rooted odds cell with an ImageView, a LinearLayout and two TextViews,
 * found by id in that order. ItemMatchOddsFooterBinding calls bind three times, once per cell view
 * it finds, so every cell must carry all four children. The first absent child stops the lookup
 * and throws a NullPointerException naming its resource. getRoot returns the cell's FrameLayout.
 */
package se.velrivik.livescore.screens.match_list.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_list.ui.R;

public final class OddsCellBinding {
  private final FrameLayout rootView;

  public final ImageView iconImage;

  public final LinearLayout containerLayout;

  public final TextView firstText;

  public final TextView secondText;

  private OddsCellBinding(FrameLayout rootView, ImageView iconImage,
      LinearLayout containerLayout, TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static OddsCellBinding bind(View rootView) {
    int id;
    // id keeps the last id tried; if the image and container are found but the first text is not,
    // the error names the first text's id.
    missingId: {
      id = R.id.b;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.f;
      LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.u;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.A;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Every child has been found before the root is cast; a cell root that is not a FrameLayout
      // throws ClassCastException here.
      return new OddsCellBinding((FrameLayout) rootView, iconImage, containerLayout, firstText,
          secondText);
    }
    // Turns the failed numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
