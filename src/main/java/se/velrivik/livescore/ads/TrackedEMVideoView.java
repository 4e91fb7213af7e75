/*
 * Extends an ExoMedia VideoView to report quartile and completion tracking events through a
 * VideoAdController. Four flags record which milestones have been sent, so each event is sent at
 * most once until the flags are cleared. setTrackedProgress restores the flags from an array, and
 * playback leaving the completed state clears them all. A pause triggers trackVideoProgress, which
 * derives percent played from position and duration. Mute state is kept in a flag and mirrored
 * into the player volume.
 */
package se.velrivik.livescore.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.core.state.PlaybackState;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import se.velrivik.livescore.ad_system.model.TrackingEvent;
import se.velrivik.livescore.ads.controllers.VideoAdController;
import se.velrivik.livescore.misc.ForzaLogger;

public class TrackedEMVideoView extends VideoView
{

	public TrackedEMVideoView(Context context) {
		super(context);
	}

	public TrackedEMVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TrackedEMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TrackedEMVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private boolean completeIsTracked;

	public boolean isMuted() {
		return muted;
	}

	private boolean firstQuartileIsTracked;
	private boolean halfIsTracked;
	private boolean thirdQuartileIsTracked;

	private boolean muted;

	/**
	 * trackVideoProgress uses this without a null check, so it must be set before any pause or
	 * tracking call.
	 */
	private VideoAdController adController;

	/**
	 * Holds the last state seen, so the next change can tell whether playback is leaving
	 * COMPLETED.
	 */
	private PlaybackState playbackState;

	/**
	 * ExoMedia 5 declares the view's pause() and restart() final, so their jobs are done where the view hears its
	 * playback state: a pause reports the milestones reached, and playback leaving the end (restart(), which only
	 * follows a completed playback) clears them.
	 */
	@Override
	public void onPlaybackStateChange(PlaybackState state) {
		super.onPlaybackStateChange(state);
		// Read before the field is overwritten; otherwise the COMPLETED comparison would always
		// see the new state.
		PlaybackState previous = playbackState;
		playbackState = state;
		if (state == PlaybackState.PAUSED) {
			// A pause reports by position only, since complete is false.
			trackVideoProgress(false);
		} else if (previous == PlaybackState.COMPLETED && state != PlaybackState.COMPLETED) {
			ForzaLogger.logDebug("Fullscreens", "RESTART");

			// Clearing every flag lets a replay after completion send each milestone again.
			completeIsTracked = false;
			thirdQuartileIsTracked = false;
			halfIsTracked = false;
			firstQuartileIsTracked = false;
		}
	}

	public void setAdController(VideoAdController adController) {
		this.adController = adController;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
		// Muting sets volume 0 and unmuting restores full volume 1.
		setVolume(muted ? 0f : 1f);
	}

	/**
	 * Needs at least four entries, in the order first quartile, half, third quartile, complete; a
	 * shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public void setTrackedProgress(boolean[] trackedProgress) {
		firstQuartileIsTracked = trackedProgress[0];
		halfIsTracked = trackedProgress[1];
		thirdQuartileIsTracked = trackedProgress[2];
		completeIsTracked = trackedProgress[3];
	}

	public boolean toggleMute() {
		setMuted(!muted);
		return muted;
	}

	public void trackVideoProgress(boolean complete) {
		// Float division, then truncation to int; for example, 30000 ms of 120000 gives 0.25 × 100
		// = 25, which meets the first-quartile threshold.
		int currentProgress = (int) (getCurrentPosition() / (float) getDuration() * 100);
		ForzaLogger.logDebug("progresslog", "" + firstQuartileIsTracked + " " + currentProgress);
		// When complete is true, first quartile, third quartile and complete are sent regardless
		// of position; the midpoint check relies on progress alone.
		if(!firstQuartileIsTracked && (complete || currentProgress >= 25)) {
			adController.trackEvent(TrackingEvent.FIRST_QUARTILE);
			firstQuartileIsTracked = true;
		}

		ForzaLogger.logDebug("progresslog", "" + halfIsTracked + " " + currentProgress);
		if(!halfIsTracked && currentProgress >= 50) {
			adController.trackEvent(TrackingEvent.MID_POINT);
			halfIsTracked = true;
		}

		ForzaLogger.logDebug("progresslog", "" + thirdQuartileIsTracked + " " + currentProgress);
		if(!thirdQuartileIsTracked && (complete || currentProgress >= 75)) {
			adController.trackEvent(TrackingEvent.THIRD_QUARTILE);
			thirdQuartileIsTracked = true;
		}

		ForzaLogger.logDebug("progresslog", "" + completeIsTracked + " " + currentProgress);
		// Reaching 100 by progress needs the position to equal the duration, so completion usually
		// arrives through the complete flag.
		if(!completeIsTracked && (complete || currentProgress >= 100)) {
			adController.trackEvent(TrackingEvent.COMPLETE);
			completeIsTracked = true;
		}
	}
}
