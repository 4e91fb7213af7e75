/*
 * Binds a FrameLayout-rooted layout that holds an OddsWebView and a ProgressBar. inflate creates
 * the view from the layout resource, adds it to the parent when asked, and delegates to bind. bind
 * finds the web view first and then the progress bar, and throws a NullPointerException naming the
 * first id that is absent.
 */
package se.velrivik.livescore.screens.match_info.odds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import se.velrivik.livescore.screens.match_info.odds.OddsWebView;
import se.velrivik.livescore.screens.match_info.odds.R;

public final class MatchInfoOddsBinding {
  private final FrameLayout rootView;

  public final OddsWebView oddsWebView;

  public final ProgressBar progressBar;

  private MatchInfoOddsBinding(FrameLayout rootView, OddsWebView oddsWebView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.oddsWebView = oddsWebView;
    this.progressBar = progressBar;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static MatchInfoOddsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, so bind always receives the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.match_info_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MatchInfoOddsBinding bind(View rootView) {
    int id;
    // The web view is looked up before the progress bar; if both are absent, only the web view's
    // id appears in the error.
    missingId: {
      id = R.id.a;
      OddsWebView oddsWebView = (OddsWebView) ViewBindings.findChildViewById(rootView, id);
      if (oddsWebView == null) {
        break missingId;
      }

      id = R.id.b;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The FrameLayout cast happens after both lookups succeed.
      return new MatchInfoOddsBinding((FrameLayout) rootView, oddsWebView, progressBar);
    }
    // getResourceName gives the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
