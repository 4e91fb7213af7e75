/*
 * Plays a video ad full screen, taking the ad, start position, landscape flag and already-tracked
 * progress from the launching intent. onCreate builds a VideoAdController for the ad's placement
 * and hands it to the tracked video view. It also lays the controller's web ad view over the
 * video. Pauses, resumes, exits and impressions are reported to the controller, and the web
 * overlay shows whenever playback stops or ends. Position and mute state survive recreation
 * through the saved instance state.
 */
package se.velrivik.livescore.activities;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.devbrackets.android.exomedia.ui.listener.VideoControlsButtonListener;
import com.devbrackets.android.exomedia.ui.widget.controls.DefaultVideoControls;

import org.kodein.di.TypesKt;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.R;
import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.ad_system.model.TrackingEvent;
import se.velrivik.livescore.ads.AdView;
import se.velrivik.livescore.ads.TrackedEMVideoView;
import se.velrivik.livescore.ads.controllers.VideoAdController;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.old_entities.ListTopperAd;
import se.velrivik.livescore.utils.di.KodeinKt;

public class FullScreenVideoActivity extends LsFragmentActivity {

	private String adUrl;
	private VideoAdController adController;
	private TrackedEMVideoView videoView;
	private long resumePosition;
	private boolean forceLandscape;
	private AdView webAdView;
	private ImageView filterOverlay;

	private DefaultVideoControls videoControls;

	private ImageView muteButton;

	/**
	 * Set when playback reaches the end; the next play/pause tap restarts the video from the
	 * beginning and clears it.
	 */
	private boolean adCompleted;

	/**
	 * Hides the web overlay by making it fully transparent and loading a blank page, and hides the
	 * filter image under it.
	 */
	private void clearAdOverlay() {
		webAdView.setAlpha(0);
		webAdView.loadUrl("about:blank");
		filterOverlay.setVisibility(View.GONE);
	}

	private void setupVideoControls() {
		if (videoControls != null) {

			if (muteButton == null) {
				muteButton = new ImageView(FullScreenVideoActivity.this);
			}
			muteButton.setImageResource(videoView.isMuted() ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_volume_up_white_36dp);
			muteButton.setOnClickListener(view -> {
				muteButton.setImageResource(videoView.toggleMute()
						? R.drawable.ic_volume_off_white_36dp
						: R.drawable.ic_volume_up_white_36dp
				);
			});

			videoControls.addExtraView(muteButton);

			videoControls.setButtonListener(new VideoControlsButtonListener() {

				@Override
				public boolean onPlayPauseClicked() {
					// Returning false below leaves the actual play or pause to the default
					// controls. This handler only shows or clears the overlay and reports PAUSE,
					// or RESUME when playback had already moved past the start.
					if (videoView.isPlaying()) {
						showAdOverlay();
						adController.trackEvent(TrackingEvent.PAUSE);
					} else {
						clearAdOverlay();
						if (videoView.getCurrentPosition() > 0) {
							adController.trackEvent(TrackingEvent.RESUME);
						}
					}
					// After completion the video is rewound to start over instead of resuming at
					// its end.
					if (adCompleted) {
						videoView.restart();
						adCompleted = false;
					}
					return false;
				}

				@Override
				public boolean onPlayClicked() {
					return false;
				}

				@Override
				public boolean onPauseClicked() {
					return false;
				}

				@Override
				public boolean onPreviousClicked() {
					return false;
				}

				@Override
				public boolean onNextClicked() {
					return false;
				}

				@Override
				public boolean onRewindClicked() {
					return false;
				}

				@Override
				public boolean onFastForwardClicked() {
					return false;
				}
			});
		}
	}


	@Override
	public void finish() {
		super.finish();
		if (adController != null) {
			adController.trackEvent(TrackingEvent.EXIT_FULLSCREEN);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Landscape is requested again on every configuration change while the intent asked for
		// it.
		if (forceLandscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullscreen_video_activity);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

		forceLandscape = getIntent().getBooleanExtra("force_landscape", false);

		if (forceLandscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		ListTopperAd ad = (ListTopperAd) getIntent().getSerializableExtra("extra_ad");

		// Debug builds throw. Other builds close the screen and return before any field is set,
		// which is why later callbacks check adController and videoView for null.
		if (ad == null) {
			if (Constants.DEBUG) {
				throw new RuntimeException("We need adController object here");
			} else {
				finish();
				return;
			}
		}

		// The controller comes from a DI factory keyed on the ad's placement and is then given the
		// ad it will track.
		adController =
				KodeinKt.getDirectKodein(this)
						.Factory(TypesKt.TT(AdPlacement.class), TypesKt.TT(VideoAdController.class), null)
						.invoke(ad.getPlacement());


		adController.setAd(ad);

		videoView = (TrackedEMVideoView) findViewById(R.id.video_view);
		videoView.setAdController(adController);

		webAdView = adController.createAdView();
		webAdView.setAlpha(0);
		ViewGroup.LayoutParams lp = webAdView.getLayoutParams();
		webAdView.setLayoutParams(lp);
		((ViewGroup) findViewById(R.id.web_ad_container)).addView(webAdView);


		adUrl = ad.getUrl();
		videoView.setMedia(Uri.parse(adUrl));
		filterOverlay = (ImageView) findViewById(R.id.video_filter_overlay);

		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("state_position")) {
				resumePosition = savedInstanceState.getLong("state_position", 0);
			}

			videoView.setMuted(savedInstanceState.getBoolean("state_muted", false));
		}

		// Zero means no saved position, so the start falls back to the intent's int extra; for
		// example, a saved 12000 is kept, while a saved 0 takes the intent value.
		if (resumePosition == 0) {
			resumePosition = getIntent().getIntExtra("video_position", 0);
		}
		videoView.setTrackedProgress(getIntent().getBooleanArrayExtra("already_tracked_progress"));


		clearAdOverlay();
		videoControls = (DefaultVideoControls) videoView.getVideoControls();
		setupVideoControls();



		// Touches on the overlay are forwarded to the video view. Returning false leaves the
		// overlay to handle them too, so both the web content and the video controls see each tap.
		webAdView.setOnTouchListener((view, motionEvent) -> {
			videoView.dispatchTouchEvent(motionEvent);
			return false;
		});

		ForzaLogger.log("fullscreen", adUrl + " postposition: " + resumePosition);
		videoView.seekTo((int) resumePosition);


		videoView.requestFocus();
		// On completion the overlay appears, the flag arms a restart, and the final progress is
		// tracked.
		videoView.setOnCompletionListener(() -> {
			showAdOverlay();
			adCompleted = true;
			videoView.trackVideoProgress(adCompleted);
		});
		videoView.start();
	}

	private void showAdOverlay() {
		webAdView.setAlpha(1);
		// The controller holds the ListTopperAd this screen set
		webAdView.loadUrl(((ListTopperAd) adController.getAd()).getOverlayUrl());
		webAdView.setBackgroundColor(Color.TRANSPARENT);
		filterOverlay.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (videoView != null) {
			videoView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Each resume reports one impression, so returning to the screen counts again;
		// adController is null only when onCreate bailed out.
		if (adController != null) {
			adController.trackImpression();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		savedInstanceState.putLong("state_position", videoView.getCurrentPosition());
		savedInstanceState.putBoolean("state_muted", videoView.isMuted());
	}

	@Override
	protected boolean isScreenRotationEnabled() {
		return true;
	}
}
