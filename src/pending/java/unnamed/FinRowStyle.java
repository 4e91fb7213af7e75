/*
 * Value type for a row's bubble style, padding and content shape, plus a start alignment that is a
 * shared constant rather than a field. equals compares the three fields. hashCode combines the
 * same three fields with the fixed float -1.0f, and toString prints the constant alignment
 * alongside them.
 */
package unnamed;

public final class FinRowStyle {
	public final BubbleStyle bubbleStyle;
	public final ContentModifier rowPadding;
	public final MessageList contentShape;

	public FinRowStyle(BubbleStyle bubbleStyle, ContentModifier rowPadding, MessageList contentShape) {
		this.bubbleStyle = bubbleStyle;
		this.rowPadding = rowPadding;
		this.contentShape = contentShape;
	}

	@Override
    public final boolean equals(Object other) {
		boolean result = true;
		if (this != other) {
			if (other instanceof FinRowStyle) {
				FinRowStyle that = (FinRowStyle) other;
				if (bubbleStyle.equals(that.bubbleStyle)) {
					// the row alignment is always the same constant
					HorizontalAlignment alignment = Alignments.start;
					// The constant is compared with itself, so this test always passes and only
					// the other three fields decide equality.
					if (alignment.equals(alignment)) {
						if (rowPadding.equals(that.rowPadding)) {
							if (contentShape.equals(that.contentShape)) {
								return result;
							}
						}
					}
				}
			}
			return false;
		}
		return result;
	}

	@Override
    public final int hashCode() {
		// The bubbleStyle hash times 31 is folded with -1.0f by hashFloat. That sum plus the
		// rowPadding hash is multiplied by 31, and the contentShape hash is added last.
		int i = HashHelper.hashFloat(-1.0f, this.bubbleStyle.hashCode() * 31, 31);
		int j = (rowPadding.hashCode() + i) * 31;
		return contentShape.hashCode() + j;
	}

	@Override
    public final String toString() {
		return "FinRowStyle(bubbleStyle=" + bubbleStyle + ", rowAlignment=" + Alignments.start + ", rowPadding=" + rowPadding + ", contentShape=" + contentShape + ")";
	}
}
