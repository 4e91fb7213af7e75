/*
 * Deletes a given number of code points before and after the selection in an edit buffer, counting
 * a surrogate pair as one. The constructor reports negative counts. applyTo first turns each count
 * into a char length, clamped to the buffer, then deletes the range after the selection before the
 * range in front of it. Doing it in that order keeps selectionStart valid for the second delete.
 */
package unnamed;

public final class SurroundingCodePointDeleter implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    /**
     * Fields are assigned before the check, so if report returns instead of throwing, the object
     * keeps the negative values.
     */
    public SurroundingCodePointDeleter(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        if ((lengthBeforeCursor >= 0 && lengthAfterCursor >= 0 ? 1 : 0) == 0) {
            PreconditionFailures.report("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor
                    + " respectively.");
        }
    }

    @Override
    public final void applyTo(TextEditBuffer buffer) {
        int afterCodePoint = 0;
        int beforeLength = 0;
        // Count chars before the cursor, treating a surrogate pair as one code point.
        for (int beforeCodePoint = 0; beforeCodePoint < lengthBeforeCursor; beforeCodePoint++) {
            int nextLength = beforeLength + 1;
            int end = buffer.selectionStart;
            // Clamps at the buffer start: for example, with selectionStart 1 and nothing counted
            // yet, nextLength is 1, so beforeLength becomes 1 and counting stops.
            if (end <= nextLength) {
                beforeLength = end;
                break;
            }
            // Checks the two chars just left of the next char. For selectionStart 5 with nothing
            // counted yet, these are indices 3 and 4. A high surrogate followed by a low surrogate
            // adds 2; anything else adds 1.
            char first = buffer.charAt(end - nextLength - 1);
            char second = buffer.charAt(buffer.selectionStart - nextLength);
            if (Character.isHighSurrogate(first) && Character.isLowSurrogate(second)) {
                beforeLength += 2;
            } else {
                beforeLength = nextLength;
            }
        }
        int afterLength = 0;
        for (; afterCodePoint < this.lengthAfterCursor; afterCodePoint++) {
            int nextLength = afterLength + 1;
            int start = buffer.selectionEnd;
            GapTextBuffer text = (GapTextBuffer) buffer.gapBuffer;
            // Clamps at the text end. For example, with length 10 and selectionEnd 9, nextLength 1
            // reaches the end, so afterLength becomes 1.
            if (start + nextLength >= text.length()) {
                afterLength = text.length() - buffer.selectionEnd;
                break;
            }
            char first = buffer.charAt(buffer.selectionEnd + nextLength - 1);
            char second = buffer.charAt(buffer.selectionEnd + nextLength);
            if (Character.isHighSurrogate(first) && Character.isLowSurrogate(second)) {
                afterLength += 2;
            } else {
                afterLength = nextLength;
            }
        }
        int start = buffer.selectionEnd;
        // The after-range lies at or beyond selectionEnd, so removing it first leaves
        // selectionStart where it was; that value is then read fresh for the second delete.
        buffer.delete(start, afterLength + start);
        int end = buffer.selectionStart;
        buffer.delete(end - beforeLength, end);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SurroundingCodePointDeleter)) {
            return false;
        }
        SurroundingCodePointDeleter other = (SurroundingCodePointDeleter) o;
        int beforeLength = other.lengthBeforeCursor;
        if (this.lengthBeforeCursor != beforeLength) {
            return false;
        }
        return lengthAfterCursor == other.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that equals compares, so equal commands hash alike.
        return lengthBeforeCursor * 31 + lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return ResourceUtils.concatWithInts("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", ", lengthAfterCursor=", ")", lengthBeforeCursor, lengthAfterCursor);
    }
}
