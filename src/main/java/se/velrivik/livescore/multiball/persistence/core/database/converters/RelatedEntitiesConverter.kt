/*
 * Stores RelatedEntity lists as text. Each entity becomes its type's numeric id, a colon and its
 * own id, all joined by commas, so type 2 with id 15 followed by type 1 with id 7 gives
 * "2:15,1:7". Parsing reverses this through NotificationEntityType.fromId.
 */
package se.velrivik.livescore.multiball.persistence.core.database.converters

import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.RelatedEntity

private const val SEPARATOR = ','
private const val ENTITY_SEPARATOR = ':'

//format: type:id
class RelatedEntitiesConverter {

    fun convertFromString(string: String): List<RelatedEntity> = when {
        string.isNotBlank() -> string.split(SEPARATOR)
            .map {
                // Destructuring needs at least two parts, so an item without a colon throws
                // IndexOutOfBoundsException, and any parts after a second colon are ignored.
                val (typeString, idString) = it.split(ENTITY_SEPARATOR)
                RelatedEntity(
                    id = idString.toLong(),
                    type = NotificationEntityType.fromId(typeString.toInt())
                )
            }
        else -> emptyList()
    }

    fun convertToString(relatedEntities: List<RelatedEntity>): String =
        if (relatedEntities.isNotEmpty()) {
            relatedEntities.joinToString(separator = "$SEPARATOR") { "${it.type.id}$ENTITY_SEPARATOR${it.id}" }
        } else {
            ""
        }
}
