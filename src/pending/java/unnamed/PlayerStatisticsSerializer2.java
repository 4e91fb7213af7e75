/*
 * Writes and reads MatchStatistics for kotlinx.serialization as a structure of 37 nullable Int
 * elements. A static descriptor fixes each element's name and index. serialize writes every
 * element in index order, and deserialize reads them either in sequence or by index, recording in
 * two bit masks which indices were seen and passing the masks with the values to the
 * MatchStatistics constructor. The descriptor, the childSerializers array, the switch cases and
 * the encode calls must all agree, because each element is matched only by its position. The
 * shared INSTANCE keeps no per-call state.
 */
package unnamed;

/**
 * As a GeneratedSerializer the class also answers childSerializers, which the library can use to
 * inspect element types without decoding.
 */
public final class PlayerStatisticsSerializer2 implements GeneratedSerializer {
    /**
     * The singleton is passed into the descriptor in the static block below; because this
     * initializer comes first in textual order, INSTANCE is already set when that block runs, and
     * moving the block above this line would pass null.
     */
    public static final PlayerStatisticsSerializer2 INSTANCE = new PlayerStatisticsSerializer2();
    /**
     * Built once in the static block and returned by getDescriptor; serialize and deserialize both
     * read this same instance.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The third argument, 37, sets the element count; exactly that many addElement calls
        // follow, in the index order the decode switch and the encode calls rely on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.PlayerStats.Statistics", INSTANCE, 37);
        // Element 0. The false argument declares every element as not optional in the descriptor,
        // though deserialize itself simply leaves an absent element null with its mask bit clear.
        pluginGeneratedSerialDescriptor.addElement("shots_off_target", false);
        pluginGeneratedSerialDescriptor.addElement("substituted_out", false);
        pluginGeneratedSerialDescriptor.addElement("shots_blocked", false);
        pluginGeneratedSerialDescriptor.addElement("goals_conceded", false);
        pluginGeneratedSerialDescriptor.addElement("tackles", false);
        pluginGeneratedSerialDescriptor.addElement("red_cards", false);
        pluginGeneratedSerialDescriptor.addElement("chances_created", false);
        pluginGeneratedSerialDescriptor.addElement("yellow_red_cards", false);
        pluginGeneratedSerialDescriptor.addElement("passes_successful", false);
        pluginGeneratedSerialDescriptor.addElement("yellow_cards", false);
        pluginGeneratedSerialDescriptor.addElement("goals_by_head", false);
        pluginGeneratedSerialDescriptor.addElement("dribbles_completed", false);
        pluginGeneratedSerialDescriptor.addElement("corner_kicks", false);
        pluginGeneratedSerialDescriptor.addElement("clearances", false);
        pluginGeneratedSerialDescriptor.addElement("shots_faced", false);
        pluginGeneratedSerialDescriptor.addElement("own_goals", false);
        pluginGeneratedSerialDescriptor.addElement("matches_played", false);
        pluginGeneratedSerialDescriptor.addElement("goals_scored", false);
        pluginGeneratedSerialDescriptor.addElement("cards", false);
        pluginGeneratedSerialDescriptor.addElement("crosses_successful", false);
        pluginGeneratedSerialDescriptor.addElement("losses_of_possession", false);
        pluginGeneratedSerialDescriptor.addElement("goals_by_penalty", false);
        pluginGeneratedSerialDescriptor.addElement("interceptions", false);
        pluginGeneratedSerialDescriptor.addElement("crosses", false);
        pluginGeneratedSerialDescriptor.addElement("penalties_saved", false);
        pluginGeneratedSerialDescriptor.addElement("long_passes", false);
        pluginGeneratedSerialDescriptor.addElement("assists", false);
        pluginGeneratedSerialDescriptor.addElement("minutes_played", false);
        pluginGeneratedSerialDescriptor.addElement("penalties_missed", false);
        pluginGeneratedSerialDescriptor.addElement("long_passes_successful", false);
        pluginGeneratedSerialDescriptor.addElement("offsides", false);
        // Element 31, the last one whose seen-bit lives in mask0.
        pluginGeneratedSerialDescriptor.addElement("substituted_in", false);
        // Element 32, the first tracked in mask1, at bit 0.
        pluginGeneratedSerialDescriptor.addElement("tackles_successful", false);
        pluginGeneratedSerialDescriptor.addElement("passes", false);
        pluginGeneratedSerialDescriptor.addElement("shots_on_target", false);
        pluginGeneratedSerialDescriptor.addElement("penalties_faced", false);
        // Element 36, the last; the mask1 value 31 covers indices 32 through 36.
        pluginGeneratedSerialDescriptor.addElement("clean_sheets", false);
        // Published only after all names are added.
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries are positional, so entry n describes element n; adding or reordering an element
        // means editing this array, the descriptor, the decode switch and the encode calls
        // together.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer), ComposeUtils5.asNonNullableDescriptor(intSerializer)};
    }

    /**
     * Builds one MatchStatistics from a decoder. The sequential path reads indices 0 to 36 once
     * each and marks them all as seen. The indexed path reads whatever indices arrive until -1,
     * setting one mask bit per index, so a missing element ends up null with its bit clear. Both
     * paths finish at endStructure and the same constructor call.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        // The local copy shadows the field but refers to the same static descriptor.
        SerialDescriptor descriptor = PlayerStatisticsSerializer2.descriptor;
        // Opens the object for the format; every path that completes normally closes it with
        // endStructure below.
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // When true, the format promises every element in declaration order, so the index loop is
        // not needed.
        boolean decodeSequentially = compositeDecoder.decodeSequentially();
        // Every element starts null; any element the input never supplies keeps that null.
        Integer shotsOffTarget = null;
        Integer substitutedOut = null;
        Integer shotsBlocked = null;
        Integer goalsConceded = null;
        Integer tackles = null;
        Integer redCards = null;
        Integer chancesCreated = null;
        Integer yellowRedCards = null;
        Integer passesSuccessful = null;
        Integer yellowCards = null;
        Integer goalsByHead = null;
        Integer dribblesCompleted = null;
        Integer cornerKicks = null;
        Integer clearances = null;
        Integer shotsFaced = null;
        Integer ownGoals = null;
        Integer matchesPlayed = null;
        Integer goalsScored = null;
        Integer cards = null;
        Integer crossesSuccessful = null;
        Integer lossesOfPossession = null;
        Integer goalsByPenalty = null;
        Integer interceptions = null;
        Integer crosses = null;
        Integer penaltiesSaved = null;
        Integer longPasses = null;
        Integer assists = null;
        Integer minutesPlayed = null;
        Integer penaltiesMissed = null;
        Integer longPassesSuccessful = null;
        Integer offsides = null;
        Integer substitutedIn = null;
        Integer tacklesSuccessful = null;
        Integer passes = null;
        Integer shotsOnTarget = null;
        Integer penaltiesFaced = null;
        Integer cleanSheets = null;
        // One bit per decoded element: elements 0-31 in mask0, 32-36 in mask1
        int mask0;
        int mask1;
        if (decodeSequentially) {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // previousValue is null here because this path reads each index exactly once.
            shotsOffTarget = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, intSerializer, null);
            substitutedOut = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, intSerializer, null);
            shotsBlocked = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, intSerializer, null);
            goalsConceded = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, intSerializer, null);
            tackles = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, intSerializer, null);
            redCards = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, intSerializer, null);
            chancesCreated = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, intSerializer, null);
            yellowRedCards = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, intSerializer, null);
            passesSuccessful = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, intSerializer, null);
            yellowCards = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, intSerializer, null);
            goalsByHead = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 10, intSerializer, null);
            dribblesCompleted = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 11, intSerializer, null);
            cornerKicks = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 12, intSerializer, null);
            clearances = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 13, intSerializer, null);
            shotsFaced = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 14, intSerializer, null);
            ownGoals = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 15, intSerializer, null);
            matchesPlayed = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 16, intSerializer, null);
            goalsScored = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 17, intSerializer, null);
            cards = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 18, intSerializer, null);
            crossesSuccessful = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 19, intSerializer, null);
            lossesOfPossession = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 20, intSerializer, null);
            goalsByPenalty = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 21, intSerializer, null);
            interceptions = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 22, intSerializer, null);
            crosses = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 23, intSerializer, null);
            penaltiesSaved = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 24, intSerializer, null);
            longPasses = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 25, intSerializer, null);
            assists = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 26, intSerializer, null);
            minutesPlayed = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 27, intSerializer, null);
            penaltiesMissed = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 28, intSerializer, null);
            longPassesSuccessful = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 29, intSerializer, null);
            offsides = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 30, intSerializer, null);
            substitutedIn = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 31, intSerializer, null);
            // From index 32 on, the seen-bits belong to mask1.
            tacklesSuccessful = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 32, intSerializer, null);
            passes = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 33, intSerializer, null);
            shotsOnTarget = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 34, intSerializer, null);
            penaltiesFaced = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 35, intSerializer, null);
            cleanSheets = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 36, intSerializer, null);
            // -1 has all 32 bits set, marking elements 0 to 31 as read in one step.
            mask0 = -1;
            // 31 is binary 11111: bits 0 to 4 for elements 32 to 36.
            mask1 = 31;
        } else {
            // Both masks start empty, and the loop below sets one bit per element it actually
            // decodes.
            mask0 = 0;
            mask1 = 0;
            // The flag stays true until the -1 case; every other case breaks out of the switch,
            // not out of the loop.
            boolean decoding = true;
            while (decoding) {
                // The format picks the order; an index can arrive in any position, or not at all.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the library's end-of-structure signal; it only ends the loop, so
                    // endStructure and construction still run.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // The current value goes in as previousValue. If the same index appears
                        // twice, the later read replaces the value, and the mask bit, already set,
                        // stays set.
                        shotsOffTarget = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, shotsOffTarget);
                        // Bit k of mask0 stands for element k; here 1 << 0 = 1.
                        mask0 |= 1;
                        break;
                    case 1:
                        substitutedOut = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, substitutedOut);
                        mask0 |= 2;
                        break;
                    case 2:
                        shotsBlocked = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, shotsBlocked);
                        mask0 |= 4;
                        break;
                    case 3:
                        goalsConceded = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, goalsConceded);
                        mask0 |= 8;
                        break;
                    case 4:
                        tackles = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, tackles);
                        mask0 |= 16;
                        break;
                    case 5:
                        redCards = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, redCards);
                        mask0 |= 32;
                        break;
                    case 6:
                        chancesCreated = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, chancesCreated);
                        mask0 |= 64;
                        break;
                    case 7:
                        yellowRedCards = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, yellowRedCards);
                        mask0 |= 128;
                        break;
                    case 8:
                        passesSuccessful = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, passesSuccessful);
                        // Example: element 8 sets 1 << 8 = 256.
                        mask0 |= 256;
                        break;
                    case 9:
                        yellowCards = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, yellowCards);
                        mask0 |= 512;
                        break;
                    case 10:
                        goalsByHead = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 10, IntSerializer.INSTANCE, goalsByHead);
                        mask0 |= 1024;
                        break;
                    case 11:
                        dribblesCompleted = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, dribblesCompleted);
                        mask0 |= 2048;
                        break;
                    case 12:
                        cornerKicks = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 12, IntSerializer.INSTANCE, cornerKicks);
                        mask0 |= 4096;
                        break;
                    case 13:
                        clearances = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 13, IntSerializer.INSTANCE, clearances);
                        mask0 |= 8192;
                        break;
                    case 14:
                        shotsFaced = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, shotsFaced);
                        mask0 |= 16384;
                        break;
                    case 15:
                        ownGoals = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 15, IntSerializer.INSTANCE, ownGoals);
                        mask0 |= 32768;
                        break;
                    case 16:
                        matchesPlayed = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 16, IntSerializer.INSTANCE, matchesPlayed);
                        mask0 |= 65536;
                        break;
                    case 17:
                        goalsScored = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 17, IntSerializer.INSTANCE, goalsScored);
                        mask0 |= 131072;
                        break;
                    case 18:
                        cards = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 18, IntSerializer.INSTANCE, cards);
                        mask0 |= 262144;
                        break;
                    case 19:
                        crossesSuccessful = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 19, IntSerializer.INSTANCE, crossesSuccessful);
                        mask0 |= 524288;
                        break;
                    case 20:
                        lossesOfPossession = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 20, IntSerializer.INSTANCE, lossesOfPossession);
                        // Example: element 20 sets 1 << 20 = 1048576.
                        mask0 |= 1048576;
                        break;
                    case 21:
                        goalsByPenalty = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 21, IntSerializer.INSTANCE, goalsByPenalty);
                        mask0 |= 2097152;
                        break;
                    case 22:
                        interceptions = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 22, IntSerializer.INSTANCE, interceptions);
                        mask0 |= 4194304;
                        break;
                    case 23:
                        crosses = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 23, IntSerializer.INSTANCE, crosses);
                        mask0 |= 8388608;
                        break;
                    case 24:
                        penaltiesSaved = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 24, IntSerializer.INSTANCE, penaltiesSaved);
                        mask0 |= 16777216;
                        break;
                    case 25:
                        longPasses = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 25, IntSerializer.INSTANCE, longPasses);
                        mask0 |= 33554432;
                        break;
                    case 26:
                        assists = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 26, IntSerializer.INSTANCE, assists);
                        mask0 |= 67108864;
                        break;
                    case 27:
                        minutesPlayed = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 27, IntSerializer.INSTANCE, minutesPlayed);
                        // Example: element 27 sets 1 << 27 = 134217728.
                        mask0 |= 134217728;
                        break;
                    case 28:
                        penaltiesMissed = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 28, IntSerializer.INSTANCE, penaltiesMissed);
                        mask0 |= 268435456;
                        break;
                    case 29:
                        longPassesSuccessful = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 29, IntSerializer.INSTANCE, longPassesSuccessful);
                        mask0 |= 536870912;
                        break;
                    case 30:
                        offsides = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 30, IntSerializer.INSTANCE, offsides);
                        mask0 |= 1073741824;
                        break;
                    case 31:
                        substitutedIn = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 31, IntSerializer.INSTANCE, substitutedIn);
                        // 0x80000000 is the sign bit, so any mask0 holding element 31 is negative;
                        // the sequential path's -1 is the case with all 32 bits set.
                        mask0 |= 0x80000000;
                        break;
                    case 32:
                        tacklesSuccessful = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 32, IntSerializer.INSTANCE, tacklesSuccessful);
                        // Indices 32 to 36 use bit (index - 32) of mask1, so element 32 takes bit
                        // 0, value 1.
                        mask1 |= 1;
                        break;
                    case 33:
                        passes = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 33, IntSerializer.INSTANCE, passes);
                        mask1 |= 2;
                        break;
                    case 34:
                        shotsOnTarget = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 34, IntSerializer.INSTANCE, shotsOnTarget);
                        mask1 |= 4;
                        break;
                    case 35:
                        penaltiesFaced = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 35, IntSerializer.INSTANCE, penaltiesFaced);
                        mask1 |= 8;
                        break;
                    case 36:
                        cleanSheets = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 36, IntSerializer.INSTANCE, cleanSheets);
                        // Element 36 sets bit 4, value 16, the highest bit mask1 uses, so reading
                        // all five gives 31, as in the sequential path.
                        mask1 |= 16;
                        break;
                    default:
                        // Any index outside -1 to 36 goes to
                        // SerializationErrors.throwUnknownField; the null return only applies if
                        // that call returns, and it skips both endStructure and construction.
                        SerializationErrors.throwUnknownField(index);
                        return null;
                }
            }
        }
        // Pairs with beginStructure above and runs only after the last element has been read.
        compositeDecoder.endStructure(descriptor);
        // The two masks come first, then the 37 values passed positionally in index order, from
        // shotsOffTarget at 0 to cleanSheets at 36.
        return new MatchStatistics(mask0, mask1, shotsOffTarget, substitutedOut, shotsBlocked, goalsConceded, tackles,
                redCards, chancesCreated, yellowRedCards, passesSuccessful, yellowCards, goalsByHead, dribblesCompleted,
                cornerKicks, clearances, shotsFaced, ownGoals, matchesPlayed, goalsScored, cards, crossesSuccessful,
                lossesOfPossession, goalsByPenalty, interceptions, crosses, penaltiesSaved, longPasses, assists,
                minutesPlayed, penaltiesMissed, longPassesSuccessful, offsides, substitutedIn, tacklesSuccessful,
                passes, shotsOnTarget, penaltiesFaced, cleanSheets);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same static instance is returned on every call.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Writes all 37 elements unconditionally, nulls included, in index order; nothing is
        // skipped for null or default values. Any object other than MatchStatistics fails this
        // cast with ClassCastException before anything is written.
        MatchStatistics matchStatistics = (MatchStatistics) obj;
        SerialDescriptor descriptor = PlayerStatisticsSerializer2.descriptor;
        // Opens the structure that endStructure closes after the last element.
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // One IntSerializer serves every element, since all 37 are nullable Ints.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Each call names its index explicitly, so an element's index must equal its position in
        // the descriptor.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, intSerializer, matchStatistics.shotsOffTarget);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, intSerializer, matchStatistics.substitutedOut);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, intSerializer, matchStatistics.shotsBlocked);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, intSerializer, matchStatistics.goalsConceded);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, intSerializer, matchStatistics.tackles);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, intSerializer, matchStatistics.redCards);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 6, intSerializer, matchStatistics.chancesCreated);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 7, intSerializer, matchStatistics.yellowRedCards);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 8, intSerializer, matchStatistics.passesSuccessful);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 9, intSerializer, matchStatistics.yellowCards);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 10, intSerializer, matchStatistics.goalsByHead);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 11, intSerializer, matchStatistics.dribblesCompleted);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 12, intSerializer, matchStatistics.cornerKicks);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 13, intSerializer, matchStatistics.clearances);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 14, intSerializer, matchStatistics.shotsFaced);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 15, intSerializer, matchStatistics.ownGoals);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 16, intSerializer, matchStatistics.matchesPlayed);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 17, intSerializer, matchStatistics.goalsScored);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 18, intSerializer, matchStatistics.cards);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 19, intSerializer, matchStatistics.crossesSuccessful);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 20, intSerializer, matchStatistics.lossesOfPossession);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 21, intSerializer, matchStatistics.goalsByPenalty);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 22, intSerializer, matchStatistics.interceptions);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 23, intSerializer, matchStatistics.crosses);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 24, intSerializer, matchStatistics.penaltiesSaved);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 25, intSerializer, matchStatistics.longPasses);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 26, intSerializer, matchStatistics.assists);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 27, intSerializer, matchStatistics.minutesPlayed);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 28, intSerializer, matchStatistics.penaltiesMissed);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 29, intSerializer, matchStatistics.longPassesSuccessful);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 30, intSerializer, matchStatistics.offsides);
        // Index 31, the last element whose seen-bit lives in mask0 when decoding.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 31, intSerializer, matchStatistics.substitutedIn);
        // Index 32 begins the range tracked by mask1 when decoding.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 32, intSerializer, matchStatistics.tacklesSuccessful);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 33, intSerializer, matchStatistics.passes);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 34, intSerializer, matchStatistics.shotsOnTarget);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 35, intSerializer, matchStatistics.penaltiesFaced);
        // Index 36 is the last element of the 37 the descriptor was sized for.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 36, intSerializer, matchStatistics.cleanSheets);
        // Closes the structure only after all elements are written.
        compositeEncoder.endStructure(descriptor);
    }
}
