/*
 * Holds typed references to a modal layout with a FrameLayout root that contains an error text and
 * an AdWebView. inflate builds the layout and hands the root to bind, which either returns the
 * binding or throws an exception that names the first missing id.
 */
package se.velrivik.livescore.ad_system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.ad_system.R;
import se.velrivik.livescore.ad_system.view.web.AdWebView;

public final class ModalAdWebViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AdWebView webView;

  private ModalAdWebViewBinding(@NonNull FrameLayout rootView, @NonNull TextView errorText,
      @NonNull AdWebView webView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.webView = webView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalAdWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modal_ad_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * error_text is checked before web_view, so when both are missing the message names error_text;
   * a root that is not a FrameLayout makes the cast throw.
   */
  @NonNull
  public static ModalAdWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.web_view;
      AdWebView webView = (AdWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ModalAdWebViewBinding((FrameLayout) rootView, errorText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
