/*
 * An immutable serializable event that carries an id, event index, match minute, added minute,
 * team side and detail, and exposes four of them through the TeamEvent getters. The direct
 * constructor requires a non-null detail. The mask constructor checks which fields were seen and
 * fails unless all six were. equals and hashCode cover all six fields.
 */
package unnamed;

@Serializable2
public final class VarDecision extends BaseEvent implements TeamEvent {
    public static final VarDecisionCompanion Companion = new VarDecisionCompanion();
    /**
     * One slot per property in declaration order: the four int slots are null, and only teamSide
     * and detail get lazily created serializers.
     */
    public static final LazyValue[] SERIALIZERS;

    public final int id;

    public final int eventIndex;

    public final int matchMinute;

    public final int addedMinute;

    public final TeamSide teamSide;

    public final VarDetail detail;

    @Override
    public final Integer getMatchMinute() {
        return this.matchMinute;
    }

    @Override
    public final Integer getAddedMinute() {
        return this.addedMinute;
    }

    @Override
    public final TeamSide getTeamSide() {
        return this.teamSide;
    }

    @Override
    public final int getEventIndex() {
        return this.eventIndex;
    }

    static {
        // PUBLICATION lets several threads compute a serializer at once, and the first result
        // published is the one kept.
        InitializationMode mode = InitializationMode.PUBLICATION;
        SERIALIZERS = new LazyValue[] { null, null, null, null, LazyBuilderKt.create(mode, new ByteSerializerTag((byte) 23)), LazyBuilderKt.create(mode, new ByteSerializerTag((byte) 24)) };
    }

    public VarDecision(int id, int eventIndex, int matchMinute, int addedMinute, TeamSide teamSide, VarDetail detail) {
        super();
        // Only detail is null-checked; teamSide is stored as given.
        detail.getClass();
        this.id = id;
        this.eventIndex = eventIndex;
        this.matchMinute = matchMinute;
        this.addedMinute = addedMinute;
        this.teamSide = teamSide;
        this.detail = detail;
    }

    public VarDecision(int seenMask, int id, int eventIndex, int matchMinute, int addedMinute, TeamSide teamSide, VarDetail detail) {
        super();
        // All six fields are required.
        if (63 != (seenMask & 0x3f)) {
            // Only the low six bits are tested: 0x1f gives 31, not 63, so missing-field reporting
            // runs, while bits above 0x3f are ignored.
            SerializationChecks.throwMissingFields(seenMask, 63, VarDecisionSerializer.instance.getDescriptor());
            // throw null raises NullPointerException, so construction never continues past a
            // failed check.
            throw null;
        }
        this.id = id;
        this.eventIndex = eventIndex;
        this.matchMinute = matchMinute;
        this.addedMinute = addedMinute;
        this.teamSide = teamSide;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VarDecision)) {
            return false;
        }
        VarDecision other = (VarDecision) object;
        if (this.id != other.id) {
            return false;
        }
        if (this.eventIndex != other.eventIndex) {
            return false;
        }
        if (this.matchMinute != other.matchMinute) {
            return false;
        }
        if (this.addedMinute != other.addedMinute) {
            return false;
        }
        if (this.teamSide != other.teamSide) {
            return false;
        }
        // detail is compared by identity with ==, not with equals.
        return this.detail == other.detail;
    }

    @Override
    public final int hashCode() {
        // Each step folds the previous result into the next field; teamSide and detail are folded
        // inline, as (hash + running value) * 31 and then plus the detail hash.
        int idHash = Integer.hashCode(this.id) * 31;
        int withEventIndex = HashUtils.combine(this.eventIndex, idHash, 31);
        int withMatchMinute = HashUtils.combine(this.matchMinute, withEventIndex, 31);
        int withAddedMinute = HashUtils.combine(this.addedMinute, withMatchMinute, 31);
        int withTeamSide = (this.teamSide.hashCode() + withAddedMinute) * 31;
        return this.detail.hashCode() + withTeamSide;
    }

    @Override
    public final String toString() {
        // The helpers append the labels and values in field order, and the string ends with
        // teamSide, detail and a closing parenthesis.
        StringBuilder stringBuilder = StringBuilders.start("VarDecision(id=", ", eventIndex=", ", matchMinute=", this.id, this.eventIndex);
        StringBuilders.appendPair(stringBuilder, this.matchMinute, ", addedMinute=", this.addedMinute, ", teamSide=");
        return stringBuilder.append(this.teamSide).append(", detail=").append(this.detail).append(")").toString();
    }
}
