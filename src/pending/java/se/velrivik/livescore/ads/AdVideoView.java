/*
 * Plays a video ad on a TextureView and reports playback milestones to a VideoAdController. A
 * texture listener wraps the SurfaceTexture in a Surface, which reaches MediaPlayer through a
 * minimal SurfaceHolder. openVideo builds the player and prepares it asynchronously, and the
 * prepared callback then applies the volume, any pending seek and a start. Playback is tracked as
 * a current state and a target state, so a start or pause requested before the player is ready
 * takes effect once it is prepared. Start, pause, mute and quartile events go to the ad
 * controller, with flags so each milestone is sent once per playthrough.
 */
package se.velrivik.livescore.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import l.a.a;

import se.velrivik.livescore.ad_system.model.TrackingEvent;
import se.velrivik.livescore.ads.controllers.ForzaMediaController;
import se.velrivik.livescore.ads.controllers.VideoAdController;

// This VideoView only shows the video, not the controller
public class AdVideoView extends TextureView implements ForzaMediaController.MediaPlayerControl, Serializable {

	private final String TAG = "AdVideoView";
	//region Interfaces
	public interface OnMuteToggleListener {
		void onMuteToggle(boolean muteOn);
	}

	/**
	 * Receives true after the player is really paused and false after each start that reaches the
	 * player.
	 */
	public interface OnPauseResumeListener {
		void onPauseResume(boolean isPaused);
	}

	/**
	 * Receives, on each measure pass, the measured width divided by the ad's video aspect ratio.
	 */
	public interface OnHeightCalculatedListener {
		void onHeightCalculated(int height);
	}
	//endregion

	//region Members
	private int stopPosition = 0;
	/**
	 * Supplies the ad URL and aspect ratio and receives every tracking event; its manual-pause
	 * flag blocks starts. start and setAutoPlay read it without a null check, so it must be set
	 * first.
	 */
	private VideoAdController adController;
	/**
	 * autoPlay and autoPlayOnCellular feed shouldAutoPlay; muted starts true, so a newly prepared
	 * ad plays at zero volume.
	 */
	private boolean autoPlay = false, autoPlayOnCellular = false, muted = true, amazonTrackingEnabled = true;
	private OnInfoListener mOnInfoListener;
	private OnHeightCalculatedListener onHeightCalculatedListener;
	private OnMuteToggleListener onMuteToggleListener;
	private OnPauseResumeListener onPauseResumeListener;
	/**
	 * Audio session id taken from the first player and reused for each later one.
	 */
	private int mAudioSession;
	/**
	 * Set when START is sent; cleared on completion so a replay from position 0 sends START again.
	 */
	private boolean startIsTracked;
	/**
	 * Milestone flags, each set once its event is sent; start() clears all of them when replaying
	 * from the completed state.
	 */
	private boolean firstQuartileIsTracked, halfIsTracked, thirdQuartileIsTracked, completeIsTracked;
	/**
	 * When true, surface availability pauses instead of auto-starting; cleared after that and by
	 * onResume.
	 */
	private boolean pauseWhenPrepared;

	// all possible internal states
	private static final int STATE_ERROR = -1;
	private static final int STATE_IDLE = 0;
	private static final int STATE_PREPARING = 1;
	private static final int STATE_PREPARED = 2;
	private static final int STATE_PLAYING = 3;
	private static final int STATE_PAUSED = 4;
	private static final int STATE_PLAYBACK_COMPLETED = 5;
	/**
	 * Message id that mHandler turns into setKeepScreenOn, with a nonzero arg1 meaning on.
	 */
	private static final int KEEP_SCREEN_ON_MSG = 1;

	// mCurrentState is a VideoView object's current state.
	// mTargetState is the state that a method caller intends to reach.
	// For instance, regardless the VideoView object's current state,
	// calling pause() intends to bring the object to a target state
	// of STATE_PAUSED.
	private int mCurrentState = STATE_IDLE;
	private int mTargetState = STATE_IDLE;

