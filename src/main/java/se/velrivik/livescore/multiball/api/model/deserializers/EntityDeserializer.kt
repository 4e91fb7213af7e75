/*
 * Turns a JSON object holding a "type" tag and an "entity" payload into an Entity wrapper whose
 * value is a Player, Team or Tournament. deserialize reads the object into a tree, maps the tag
 * with EntityType.fromString and hands the tree and the parser's codec to one of three private
 * builders. Each builder converts only the "entity" node to its class and sets the wrapper's type
 * from the enum's text, not from the raw JSON string.
 */
package se.velrivik.livescore.multiball.api.model.deserializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.ObjectCodec
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

import java.io.IOException

import se.velrivik.livescore.multiball.api.model.entities.Entity
import se.velrivik.livescore.multiball.api.model.entities.Player
import se.velrivik.livescore.multiball.api.model.entities.Team
import se.velrivik.livescore.multiball.api.model.entities.Tournament

class EntityDeserializer : StdDeserializer<Entity<*>>(Entity::class.java) {

    private val fieldType = "type"
    private val fieldEntity = "entity"

    private fun deserializePlayer(node: JsonNode, codec: ObjectCodec): Entity<Player> {
        val entity = Entity<Player>()
        entity.value = codec.treeToValue(node.get(fieldEntity), Player::class.java)
        entity.type = EntityType.PLAYER.text
        return entity
    }

    private fun deserializeTeam(node: JsonNode, codec: ObjectCodec): Entity<Team> {
        val entity = Entity<Team>()
        entity.value = codec.treeToValue(node.get(fieldEntity), Team::class.java)
        entity.type = EntityType.TEAM.text
        return entity
    }

    private fun deserializeTournament(node: JsonNode, codec: ObjectCodec): Entity<Tournament> {
        val entity = Entity<Tournament>()
        entity.value = codec.treeToValue(node.get(fieldEntity), Tournament::class.java)
        entity.type = EntityType.TOURNAMENT.text
        return entity
    }

    @Throws(JsonProcessingException::class, IOException::class)
    override fun deserialize(jp: JsonParser, context: DeserializationContext): Entity<*> {
        val codec = jp.codec
        // Buffering the whole object as a tree lets the tag be read first, even when "entity"
        // comes before "type" in the input.
        val node = codec.readTree<JsonNode>(jp)
        val type = EntityType.fromString(node.get(fieldType).asText())

        // The when has no else, so a new EntityType constant will not compile until it gets a
        // branch here.
        return when (type) {
            EntityType.TEAM -> deserializeTeam(node, codec)
            EntityType.TOURNAMENT -> deserializeTournament(node, codec)
            EntityType.PLAYER -> deserializePlayer(node, codec)
            // A tag that fromString resolves to UNKNOWN fails the whole read with an IOException
            // instead of yielding an empty wrapper.
            EntityType.UNKNOWN -> throw IOException("Unknown entity type")
        }
    }
}
