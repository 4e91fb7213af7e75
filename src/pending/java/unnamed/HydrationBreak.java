/*
 * Serializable match event that holds an id, event index, match minute and added minute, and is
 * exposed as a range from match minute to added minute. One constructor serves deserialization and
 * checks that all four fields were seen; the other builds the event directly. Equality, hash code
 * and text form all cover the same four fields.
 */
package unnamed;

@Serializable
public final class HydrationBreak extends BaseEvent implements IntRange2 {
    public static final HydrationBreakCompanion Companion = new HydrationBreakCompanion();
    public final int addedMinute;
    public final int eventIndex;
    public final int id;
    public final int matchMinute;

    public HydrationBreak(int seen, int id, int eventIndex, int matchMinute, int addedMinute) {
        super();
        // The seen mask must have its low four bits all set; a mask of 11 (binary 1011) fails
        // because one bit is clear, and vw8.V gets the mask, the required 15 and the descriptor.
        if (15 != (seen & 15)) {
            vw8.V(seen, 15, HydrationBreakSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.eventIndex = eventIndex;
        this.matchMinute = matchMinute;
        this.addedMinute = addedMinute;
    }

    /**
     * The range starts at matchMinute.
     */
    @Override
    public final Integer getStart() {
        return Integer.valueOf(matchMinute);
    }

    /**
     * The end is addedMinute as stored, not matchMinute plus addedMinute.
     */
    @Override
    public final Integer getEnd() {
        return Integer.valueOf(addedMinute);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another HydrationBreak can be equal, and then only when all four ints match.
        if (!(other instanceof HydrationBreak)) {
            return false;
        }
        HydrationBreak hydrationBreak = (HydrationBreak) other;
        if (this.id != hydrationBreak.id) {
            return false;
        }
        if (this.eventIndex != hydrationBreak.eventIndex) {
            return false;
        }
        if (this.matchMinute != hydrationBreak.matchMinute) {
            return false;
        }
        return this.addedMinute == hydrationBreak.addedMinute;
    }

    @Override
    public final int getEventIndex() {
        return this.eventIndex;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, folds in eventIndex and then matchMinute through
        // HashCombiner.combine with 31, and adds addedMinute's hash; it uses the same fields as
        // equals.
        return Integer.hashCode(this.addedMinute) + HashCombiner.combine(this.matchMinute, HashCombiner.combine(this.eventIndex, Integer.hashCode(this.id) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HydrationBreak(id=");
        sb.append(this.id);
        sb.append(", eventIndex=");
        sb.append(this.eventIndex);
        sb.append(", matchMinute=");
        sb.append(this.matchMinute);
        sb.append(", addedMinute=");
        sb.append(this.addedMinute);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Direct constructor with no seen-mask check.
     */
    public HydrationBreak(int id, int eventIndex, int matchMinute, int addedMinute) {
        this.id = id;
        this.eventIndex = eventIndex;
        this.matchMinute = matchMinute;
        this.addedMinute = addedMinute;
    }
}