	// Objects
	private Surface mSurface = null;
	private MediaPlayer mMediaPlayer = null;
	private Uri mUri;
	/**
	 * Video size reported by the player; 0 until known, and both values must be nonzero before
	 * they shape layout.
	 */
	private int mVideoWidth;
	private int mVideoHeight;
	/**
	 * Current texture size in pixels, compared with the video size in hasValidSize.
	 */
	private int mSurfaceWidth;
	private int mSurfaceHeight;
	private OnCompletionListener mOnCompletionListener;
	private OnPreparedListener mOnPreparedListener;
	/**
	 * Last percentage from the buffering callback, 0 to 100; it limits how far seekTo may jump.
	 */
	private int mCurrentBufferPercentage;
	private OnErrorListener mOnErrorListener;
	/**
	 * Outside listener; the view keeps the real texture listener for itself and forwards each
	 * event here.
	 */
	private SurfaceTextureListener mOnSurfaceTextureListener;
	/**
	 * Set in the prepared callback: pausing is allowed, but seeking in either direction is not.
	 */
	private boolean mCanPause;
	private boolean mCanSeekBack;
	private boolean mCanSeekForward;
	private int mSeekWhenPrepared;  // recording the seek position while preparing
	private Map<String, String> mHeaders;
	/**
	 * Reused by getSurfaceFrame so no new Rect is built per call.
	 */
	private Rect mSurfaceFrame = new Rect();
	//endregion

