package se.velrivik.livescore.ad_system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b2.a_2;

import se.velrivik.livescore.ad_system.R;
import se.velrivik.livescore.ad_system.view.web.AdWebView;

/**
 * Binds a required text view and AdWebView under a FrameLayout root; bind throws if either is
 * absent.
 */
public final class ModalAdWebViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AdWebView webView;

  private ModalAdWebViewBinding(@NonNull FrameLayout rootView, @NonNull TextView textView,
      @NonNull AdWebView webView) {
    this.rootView = rootView;
    this.textView = textView;
    this.webView = webView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalAdWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalAdWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception names whichever view was missing.
    missingId: {
      id = R.id.n;
      TextView textView = (TextView) a_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.B;
      AdWebView webView = (AdWebView) a_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ModalAdWebViewBinding((FrameLayout) rootView, textView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
