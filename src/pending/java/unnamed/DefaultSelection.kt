/*
 * Wraps one RawEvent as an OptionalHolder, printed as Default(selection=…).
 */
package unnamed

data class DefaultSelection(
    val selection: RawEvent
) : OptionalHolder {
    override fun toString(): String = "Default(selection=$selection)"
}
