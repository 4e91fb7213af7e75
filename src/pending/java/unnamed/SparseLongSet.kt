/*
 * Keeps a set of longs as an immutable value: two 64-bit words mark the numbers from base to base
 * + 127, and a sorted array holds the numbers below base. Every change builds a new set, while add
 * and remove return this when nothing changes, so callers can compare by identity. add moves the
 * window upward when a number lies above it, spilling low bits into the overflow. plus and minus
 * fold the other set in through add and remove, with a bitwise shortcut when both share the same
 * base and overflow array.
 */
package unnamed

import kotlin.collections.Iterator

/**
 * Sparse set of longs.
 */
public class SparseLongSet(
    /**
     * Bits for the numbers from [base] + 64 to [base] + 127.
     */
    public val upperBits : Long,
    /**
     * Bits for the numbers from [base] to [base] + 63.
     */
    public val lowerBits : Long,
    /**
     * Lowest number covered by [lowerBits] and [upperBits].
     */
    public val base : Long,
    /**
     * Numbers less than [base], stored in a sorted array.
     */
    public val overflow : LongArray?)
    : Iterable<Long>
{
    /**
     * Returns this set without the numbers in [other].
     */
    public operator fun minus(other : SparseLongSet) : SparseLongSet
    {
        // Only the shared EMPTY instance takes these shortcuts; other sets with no elements go
        // through the general path.
        if (other === EMPTY) return this
        if (this === EMPTY) return EMPTY

        val otherBase = other.base
        val otherOverflow = other.overflow
        val otherLower = other.lowerBits
        val otherUpper = other.upperBits
        // Same base and the very same overflow array (or both null): the other set's bits are
        // cleared in one step, and since every overflow number is removed as well, the result has
        // no overflow.
        if (otherBase == base && otherOverflow === overflow)
            return SparseLongSet(upperBits and otherUpper.inv(), lowerBits and otherLower.inv(), base, null)

        // Otherwise the other set's numbers are removed one at a time: overflow first, then each
        // set bit i of its words, standing for otherBase + i or otherBase + 64 + i.
        var ret = this
        if (otherOverflow != null) for (long in otherOverflow)
            ret = ret.remove(long)

        if (otherLower != 0L) for (i in 0 until SMALL_RANGE_SIZE)
            if (otherLower and (1L shl i) != 0L)
                ret = ret.remove(otherBase + i)

        if (otherUpper != 0L) for (i in 0 until SMALL_RANGE_SIZE)
            if (otherUpper and (1L shl i) != 0L)
                ret = ret.remove(otherBase + i + SMALL_RANGE_SIZE)

        return ret
    }

    /**
     * Returns a set without [l].
     */
    public fun remove(l: Long): SparseLongSet
    {
        // The offset picks where to look: 0 to 63 is the lower word, 64 to 127 the upper word, and
        // a negative offset means the overflow array; anything higher is never stored, so this is
        // returned.
        val offset = l - base
        if (offset in 0 until SMALL_RANGE_SIZE)
        {
            val bit = 1L shl offset.toInt()
            // A bit that is already clear falls through to return this.
            if (lowerBits and (bit) != 0L)
                return SparseLongSet(upperBits, lowerBits and bit.inv(), base, overflow)
        }
        else if (offset in SMALL_RANGE_SIZE until 2 * SMALL_RANGE_SIZE)
        {
            val bit = 1L shl (offset.toInt() - SMALL_RANGE_SIZE)
            if (upperBits and (bit) != 0L)
                return SparseLongSet(upperBits and bit.inv(), lowerBits, base, overflow)
        }
        else if (offset < 0)
        {
            val ar = overflow
            if (ar != null)
            {
                val pos = ViewUtils.binarySearchLong(ar, l)
                if (pos >= 0) // exact match
                {
                    // create new array
                    val size = ar.size - 1
                    // Removing the only overflow number leaves null rather than an empty array;
                    // e.g. removing 5 from [3, 5, 9] gives [3, 9], and removing it from [5] gives
                    // null.
                    val dest = if (size == 0) null else LongArray(size)
                    // The part before pos is copied as is, then the part after it one slot lower.
                    if (pos > 0) ArrayUtil.copyRange(ar, dest!!, 0, 0, pos)
                    if (pos < size) ArrayUtil.copyRange(ar, dest!!, pos, pos + 1, ar.size)

                    return SparseLongSet(upperBits, lowerBits, base, dest)
                }
            }
        }

        return this
    }

    /**
     * Membership test.
     */
    public operator fun contains(l: Long): Boolean
    {
        val offset = l - base
        if (offset in 0 until SMALL_RANGE_SIZE)
            return lowerBits and (1L shl offset.toInt()) != 0L
        else if (offset in SMALL_RANGE_SIZE until 2 * SMALL_RANGE_SIZE)
            return upperBits and (1L shl (offset.toInt() - SMALL_RANGE_SIZE)) != 0L
        else if (offset > 0)
            return false

        val ar = overflow
        return ar != null && ViewUtils.binarySearchLong(ar, l) >= 0
    }

    /**
     * Union of this set and [with].
     */
    public operator fun plus(with : SparseLongSet) : SparseLongSet
    {
        if (with === EMPTY) return this
        if (this === EMPTY) return with

        val withBase = with.base
        val withOverflow = with.overflow
        val withLower = with.lowerBits
        val withUpper = with.upperBits

        val thisBase = base
        val thisUpper = upperBits
        val thisLower = lowerBits
        // Same base and the same overflow array: the words are simply ORed together.
        if (withBase == thisBase && withOverflow === overflow) return SparseLongSet(withUpper or thisUpper, withLower or thisLower, thisBase, withOverflow)

        var ret = this
        // When this has no overflow, at most 128 window numbers need adding, so they are added
        // into with, whose overflow is kept.
        if (overflow == null)
        {
            // we have no overflow, so add our own bits to [with] one by one
            ret = with
            var base = thisBase
            var bits = thisLower
            if (bits != 0L) for (i in 0 until SMALL_RANGE_SIZE)
                if (bits and (1L shl i) != 0L)
                    ret = ret.add(base + i)

            bits = thisUpper
            if (bits != 0L) for (i in 0 until SMALL_RANGE_SIZE) if (bits and (1L shl i) != 0L)
                ret = ret.add(base + i + SMALL_RANGE_SIZE)
            return ret
        }
        else
        {
            // Otherwise all of with's numbers are added into this: its overflow first, then its
            // lower and upper words relative to withBase.
            if (withOverflow != null) for (long in withOverflow)
                ret = ret.add(long)

            if (withLower != 0L)
            {
                var base = withBase
                for (i in 0 until SMALL_RANGE_SIZE)
                    if (withLower and (1L shl i) != 0L)
                        ret = ret.add(base + i)
            }

            if (withUpper != 0L)
            {
                var base = withBase
                for (i in 0 until SMALL_RANGE_SIZE)
                    if (withUpper and (1L shl i) != 0L)
                        ret = ret.add(base + i + SMALL_RANGE_SIZE)
            }

            return ret
        }
    }

    /**
     * Yields the lower word, then the upper word, then the overflow; since overflow numbers lie
     * below base, the order is not ascending overall.
     */
    override operator fun iterator(): Iterator<Long> = sequence {
        for (i in 0 until SMALL_RANGE_SIZE)
            if (lowerBits and (1L shl i) != 0L) yield(base + i)
        for (i in 0 until SMALL_RANGE_SIZE)
            if (upperBits and (1L shl i) != 0L) yield(base + i + SMALL_RANGE_SIZE)
        if (overflow != null) for (long in overflow) yield(long)
    }.iterator()

    /**
     * Returns a set that also holds [long].
     */
    public fun add(long : Long) : SparseLongSet
    {
        // base is a local copy because the window may be shifted further down.
        var base = base
        val offset = long - base
        var lower = this.lowerBits
        if (offset in 0 until SMALL_RANGE_SIZE)
        {
            val l1 = 1L shl offset.toInt()
            // A clear bit is set in a new set; an already set bit falls through to return this.
            if (lower and (l1) == 0L)
                return SparseLongSet(upperBits, lower or l1, base, overflow)
        }
        else
        {
            var upper = this.upperBits
            if (offset in SMALL_RANGE_SIZE until 2 * SMALL_RANGE_SIZE)
            {
                val l1 = 1L shl (offset.toInt() - SMALL_RANGE_SIZE)
                if (upper and (l1) == 0L)
                    return SparseLongSet(upper or l1, lowerBits, base, overflow)
            }
            else
            {
                val overflow = this.overflow
                // Above the window: the window is moved up so that long fits, and the number is
                // added again to the moved set.
                if (offset >= 2 * SMALL_RANGE_SIZE)
                {
                    // if it's already present, we want to return the exact same object
                    if (long in this) return this

                    // e.g. adding 200 to a set with base 0 gives (201 / 64) * 64 = 192.
                    var targetBase = ((long + 1) / SMALL_RANGE_SIZE) * SMALL_RANGE_SIZE
                    // rounding up overflowed, so use the highest base that still fits
                    if (targetBase < 0) targetBase = 9223372036854775680L

                    // shift the bit fields up, moving the numbers below the new base into the overflow
                    var builder : LongArrayBuilder? = null
                    // Each pass spills the numbers of the lower word into the builder, then slides
                    // the upper word down and base up by 64; it stops at the target base or once
                    // no bits remain. With base 0 and target 192, both words are spilled and the
                    // new window starts empty at 192, where the recursive add sets bit 8 for 200.
                    while (true)
                    {
                        if (base >= targetBase)
                        {
                            // A window that already reached the target keeps its own base.
                            targetBase = base
                            break
                        }
                        if (lower != 0L)
                        {
                            if (builder == null) builder = LongArrayBuilder(overflow)

                            for (i in 0 until SMALL_RANGE_SIZE)
                                if (lower and (1L shl i) != 0L)
                                    (builder.list as GrowableLongArray).add(base + i)
                        }
                        if (upper == 0L)
                        {
                            lower = 0L
                            break
                        }
                        base += SMALL_RANGE_SIZE
                        lower = upper
                        upper = 0L
                    }

                    // Spilled numbers gathered in the builder, trimmed to their count, become the
                    // new overflow; if none were gathered, the old overflow stays.
                    val nov = if (builder != null)
                        (builder.list as GrowableLongArray).run { if (size == 0) null else values.copyOf(size) } ?: overflow
                    else overflow
                    return SparseLongSet(upper, lower, targetBase, nov).add(long)
                }

                // The first number below base starts a one-element overflow.
                if (overflow == null) return SparseLongSet(upperBits, lowerBits, base, longArrayOf(long))

                val pos = ViewUtils.binarySearchLong(overflow, long)
                // A negative position means long is absent; a match falls through to return this.
                if (pos < 0)
                {
                    val pos = -(pos + 1) // this is the index it should be placed at
                    // e.g. adding 5 to [3, 9] gives insertion index 1 and the new array [3, 5, 9].
                    val nu = LongArray(overflow.size + 1)
                    ArrayUtil.copyRange(overflow, nu, 0, 0, pos)
                    ArrayUtil.copyRange(overflow, nu, pos + 1, pos, overflow.size)
                    nu[pos] = long

                    return SparseLongSet(upperBits, lowerBits, base, nu)
                }
            }
        }
        return this
    }

    /**
     * Prints the default object text followed by the elements in iteration order.
     */
    override fun toString() = super.toString() + " [${map{it.toString()}.joinToString(", ")}]"

    public companion object
    {
        // Shared empty set; the shortcuts in plus and minus compare against it by identity.
        public val EMPTY : SparseLongSet = SparseLongSet(0, 0, 0, null)

        /**
         * Size of the small numbers summarisers.
         */
        private val SMALL_RANGE_SIZE = java.lang.Long.SIZE
    }
}
