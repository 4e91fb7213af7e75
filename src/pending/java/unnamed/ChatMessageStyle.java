/*
 * Value type holding the four layout settings of a message row. It is compared and hashed field by
 * field, so two styles built from equal parts behave as the same map key.
 */
package unnamed;

// Message style: bubble style, row alignment, row padding and bubble gutter.
public final class ChatMessageStyle {
    // bubble's visual settings
    public final BubbleStyle bubbleStyle;
    // alignment of the row
    public final RowAlignment rowAlignment;
    // padding of the row
    public final ContentModifier rowPadding;
    // bubble gutter config
    public final ContentModifier bubbleGutter;

    public ChatMessageStyle(BubbleStyle bubbleStyle, RowAlignment rowAlignment, ContentModifier rowPadding, ContentModifier bubbleGutter) {
        this.bubbleStyle = bubbleStyle;
        this.rowAlignment = rowAlignment;
        this.rowPadding = rowPadding;
        this.bubbleGutter = bubbleGutter;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true. Otherwise the other object must be a
        // ChatMessageStyle whose four fields are all equal. Fields are dereferenced directly, so
        // none may be null.
        if (this != obj) {
            if (obj instanceof ChatMessageStyle) {
                ChatMessageStyle other = (ChatMessageStyle) obj;
                if (!this.bubbleStyle.equals(other.bubbleStyle) || !this.rowAlignment.equals(other.rowAlignment) || !this.rowPadding.equals(other.rowPadding) || !this.bubbleGutter.equals(other.bubbleGutter)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from bubbleStyle times 31, mixes in rowAlignment's bias via mixHash, then adds
        // rowPadding and bubbleGutter with a further multiply by 31. Alignment contributes only
        // its bias, so alignments with equal biases hash alike.
        return this.bubbleGutter.hashCode() + ((this.rowPadding.hashCode() + HashHelper.mixHash(this.rowAlignment.bias, this.bubbleStyle.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MessageStyle(bubbleStyle=" + this.bubbleStyle + ", rowAlignment=" + this.rowAlignment + ", rowPadding=" + this.rowPadding + ", bubbleGutter=" + this.bubbleGutter + ')';
    }
}
