/*
 * Shows a web page, loaded from the URL intent extra, full screen in a WebView, and lets its HTML5
 * videos play full screen. On Ice Cream Sandwich and later, VideoEnabledWebChromeClient switches
 * between the content and video_container views. On older versions an inline WebChromeClient makes
 * the video's FrameLayout the activity's content, and this activity, as the MediaPlayer completion
 * and error listener, puts the content back. Links with the "velrivik" scheme are caught to close
 * the page or to start a subscription. WebView state goes through the saved Bundle, so the URL is
 * loaded only on a fresh start.
 */
package se.velrivik.livescore.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.io.Serializable;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.web.VideoEnabledWebChromeClient;

/**
 * The MediaPlayer listeners are attached only on the pre-Ice Cream Sandwich path, in
 * onShowCustomView.
 */
public class NikeActivity extends LsFragmentActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
	private WebView webView;

	/**
	 * Key of the intent extra whose string value onCreate loads as the page address.
	 */
	public static final String URL = "URL";
	private String url;
	private Long matchId;
	private Serializable tab;
	private FrameLayout content;
	private FrameLayout videoViewContainer;
	private VideoView videoView;
	/**
	 * Set only on Ice Cream Sandwich and later and null below it, which onBackPressed checks
	 * before asking it to handle back.
	 */
	private VideoEnabledWebChromeClient advancedChromeClient;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nike);
		getSupportActionBar().hide();

		webView = (WebView) findViewById(R.id.webview);
		content = (FrameLayout) findViewById(R.id.content);

		webView.setVerticalScrollBarEnabled(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			videoViewContainer = (FrameLayout) findViewById(R.id.video_container);
			advancedChromeClient = new VideoEnabledWebChromeClient(content, videoViewContainer);
			webView.setWebChromeClient(advancedChromeClient);
		} else {
			//
			// videoview
			//
			this.videoViewContainer = new FrameLayout(this);
			// The container and VideoView built here are a default, but onShowCustomView replaces
			// both fields with the view the WebView hands over.
			ViewGroup.LayoutParams fl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			this.videoViewContainer.setLayoutParams(fl);

			this.videoView = new VideoView(this);

			ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			this.videoView.setLayoutParams(vlp);

			this.videoViewContainer.addView(this.videoView);

			// webchrome
			webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onShowCustomView(android.view.View view, android.webkit.WebChromeClient.CustomViewCallback callback) {

					// Only a FrameLayout whose focused child is a VideoView gets handled; any
					// other custom view is ignored and nothing is shown.
					if (view instanceof FrameLayout) {

						videoViewContainer = (FrameLayout) view;

						if (videoViewContainer.getFocusedChild() instanceof VideoView) {
							videoView = (VideoView) videoViewContainer.getFocusedChild();
							content.setVisibility(View.GONE);
							videoViewContainer.setVisibility(View.VISIBLE);
							// Replacing the content view with the container detaches the page
							// layout until onHideCustomView, onCompletion or onError sets it back.
							setContentView(videoViewContainer);
							videoView.setOnCompletionListener(NikeActivity.this);
							videoView.setOnErrorListener(NikeActivity.this);
							videoView.start();
						}
					}
				}

				@Override
				public void onHideCustomView() {
					// A non-null videoView means a video is on screen; otherwise there is nothing
					// to undo.
					if (videoView != null) {
						videoView.setVisibility(View.GONE);
						videoViewContainer.removeView(videoView);
						videoView = null;
						videoViewContainer.setVisibility(View.GONE);
						content.setVisibility(View.VISIBLE);
						// A view that still has a parent cannot be set as content again (Android
						// throws IllegalStateException), so content is detached first.
						if (content.getParent() != null && content.getParent() instanceof ViewGroup) {
							((ViewGroup) content.getParent()).removeView(content);
						}
						setContentView(content);
						// Tells the page the video is closed by calling its afterVideoNavigation
						// function, which the page must define.
						webView.loadUrl("javascript:afterVideoNavigation()");
					}

				}
			});

		}
		// After a restart the WebView history comes from onRestoreInstanceState instead, so the
		// page is not loaded a second time.
		if (savedInstanceState==null) {
			url = getIntent().getExtras().getString(URL);
			webView.loadUrl(url);
		}
		
		// From API 17 this lets the page start media without the user tapping it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				if (!"velrivik".equals(uri.getScheme())){
					return super.shouldOverrideUrlLoading(view, url);
				}
				if ("close_page".equals(uri.getHost())) {
					finish();
					return true;
				} else if ("push_signup".equals(uri.getHost())) {
					// The subscription call runs on an AsyncTask thread and its outcome is not
					// shown to the page; returning true keeps the WebView from loading the
					// velrivik URL.
					new AsyncTask<Void, Void, Void>() {
						@Override
						protected Void doInBackground(Void... params) {
							getForzaApplication().getSubscriptionService().subscribeCampaign(1l, NotificationType.HIGHLIGHTS);
							return null;
						}
					}.execute();
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		webView.restoreState(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		// If the video client consumes back, for example by leaving full-screen video, the
		// activity stays open; otherwise the default handling finishes it.
		if (advancedChromeClient == null || !advancedChromeClient.onBackPressed()) {
			super.onBackPressed();
			return;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		content.setVisibility(View.VISIBLE);
		setContentView(content);
		// Returning false makes the MediaPlayer also call onCompletion, which hides the video
		// container.
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.stop();
		videoViewContainer.setVisibility(View.GONE);
		content.setVisibility(View.VISIBLE);
		setContentView(content);
	}

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
        // JavaScript is turned on here, queued on the view's message queue so it runs after
        // onResume returns, and again on each resume.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.getSettings().setJavaScriptEnabled(true);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        webView.stopLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null)
            webView.onPause();
        // Request transient audio focus with a no-op listener
        AudioManager audioManager = (AudioManager)
                getSystemService(Context.AUDIO_SERVICE);
        // Asks for transient music focus when paused, so other players are told of a short loss;
        // the listener ignores any focus changes.
        audioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {

            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
