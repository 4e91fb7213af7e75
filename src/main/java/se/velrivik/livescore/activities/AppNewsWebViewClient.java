package se.velrivik.livescore.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** An app news item's text: its links open outside the screen; once loaded, the item is laid out to the text's height. */
class AppNewsWebViewClient extends WebViewClient {

	private final MoreActivityLandscape activity;
	private final ViewGroup item;

	AppNewsWebViewClient(MoreActivityLandscape activity, ViewGroup item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		item.requestLayout();
	}
}
