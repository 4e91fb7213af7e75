/*
 * Implements single-argument callbacks as one class whose byte kind picks the result. Most kinds
 * ignore the argument and return a new TimeSpan of fixed length built through TimeSpans.toRawSpan,
 * one returns Unit, one turns an Int into an ArgbColor, and the default case switches off a
 * ToggleState. The companion holds one shared instance for each kind from 0 to 8.
 */
package unnamed

/** Shared function object; [kind] selects which value [invoke] produces. */
class DurationFunction(@JvmField val kind: Byte) : Function1<Any?, Any?> {

    /**
     * Only kind 5 and the default branch read o; each duration branch creates a fresh TimeSpan on
     * every call.
     */
    override fun invoke(o: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val span = TimeSpans.toRawSpan(1, TimeUnitKind.HOURS)
                return TimeSpan(span)
            }
            1 -> {
                val span = TimeSpans.toRawSpan(1, TimeUnitKind.MINUTES)
                return TimeSpan(span)
            }
            2 -> {
                val span = TimeSpans.toRawSpan(4, TimeUnitKind.HOURS)
                return TimeSpan(span)
            }
            3 -> {
                val span = TimeSpans.toRawSpan(4, TimeUnitKind.HOURS)
                return TimeSpan(span)
            }
            4 -> return Unit
            5 -> {
                val color: ArgbColor
                // A false argument gives the UNSPECIFIED colour; anything else must be an Int, so
                // passing a String, for example, makes the cast throw.
                if (o == false) {
                    color = ArgbColor(ArgbColor.UNSPECIFIED)
                } else {
                    color = ArgbColor(ColorMath.fromArgb(o as Int))
                }
                return color
            }
            6 -> {
                val span = TimeSpans.toRawSpan(1, TimeUnitKind.MINUTES)
                return TimeSpan(span)
            }
            7 -> {
                val span = TimeSpans.toRawSpan(5, TimeUnitKind.MINUTES)
                return TimeSpan(span)
            }
            8 -> {
                val span = TimeSpans.toRawSpan(1, TimeUnitKind.HOURS)
                return TimeSpan(span)
            }
            else -> {
                // Reached for a negative kind or any kind above 8; the argument must be a
                // ToggleState, which is changed in place, and only Unit is returned.
                val state = o as ToggleState
                state.enabled = false
                return Unit
            }
        }
    }

    companion object {
        @JvmField val MAP_ONE_HOUR = DurationFunction(0)
        @JvmField val SOURCE_ONE_MINUTE = DurationFunction(1)
        @JvmField val MAP_FOUR_HOURS = DurationFunction(2)
        @JvmField val RECORD_FOUR_HOURS = DurationFunction(3)
        @JvmField val IGNORE_ERROR = DurationFunction(4)
        @JvmField val TO_COLOR = DurationFunction(5)
        @JvmField val ENTRY_ONE_MINUTE = DurationFunction(6)
        @JvmField val FIVE_MINUTES = DurationFunction(7)
        @JvmField val LIST_ONE_HOUR = DurationFunction(8)
    }
}
