/*
 * Wraps a predicate over Sample.Feedback; DEFAULT accepts every feedback.
 */
package unnamed

data class FormatFilter(
    val value: (feedback: Sample.Feedback) -> Boolean
) {
    companion object {
        val DEFAULT: (Sample.Feedback) -> Boolean = { true }
    }
}
