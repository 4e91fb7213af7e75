/*
 * Drives an animation of a value of type T by converting it to an AnimationVector through
 * typeConverter and keeping its value, velocity and last frame time in animationState. animateTo
 * builds a TargetBasedAnimation from the current value and velocity, and animateTo, snapTo and
 * stop all hand their work to the same mutatorMutex. reset clears the velocity and frame time, and
 * clampToBounds confines a value to per-component bounds.
 */
package unnamed

class AnimationController<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: CallbackPair<T, V>,
    val visibilityThreshold: T? = null,
) {

    /**
     * Holds the current value, velocity vector and last frame time that value, animateTo and reset
     * read or write.
     */
    val animationState = AnimationState(typeConverter, initialValue)
    val isRunningState: MutableState<Boolean> = mutableStateOf(false)
    val valueState: MutableState<T> = mutableStateOf(initialValue)
    val mutatorMutex = MutatorMutex()
    val defaultSpringSpec = SpringSpec(visibilityThreshold = visibilityThreshold)

    // The default bounds depend on the dimension of the velocity vector.
    val defaultLowerBound: AnimationVector = when (animationState.velocityVector) {
        is AnimationVector1D -> lowerLimit1D
        is AnimationVector2D -> lowerLimit2D
        is AnimationVector3D -> lowerLimit3D
        else -> lowerLimit4D
    }
    /**
     * Like the lower bound, this is chosen by the class of the velocity vector, and any class
     * other than 1D, 2D or 3D falls through to the 4D limit.
     */
    val defaultUpperBound: AnimationVector = when (animationState.velocityVector) {
        is AnimationVector1D -> upperLimit1D
        is AnimationVector2D -> upperLimit2D
        is AnimationVector3D -> upperLimit3D
        else -> upperLimit4D
    }
    val lowerBound: AnimationVector = defaultLowerBound
    val upperBound: AnimationVector = defaultUpperBound

    /**
     * Current value of the animation.
     */
    val value: T
        get() = animationState.valueState.value

    /**
     * Animates from the current value and velocity towards [targetValue].
     */
    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec2<T> = defaultSpringSpec,
        onFrame: ((T) -> Unit)? = null,
    ): Any? {
        // The current velocity is turned into T and then back into a vector to give the animation
        // its initial velocity.
        val initialVelocity = typeConverter.convertFromVector(animationState.velocityVector)
        val animation = TargetBasedAnimation(
            animationSpec,
            typeConverter,
            value,
            targetValue,
            typeConverter.convertToVector(initialVelocity)
        )
        // The animation starts from the last frame time, which reset sets to Long.MIN_VALUE.
        val startTimeNanos = animationState.lastFrameTimeNanos
        return mutatorMutex.mutate(
            AnimateToBlock(this, initialVelocity, animation, startTimeNanos, onFrame, null)
        )
    }

    /**
     * Clamps each component of [candidate] into the bounds, if the bounds differ from the defaults.
     */
    fun clampToBounds(candidate: T): T {
        if (lowerBound == defaultLowerBound && upperBound == defaultUpperBound) {
            return candidate
        }
        val valueVector = typeConverter.convertToVector(candidate)
        var clamped = false
        // Each out-of-range component is coerced into range and sets clamped. For example, with
        // bounds 0 and 3, a component of 5 becomes 3.
        for (i in 0 until valueVector.size) {
            if (valueVector[i] < lowerBound[i] || valueVector[i] > upperBound[i]) {
                valueVector[i] = valueVector[i].coerceIn(lowerBound[i], upperBound[i])
                clamped = true
            }
        }
        // If nothing was clamped, the original candidate is returned and the conversion back from
        // a vector is skipped.
        if (clamped) {
            return typeConverter.convertFromVector(valueVector)
        }
        return candidate
    }

    /**
     * Clears the velocity and the last frame time and marks the animation as not running.
     */
    fun reset() {
        animationState.velocityVector.reset()
        animationState.lastFrameTimeNanos = Long.MIN_VALUE
        isRunningState.value = false
    }

    suspend fun snapTo(targetValue: T) {
        mutatorMutex.mutate(SnapToBlock(this, targetValue, null, 0))
    }

    suspend fun stop() {
        mutatorMutex.mutate(StopBlock(this, null, 0))
    }
}
