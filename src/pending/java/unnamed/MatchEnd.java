/*
 * Serializable match-end event identified by id and event index, with value equality over both
 * fields.
 */
package unnamed;

@Serializable2
public final class MatchEnd extends BaseEvent {
    public static final MatchEndCompanion Companion = new MatchEndCompanion();
    public final int id;
    public final int eventIndex;

    /**
     * Used by deserialization: in seenMask, bit 1 marks id as read and bit 2 marks eventIndex.
     */
    public MatchEnd(int seenMask, int id, int eventIndex) {
        super();
        // Both fields are required, so mask 3 passes. Mask 1 gives 1 & 3 = 1 and raises the
        // missing-field error with the serializer's descriptor.
        if (3 != (seenMask & 3)) {
            AppUtils7.throwMissingFieldsMask(seenMask, 3, MatchEndSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.eventIndex = eventIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchEnd)) {
            return false;
        }
        MatchEnd matchEnd = (MatchEnd) other;
        return this.id == matchEnd.id && this.eventIndex == matchEnd.eventIndex;
    }

    @Override
    public final int getEventIndex() {
        return this.eventIndex;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 and eventIndex 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.eventIndex) + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return StringConcat.joinTwoInts("MatchEnd(id=", ", eventIndex=", ")", this.id, this.eventIndex);
    }

    /**
     * Direct constructor, with no presence check.
     */
    public MatchEnd(int id, int eventIndex) {
        super();
        this.id = id;
        this.eventIndex = eventIndex;
    }
}
