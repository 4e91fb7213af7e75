/*
 * Converts match events to and from a flat structure in which every event kind shares one set of
 * element indices. The static block builds typeByName, which maps each EventType serial name to
 * its entry, and it also builds the descriptor. deserialize reads elements in any order into local
 * slots, then uses the type string to pick which event object to build and which slots must be
 * present. serialize hands each concrete event to that class's own serializer and refuses
 * UnknownEvent.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.serialization.SerializationException;

public final class EventSerializer implements KSerializer2 {

    /**
     * Shared stateless instance.
     */
    public static final EventSerializer INSTANCE = new EventSerializer();

    /**
     * Descriptor named Event with no type-parameter descriptors; deserialize passes it on every
     * element read.
     */
    public static final GeneratedSerialDescriptor eventDescriptor;

    /**
     * Lookup from serial name to EventType; a type string missing from it makes deserialize return
     * UnknownEvent.
     */
    public static final LinkedHashMap typeByName;

    static {
        Iterable entries = EventType.getEntries();
        // The map is presized from the entry count, using 10 when the count is unknown, and never
        // below 16.
        int capacity = MapsUtil.mapCapacity(CollectionSizeUtil.collectionSizeOrDefault(entries, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Maps each event type's serial name to its enum entry
        for (Object entry : entries) {
            EventType eventType = (EventType) entry;
            // The key is read by ordinal from the EventType serializer's descriptor, so enum
            // entries and descriptor elements must stay in the same order.
            linkedHashMap.put(EventType.Companion.serializer().getDescriptor().getElementName(eventType.ordinal()), entry);
        }
        typeByName = linkedHashMap;
        eventDescriptor = ComposeUtils2.buildSerialDescriptor("Event", new SerialDescriptor[0], new ByteSwitchFunction((byte) 11));
    }

    /**
     * Reads elements until the decoder reports -1, keeping the last value seen for each index;
     * eventId and sequence default to 0 and every other slot stays null when absent.
     */
    @Override
    public Object deserialize(Decoder decoder) {
        GeneratedSerialDescriptor generatedSerialDescriptor = eventDescriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(generatedSerialDescriptor);
        int eventId = 0;
        int sequence = 0;
        String type = null;
        Object detail = null;
        Integer minute = null;
        Integer period = null;
        TeamSide teamSide = null;
        Player playerIn = null;
        Player playerOut = null;
        List scores = null;
        Boolean successful = null;
        Integer extraMinutes = null;
        Player player = null;
        Player secondaryPlayer = null;
        // The loop ends only through the return on -1 or the exception for an unknown index.
        while (true) {
            int index = compositeDecoder.decodeElementIndex(generatedSerialDescriptor);
            switch (index) {
                // End of structure: the collected type string decides which object is built.
                case -1:
                    compositeDecoder.endStructure(generatedSerialDescriptor);
                    // A missing type, or one not in typeByName, skips every branch and yields
                    // UnknownEvent carrying only id and sequence.
                    if (type != null) {
                        EventType eventType = (EventType) typeByName.get(type);
                        if (eventType != null) {
                            switch (eventType) {
                                case MatchStart:
                                    return new MatchStart(eventId, sequence);
                                case MatchEnd:
                                    return new MatchEnd(eventId, sequence);
                                case Goal:
                                    // Goal needs period, team, minute and scores, while player,
                                    // detail and secondaryPlayer may be null. The detail is
                                    // converted by enum name, so an EventDetail whose name is not
                                    // a GoalDetail constant makes valueOf throw
                                    // IllegalArgumentException.
                                    if (period != null && teamSide != null && minute != null && scores != null) {
                                        EventDetail eventDetail = (EventDetail) detail;
                                        GoalDetail goalDetail = eventDetail != null ? GoalDetail.valueOf(eventDetail.name()) : null;
                                        return new Goal(eventId, sequence, period.intValue(), player, teamSide, minute.intValue(), scores, goalDetail, secondaryPlayer);
                                    }
                                    // Every kind whose required slots are incomplete ends at a
                                    // call like this with the message Required value was null.
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                case MissedGoal:
                                    // MissedGoal also requires detail, which is converted by name
                                    // into MissedGoalDetail.
                                    if (detail != null && teamSide != null && minute != null && period != null) {
                                        return new MissedGoal(eventId, sequence, player, teamSide, minute.intValue(), period.intValue(), MissedGoalDetail.valueOf(((EventDetail) detail).name()));
                                    }
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                case MissedPenalty:
                                    // MissedPenalty and Injury need only team, minute and period;
                                    // player may be null.
                                    if (teamSide != null && minute != null && period != null) {
                                        return new MissedPenalty(eventId, sequence, minute.intValue(), period.intValue(), teamSide, player);
                                    }
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                case PenaltyAwarded:
                                    // PenaltyAwarded takes no player even when one was decoded.
                                    if (teamSide != null && minute != null && period != null) {
                                        return new PenaltyAwarded(eventId, sequence, teamSide, minute.intValue(), period.intValue());
                                    }
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                case Injury:
                                    if (teamSide != null && minute != null && period != null) {
                                        return new Injury(eventId, sequence, minute.intValue(), period.intValue(), teamSide, player);
                                    }
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                case Card:
                                    // Card requires detail, which is converted by name into
                                    // CardDetail.
                                    if (detail != null && teamSide != null && minute != null && period != null) {
                                        return new Card(eventId, sequence, teamSide, minute.intValue(), period.intValue(), player, CardDetail.valueOf(((EventDetail) detail).name()));
                                    }
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                case Substitution:
                                    // A substitution needs both playerIn and playerOut and is
                                    // built as an IndexedEntry; serialize routes IndexedEntry back
                                    // through that class's serializer.
                                    if (playerIn != null && playerOut != null && teamSide != null && minute != null && period != null) {
                                        return new IndexedEntry(eventId, sequence, teamSide, minute.intValue(), period.intValue(), playerIn, playerOut);
                                    }
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                case PenaltyShootoutShot:
                                    // A shootout shot may lack minute and period, which are passed
                                    // on as nullable Integers; it does need team, scores and the
                                    // successful flag.
                                    if (teamSide != null && scores != null && successful != null) {
                                        return new PenaltyShootoutShot(eventId, sequence, minute, period, teamSide, player, scores, successful.booleanValue());
                                    }
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                case StoppageTime:
                                    // StoppageTime needs extraMinutes as well as minute and
                                    // period.
                                    if (minute != null && period != null && extraMinutes != null) {
                                        return new StoppageTime(eventId, sequence, minute.intValue(), period.intValue(), extraMinutes.intValue());
                                    }
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                case HydrationBreak:
                                    // HydrationBreak needs only its timing slots.
                                    if (minute != null && period != null) {
                                        return new HydrationBreak(eventId, sequence, minute.intValue(), period.intValue());
                                    }
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                case VarCheck:
                                    // VarCheck and VarDecision share the same required slots and
                                    // the same VarDetail name conversion.
                                    if (detail != null && teamSide != null && minute != null && period != null) {
                                        return new VarCheck(eventId, sequence, minute.intValue(), period.intValue(), teamSide, VarDetail.valueOf(((EventDetail) detail).name()));
                                    }
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                case VarDecision:
                                    if (detail != null && teamSide != null && minute != null && period != null) {
                                        return new VarDecision(eventId, sequence, minute.intValue(), period.intValue(), teamSide, VarDetail.valueOf(((EventDetail) detail).name()));
                                    }
                                    VariableParser.throwIllegalState("Required value was null.");
                                    return null;
                                default:
                                    // Covers an EventType entry that has no branch above.
                                    Errors2.throwNoWhenBranchMatched();
                                    return null;
                            }
                        }
                    }
                    return new UnknownEvent(eventId, sequence);
                // Indices 0 to 13 each fill one slot; a repeated index overwrites the earlier
                // value.
                case 0:
                    eventId = compositeDecoder.decodeIntElement(generatedSerialDescriptor, index);
                    break;
                case 1:
                    sequence = compositeDecoder.decodeIntElement(generatedSerialDescriptor, index);
                    break;
                case 2:
                    type = compositeDecoder.decodeStringElement(generatedSerialDescriptor, index);
                    break;
                case 3:
                    minute = compositeDecoder.decodeIntElement(generatedSerialDescriptor, index);
                    break;
                case 4:
                    period = compositeDecoder.decodeIntElement(generatedSerialDescriptor, index);
                    break;
                case 5:
                    teamSide = (TeamSide) compositeDecoder.decodeSerializableElement(generatedSerialDescriptor, index, (KSerializer2) TeamSide.Companion.serializer(), null);
                    break;
                case 6:
                    // detail is decoded as nullable, so an explicit null is accepted here and is
                    // rejected later only by the kinds that require it.
                    detail = compositeDecoder.decodeNullableSerializableElement(generatedSerialDescriptor, index, (KSerializer2) Remember.asNonNullableDescriptor(EventDetail.Companion.serializer()), null);
                    break;
                case 7:
                    // Scores arrive as an int array and are kept as a List; for example, [2, 1]
                    // becomes a two-element list.
                    scores = ArraysUtil.toList((int[]) compositeDecoder.decodeSerializableElement(generatedSerialDescriptor, index, IntArraySerializers.INT_ARRAY, null));
                    break;
                case 8:
                    player = (Player) compositeDecoder.decodeSerializableElement(generatedSerialDescriptor, index, (KSerializer2) Remember.asNonNullableDescriptor(Player.Companion.serializer()), null);
                    break;
                case 9:
                    // secondaryPlayer is also decoded as nullable, unlike player, playerIn and
                    // playerOut.
                    secondaryPlayer = (Player) compositeDecoder.decodeNullableSerializableElement(generatedSerialDescriptor, index, (KSerializer2) Remember.asNonNullableDescriptor(Player.Companion.serializer()), null);
                    break;
                case 10:
                    playerIn = (Player) compositeDecoder.decodeSerializableElement(generatedSerialDescriptor, index, (KSerializer2) Player.Companion.serializer(), null);
                    break;
                case 11:
                    playerOut = (Player) compositeDecoder.decodeSerializableElement(generatedSerialDescriptor, index, (KSerializer2) Player.Companion.serializer(), null);
                    break;
                case 12:
                    extraMinutes = compositeDecoder.decodeIntElement(generatedSerialDescriptor, index);
                    break;
                case 13:
                    successful = compositeDecoder.decodeBooleanElement(generatedSerialDescriptor, index);
                    break;
                default:
                    // Any index above 13, or any negative index other than -1, aborts decoding
                    // with a SerializationException.
                    throw new SerializationException(LongHash.prefixed(index, "Unexpected index: "));
            }
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return eventDescriptor;
    }

    /**
     * Writes nothing itself: each concrete event class is handed to its Companion serializer, with
     * the first matching instanceof test winning.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value that is not an IndexedItem fails this cast with ClassCastException.
        IndexedItem item = (IndexedItem) value;
        if (item instanceof MatchEnd) {
            MatchEnd.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof MatchStart) {
            MatchStart.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof StoppageTime) {
            StoppageTime.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof HydrationBreak) {
            HydrationBreak.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof PenaltyAwarded) {
            PenaltyAwarded.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof Card) {
            Card.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof Injury) {
            Injury.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof MissedGoal) {
            MissedGoal.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof MissedPenalty) {
            MissedPenalty.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof Goal) {
            Goal.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof PenaltyShootoutShot) {
            PenaltyShootoutShot.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof IndexedEntry) {
            IndexedEntry.Companion.serializer().serialize(encoder, item);
            return;
        }
        if (item instanceof VarCheck) {
            VarCheck.Companion.serializer().serialize(encoder, item);
        } else if (item instanceof VarDecision) {
            VarDecision.Companion.serializer().serialize(encoder, item);
        } else {
            // Any subtype not listed above and not UnknownEvent reaches the no-branch-matched
            // error.
            if (!(item instanceof UnknownEvent)) {
                Errors2.throwNoWhenBranchMatched();
                return;
            }
            // UnknownEvent is refused because decoding built it from only id and sequence.
            throw new SerializationException("Unknown events are not serializable");
        }
    }
}
