package se.velrivik.livescore.web;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Chrome client that plays a page's full-screen video in the screen's own video container: the
 * page content is hidden while the video shows, and shown again when the page or back ends it.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

	private final View activityNonVideoView;
	private final ViewGroup activityVideoView;
	private View videoView;
	private CustomViewCallback videoViewCallback;

	public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView) {
		this.activityNonVideoView = activityNonVideoView;
		this.activityVideoView = activityVideoView;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		videoView = view;
		videoViewCallback = callback;
		activityNonVideoView.setVisibility(View.INVISIBLE);
		activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		activityVideoView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onHideCustomView() {
		if (videoView == null) {
			return;
		}
		activityVideoView.setVisibility(View.INVISIBLE);
		activityVideoView.removeView(videoView);
		activityNonVideoView.setVisibility(View.VISIBLE);
		CustomViewCallback callback = videoViewCallback;
		videoView = null;
		videoViewCallback = null;
		if (callback != null) {
			callback.onCustomViewHidden();
		}
	}

	/** Ends a showing video and returns true; returns false when no video shows. */
	public boolean onBackPressed() {
		if (videoView == null) {
			return false;
		}
		onHideCustomView();
		return true;
	}
}
