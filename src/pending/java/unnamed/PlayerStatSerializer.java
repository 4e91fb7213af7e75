/*
 * Serializes a generic PlayerStat as a four-element structure: value, written with the element
 * serializer given to the constructor, then team_id, rank and player_id. Encoding wraps the team
 * and player ids in FollowedTeam and ErrorState3 and writes them through their serializers.
 * Decoding reads the same elements back, records which ones appeared in a bit mask, and passes the
 * mask with the values to the PlayerStat constructor. The descriptor is built once in the
 * constructor and shared by both directions.
 */
package unnamed;

public final class PlayerStatSerializer implements GeneratedSerializer {
    private final SerialDescriptor descriptor;
    public final KSerializer valueSerializer;

    public PlayerStatSerializer(KSerializer kSerializer) {
        kSerializer.getClass();
        // Element indices follow insertion order: 0 value, 1 team_id, 2 rank, 3 player_id.
        // childSerializers, encoding and decoding all use this same numbering. The false argument
        // marks each element as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.client.PlayerStat", this, 4);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        pluginGeneratedSerialDescriptor.addElement("team_id", false);
        pluginGeneratedSerialDescriptor.addElement("rank", false);
        pluginGeneratedSerialDescriptor.addElement("player_id", false);
        this.descriptor = pluginGeneratedSerialDescriptor;
        this.valueSerializer = kSerializer;
    }

    @Override // unnamed.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{this.valueSerializer, FollowedTeamSerializer.INSTANCE, IntSerializer.INSTANCE, ErrorState3Serializer.INSTANCE};
    }

    @Override // unnamed.GeneratedSerializer
    public final Object deserialize(Decoder decoder) {
        FollowedTeam followedTeam;
        ErrorState3 errorState3;
        int rank;
        Object value;
        int seenMask;
        decoder.getClass();
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Object unknownResult = null;
        // In sequential mode the format supplies every element in index order, so all four are
        // read directly and the mask is 15, with bits 0 to 3 set.
        if (compositeDecoder.decodeSequentially()) {
            Object decodedValue = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, this.valueSerializer, null);
            FollowedTeam decodedTeam = (FollowedTeam) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, FollowedTeamSerializer.INSTANCE, null);
            int decodedRank = compositeDecoder.decodeIntElement(serialDescriptor, 2);
            ErrorState3 decodedPlayer = (ErrorState3) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, ErrorState3Serializer.INSTANCE, null);
            value = decodedValue;
            rank = decodedRank;
            errorState3 = decodedPlayer;
            followedTeam = decodedTeam;
            seenMask = 15;
        } else {
            FollowedTeam partialTeam = null;
            Object partialValue = null;
            errorState3 = null;
            int partialRank = 0;
            int partialMask = 0;
            boolean reading = true;
            while (reading) {
                // Otherwise elements arrive in any order until decodeElementIndex returns -1. Each
                // element sets bit 1 shifted left by its index, so an input carrying only value
                // and rank gives a mask of 1 | 4 = 5.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index == 1) {
                        // The previous value is passed back in, and a repeated key keeps whatever
                        // was decoded last.
                        partialTeam = (FollowedTeam) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, FollowedTeamSerializer.INSTANCE, partialTeam);
                        partialMask |= 2;
                    } else if (index == 2) {
                        partialRank = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                        partialMask |= 4;
                    } else if (index != 3) {
                        // Any index outside 0 to 3 goes to throwUnknownIndex. The null return is
                        // reached only if that call returns.
                        SerializationHelper.throwUnknownIndex(index);
                        return unknownResult;
                    } else {
                        errorState3 = (ErrorState3) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, ErrorState3Serializer.INSTANCE, errorState3);
                        partialMask |= 8;
                    }
                } else {
                    partialValue = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, this.valueSerializer, partialValue);
                    partialMask |= 1;
                }
            }
            followedTeam = partialTeam;
            rank = partialRank;
            value = partialValue;
            seenMask = partialMask;
        }
        compositeDecoder.endStructure(serialDescriptor);
        // value is cast to Number, so the supplied value serializer must produce a Number or null.
        return new PlayerStat<>(seenMask, (Number) value, followedTeam, rank, errorState3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlayerStat playerStat = (PlayerStat) obj;
        encoder.getClass();
        playerStat.getClass();
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, this.valueSerializer, playerStat.value);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, FollowedTeamSerializer.INSTANCE, new FollowedTeam(playerStat.teamId));
        compositeEncoder.v(2, playerStat.rank, serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, ErrorState3Serializer.INSTANCE, new ErrorState3(playerStat.playerId));
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // unnamed.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[]{this.valueSerializer};
    }
}
