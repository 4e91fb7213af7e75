/*
 * Immutable instant held as epoch seconds plus a nanosecond field, with a range check on
 * construction, ordering, equality, second arithmetic and ISO-8601 style text. Comparison and
 * equality both look at seconds first and then nanoseconds, so they agree with each other and with
 * hashCode. plusSecondsAdjusted clamps to MIN or MAX on overflow, toEpochMilli saturates at the
 * Long limits, and toString turns the seconds into a UTC civil date and time ending in Z.
 */
package unnamed

import java.io.Serializable

/** Point in time given as epoch seconds plus a nanosecond adjustment. */
class Instant2(
    @JvmField val nanoAdjustment: Int,
    @JvmField val epochSecond: Long,
) : Comparable<Instant2>, Serializable {

    /**
     * The lower bound is inclusive and the upper bound exclusive, which is why MIN uses the lower
     * bound itself and MAX one second less.
     */
    init {
        if (-31557014167219200L > epochSecond || epochSecond >= 31556889864403200L) {
            throw IllegalArgumentException("Instant exceeds minimum or maximum instant")
        }
    }

    override fun compareTo(other: Instant2): Int = this.compareInstant(other)

    /**
     * For example, (5 s, 100 ns) against (5 s, 200 ns) ties on seconds and returns -1 from the
     * nanosecond step.
     */
    fun compareInstant(other: Instant2): Int {
        var result = this.epochSecond.compareTo(other.epochSecond)
        if (result != 0) {
            return result
        }
        result = this.nanoAdjustment.compareTo(other.nanoAdjustment)
        return result
    }

    fun plusSeconds(
        seconds: Long
    ): Instant2 {
        return this.plusSecondsAdjusted(kl3.t(seconds))
    }

    fun secondsUntil(
        other: Instant2
    ): Long {
        // Both differences are taken as this minus other.
        return kl3.o(
            xfc.n0(this.epochSecond - other.epochSecond, pl3.SECONDS),
            xfc.m0(this.nanoAdjustment - other.nanoAdjustment, pl3.NANOSECONDS)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is Instant2) {
                val otherInstant: Instant2 = other
                if (this.epochSecond == otherInstant.epochSecond) {
                    if (this.nanoAdjustment == otherInstant.nanoAdjustment) {
                        return true
                    }
                }
                return false
            }
            return false
        }
        return true
    }

    fun plusSecondsAdjusted(
        l: Long
    ): Instant2 {
        val seconds: Long = kl3.r(l, pl3.SECONDS)
        val nanos: Int = kl3.i(l)
        // A zero shift returns this same instance rather than a new one.
        if (seconds != 0L || nanos != 0) {
            val current: Long = this.epochSecond
            val sum: Long = current + seconds
            // Overflow: both operands share a sign that the sum lost.
            if ((current xor sum) < 0L && (seconds xor current) >= 0L) {
                // For example, epochSecond 10 plus a seconds part of Long.MAX_VALUE wraps to a
                // negative sum while both operands are positive, so the result clamps, to MAX when
                // kl3.m(l) is true and to MIN otherwise.
                val bound: Instant2
                if (kl3.m(l)) {
                    bound = MAX
                } else {
                    bound = MIN
                }

                return bound
            } else {
                return vp2.Y(this.nanoAdjustment + nanos, sum)
            }
        } else {
            return this
        }
    }

    fun toEpochMilli(): Long {
        val seconds = this.epochSecond
        val nanos = this.nanoAdjustment
        var millis = 1000L
        // For example, 2 s and 500,000,000 ns give 2000 + 500 = 2500 ms; a product that fails the
        // division check saturates to Long.MAX_VALUE.
        if (seconds >= 0L) {
            if (seconds != 1L) {
                if (seconds != 0L) {
                    millis = seconds * 1000L
                    if (millis / 1000L != seconds) {
                        return Long.MAX_VALUE
                    }
                } else {
                    millis = 0L
                }
            }
            val nanoMillis = (nanos / 1000000).toLong()
            val total = millis + nanoMillis
            if ((millis xor total) < 0L && (nanoMillis xor millis) >= 0L) {
                return Long.MAX_VALUE
            }
            return total
        }
        // Negative seconds borrow one second: -2 s with 500,000,000 ns becomes -1000 ms plus (500
        // - 1000) ms, totalling -1500, the same as -2000 + 500.
        val shifted = seconds + 1L
        if (shifted != 1L) {
            if (shifted != 0L) {
                millis = shifted * 1000L
                if (millis / 1000L != shifted) {
                    return Long.MIN_VALUE
                }
            } else {
                millis = 0L
            }
        }
        val nanoMillis = (nanos / 1000000 - 1000).toLong()
        val total = millis + nanoMillis
        if ((millis xor total) < 0L && (nanoMillis xor millis) >= 0L) {
            return Long.MIN_VALUE
        }
        return total
    }

    override fun hashCode(): Int {
        val hash = this.epochSecond.hashCode()
        // Equal instants share both fields and so always get equal hashes.
        return this.nanoAdjustment * 51 + hash
    }

    override fun toString(): String {
        val sb = StringBuilder()
        val seconds = epochSecond
        // Floor division and floor modulo by the seconds of a day.
        var days = seconds / 86400L
        // For example, -1 seconds truncates to day 0, which is corrected to -1, and secsOfDay
        // becomes 86399, printing 1969-12-31T23:59:59Z.
        if ((seconds xor 86400L) < 0L && days * 86400L != seconds) {
            days += -1L
        }
        val remainder = seconds % 86400L
        // The mask adds 86400 only when the remainder is negative, turning -1 into 86399 and
        // leaving 0 as 0.
        val secsOfDay = (remainder + (86400L and (((remainder xor 86400L) and (-remainder or remainder)) shr 63))).toInt()

        // Civil date from days, counted in 400-year cycles starting in March.
        var zeroDay = 719468L + days
        val adjustYears: Long
        // Negative day counts are shifted up by whole cycles of 146097 days, each counted as 400
        // years in adjustYears, so the estimate below works on non-negative values.
        if (zeroDay < 0L) {
            val cycles = (days + 719469L) / 146097L - 1L
            adjustYears = cycles * 400L
            zeroDay += -cycles * 146097L
        } else {
            adjustYears = 0L
        }
        var yearEstimate = (400L * zeroDay + 591L) / 146097L
        val daysBeforeYear = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L
        var doy = zeroDay - (yearEstimate / 400L + daysBeforeYear)
        // The year estimate can overshoot by one; a negative day-of-year steps it back and
        // recomputes the days before that year.
        if (doy < 0L) {
            yearEstimate += -1L
            val daysBeforePreviousYear = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L
            doy = zeroDay - (yearEstimate / 400L + daysBeforePreviousYear)
        }
        val year = yearEstimate + adjustYears
        val i = doy.toInt()
        val mp = (i * 5 + 2) / 153
        // doy counts from March, so mp 0 maps to month 3, while mp 10 and 11 map to months 1 and 2
        // and the mp / 10 term moves them into the following year.
        val month = (mp + 2) % 12 + 1
        val dom = i - (mp * 306 + 5) / 10 + 1
        val year_ = (year + mp / 10).toInt()
        val hour = secsOfDay / 3600
        val secondOfHour = secsOfDay - hour * 3600
        val minute = secondOfHour / 60
        val second = secondOfHour - minute * 60
        val absYear = Math.abs(year_)
        var zeroDigits = 0

        // Years below 1000 in magnitude are padded to four digits: 5 becomes 10005 with its first
        // char dropped, giving 0005, and -5 becomes -10005 with the 1 removed, giving -0005; years
        // from 10000 up get a leading plus.
        if (absYear < 1000) {
            val expanded = StringBuilder()
            if (year_ >= 0) {
                expanded.append(year_ + 10000)
                expanded.deleteCharAt(0)
            } else {
                expanded.append(year_ - 10000)
                expanded.deleteCharAt(1)
            }
            sb.append(expanded)
        } else {
            if (year_ >= 10000) {
                sb.append('+')
            }
            sb.append(year_)
        }

        sb.append('-')
        fv.u(sb, sb, month)
        sb.append('-')
        fv.u(sb, sb, dom)
        sb.append('T')
        fv.u(sb, sb, hour)
        sb.append(':')
        fv.u(sb, sb, minute)
        sb.append(':')
        fv.u(sb, sb, second)

        val nanos = this.nanoAdjustment
        // A zero nanosecond field prints no fraction at all.
        if (nanos != 0) {
            sb.append('.')
            // Drops trailing zeros in groups of three digits.
            val powersOfTen = fv.g
            while (true) {
                val next = zeroDigits + 1
                if (nanos % powersOfTen[next] != 0) {
                    break
                }
                zeroDigits = next
            }
            // The count of dividing entries is rounded down to a multiple of three; adding the
            // entry at 9 - trimmed and then dropping the first character keeps the fraction's
            // leading zeros.
            val trimmed = zeroDigits - zeroDigits % 3
            val fraction = (nanos / powersOfTen[trimmed] + powersOfTen[9 - trimmed]).toString()
            sb.append(fraction.substring(1))
        }

        return sb.append('Z').toString()
    }

    companion object {

        /**
         * MIN and MAX are also the clamp targets of plusSecondsAdjusted.
         */
        @JvmField
        val MIN: Instant2 = Instant2(0, -31557014167219200L)

        @JvmField
        val MAX: Instant2 = Instant2(999999999, 31556889864403199L)
    }
}
