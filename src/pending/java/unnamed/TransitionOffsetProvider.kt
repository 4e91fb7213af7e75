/*
 * Computes size and offset values for an animated transition, with id choosing the branch. Branch
 * 0 returns an animation spec for a change between two states, branch 1 returns the size for one
 * state, and any other id returns the slide offset for an enter or exit phase. Branches 0 and 1
 * share the same size lookup, and the last branch passes l as the size to each slide offset.
 */
package unnamed

class TransitionOffsetProvider(
	val arg: AnimatedHost,
	val l: Long,
	val id: Byte
) : BaseLambda(1), Function1<Any?, Any?> {

	public override fun invoke(p1: Any?): Any? {
		when (id) {
			0.toByte() -> {
				val p1 = p1 as StateSegment
				var value: Long = l
				val obj: AnimationOwner = arg as AnimationOwner
				if (p1.getFirst() == obj.transition.currentState()) {
					// The current state uses its measured size unless that size matches the
					// constant, in which case l is kept. Any other state takes its size
					// animation's packed value, or 0 when it has none.
					if (!PackedSize.matches(obj.measuredSize, -9223372034707292160L)) {
						value = obj.measuredSize
					}
				} else {
					val animation: ObservedValue? = obj.transition.sizeAnimations.lookup(p1.getFirst()) as ObservedValue?
					value = if (animation != null) {
						(animation.value as PackedSize).packed
					} else {
						0L
					}
				}
				// The target size comes from the second state's size animation, or 0 when there is
				// none. If there is no transform, no sizeAnimation, or it returns null, a default
				// spring spec is returned instead.
				val animation2: ObservedValue? = obj.transition.sizeAnimations.lookup(p1.getSecond()) as ObservedValue?
				return ((obj.sizeTransform.value as SizeTransformSpec?)?.sizeAnimation?.invoke(
					PackedSize(value),
					PackedSize(
						if (animation2 != null) {
							(animation2.value as PackedSize).packed
						} else {
							0L
						}
					)
				) as AnimationCurve?) ?: AnimationSpecs.spring(0.0f, 400.0f, null, 5)
			}

			1.toByte() -> {
				val initial: AnimationOwner = arg as AnimationOwner
				var initializeValue: Long = l
				if (p1 == initial.transition.currentState()) {
					if (!PackedSize.matches(initial.measuredSize, -9223372034707292160L)) {
						initializeValue = initial.measuredSize
					}
				} else {
					val animation: ObservedValue? = initial.transition.sizeAnimations.lookup(p1) as ObservedValue?
					initializeValue = if (animation != null) {
						(animation.value as PackedSize).packed
					} else {
						0L
					}
				}
				return PackedSize(initializeValue)
			}

			else -> {
				val initialValue: Long = l
				val then: EnterExitPhase = p1 as EnterExitPhase
				val style: StyleGroup = arg as StyleGroup
				// With no exit slide, PostExit returns a zero offset and skips
				// both slide lookups.
				if (then == EnterExitPhase.PostExit && (style.exit as ExitSpec).data.slide == null) {
					return PackedOffset(0L)
				}
				val enter: SlideSpec? = (style.enter as EnterSpec).data.slide
				val enterOffset = enter?.slideOffset
				// Both slide offsets are computed even though only one is returned; a missing
				// slide or slideOffset gives 0, and Visible always maps to a zero offset.
				val b: Long = if (enterOffset != null) {
					(enterOffset.invoke(
						PackedSize(initialValue)
					) as PackedOffset).packed
				} else {
					0L
				}
				val exit: SlideSpec? = (style.exit as ExitSpec).data.slide
				val exitOffset = exit?.slideOffset
				val b2: Long = if (exitOffset != null) {
					(exitOffset.invoke(
						PackedSize(initialValue)
					) as PackedOffset).packed
				} else {
					0L
				}
				return PackedOffset(
					when (then) {
						EnterExitPhase.Visible -> 0L
						EnterExitPhase.PreEnter -> b
						EnterExitPhase.PostExit -> b2
					}
				)
			}
		}
	}
}
