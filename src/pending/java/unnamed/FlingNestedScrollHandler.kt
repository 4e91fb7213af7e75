/*
 * Routes nested-scroll callbacks to one of two backends chosen by kind: 0 casts state to
 * FlingConfig, and any other value casts it to ScrollDelegate. Each long argument carries the
 * vertical component as float bits in its low 32 bits. The delegate path returns the consumed y,
 * packed the same way with x set to 0.
 */
package unnamed

class FlingNestedScrollHandler(@JvmField val state: Any, @JvmField val kind: Byte) : mv7 {
	override suspend fun A(consumed: Long, available: Long): Any? = when (kind) {
		0.toByte() -> {
			val config = state as FlingConfig
			val scrollState = config.scrollState
			val availableVelocity = mic.a(0L).j()

			if (mic.e(available) > 0f && (scrollState.c.f() == 0F || scrollState.c.f() == scrollState.a)) {
				scrollState.b.g(0f)
			}

			val result = c60.j(scrollState, mic.e(available), config.decay, config.animationSpec)
			mic.a(mic.g(availableVelocity, (result as mic).j()))
		}

		else -> (state as ScrollDelegate).d(mic.e(available))
	}

	override fun K(source: Int, available: Long): Long = when (kind) {
		0.toByte() -> {
			val config = state as FlingConfig
			val scrollState = config.scrollState
			if (!config.canScroll()) 0L
			else {
				val initialValue = scrollState.c.f()
				// The low 32 bits of available hold the y float, which is added to the current
				// value to get the target passed to b.
				val newValue = Float.fromBits((available and 0xffffffffL).toInt()) + scrollState.c.f()
				scrollState.b(newValue)

				// Consumption is reported only when the call to b actually changed the value;
				// otherwise 0L is returned.
				val hasUpdatedScroll = initialValue != scrollState.c.f()
				if (hasUpdatedScroll) r68.a(available, 0f, 0f, 2)
				else 0L
			}
		}

		else -> {
			val d = state as ScrollDelegate
			val deltaY = Float.fromBits((available and 0xffffffffL).toInt())
			// The pre-scroll step takes only non-positive deltas; positive ones are left for m0.
			if (deltaY <= 0f) {
				val offset = d.h
				d.c(deltaY + offset)
				// Consumed is the real change in h, so a limited update reports less than deltaY;
				// for example, deltaY -10 with h going from 5 to 0 gives -5.
				val consumed = d.h - offset
				// Packs Offset(x = 0f, y = consumed) into a long
				(0f.toRawBits().toLong() shl 32) or (consumed.toRawBits().toLong() and 0xffffffffL)
			} else 0L
		}
	}

	override fun m0(source: Int, consumed: Long, available: Long): Long = when (kind) {
		0.toByte() -> {
			val config = state as FlingConfig
			val scrollState = config.scrollState
			if (config.canScroll()) {
				val consumedY = Float.fromBits((consumed and 0xffffffffL).toInt())
				scrollState.b.g(consumedY + scrollState.b.f())
				scrollState.b(consumedY + scrollState.c.f())
			}
			// This branch never reports consumption, even after updating the scroll state.
			0L
		}

		else -> {
			val d = state as ScrollDelegate
			val deltaY = Float.fromBits((available and 0xffffffffL).toInt())
			// The post-scroll step handles only positive deltas, mirroring K.
			if (deltaY > 0f) {
				val offset = d.h
				d.c(deltaY + offset)
				val consumedDelta = d.h - offset
				(0f.toRawBits().toLong() shl 32) or (consumedDelta.toRawBits().toLong() and 0xffffffffL)
			} else 0L
		}
	}
}
