/*
 * Reads and writes a TournamentInfo2 as three elements: id, url and a list of match ids.
 * deserialize records which elements it saw in a bit mask and passes that mask to the constructor
 * with the values. serialize can leave out the match list.
 */
package unnamed

object PlayoffTreesInfoSerializer : jv4<Any?> {
    override val descriptor: vba

    /**
     * Registers the three element names in index order 0 to 2; only the third, which serialize may
     * skip, is registered with true.
     */
    init {
        val descriptor = d09("com.zenromex.devcycle.PlayoffTrees.Info", this, 3)
        descriptor.k("id", false)
        descriptor.k("url", false)
        descriptor.k("match_ids", true)
        this.descriptor = descriptor
    }

    /**
     * The list's entry is index 2 of TournamentInfo2.childSerializers, the same entry that
     * deserialize and serialize use for that element.
     */
    override fun childSerializers(): Array<p46<*>> {
        val childSerializers = TournamentInfo2.childSerializers
        return arrayOf<p46<*>>(
            lv6.a,
            v0b.a,
            childSerializers[2].value as p46<*>
        )
    }

    override fun deserialize(decoder: p33): Any? {
        var id: Long
        var url: String?
        var matchIds: List<Long>?
        var seenMask: Int
        val descriptor = descriptor
        val beginStructure = decoder.c(descriptor)
        val childSerializers = TournamentInfo2.childSerializers
        // When z() is true, all three elements are read in index order and the mask is 7; t gets
        // null as its last argument here, where the loop passes the list read so far.
        if (beginStructure.z()) {
            id = beginStructure.G(descriptor, 0)
            url = beginStructure.n(descriptor, 1)
            matchIds = beginStructure.t(descriptor, 2, childSerializers[2].value as p46<*>, null) as List<Long>?
            seenMask = 7
        } else {
            var decoding = true
            var i = 0
            var matchIds2: List<Long>? = null
            var url2: String? = null
            var id2 = 0L
            // Otherwise indices come from k() until -1, each one setting bit 1, 2 or 4; for
            // example, input with only id and url ends with mask 3 and matchIds null, and an
            // absent id stays 0.
            while (decoding) {
                val decodeElementIndex = beginStructure.k(descriptor)
                if (decodeElementIndex == -1) {
                    decoding = false
                } else if (decodeElementIndex == 0) {
                    id2 = beginStructure.G(descriptor, 0)
                    i = i or 1
                } else if (decodeElementIndex == 1) {
                    url2 = beginStructure.n(descriptor, 1)
                    i = i or 2
                } else if (decodeElementIndex == 2) {
                    matchIds2 = beginStructure.t(descriptor, 2, childSerializers[2].value as p46<*>, matchIds2) as List<Long>?
                    i = i or 4
                } else {
                    SerializationHelper.throwUnknownField(decodeElementIndex)
                    return null
                }
            }
            id = id2
            seenMask = i
            url = url2
            matchIds = matchIds2
        }
        beginStructure.b(descriptor)
        return TournamentInfo2(seenMask, id, url, matchIds)
    }

    override fun serialize(encoder: xr3, value: Any?) {
        val info = value as TournamentInfo2
        val descriptor = descriptor
        val output = encoder.c(descriptor)
        val childSerializers = TournamentInfo2.childSerializers
        val id = info.tournamentId
        val matchIds = info.matchIds
        
        output.j(descriptor, 0, id)
        output.x(descriptor, 1, info.url)
        
        // The list is written when f(descriptor) is true or the list is not empty, so an empty
        // list with f false is omitted and reads back with bit 4 clear.
        if (output.f(descriptor) || matchIds != emptyList<Long>()) {
            output.o(descriptor, 2, childSerializers[2].value as p46<Any?>, matchIds)
        }
        output.b(descriptor)
    }
}
