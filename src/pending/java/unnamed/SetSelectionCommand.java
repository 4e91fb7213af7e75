/*
 * Edit command that sets the buffer's selection from the stored start and end. Each value passes
 * through TextUtils.clamp with 0 and the content length, and the pair is ordered so the smaller
 * value comes first. Equality and the hash use both ints.
 */
package unnamed;

public final class SetSelectionCommand implements EditCommand {
    public final int start;
    public final int end;

    @Override
    public final void applyTo(EditingBuffer buffer) {
        int length = ((TextFieldState) buffer.content).length();
        int clampedStart = TextUtils.clamp(this.start, 0, length);
        // The length is read again for the end value; nothing changes the content between the two
        // reads.
        int length1 = ((TextFieldState) buffer.content).length();
        int clampedEnd = TextUtils.clamp(this.end, 0, length1);
        // Clamped values 7 and 2 are passed as (2, 7). Equal values take the second call, giving a
        // collapsed selection at that point.
        if (clampedStart < clampedEnd) {
            buffer.setSelection(clampedStart, clampedEnd);
            return;
        }
        buffer.setSelection(clampedEnd, clampedStart);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetSelectionCommand)) return false;
        SetSelectionCommand other = (SetSelectionCommand) o;
        if (this.start != other.start) return false;
        return this.end == other.end;
    }

    @Override
    public final int hashCode() {
        // Start times 31 plus end, so (1, 0) hashes to 31 and (0, 1) to 1.
        return this.start * 31 + this.end;
    }

    @Override
    public final String toString() {
        return ResourceUtils.concatWithInts("SetSelectionCommand(start=", ", end=", ")", this.start, this.end);
    }

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
