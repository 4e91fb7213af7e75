/*
 * Serializer for PlayerStats with three elements, statistics, team and tournament, each delegated
 * to its own child serializer. Serializing writes the three in index order. Deserializing accepts
 * either sequential input or indexed elements in any order, and records which ones arrived in a
 * bit mask that is handed to the PlayerStats constructor along with the values.
 */
package unnamed;

public final class PlayerStatsSerializer implements GeneratedSerializer {
    public static final PlayerStatsSerializer INSTANCE = new PlayerStatsSerializer();
    /**
     * Built once in the static block; element indices 0 to 2 here must match childSerializers and
     * the indices used when encoding and decoding.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.PlayerStats", INSTANCE, 3);
        // false marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("statistics", false);
        pluginGeneratedSerialDescriptor.addElement("team", false);
        pluginGeneratedSerialDescriptor.addElement("tournament", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{PlayerStatisticsSerializer2.INSTANCE, TeamSerializer.INSTANCE, TournamentSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder $this$decodeSequentially$iv = decoder.beginStructure(descriptor2);
        MatchStatistics matchStatistics;
        Team team;
        Tournament2 tournament;
        int seenMask0;
        // In sequential mode all three elements are read in order, so the mask is 7, with bits 0,
        // 1 and 2 set.
        if ($this$decodeSequentially$iv.decodeSequentially()) {
            matchStatistics = (MatchStatistics) $this$decodeSequentially$iv.decodeSerializableElement(descriptor2, 0, PlayerStatisticsSerializer2.INSTANCE, null);
            team = (Team) $this$decodeSequentially$iv.decodeSerializableElement(descriptor2, 1, TeamSerializer.INSTANCE, null);
            tournament = (Tournament2) $this$decodeSequentially$iv.decodeSerializableElement(descriptor2, 2, TournamentSerializer.INSTANCE, null);
            seenMask0 = 7;
        } else {
            boolean continueDecoding = true;
            seenMask0 = 0;
            matchStatistics = null;
            tournament = null;
            team = null;
            while (continueDecoding) {
                // -1 ends the loop; each known index sets its own bit, so input with only
                // statistics and tournament gives 1 | 4 = 5, leaving team null.
                int index = $this$decodeSequentially$iv.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        continueDecoding = false;
                        break;
                    case 0:
                        // The value decoded so far is passed as the previous value, so a repeated
                        // element is handed the earlier result.
                        matchStatistics = (MatchStatistics) $this$decodeSequentially$iv.decodeSerializableElement(descriptor2, 0, PlayerStatisticsSerializer2.INSTANCE, matchStatistics);
                        seenMask0 |= 1;
                        break;
                    case 1:
                        team = (Team) $this$decodeSequentially$iv.decodeSerializableElement(descriptor2, 1, TeamSerializer.INSTANCE, team);
                        seenMask0 |= 2;
                        break;
                    case 2:
                        tournament = (Tournament2) $this$decodeSequentially$iv.decodeSerializableElement(descriptor2, 2, TournamentSerializer.INSTANCE, tournament);
                        seenMask0 |= 4;
                        break;
                    default:
                        // Any other index goes to onUnknownIndex; if that returns, null is
                        // returned without endStructure.
                        SerializationHelper.onUnknownIndex(index);
                        return null;
                }
            }
        }
        $this$decodeSequentially$iv.endStructure(descriptor2);
        // Missing elements stay null here; the mask is passed along with them.
        return new PlayerStats(seenMask0, matchStatistics, team, tournament);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerStats playerStats = (PlayerStats) value;
        encoder.getClass();
        // getClass on both arguments throws a NullPointerException when either is null.
        playerStats.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder $this$encodeStructure$iv = encoder.beginStructure(descriptor2);
        // All three elements are written every time, in the descriptor's index order.
        $this$encodeStructure$iv.encodeSerializableElement(descriptor2, 0, PlayerStatisticsSerializer2.INSTANCE, playerStats.statistics);
        $this$encodeStructure$iv.encodeSerializableElement(descriptor2, 1, TeamSerializer.INSTANCE, playerStats.team);
        $this$encodeStructure$iv.encodeSerializableElement(descriptor2, 2, TournamentSerializer.INSTANCE, playerStats.tournament);
        $this$encodeStructure$iv.endStructure(descriptor2);
    }
}
