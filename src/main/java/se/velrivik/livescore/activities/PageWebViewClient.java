package se.velrivik.livescore.activities;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import se.velrivik.livescore.R;

/** The content pane's page: once the last requested page has loaded it takes the pane and the progress bar goes. */
class PageWebViewClient extends WebViewClient {

	private final MoreActivityLandscape activity;

	PageWebViewClient(MoreActivityLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (view != activity.webView || view.getParent() != null)
			return;
		activity.contentLayout.addView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
	}
}
