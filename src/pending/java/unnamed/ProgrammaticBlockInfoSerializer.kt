/*
 * Serializes a two-field info object holding tournament and team id sets, with both fields
 * optional. deserialize records which fields it actually read in a bit mask and passes that mask
 * to the TournamentInfo constructor. serialize skips a field whose set is EmptySetHelper.EMPTY,
 * unless output.f(descriptor) returns true. Both directions take element serializers from
 * TournamentInfo.serializers, whose indexes 0 and 1 must line up with tournament_ids and team_ids.
 */
package unnamed

object ProgrammaticBlockInfoSerializer : GeneratedSerializer<Any?> {
    override val descriptor: SerialDescriptor

    init {
        val d: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.zenromex.devcycle.ProgrammaticBlock.Info", this, 2)
        d.addElement("tournament_ids", true)
        d.addElement("team_ids", true)
        descriptor = d
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val c = TournamentInfo.serializers
        return arrayOf<KSerializer<*>>(c.get(0).value as KSerializer<*>, c.get(1).value as KSerializer<*>)
    }

    override fun deserialize(decoder: Decoder): Any? {
        var set: Set<Any?>? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = TournamentInfo.serializers
        var derivedFieldsBit: Int
        var modifiedCounter: Set<Any?>?
        if (composite.decodeSequentially()) {
            set = (composite.decodeSerializableElement(descriptor, 0, serializers.get(0).value as KSerializer<Set<Any?>>, null) as Set<Any?>)
            modifiedCounter = composite.decodeSerializableElement(descriptor, 1, serializers.get(1).value as KSerializer<Set<Any?>>, null) as Set<Any?>
            derivedFieldsBit = 3
        } else {
            modifiedCounter = null
            var updatedObject: Any = true as Any
            derivedFieldsBit = 0
            while (updatedObject as Boolean) {
                val peekedElement: Int = composite.decodeElementIndex(descriptor)
                // Index -1 ends the loop, index 0 reads tournament ids and sets bit 1, index 1
                // reads team ids and sets bit 2, and any other index throws. Each read passes the
                // previous value, so a repeated index merges into or replaces what was already
                // decoded.
                if (peekedElement != -1) if (peekedElement != 0) if (peekedElement == 1) {
                    modifiedCounter = composite.decodeSerializableElement(descriptor, 1, serializers.get(1).value as KSerializer<Set<Any?>>, modifiedCounter) as Set<Any?>
                    derivedFieldsBit = derivedFieldsBit or 2
                } else {
                    ElementIndexErrors.throwUnknownIndex(peekedElement)
                    return null
                } else {
                    set = (composite.decodeSerializableElement(descriptor, 0, serializers.get(0).value as KSerializer<Set<Any?>>, set) as Set<Any?>)
                    derivedFieldsBit = derivedFieldsBit or 1
                } else updatedObject = false as Any
            }
        }
        composite.endStructure(descriptor)
        // For example, input with only team_ids leaves the mask at 2 and the first set null.
        return TournamentInfo(derivedFieldsBit, set, modifiedCounter)
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        val info = value as TournamentInfo
        val b: Set<Any?> = info.teamIds
        val a: Set<Any?> = info.tournamentIds
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val serializers = TournamentInfo.serializers
        // Both elements use the same rule: a set equal to EmptySetHelper.EMPTY is omitted, which
        // the optional flags on the descriptor allow on decode.
        if (output.f(descriptor) || a != EmptySetHelper.EMPTY) output.encodeSerializableElement(descriptor, 0, serializers.get(0).value as KSerializer<Set<Any?>>, a)
        if (output.f(descriptor) || b != EmptySetHelper.EMPTY) output.encodeSerializableElement(descriptor, 1, serializers.get(1).value as KSerializer<Set<Any?>>, b)
        output.endStructure(descriptor)
    }
}
