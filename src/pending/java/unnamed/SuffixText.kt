/*
 * Holds suffix text, its ttsText form and color; EMPTY is the blank default.
 */
package unnamed

data class SuffixText(
    val text: String,
    val ttsText: String,
    val color: ColorState,
) {
    companion object {
        val EMPTY =
            SuffixText(
                "",
                "",
                ColorState.Default,
            )
    }
}
