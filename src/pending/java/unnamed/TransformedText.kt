/*
 * Pairs transformed text with the offset mapping that goes with it.
 */
package unnamed

public data class TransformedText(
  public val text: TextSpan,
  public val offsetMapping: TextOffsetMapping
)