	//region Constructors
	public AdVideoView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initVideoView();
	}

	public AdVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initVideoView();
	}

	public AdVideoView(Context context) {
		super(context);
		initVideoView();
	}
	//endregion

	//region Ended methods
	private boolean hasValidSize() {
		// Both aspect ratios are rounded to one decimal and must match within 0.1. For example, a
		// 1080x608 surface gives 1.8 and a 1920x1080 video gives 1.8, so the size is valid; a
		// 1080x1080 surface gives 1.0 and fails.
		return Math.abs(Math.round(((float) mSurfaceWidth / mSurfaceHeight) * 10f) / 10f - Math.round(((float) mVideoWidth / mVideoHeight) * 10f) / 10f) < 0.1f;
	}

	private void initVideoView() {
		mVideoWidth = 0;
		mVideoHeight = 0;
		// Goes through super because setSurfaceTextureListener here only stores an outside
		// listener; the internal one must be the view's real listener.
		super.setSurfaceTextureListener(mSurfaceTextureListener);
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		mCurrentState = STATE_IDLE;
		mTargetState = STATE_IDLE;
		setLayerType(LAYER_TYPE_HARDWARE, null);
	}

	/**
	 * True for the prepared, playing, paused and completed states; only then are position,
	 * duration, seek and start passed to the player.
	 */
	private boolean isInPlaybackState() {
		return (mMediaPlayer != null &&
				mCurrentState != STATE_ERROR &&
				mCurrentState != STATE_IDLE &&
				mCurrentState != STATE_PREPARING);
	}

	private void openVideo() {
		a.a(TAG).a("open video " + mUri + " " + mSurface);
		if (mUri == null || mSurface == null) {
			// not ready for playback just yet, will try again later
			return;
		}
		// we shouldn't clear the target state, because somebody might have
		// called start() previously
		Context context = getContext();
		a.a(TAG).a("RELEASE FROM OPEN");
		// The false argument keeps mTargetState while the previous player is reset and released.
		release(false);
		try {
			mMediaPlayer = new MediaPlayer();
			// On the first open, the new player's session id is recorded; each later player is
			// given that same id.
			if (mAudioSession != 0) {
				mMediaPlayer.setAudioSessionId(mAudioSession);
			} else {
				mAudioSession = mMediaPlayer.getAudioSessionId();
			}
			mMediaPlayer.setOnPreparedListener(mInternalOnPreparedListener);
			mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
			mMediaPlayer.setOnCompletionListener(mCompletionListener);
			mMediaPlayer.setOnErrorListener(mErrorListener);
			mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
			mCurrentBufferPercentage = 0;
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setDataSource(context, mUri, mHeaders);
			// The TextureView surface reaches the player through the custom holder, whose
			// getSurface returns mSurface.
			mMediaPlayer.setDisplay(mSurfaceHolder);
			mMediaPlayer.setScreenOnWhilePlaying(true);
			// Preparation ends in mInternalOnPreparedListener, which applies the volume, the
			// pending seek and the start.
			mMediaPlayer.prepareAsync();
			// we don't set the target state here either, but preserve the
			// target state that was there before.
			mCurrentState = STATE_PREPARING;
		} catch (IOException | IllegalArgumentException ex) {
			Log.w(String.format("Unable to open content: %s", mUri), ex);
			mCurrentState = STATE_ERROR;
			mTargetState = STATE_ERROR;
			// Routed through the internal error handler so an outside error listener still hears
			// of it.
			mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener =
			new MediaPlayer.OnVideoSizeChangedListener() {
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
					// Reads the size from the player rather than the arguments and ignores zero
					// sizes, so layout only changes once a real size is known.
					mVideoWidth = mp.getVideoWidth();
					mVideoHeight = mp.getVideoHeight();
					if (mVideoWidth != 0 && mVideoHeight != 0) {
						setFixedSize(mVideoWidth, mVideoHeight);
						requestLayout();
					}
				}
			};

	MediaPlayer.OnPreparedListener mInternalOnPreparedListener = new MediaPlayer.OnPreparedListener() {
		public void onPrepared(MediaPlayer mp) {
			mCurrentState = STATE_PREPARED;
			// Applies the current mute choice now, since a setMuted call before preparation had no
			// player to change.
			final float volume = muted ? 0f : 1f;
			mp.setVolume(volume, volume);
			mCanPause = true;
			mCanSeekBack = mCanSeekForward = false;

			if (mOnPreparedListener != null) {
				mOnPreparedListener.onPrepared(mMediaPlayer);
			}

			int seekToPosition = mSeekWhenPrepared;  // mSeekWhenPrepared may be changed after seekTo() call

			a.a(TAG).a(seekToPosition + "");
			// A stored position, for example from a destroyed surface, is applied before starting;
			// the player is prepared by now, so seekTo acts at once.
			if (seekToPosition != 0) {
				seekTo(seekToPosition);
			}
			a.a(TAG).a(mVideoWidth + " " + mVideoHeight);
			if (mVideoWidth != 0 && mVideoHeight != 0) {
				setFixedSize(mVideoWidth, mVideoHeight);
				// When the surface and video aspect ratios differ, start is deferred by 1 s to
				// give the layout requested by setFixedSize time to settle. Neither branch starts
				// while mTargetState is STATE_PAUSED; start() itself only checks the controller's
				// manual pause.
				if (hasValidSize()) {
					if (mTargetState != STATE_PAUSED) {
						start();
					}
				} else {
					new Handler().postDelayed(
							new Runnable() {
								@Override
								public void run() {
									if (mTargetState != STATE_PAUSED) {
										start();
									}
								}
							}, 1000);
				}
			} else {
				// We don't know the video size yet, but should start anyway.
				// The video size might be reported to us later.
				if (mTargetState == STATE_PLAYING) {
					a.a(TAG).a("onprepared2 start");
					start();
				}
			}
		}
	};

	private OnCompletionListener mCompletionListener = new OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			// Both states move to completed, so isInPlaybackState stays true and
			// trackVideoProgress sends every unsent milestone.
			mCurrentState = STATE_PLAYBACK_COMPLETED;
			mTargetState = STATE_PLAYBACK_COMPLETED;
			trackVideoProgress();
			if (mOnCompletionListener != null) {
				mOnCompletionListener.onCompletion(mMediaPlayer);
			}
			// Clears the saved position so a new surface starts from the beginning.
			stopPosition = 0;
			startIsTracked = false;
		}
	};

	private OnErrorListener mErrorListener = new OnErrorListener() {
		public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
			mCurrentState = STATE_ERROR;
			mTargetState = STATE_ERROR;
			a.a(TAG).a("ERROR " + framework_err + " IMPL: " + impl_err);
			/* If an error handler has been supplied, use it and finish. */
			if (mOnErrorListener != null) {
				// An outside listener that returns true fully handles the error.
				if (mOnErrorListener.onError(mp, framework_err, impl_err)) {
					return true;
				}
			}

			// -1004 is the value of MediaPlayer.MEDIA_ERROR_IO. The video is reopened and start()
			// sets the target to playing, so the prepared callback restarts it.
			if (impl_err == -1004) {
				a.a(TAG).a("error start");
				a.a(TAG).a("MEDIA ERROR IO RESTART VIDEO " + mUri);
				openVideo();
				start();
				return true;
			}

			// Returning false lets MediaPlayer go on to call the completion listener; that happens
			// only when an outside listener exists and declined the error.
			return mOnErrorListener == null;
		}
	};

	private OnBufferingUpdateListener mBufferingUpdateListener = new OnBufferingUpdateListener() {
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			mCurrentBufferPercentage = percent;
		}
	};
	private SurfaceTextureListener mSurfaceTextureListener = new SurfaceTextureListener() {

		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surface, int w, int h) {
			if (mOnSurfaceTextureListener != null) {
				mOnSurfaceTextureListener.onSurfaceTextureAvailable(surface, w, h);
			}

			// Stored before any start so hasValidSize in the prepared callback has the surface
			// size to compare.
			mSurfaceWidth = w;
			mSurfaceHeight = h;
			// openVideo returns early until this Surface exists, so starting here is what opens
			// the player.
			mSurface = new Surface(surface);
			a.a(TAG).a("ON SURFACE AVAILABLE");
			// Resumes at the position saved when the previous texture was destroyed, or 0 after
			// completion.
			mSeekWhenPrepared = stopPosition;
			a.a(TAG).a("ONPREPARED PAUSE WHEN PREPARED " + pauseWhenPrepared);
			if (shouldAutoPlay() && !pauseWhenPrepared) {
				a.a(TAG).a("AVAILABLE START");
				a.a(TAG).a("texture available start");
				if (!adController.isManuallyPaused()) {
					start();
				}
			} else {
				a.a(TAG).a("AVAILABLE PAUSE");
				// Without autoplay the target becomes paused, so playback waits for an explicit
				// start().
				pause();
				pauseWhenPrepared = false;
			}
		}

		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
			// Read before release, which nulls the player and would make the position read 0.
			stopPosition = getCurrentPosition();
			a.a(TAG).a("RELEASE FROM TEXTURE DESTROYED");
			// true clears the target state as well.
			release(true);
			if (mOnSurfaceTextureListener != null && mOnSurfaceTextureListener.onSurfaceTextureDestroyed(surface)) {
				return true;
			}
			if (mSurface != null) {
				mSurface.release();
				mSurface = null;
			}
			// Returning true tells TextureView the SurfaceTexture may be released now.
			return true;
		}

		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int w, int h) {
			if (mOnSurfaceTextureListener != null) {
				mOnSurfaceTextureListener.onSurfaceTextureSizeChanged(surface, w, h);
			}

			mSurfaceWidth = w;
			mSurfaceHeight = h;
			// Re-seeks to a pending position only while playback is wanted and the new size
			// matches the video's aspect ratio.
			boolean isValidState = (mTargetState == STATE_PLAYING);
			if (mMediaPlayer != null && isValidState && hasValidSize() && mSeekWhenPrepared != 0) {
				seekTo(mSeekWhenPrepared);
			}
		}

		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture surface) {
			if (mOnSurfaceTextureListener != null) {
				mOnSurfaceTextureListener.onSurfaceTextureUpdated(surface);
			}
		}
	};

	/*
	 * release the media player in any state
	 */
	private void release(boolean cleartargetstate) {
		if (mMediaPlayer != null) {
			try {
				a.a(TAG).a("MEDIA PLAYER RESET");
				mMediaPlayer.reset();
				a.a(TAG).a("MEDIA PLAYER RELEASE");
				mMediaPlayer.release();
				mMediaPlayer = null;
				mCurrentState = STATE_IDLE;
				if (cleartargetstate) {
					mTargetState = STATE_IDLE;
				}
			} catch (NullPointerException e) {
				a.a(TAG).b(e);
			}
		}
	}

	/**
	 * Bound to the thread that builds the view, so keep-screen-on changes from the holder run
	 * there whatever thread calls it.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == KEEP_SCREEN_ON_MSG) {
				setKeepScreenOn(msg.arg1 != 0);
			}
		}
	};

	private void setFixedSize(int width, int height) {
		// The holder only asks for a new layout when the view's size differs from the given one.
		mSurfaceHolder.setFixedSize(width, height);
	}

	/**
	 * Minimal SurfaceHolder for MediaPlayer.setDisplay: only getSurface, getSurfaceFrame,
	 * isCreating, setFixedSize and setKeepScreenOn do anything; canvas locking returns null and
	 * callbacks are ignored.
	 */
	private final SurfaceHolder mSurfaceHolder = new SurfaceHolder() {
		public Surface getSurface() {
			return mSurface;
		}

		public void addCallback(SurfaceHolder.Callback callback) {
		}

		public void removeCallback(SurfaceHolder.Callback callback) {
		}

		public Canvas lockCanvas() {
			return null;
		}

		public Canvas lockCanvas(Rect dirty) {
			return null;
		}

		public Rect getSurfaceFrame() {
			// Reports the video size, not the view size, as the surface frame.
			mSurfaceFrame.set(0, 0, mVideoWidth, mVideoHeight);
			return mSurfaceFrame;
		}

		public boolean isCreating() {
			return mSurface != null;
		}

		public void setFixedSize(int width, int height) {
			if (getWidth() != width || getHeight() != height) {
				requestLayout();
			}
		}

		public void setKeepScreenOn(boolean screenOn) {
			// Posted rather than applied directly so the view flag changes on mHandler's thread.
			Message msg = mHandler.obtainMessage(KEEP_SCREEN_ON_MSG);
			msg.arg1 = screenOn ? 1 : 0;
			mHandler.sendMessage(msg);
		}

		public void setFormat(int format) {
		}

		public void setSizeFromLayout() {
		}

		public void setType(int type) {
		}

		public void unlockCanvasAndPost(Canvas canvas) {
		}
	};
	//endregion

	//region Overriden methods ForzaMediaController.MediaPlayerControl
	@Override
	public boolean canPause() {
		return mCanPause;
	}

	@Override
	public boolean canSeekBackward() {
		return mCanSeekBack;
	}

	@Override
	public boolean canSeekForward() {
		return mCanSeekForward;
	}

	@Override
	public int getBufferPercentage() {
		// Without a player the percentage is reported as 0.
		if (mMediaPlayer != null) {
			return mCurrentBufferPercentage;
		}
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		if (isInPlaybackState()) {
			return mMediaPlayer.getCurrentPosition();
		}
		return 0;
	}

	@Override
	public int getDuration() {
		if (isInPlaybackState()) {
			return mMediaPlayer.getDuration();
		}

		// -1 when no prepared player exists; progress math in onPause and trackVideoProgress then
		// yields 0, so no milestone fires.
		return -1;
	}
	//endregion

	public boolean[] getTrackedProgressArray() {
		// Order is first quartile, midpoint, third quartile, complete.
		return new boolean[]{firstQuartileIsTracked, halfIsTracked, thirdQuartileIsTracked, completeIsTracked};
	}

	@Override
	public boolean isMuted() {
		return muted;
	}

	@Override
	public boolean isPlaying() {
		return isInPlaybackState() && mMediaPlayer.isPlaying();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Without a known video size, the default sizes from the specs are used unchanged.
		int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
		int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
		if (mVideoWidth > 0 && mVideoHeight > 0) {

			int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
			width = MeasureSpec.getSize(widthMeasureSpec);
			int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
			height = MeasureSpec.getSize(heightMeasureSpec);

			if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
				// the size is fixed
				// for compatibility, we adjust size based on aspect ratio
				if (mVideoWidth * height < width * mVideoHeight) {
					width = mVideoWidth * height / mVideoHeight;
				} else if (mVideoWidth * height > width * mVideoHeight) {
					// Cross-multiplying compares aspect ratios without division. For example,
					// exact 1080x1080 with a 1920x1080 video gives 1920*1080 > 1080*1080, so
					// height becomes 1080*1080/1920 = 607.
					height = mVideoHeight * width / mVideoWidth;
				}
			} else if (widthSpecMode == MeasureSpec.EXACTLY) {
				// only the width is fixed, adjust the height to match aspect ratio if possible
				int newHeight = mVideoHeight * width / mVideoWidth;
				if (heightSpecMode != MeasureSpec.AT_MOST || newHeight <= height) {
					height = newHeight;
				}
			} else if (heightSpecMode == MeasureSpec.EXACTLY) {
				// only the height is fixed, adjust the width to match aspect ratio if possible
				int newWidth = mVideoWidth * height / mVideoHeight;
				if (widthSpecMode != MeasureSpec.AT_MOST || newWidth <= width) {
					width = newWidth;
				}
			} else {
				// neither fixed, try to use actual video size
				int newWidth = mVideoWidth;

				// too tall, decrease the width
				if (heightSpecMode == MeasureSpec.AT_MOST && mVideoHeight > height) {
					// For example, a 640x360 video under an AT_MOST height of 300 gets width
					// 640*300/360 = 533 while height stays 300.
					newWidth = mVideoWidth * height / mVideoHeight;
				} else {
					height = mVideoHeight;
				}

				// too wide, decrease the height
				if (widthSpecMode == MeasureSpec.AT_MOST && newWidth > width) {
					height = mVideoHeight * width / mVideoWidth;
				} else {
					width = newWidth;
				}
			}
		}
		a.a(TAG).a(width + " " + height);
		if (onHeightCalculatedListener != null) {
			// Uses the ad's declared aspect ratio, not the decoded video size, and needs
			// adController and its ad to be set.
			int calculatedHeight = (int) (width / adController.getAd().getVideoSize().getAspectRatio());
			onHeightCalculatedListener.onHeightCalculated(calculatedHeight);
		}
		// The reported size is the computed one plus 10 px in width and 2 px in height; for
		// example 1080x607 becomes 1090x609.
		setMeasuredDimension(width + 10, height + 2);
	}

	public int resolveAdjustedSize(int desiredSize, int measureSpec) {
		return getDefaultSize(desiredSize, measureSpec);
	}

	public void onDestroy() {
	}

	public void onPause(boolean shouldTrack) {
		int currentPosition = getCurrentPosition();
		// For example, 9000 of 30000 ms gives 30, which sends the first quartile only. These sends
		// respect the tracked flags, so each milestone is sent once.
		int currentProgress = (int) ((currentPosition / (float) getDuration()) * 100);

		// Unlike trackVideoProgress, this never sends COMPLETE.
		if (!firstQuartileIsTracked && currentProgress >= 25) {
			adController.trackEvent(TrackingEvent.FIRST_QUARTILE);
			firstQuartileIsTracked = true;
		}
		if (!halfIsTracked && currentProgress >= 50) {
			adController.trackEvent(TrackingEvent.MID_POINT);
			halfIsTracked = true;
		}
		if (!thirdQuartileIsTracked && currentProgress >= 75) {
			adController.trackEvent(TrackingEvent.THIRD_QUARTILE);
			thirdQuartileIsTracked = true;
		}
		stopPosition = currentPosition;
		pause();
		if (shouldTrack) {
			// PAUSE is sent whenever asked, even if the player was not playing.
			adController.trackEvent(TrackingEvent.PAUSE);
		}
		a.a(TAG).a("Pause: " + isPlaying());
	}

	public void onResume() {
		// Clears any pending pause-on-surface so the next texture can autoplay.
		pauseWhenPrepared = false;
		// Nothing restarts while the controller reports a manual pause, or when no controller is
		// set.
		boolean shouldAutoPlay = adController != null && !adController.isManuallyPaused();
		if (shouldAutoPlay) {
			if (shouldAutoPlay() && !isPlaying()) {
				a.a(TAG).a("onresume start");
				start();
			}
		}
		a.a(TAG).a("Autoplay: " + autoPlay + " Resume: " + isPlaying() + " Stop position: " + stopPosition);
	}

	@Override
	public void pause() {
		// Updated even when nothing is playing; without a prepared player it becomes 0.
		stopPosition = getCurrentPosition();
		if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			mCurrentState = STATE_PAUSED;
			if (onPauseResumeListener != null) {
				onPauseResumeListener.onPauseResume(true);
			}
			// A real pause sends any quartile the position has passed.
			trackVideoProgress();
		}
		// Set in every case, so a prepare that finishes later will not start playback.
		mTargetState = STATE_PAUSED;
	}

	public void pause(boolean shouldTrack) {
		pause();
		if (shouldTrack) {
			adController.trackEvent(TrackingEvent.PAUSE);
		}
	}

	@Override
	public void seekTo(int msec) {
		if (isInPlaybackState()) {
			// Unless fully buffered or no buffering is reported yet, a seek is capped at two thirds of the buffered part. For
			// example, a 30000 ms duration at 60% buffered gives 18000, so a seek to 15000 becomes
			// 12000.
			int bufferPosition = (int) (getDuration() * (mCurrentBufferPercentage / 100f));
			float factor = mCurrentBufferPercentage / 100f;
			int newMsec;
			if(factor != 1 && factor != 0) {
				newMsec = (int) Math.min(msec, (bufferPosition / 1.5f));
			} else {
				newMsec = msec;
			}
			a.a(TAG).a("MSEC: " + msec + " NEW MSEC: " + newMsec + " BUFFER POS: " + bufferPosition + " BUFF PERC: " + factor);
			mMediaPlayer.seekTo(newMsec);
			// A direct seek clears the pending one so the prepared and size-changed callbacks
			// won't repeat it.
			mSeekWhenPrepared = 0;
		} else {
			// Before preparation the position is kept and applied by the prepared callback.
			mSeekWhenPrepared = msec;
		}
	}

	//region Setters
	public void seekToCurrentPosition() {
		// Stages the last saved position; it takes effect only through the prepared or
		// size-changed callbacks.
		mSeekWhenPrepared = stopPosition;
	}

	public void setAdController(VideoAdController adController) {
		this.adController = adController;
		if (adController != null && adController.getAd() != null) {
			// The ad URL becomes the data source without headers; the player is opened at once
			// only if autoplay is allowed.
			setVideoUri(Uri.parse(adController.getAd().getUrl()), null);
		}
	}

	public void setAutoPlay(boolean autoPlayAllowed, boolean autoPlayAllowedOnCellular) {
		this.autoPlay = autoPlayAllowed;
		this.autoPlayOnCellular = autoPlayAllowedOnCellular;
		// Reads adController without a null check, so the controller must be set first.
		if (!adController.isManuallyPaused() && shouldAutoPlay() && !isPlaying()) {
			start();
		}
	}

	public void setMuted(boolean muted) {
		// Sends MUTE or UNMUTE whenever a controller is set.
		setMuted(muted, true);
	}

	public void setOnCompletionListener(OnCompletionListener l) {
		mOnCompletionListener = l;
	}

	public void setOnErrorListener(OnErrorListener l) {
		mOnErrorListener = l;
	}

	public void setOnHeightCalculatedListener(OnHeightCalculatedListener onHeightCalculatedListener) {
		this.onHeightCalculatedListener = onHeightCalculatedListener;
	}

	public void setOnInfoListener(OnInfoListener l) {
		mOnInfoListener = l;
	}

	public void setOnMuteToggleListener(OnMuteToggleListener onMuteToggleListener) {
		this.onMuteToggleListener = onMuteToggleListener;
	}

	public void setOnPauseResumeListener(OnPauseResumeListener onPauseResumeListener) {
		this.onPauseResumeListener = onPauseResumeListener;
	}

	public void setOnPreparedListener(OnPreparedListener l) {
		mOnPreparedListener = l;
	}

	@Override
	public void setSurfaceTextureListener(SurfaceTextureListener l) {
		mOnSurfaceTextureListener = l;
	}

	public void setVideoPath(String path) {
		setVideoUri(Uri.parse(path), null);
	}

	public void setVideoUri(Uri uri) {
		setVideoUri(uri, null);
	}

	public boolean shouldAutoPlay() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return autoPlay;
		}
		NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isConnectedViaCellular = netInfo != null && netInfo.isConnected();
		// For example, autoPlay on, a connected mobile network and autoPlayOnCellular off give
		// false; with no connected mobile network the result is just autoPlay.
		return autoPlay && (!isConnectedViaCellular || autoPlayOnCellular);
	}
	//endregion

	@Override
	public void start() {
		if (mMediaPlayer == null) {
			// With a surface and URI, openVideo begins preparing, so the checks below fail and
			// only the target is set; the prepared callback then starts playback.
			openVideo();
		}

		// A manual pause blocks the player start but not the target update below.
		boolean autoPlay = !adController.isManuallyPaused();
		if (autoPlay && isInPlaybackState()) {
			mMediaPlayer.start();
			if (mCurrentState == STATE_PLAYBACK_COMPLETED) {
				// Replaying from the completed state clears every milestone flag so the quartiles
				// are sent again.
				completeIsTracked = thirdQuartileIsTracked = halfIsTracked = firstQuartileIsTracked = false;
			}
			mCurrentState = STATE_PLAYING;
			if (onPauseResumeListener != null) {
				onPauseResumeListener.onPauseResume(false);
			}
			// When the tracking flag is on, a nonzero position counts as a resume; START is sent
			// once, at position 0.
			if (amazonTrackingEnabled) {
				if (getCurrentPosition() > 0) {
					adController.trackEvent(TrackingEvent.RESUME);
				} else if (!startIsTracked) {
					adController.trackEvent(TrackingEvent.START);
					startIsTracked = true;
				}
			}
		}
		// Set even when the player could not start, so a later prepare still starts it.
		mTargetState = STATE_PLAYING;

	}

	@Override
	public void toggleMute() {
		muted = !muted;
		// setMuted applies the volume, notifies the listener and tracks the change.
		setMuted(muted);
	}

	public void trackVideoProgress() {
		int currentPosition = getCurrentPosition();
		int duration = getDuration();
		// For example, 23000 of 30000 ms gives 76, which sends the first quartile, midpoint and
		// third quartile if none were sent yet; in the completed state all four are sent
		// regardless of position.
		int currentProgress = (int) ((currentPosition / (float) duration) * 100);
		a.a(TAG).a(firstQuartileIsTracked + " " + currentProgress);
		if (!firstQuartileIsTracked && (mCurrentState == STATE_PLAYBACK_COMPLETED || currentProgress >= 25)) {
			adController.trackEvent(TrackingEvent.FIRST_QUARTILE);
			firstQuartileIsTracked = true;
		}
		a.a(TAG).a(halfIsTracked + " " + currentProgress);
		if (!halfIsTracked && (mCurrentState == STATE_PLAYBACK_COMPLETED || currentProgress >= 50)) {
			adController.trackEvent(TrackingEvent.MID_POINT);
			halfIsTracked = true;
		}
		a.a(TAG).a(thirdQuartileIsTracked + " " + currentProgress);
		if (!thirdQuartileIsTracked && (mCurrentState == STATE_PLAYBACK_COMPLETED || currentProgress >= 75)) {
			adController.trackEvent(TrackingEvent.THIRD_QUARTILE);
			thirdQuartileIsTracked = true;
		}
		a.a(TAG).a(completeIsTracked + " " + currentProgress + " OR " + (mCurrentState == STATE_PLAYBACK_COMPLETED));
		if (!completeIsTracked && (mCurrentState == STATE_PLAYBACK_COMPLETED || currentProgress >= 100)) {
			adController.trackEvent(TrackingEvent.COMPLETE);
			completeIsTracked = true;
		}
	}

	public void setMuted(boolean muted, boolean shouldTrack) {
		this.muted = muted;
		// Without a player the choice is kept in muted and applied by the prepared callback.
		if (mMediaPlayer != null) {
			float volume = muted ? 0f : 1f;
			mMediaPlayer.setVolume(volume, volume);
		}
		if (onMuteToggleListener != null) {
			onMuteToggleListener.onMuteToggle(muted);
		}
		if (shouldTrack && adController != null) {
			adController.trackEvent(muted ? TrackingEvent.MUTE : TrackingEvent.UNMUTE);
		}
	}

	public void setVideoUri(Uri uri, Map<String, String> headers) {
		mUri = uri;
		mHeaders = headers;
		// A new source drops any pending seek from the previous one.
		mSeekWhenPrepared = 0;
		a.a(TAG).a("SET VIDEO URI");
		// Without autoplay the player is opened later by start().
		if (shouldAutoPlay()) {
			openVideo();
		}
		requestLayout();
		invalidate();
	}

	/**
	 * Full screen is not supported: the request does nothing and isFullScreen reports false.
	 */
	@Override
	public void toggleFullScreen() {

	}

	@Override
	public boolean isFullScreen() {
		return false;
	}
}
