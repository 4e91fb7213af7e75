package se.velrivik.livescore.ad_system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b2.a_2;

import com.google.android.gms.ads.nativead.NativeAdView;

import se.velrivik.livescore.ad_system.R;

/**
 * Holds the four child views of a NativeAdView root. Every field is non-null because bind throws
 * when any of them is absent.
 */
public final class AdProgrammaticMediumBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final TextView tertiaryTextView;

  @NonNull
  public final ImageView imageView;

  private AdProgrammaticMediumBinding(@NonNull NativeAdView rootView,
      @NonNull TextView primaryTextView, @NonNull TextView secondaryTextView,
      @NonNull TextView tertiaryTextView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.tertiaryTextView = tertiaryTextView;
    this.imageView = imageView;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdProgrammaticMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdProgrammaticMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the new root rather than parent, so bind
    // receives the layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdProgrammaticMediumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found, and the exception message reports it.
    missingId: {
      id = R.id.a;
      TextView primaryTextView = (TextView) a_2.a(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.b;
      TextView secondaryTextView = (TextView) a_2.a(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = R.id.c;
      TextView tertiaryTextView = (TextView) a_2.a(rootView, id);
      if (tertiaryTextView == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView imageView = (ImageView) a_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The layout root must be a NativeAdView, or this cast throws ClassCastException.
      return new AdProgrammaticMediumBinding((NativeAdView) rootView, primaryTextView,
          secondaryTextView, tertiaryTextView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
