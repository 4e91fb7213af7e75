/*
 * Converts card events to and from a seven-element structured form: id, event index, team side,
 * match minute, added minute, an optional nullable player and a detail. One shared descriptor
 * fixes the element names and indices that childSerializers, deserialize and serialize all use, so
 * the three must keep the same order. Decoding collects the values plus a bit mask of which
 * elements were read, and hands both to the Card constructor. Encoding writes the card's fields
 * back in index order.
 */
package unnamed;

public final class CardEventSerializer implements GeneratedSerializer {
    public static final CardEventSerializer INSTANCE = new CardEventSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 7 must equal the number of addElement calls below and the length of
        // the childSerializers array; the second argument true marks only player as optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("card", INSTANCE, 7);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("event_index", false);
        pluginDescriptor.addElement("team_side", false);
        pluginDescriptor.addElement("match_minute", false);
        pluginDescriptor.addElement("added_minute", false);
        pluginDescriptor.addElement("player", true);
        pluginDescriptor.addElement("detail", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The team side and detail serializers come from Card's lazy array at the same indices, 2
        // and 6; the four int elements share one IntSerializer instance.
        Lazy[] lazySerializers = Card.childSerializers;
        Object[] serializers = new KSerializer[7];
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[0] = intSerializer;
        serializers[1] = intSerializer;
        serializers[2] = lazySerializers[2].getValue();
        serializers[3] = intSerializer;
        serializers[4] = intSerializer;
        // Player is wrapped as nullable, matching its optional element that may hold null.
        serializers[5] = ComposeUtils5.getNullable(PlayerSerializer.INSTANCE);
        serializers[6] = lazySerializers[6].getValue();
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // getClass() throws NullPointerException here if decoder is null, before any structure is
        // opened.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = Card.childSerializers;
        TeamSide teamSide = null;
        CardDetail cardDetail;
        int id;
        Player player;
        int matchMinute;
        int addedMinute;
        int mask;
        int eventIndex;
        if (composite.decodeSequentially()) {
            // All elements are present in declaration order.
            id = composite.decodeIntElement(serialDescriptor, 0);
            eventIndex = composite.decodeIntElement(serialDescriptor, 1);
            teamSide = (TeamSide) composite.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), null);
            matchMinute = composite.decodeIntElement(serialDescriptor, 3);
            addedMinute = composite.decodeIntElement(serialDescriptor, 4);
            player = (Player) composite.decodeNullableSerializableElement(serialDescriptor, 5, PlayerSerializer.INSTANCE, null);
            cardDetail = (CardDetail) composite.decodeSerializableElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), null);
            // All seven bits are set (1 through 64 sum to 127) because every element was read.
            mask = 127;
        } else {
            // Elements missing from the input keep these zero or null defaults, and their bits
            // stay clear in mask.
            boolean reading = true;
            id = 0;
            matchMinute = 0;
            addedMinute = 0;
            mask = 0;
            eventIndex = 0;
            cardDetail = null;
            player = null;
            while (reading) {
                // decodeElementIndex gives the index of the next element present, or -1 once the
                // structure ends.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.decodeIntElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        eventIndex = composite.decodeIntElement(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        // The value read so far is passed in as the previous value, so a repeated
                        // element is decoded against it.
                        teamSide = (TeamSide) composite.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), teamSide);
                        mask |= 4;
                        break;
                    case 3:
                        matchMinute = composite.decodeIntElement(serialDescriptor, 3);
                        mask |= 8;
                        break;
                    case 4:
                        addedMinute = composite.decodeIntElement(serialDescriptor, 4);
                        mask |= 16;
                        break;
                    case 5:
                        player = (Player) composite.decodeNullableSerializableElement(serialDescriptor, 5, PlayerSerializer.INSTANCE, player);
                        // Example: input holding only id and player leaves mask as 1 | 32 = 33,
                        // which tells Card which elements arrived.
                        mask |= 32;
                        break;
                    case 6:
                        cardDetail = (CardDetail) composite.decodeSerializableElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), cardDetail);
                        mask |= 64;
                        break;
                    default:
                        // An index outside 0 to 6 goes to the error helper, and null is returned
                        // at once.
                        DecodingErrors.unknownIndex(index);
                        return null;
                }
            }
        }
        // Both paths reach endStructure after the last element is read and before the Card is
        // built.
        composite.endStructure(serialDescriptor);
        // The mask goes first so Card can tell which elements the input supplied.
        return new Card(mask, id, eventIndex, teamSide, matchMinute, addedMinute, player, cardDetail);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Card card = (Card) value;
        encoder.getClass();
        // These getClass() calls throw NullPointerException on a null encoder or card before
        // anything is written.
        card.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = Card.childSerializers;
        // Elements are written in descriptor index order, 0 to 6, matching childSerializers.
        composite.v(0, card.id, serialDescriptor);
        composite.v(1, card.eventIndex, serialDescriptor);
        composite.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), card.teamSide);
        composite.v(3, card.matchMinute, serialDescriptor);
        composite.v(4, card.addedMinute, serialDescriptor);
        // A non-null player is always written; a null player is written only when the encoder's
        // descriptor check returns true, and otherwise the optional element is left out.
        if (composite.f(serialDescriptor) || card.player != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, PlayerSerializer.INSTANCE, card.player);
        }
        // Detail uses Card's lazy serializer at index 6, the same one that decoding uses.
        composite.encodeSerializableElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), card.detail);
        composite.endStructure(serialDescriptor);
    }
}
