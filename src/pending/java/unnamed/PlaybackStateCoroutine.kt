/*
 * Suspend extensions that react to whether content was ever shown and to playback state changes.
 * One animates a controller, one emits a pending transition once, and one registers a cache. The
 * last works out playback transitions under a lock on f and keeps k set once playing has started.
 */
package unnamed

import ads_mobile_sdk.my0
import ads_mobile_sdk.pe2
import ads_mobile_sdk.sy0
import ads_mobile_sdk.ue2

/**
 * Targets 1f when everShown is true, else 0f; onAnimationEnd runs only after animateTo returns, so
 * it is skipped if animateTo throws.
 */
suspend fun AnimationController.playbackStateAnimate(
	everShown: Boolean,
	animationSpec: AnimationSpec<Float>,
	onAnimationEnd: () -> Unit
) {
	animateTo(
		targetValue = if (everShown) 1f else 0f,
		animationSpec = animationSpec
	)
	onAnimationEnd()
}

/**
 * With no stored contribution, it returns without emitting. Otherwise it emits one wrapped
 * transition and clears the state, even with a null emitter.
 */
suspend fun MutableState<BlendableTransitionContribution?>.playbackStateSelect(
	everShown: Boolean,
	onTransitionToEndComposition: ItemProvider2?
) {
	val composableOpacityContributor = value
		?: return

	val event = if (everShown) ShownTransition(composableOpacityContributor)
		else HiddenTransition(composableOpacityContributor)
	onTransitionToEndComposition?.emit(event)
	value = null
}

internal suspend fun ConfigHolder3.playbackStateConfig(
	everShown: Boolean,
	itemCacheRegistrar: pe2,
	itemCache: ue2
) {
	// Registers when shown or when no value is held yet; not shown with a value held does nothing.
	if (everShown || value == null) {
		pe2.b(itemCacheRegistrar, itemCache)
	}
}

suspend fun sy0.playbackStateUpdate(
	currentState: my0,
	newState: my0,
	isAttemptingPictureInPicture: Boolean,
	isInPictureInPicture: Boolean
) {
	synchronized(f) {
		val stateChanged: Boolean
		val firstTimePlaying: Boolean
		val startingPlay: Boolean
		val startingPause: Boolean
		val endedPlaying: Boolean
		val pipChanged: Boolean
		// Identity comparison of the two states.
		stateChanged = currentState !== newState
		firstTimePlaying = !k
			&& newState === my0.PLAYING
		// Only report transitions when the state has actually changed.
		startingPlay =
			stateChanged
			&& (newState === my0.PLAYING)
		startingPause =
			stateChanged
			&& (newState === my0.PAUSED)
		endedPlaying =
			stateChanged
			&& (newState === my0.ENDED)
		// Compares the two picture-in-picture flags with each other, not old against new, so it is
		// independent of stateChanged.
		pipChanged =
			isAttemptingPictureInPicture != isInPictureInPicture
		k =
			k
				|| firstTimePlaying
		if (firstTimePlaying) {
			synchronized(f) {}
		}
		if (startingPlay) {
			synchronized(f) {}
		}
		if (startingPause) {
			synchronized(f) {}
		}
		if (endedPlaying) {
			videoLifecycleCallbacks
		}
		if (pipChanged) {
			videoLifecycleCallbacks
		}
	}
}
