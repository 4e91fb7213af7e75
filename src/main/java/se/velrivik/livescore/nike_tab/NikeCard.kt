/*
 * Models feed cards decoded from JSON as a sealed hierarchy, where the "type" field chooses the
 * subclass by its serial name. Every card repeats the shared abstract fields and adds its own
 * content: a link action, a list of nested items or a list of wrapped entities. Match ids go
 * through the companion serializer, so a value that isn't a number becomes null and the rest of
 * the card still decodes. Entities inside lists are polymorphic on their own "type" field.
 */
package se.velrivik.livescore.nike_tab

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class NikeCard {
    /**
     * Each subclass overrides all six fields itself; createdAt is read from the "created_at" key
     * in every subclass.
     */
    abstract val id: Long
    abstract val type: String
    /**
     * Each subclass defaults tags to an empty list, so a payload without "tags" still decodes.
     */
    abstract val tags: List<String>
    abstract val title: String
    abstract val featured: Boolean
    abstract val createdAt: Instant

    /**
     * Card for a single match; matchId is read through MatchIdSerializer, so a non-numeric value
     * such as a string yields null rather than an error.
     */
    @Serializable
    @SerialName("single_match")
    data class SingleMatch(
        override val id: Long,
        override val type: String,
        override val tags: List<String> = emptyList(),
        override val title: String,
        val body: String,
        @Serializable(MatchIdSerializer::class)
        @SerialName("match_id")
        val matchId: Long?,
        override val featured: Boolean,
        @SerialName("created_at")
        override val createdAt: Instant,
    ) : NikeCard()

    /**
     * The JSON key "action" fills the property named link, and "sub_title" fills subtitle.
     */
    @Serializable
    @SerialName("article")
    data class Article(
        override val id: Long,
        override val type: String,
        override val tags: List<String> = emptyList(),
        override val title: String,
        override val featured: Boolean,
        @SerialName("created_at")
        override val createdAt: Instant,
        @SerialName("sub_title")
        val subtitle: String,
        @SerialName("image_url")
        val imageUrl: String,
        val body: String,
        @SerialName("action")
        val link: Action.Link,
    ) : NikeCard()

    /**
     * Like Article but also carries an optional match id and a disclaimer; the match id is parsed
     * leniently through MatchIdSerializer.
     */
    @Serializable
    @SerialName("video")
    data class Video(
        override val id: Long,
        override val type: String,
        override val tags: List<String> = emptyList(),
        override val title: String,
        override val featured: Boolean,
        @SerialName("created_at")
        override val createdAt: Instant,
        @SerialName("image_url")
        val imageUrl: String,
        @Serializable(MatchIdSerializer::class)
        @SerialName("match_id")
        val matchId: Long?,
        val disclaimer: String,
        val body: String,
        @SerialName("action")
        val link: Action.Link,
    ) : NikeCard()

    /**
     * Same fields as EntityList; only the discriminator value "lineup" versus "entity_list" tells
     * the two apart.
     */
    @Serializable
    @SerialName("lineup")
    data class Lineup(
        override val id: Long,
        override val type: String,
        override val tags: List<String> = emptyList(),
        override val title: String,
        override val featured: Boolean,
        @SerialName("created_at")
        override val createdAt: Instant,
        val entities: List<EntityWrapper>,
    ) : NikeCard()

    /**
     * teamIds comes from "team_ids"; each Item carries its own link alongside the card-level link.
     */
    @Serializable
    @SerialName("collection")
    data class Collection(
        override val id: Long,
        override val type: String,
        override val tags: List<String> = emptyList(),
        override val title: String,
        override val featured: Boolean,
        @SerialName("created_at")
        override val createdAt: Instant,
        @SerialName("team_ids")
        val teamIds: List<Long>,
        val items: List<Item>,
        @SerialName("action")
        val link: Action.Link,
    ) : NikeCard() {
        @Serializable
        data class Item(
            @SerialName("title")
            val title: String,
            @SerialName("image_url")
            val imageUrl: String,
            @SerialName("sub_title")
            val subtitle: String,
            val body: String,
            @SerialName("action")
            val link: Action.Link,
        )
    }

    @Serializable
    @SerialName("entity_list")
    data class EntityList(
        override val id: Long,
        override val type: String,
        override val tags: List<String> = emptyList(),
        override val title: String,
        override val featured: Boolean,
        @SerialName("created_at")
        override val createdAt: Instant,
        val entities: List<EntityWrapper>,
    ) : NikeCard()

    /**
     * Holds a list of headline items, each with its own link.
     */
    @Serializable
    @SerialName("news_digest")
    data class NewsDigest(
        override val id: Long,
        override val type: String,
        override val tags: List<String> = emptyList(),
        override val title: String,
        override val featured: Boolean,
        @SerialName("created_at")
        override val createdAt: Instant,
        val items: List<Item>,
    ) : NikeCard() {
        /**
         * Unlike the other nested items, the link property here is named action.
         */
        @Serializable
        data class Item(
            val title: String,
            val body: String,
            @SerialName("action")
            val action: Action.Link,
        )
    }

    /**
     * Fields elsewhere are typed as Action.Link or Action.Follow directly, so those concrete
     * serializers are used and no discriminator is read for Action.
     */
    @Serializable
    sealed class Action {
        /**
         * As an object, Follow carries no data of its own.
         */
        @Serializable
        object Follow : Action()

        @Serializable
        data class Link(
            val title: String,
            val url: String,
        ) : Action()
    }

    /**
     * Reads a match id as a number; any value that can't be decoded as one becomes null.
     */
    companion object MatchIdSerializer : KSerializer<Long?> {
        /**
         * Supplies the descriptor and the encoding side, so a null is written as JSON null and a
         * number as a number.
         */
        private val nullableLongSerializer = Long.serializer().nullable

        /**
         * Any exception from decodeLong, for example on a quoted word or a JSON null, is caught by
         * runCatching and turned into null by getOrNull.
         */
        override fun deserialize(decoder: Decoder): Long? {
            return kotlin.runCatching {
                decoder.decodeLong()
            }.getOrNull()
        }

        /**
         * The nullable descriptor marks the field as accepting null in the schema.
         */
        override val descriptor: SerialDescriptor = nullableLongSerializer.descriptor

        override fun serialize(encoder: Encoder, value: Long?) {
            nullableLongSerializer.serialize(encoder, value)
        }
    }

    /**
     * Pairs an entity with a description and a follow action.
     */
    @Serializable
    data class EntityWrapper(
        val entity: Entity,
        val description: String,
        val action: Action.Follow,
    ) {
        /**
         * The "type" values tournament, team, player and match select the subclass; each holds
         * only an id.
         */
        @Serializable
        @JsonClassDiscriminator("type")
        sealed class Entity {
            abstract val id: Long

            @Serializable
            @SerialName("tournament")
            data class Tournament(
                override val id: Long,
            ) : Entity()

            @Serializable
            @SerialName("team")
            data class Team(
                override val id: Long,
            ) : Entity()

            @Serializable
            @SerialName("player")
            data class Player(
                override val id: Long,
            ) : Entity()

            @Serializable
            @SerialName("match")
            data class Match(
                override val id: Long,
            ) : Entity()
        }
    }
}
