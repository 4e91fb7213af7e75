/*
 * An inline value class that wraps any value. ABSENT marks a missing value, and unwrapAbsent turns
 * that marker into null.
 */
package unnamed

@JvmInline
value class Value(val value: Any?) {
    /**
     * A ValueDescriptor prints as itself, and any other content is shown inside Value(...).
     */
    override fun toString(): String = if (value is ValueDescriptor) value.toString() else "Value($value)"

    companion object {
        val ABSENT = AbsentMarker()

        fun unwrapAbsent(value: Any?): Any? {
            return if (value is AbsentMarker) {
                null
            } else {
                value
            }
        }
    }
}
