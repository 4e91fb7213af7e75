/*
 * Either caches one horizontal text position for a LineMeasurer or adds up the scroll amounts a
 * FloatCoroutine consumes. The constructor used decides which role the object plays, and each
 * method casts cursorRect to the type it needs.
 */
package unnamed

class HorizontalPositionCache {
	var total: Float = 0f
	var lastKey: Int
	val cursorRect: Any
	
	constructor(cursorRect: LineMeasurer) {
		this.cursorRect = cursorRect
		lastKey = -1
	}
	
	constructor(lastKey: Int, cursorRect: FloatCoroutine) {
		this.lastKey = lastKey
		this.cursorRect = cursorRect
	}
	
	fun position(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
		val measurer = cursorRect as LineMeasurer
		val isBoundary: Boolean
		if (upstream) {
			val lineIndex: Int = LayoutUtils.findLineBoundary(measurer.layout, offset, upstream)
			val lineStart: Int = measurer.layout.getLineStart(lineIndex)
			val lineEnd: Int = measurer.lineEnd(lineIndex)
			isBoundary = offset == lineStart || offset == lineEnd
		} else {
			isBoundary = false
		}
		// The key packs the offset together with the direction and line-boundary variant.
		val variant: Int =
			if (primary) (if (isBoundary) 0 else 1)
			else (if (isBoundary) 2 else 3)
		// Example: offset 5, primary, not at a line boundary gives 5*4+1 = 21; the LineMeasurer
		// constructor sets lastKey to -1, so its first call always misses.
		val key = offset * 4 + variant
		if (lastKey == key) return total
		val value: Float =
			if (primary) measurer.horizontalOffset(offset, upstream)
			else measurer.leadingOffset(offset, upstream)
		if (cache) {
			lastKey = key
			total = value
		}
		return value
	}
	
	suspend fun scrollBy(delta: Float) {
		val consumed = (cursorRect as FloatCoroutine).invoke(delta)
		total += (consumed as Number).toFloat()
	}
}
