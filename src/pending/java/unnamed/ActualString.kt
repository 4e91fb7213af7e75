/*
 * Wraps a plain string as a TextValue; as a data class it compares and hashes by that string.
 */
package unnamed

data class ActualString(val string: String) : TextValue()
