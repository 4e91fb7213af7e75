/*
 * Converts UrlTemplates to and from kotlinx.serialization's structured form as an object with
 * eight optional fields, player through tv_channel. The descriptor fixes each field's name and
 * index, childSerializers gives the serializer for the same index, and deserialize and serialize
 * both address fields by those indexes, so all four places must keep one order. Decoding fills
 * each field it finds and uses a freshly built default for any it does not find. Encoding leaves
 * out a field equal to its default unless the encoder asks for defaults at that index.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object UrlTemplatesSerializer : GeneratedSerializer<UrlTemplates> {
    /**
     * The 8 passed here is the element count and must match the eight addElement calls below; the
     * serial name is a fixed string, not derived from the class.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.zenromex.client.UrlTemplates.Templates",
                UrlTemplatesSerializer,
                8,
            )
            .also {
                // The true flag marks each element optional in the descriptor, which deserialize
                // matches by supplying a default for any element it never reads.
                it.addElement("player", true)
                it.addElement("manager", true)
                it.addElement("referee", true)
                it.addElement("region", true)
                it.addElement("team", true)
                it.addElement("tournament", true)
                it.addElement("stadium", true)
                it.addElement("tv_channel", true)
            }

    /**
     * Returned in index order, so position 0 is the player serializer and position 7 the
     * tv_channel one, matching the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            PlayerTemplateSerializer,
            ManagerTemplateSerializer,
            RefereeTemplateSerializer,
            RegionTemplateSerializer,
            TeamTemplateSerializer,
            TournamentTemplateSerializer,
            StadiumTemplateSerializer,
            TvChannelTemplateSerializer,
        )

    /**
     * Reads one structure between beginStructure and endStructure, collecting up to eight
     * elements, then builds UrlTemplates with defaults for any gaps.
     */
    override fun deserialize(decoder: Decoder): UrlTemplates {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Held as Any? so that null can mean "not read yet"; each is cast to its template type
        // only when the result is built.
        var player: Any? = null
        var manager: Any? = null
        var referee: Any? = null
        var region: Any? = null
        var team: Any? = null
        var tournament: Any? = null
        var stadium: Any? = null
        var tvChannel: Any? = null

        // In sequential mode the decoder promises every element in index order, so all eight are
        // read one after another with no index lookups.
        if (compositeDecoder.decodeSequentially()) {
            // Null is passed as the previous value because nothing has been read for this element
            // yet.
            player =
                compositeDecoder.decodeSerializableElement(descriptor, 0, PlayerTemplateSerializer, null)
            manager =
                compositeDecoder.decodeSerializableElement(descriptor, 1, ManagerTemplateSerializer, null)
            referee =
                compositeDecoder.decodeSerializableElement(descriptor, 2, RefereeTemplateSerializer, null)
            region =
                compositeDecoder.decodeSerializableElement(descriptor, 3, RegionTemplateSerializer, null)
            team = compositeDecoder.decodeSerializableElement(descriptor, 4, TeamTemplateSerializer, null)
            tournament =
                compositeDecoder.decodeSerializableElement(descriptor, 5, TournamentTemplateSerializer, null)
            stadium =
                compositeDecoder.decodeSerializableElement(descriptor, 6, StadiumTemplateSerializer, null)
            tvChannel =
                compositeDecoder.decodeSerializableElement(descriptor, 7, TvChannelTemplateSerializer, null)
        } else {
            // Otherwise the decoder names each element by index as it reads it, so elements may
            // arrive in any order, be missing, or repeat; the loop ends only on DECODE_DONE.
            var proceed = true
            while (proceed) {
                // Any index that is neither DECODE_DONE nor 0..7 is handed to
                // SerializationHelper.throwUnknownIndex.
                val idx = compositeDecoder.decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> proceed = false
                    // Passing the current player value as the previous one lets a format combine a
                    // repeated element with what was already read; on first sight it is still
                    // null.
                    0 ->
                        player =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                0,
                                PlayerTemplateSerializer,
                                player,
                            )
                    1 ->
                        manager =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                1,
                                ManagerTemplateSerializer,
                                manager,
                            )
                    2 ->
                        referee =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                2,
                                RefereeTemplateSerializer,
                                referee,
                            )
                    3 ->
                        region =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                3,
                                RegionTemplateSerializer,
                                region,
                            )
                    4 ->
                        team =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                4,
                                TeamTemplateSerializer,
                                team,
                            )
                    5 ->
                        tournament =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                5,
                                TournamentTemplateSerializer,
                                tournament,
                            )
                    6 ->
                        stadium =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                6,
                                StadiumTemplateSerializer,
                                stadium,
                            )
                    7 ->
                        tvChannel =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                7,
                                TvChannelTemplateSerializer,
                                tvChannel,
                            )
                    else -> SerializationHelper.throwUnknownIndex(idx)
                }
            }
        }

        // Reached in both modes, after all elements are read, so the decoder can close the
        // structure before the result is built.
        compositeDecoder.endStructure(descriptor)

        // Any element never read is still null here and is replaced by a new default instance; for
        // example, input holding only a team element yields the decoded team and seven default
        // templates.
        return UrlTemplates(
            player = (player as PlayerTemplate?) ?: PlayerTemplate(),
            manager = (manager as ManagerTemplate?) ?: ManagerTemplate(),
            referee = (referee as RefereeTemplate?) ?: RefereeTemplate(),
            region = (region as RegionTemplate?) ?: RegionTemplate(),
            team = (team as TeamTemplate?) ?: TeamTemplate(),
            tournament = (tournament as TournamentTemplate?) ?: TournamentTemplate(),
            stadium = (stadium as StadiumTemplate?) ?: StadiumTemplate(),
            tvChannel = (tvChannel as TvChannelTemplate?) ?: TvChannelTemplate(),
        )
    }

    /**
     * Writes each element only when the encoder wants defaults for that index or the value differs
     * from a newly built default of its type.
     */
    override fun serialize(encoder: Encoder, value: UrlTemplates): Unit {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // If shouldEncodeElementDefault(descriptor, 0) is false and value.player equals
        // PlayerTemplate(), player is skipped, and deserialize later rebuilds PlayerTemplate(), so
        // the round trip gives an equal player.
        if (
            compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.player != PlayerTemplate()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                PlayerTemplateSerializer,
                value.player,
            )
        }

        // Same rule for manager; the index 1 here must stay aligned with the descriptor's
        // "manager" entry and with ManagerTemplateSerializer's place in childSerializers.
        if (
            compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.manager != ManagerTemplate()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                1,
                ManagerTemplateSerializer,
                value.manager,
            )
        }

        if (
            compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.referee != RefereeTemplate()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                2,
                RefereeTemplateSerializer,
                value.referee,
            )
        }

        if (
            compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.region != RegionTemplate()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                3,
                RegionTemplateSerializer,
                value.region,
            )
        }

        if (
            compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.team != TeamTemplate()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                4,
                TeamTemplateSerializer,
                value.team,
            )
        }

        // Tournament at index 5 follows the same skip-if-default rule, comparing against a freshly
        // built TournamentTemplate().
        if (
            compositeEncoder.shouldEncodeElementDefault(descriptor, 5) ||
                value.tournament != TournamentTemplate()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                5,
                TournamentTemplateSerializer,
                value.tournament,
            )
        }

        if (
            compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.stadium != StadiumTemplate()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                6,
                StadiumTemplateSerializer,
                value.stadium,
            )
        }

        // The last element, tv_channel at index 7, is guarded the same way as the seven before it.
        if (
            compositeEncoder.shouldEncodeElementDefault(descriptor, 7) ||
                value.tvChannel != TvChannelTemplate()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                7,
                TvChannelTemplateSerializer,
                value.tvChannel,
            )
        }

        // Runs whether or not any element was written, so when no defaults are requested a value
        // made entirely of default templates encodes as an empty structure.
        compositeEncoder.endStructure(descriptor)
    }

}
