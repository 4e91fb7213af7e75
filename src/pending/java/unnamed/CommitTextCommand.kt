package unnamed

/**
 * Replaces the composition, or the selection when there is no composition, with the text. It then
 * leaves a collapsed cursor.
 */
class CommitTextCommand(val annotatedText: TextSpan, val newCursorPosition: Int) : EditCommand {

    constructor(text: String, newCursorPosition: Int) : this(TextSpan(text), newCursorPosition)

    override fun applyTo(buffer: EditingBuffer) {
        // -1 marks that no composition is active.
        if (buffer.compositionStart != -1) {
            buffer.replace(buffer.compositionStart, buffer.compositionEnd, annotatedText.text)
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, annotatedText.text)
        }
        // The base cursor is the selection end when the selection is collapsed, otherwise -1.
        val newCursor = if (buffer.selectionStart == buffer.selectionEnd) {
            buffer.selectionEnd
        } else {
            -1
        }
        // The text was inserted before the cursor. So add the length of the newText to get the final
        // cursor position.
        val finalCursor = if (newCursorPosition > 0) {
            // When inserting text, a newCursorPosition of 1 mean that cursor should point to the end of
            // inserted text. So the base cursor position points to the end of inserted text.
            // To move beyond text, add (newCursorPosition - 1).
            newCursor + newCursorPosition - 1
        } else {
            // When inserting an empty string, a newCursorPosition of 0 mean that cursor should remain
            // its current position. So the base cursor position points to current position.
            // To move beyond text, add newCursorPosition.
            newCursor + newCursorPosition - annotatedText.text.length
        }
        // finalCursor is coerced into a valid range.
        val bufferedCursorPosition = finalCursor.coerceIn(0, buffer.length)
        // Example: "abc" with the cursor at 3, committing "de": position 1 gives 5+1-1=5, after
        // the insert; position 0 gives 5+0-2=3, before it.
        buffer.setSelection(bufferedCursorPosition, bufferedCursorPosition)
    }

    /**
     * Only the plain text and position are compared, so spans are ignored here and in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false

        if (annotatedText.text != other.annotatedText.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        var result = annotatedText.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String =
        "CommitTextCommand(text='${annotatedText.text}', newCursorPosition=$newCursorPosition)"
}
