/*
 * Holds a layout node's lookahead measure result, position and alignment lines, and hands density,
 * layout direction, parent data and neighbour lookups to outerWrapper. Measurement enters through
 * setMeasureResult, which packs the size into a Long and refreshes the stored alignment lines when
 * they change. Placement enters through n0, which records the position and then, unless n is set,
 * runs performLookaheadPlacement. K0 throws until a non-null result has been set, so
 * setMeasureResult must run before placement.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.f
import androidx.compose.ui.node.o

abstract class LookaheadDelegateBase(val outerWrapper: o) : f(), e77 {
    val lookaheadScope = wv6(this)
    @JvmField
    var measureResult: i77? = null
    var position: Long = 0L
    /**
     * Created on first use and holds a copy of the last result's alignment lines, so changes can
     * be detected.
     */
    var alignmentLinesMap: LinkedHashMap<cp, Int>? = null
    val alignmentLineCache = ip7()

    final override val density: Float
        get() = outerWrapper.density

    final override fun C(): Any? {
        return outerWrapper.C()
    }

    final override fun F0(): f? {
        val next = outerWrapper.v
        return next?.b1()
    }

    final override fun H0(): PainterState {
        return lookaheadScope
    }

    final override fun I0(): Boolean {
        return measureResult != null
    }

    final override fun K0(): i77 {
        return measureResult
            ?: throw s7d.t("LookaheadDelegate has not been measured yet when measureResult is requested.")
    }

    final override fun L0(): f? {
        val next = outerWrapper.w
        return next?.b1()
    }

    final override fun M0(): Long {
        return position
    }

    final override fun Q0() {
        n0(position, 0.0f, null)
    }

    final override fun W(): Float {
        return outerWrapper.W()
    }

    final override fun X(): Boolean {
        return true
    }

    final override fun w0(): LayoutNode {
        return outerWrapper.u
    }

    final override val layoutDirection: u86
        get() = outerWrapper.u.z

    /**
     * Stores the position and invalidates only when fr5.b reports a change. The final E0(K0())
     * runs whenever o is false, even if the position is unchanged, so it needs a measure result or
     * it throws.
     */
    fun setPositionAndInvalidate(newPos: Long) {
        if (!fr5.b(position, newPos)) {
            position = newPos
            val wrapper = outerWrapper
            val invalidateFrom: o = wrapper
            val lookaheadPlacementScope = wrapper.u.u().q
            if (lookaheadPlacementScope != null) {
                lookaheadPlacementScope.E0()
            }
            f.O0(invalidateFrom)
        }
        val isLookingAhead = this.o
        if (!isLookingAhead) {
            E0(K0())
        }
    }

    fun setPositionWithOffset(offset: Long) {
        setPositionAndInvalidate(fr5.d(offset, e))
    }

    /**
     * Sums positions outward through outerWrapper.w until ancestor is reached. ancestor must be on
     * that chain, or a !! throws at the end. With skipCurrentModifier true, wrappers whose l is
     * true are left out.
     */
    fun calculateOffsetFrom(ancestor: LookaheadDelegateBase, skipCurrentModifier: Boolean): Long {
        var offset = 0L
        var wrapper: LookaheadDelegateBase = this
        while (wrapper != ancestor) {
            if (!wrapper.l || !skipCurrentModifier) {
                offset = fr5.d(offset, wrapper.position)
            }
            wrapper = wrapper.outerWrapper.w!!.b1()!!
        }
        return offset
    }

    /**
     * A negative index from d means the line is not cached, and Integer.MIN_VALUE is returned.
     */
    fun getCachedAlignmentLine(alignmentLine: cp): Int {
        val cache = alignmentLineCache
        val index = cache.d(alignmentLine)
        return if (index >= 0) cache.c[index] else Integer.MIN_VALUE
    }

    /**
     * Packs width into the high 32 bits and height into the low 32 bits. For example, width 100
     * and height 50 give 429496729650. A null result passes 0.
     */
    fun setMeasureResult(value: i77?) {
        if (value != null) {
            val width = value.e()
            val height = value.c()
            q0((width.toLong() shl 32) or (height.toLong() and 4294967295L))
        } else {
            q0(0L)
        }
        // Runs only for a new non-null result whose lines differ from the stored copy. The q!!
        // throws if no lookahead placement scope exists.
        if (measureResult != value && value != null) {
            val alignmentLines = alignmentLinesMap
            if ((alignmentLines != null && !alignmentLines.isEmpty()) || !value.a().isEmpty()) {
                if (value.a() != alignmentLinesMap) {
                    val placementScope = outerWrapper.u.u().q!!
                    placementScope.s.g()
                    val lines = alignmentLinesMap ?: LinkedHashMap<cp, Int>().also { alignmentLinesMap = it }
                    lines.clear()
                    lines.putAll(value.a())
                }
            }
        }
        // Assigned last so the comparison above still sees the previous result.
        measureResult = value
    }

    open fun performLookaheadPlacement() {
        K0().b()
    }

    final override fun n0(position: Long, zIndex: Float, layerBlock: Function1<Any?, t7>?) {
        setPositionAndInvalidate(position)
        // When n is true, the position is recorded but placement is skipped.
        if (n) return
        performLookaheadPlacement()
    }
}
