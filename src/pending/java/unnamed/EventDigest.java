/*
 * Serialized value holding a substitution, two goal counts and a card, with field-by-field
 * equality, hashing and a text form. Instances come through the mask-checked constructor.
 */
package unnamed;

@Serializable2
public final class EventDigest {

    public static final EventDigestCompanion Companion = new EventDigestCompanion();

    /**
     * One slot per field in constructor order: the two int fields need no child serializer and are
     * null, while the other two are built lazily.
     */
    public static final Lazy[] childSerializers = {
            LazyBuilderKt.lazy(InitializationMode.PUBLICATION, new LayoutNodeFactory((byte) 0x11)),
            null,
            null,
            LazyBuilderKt.lazy(InitializationMode.PUBLICATION, new LayoutNodeFactory((byte) 0x12))
    };

    public final Substitution substitution;

    public final int ownGoalCount;

    public final int goalCount;

    public final Card card;

    public EventDigest(int mask, Substitution substitution, int ownGoalCount, int goalCount, Card card) {
        // All four low mask bits must be set, one per field. A mask of 7 lacks the last bit and
        // goes to throwMissingFieldsMask.
        if (15 != (mask & 0xf)) {
            AppUtils7.throwMissingFieldsMask(mask, 15, EventDigestSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns. Throwing null raises a NullPointerException, so
            // construction never finishes without all fields.
            throw null;
        }
        this.substitution = substitution;
        this.ownGoalCount = ownGoalCount;
        this.goalCount = goalCount;
        this.card = card;
    }

    @Override
    public final boolean equals(Object o) {
        EventDigest other;
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventDigest)) {
            return false;
        }

        other = (EventDigest) o;

        // substitution and card are compared by reference, so equal digests share the same
        // instances or both hold null.
        if (substitution != other.substitution) {
            return false;
        }
        if (ownGoalCount != other.ownGoalCount) {
            return false;
        }
        if (goalCount != other.goalCount) {
            return false;
        }
        return card == other.card;
    }

    @Override
    public final int hashCode() {
        int result;
        result = (substitution == null ? 0 : substitution.hashCode()) * 31;
        result = AbstractMutableList.combine(ownGoalCount, result, 31);
        result = AbstractMutableList.combine(goalCount, result, 31);
        result = result + (card == null ? 0 : card.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EventDigest(substitution=");
        builder.append(substitution);
        builder.append(", ownGoalCount=");
        builder.append(ownGoalCount);
        builder.append(", goalCount=");
        builder.append(goalCount);
        builder.append(", card=");
        builder.append(card);
        builder.append(')');
        return builder.toString();
    }
}
