package se.velrivik.livescore.multiball.api.model.entities

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import se.velrivik.livescore.multiball.api.model.deserializers.EntityDeserializer

/**
 * One search hit: "type" names the kind ("team", "player", "tournament") and "entity" holds the
 * object of that kind, bound by EntityDeserializer.
 */
@JsonDeserialize(using = EntityDeserializer::class)
class Entity<T> {
    var type: String? = null
    var value: T? = null

    /** The bound object, under the name of its wire field. */
    val entity: T? get() = value

    override fun equals(other: Any?): Boolean =
        other is Entity<*> && type == other.type && value == other.value

    override fun hashCode(): Int = 31 * (type?.hashCode() ?: 0) + (value?.hashCode() ?: 0)

    override fun toString(): String = "Entity(type=$type, value=$value)"
}
