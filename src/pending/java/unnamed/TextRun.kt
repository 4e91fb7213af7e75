package unnamed

/**
 * A run of text.
 *
 * @property blocks the items of this run.
 */
public data class TextRun(public val blocks: List<TextRunItem>) : TextRunItem
