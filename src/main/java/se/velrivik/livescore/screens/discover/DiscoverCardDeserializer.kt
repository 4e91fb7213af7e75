/*
 * Turns one JSON discover card into a remote card object, handing the known kinds back to Gson as
 * their own class and building a bare base card by hand for the rest. The "type" field alone picks
 * the path, and the rest of the object is read only after that choice.
 */
package se.velrivik.livescore.screens.discover

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import se.velrivik.livescore.screens.discover.model.remote.DiscoverCardRemote
import se.velrivik.livescore.screens.discover.model.remote.DiscoverFixturesCardRemote
import se.velrivik.livescore.screens.discover.model.remote.DiscoverMatchCardRemote
import se.velrivik.livescore.screens.discover.model.remote.DiscoverPlayerCardRemote
import se.velrivik.livescore.screens.discover.model.remote.DiscoverVideoCardRemote

/**
 * Reads a discover card as the class its "type" names ("fixtures", "video", "match", "player");
 * any other type is read as a plain DiscoverCardRemote, which toDiscoverCard leaves out.
 */
class DiscoverCardDeserializer : JsonDeserializer<DiscoverCardRemote> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DiscoverCardRemote {
        // Assumes the card is a JSON object, since asJsonObject throws otherwise; a missing type,
        // or one that is null, an object or an array, yields null here and so falls to the base
        // card.
        val cardClass = when (json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString) {
            "fixtures" -> DiscoverFixturesCardRemote::class.java
            "video" -> DiscoverVideoCardRemote::class.java
            "match" -> DiscoverMatchCardRemote::class.java
            "player" -> DiscoverPlayerCardRemote::class.java
            else -> null
        }
        return if (cardClass != null) {
            // Gson reads the whole object again through the context as the chosen class.
            context.deserialize(json, cardClass)
        } else {
            // Missing or JSON-null fields get defaults, so {"type":"ad","id":7} becomes a card
            // with id 7, type "ad" and an empty title, and a card with no id gets -1.
            DiscoverCardRemote(json.asJsonObject.get("id")?.takeIf { !it.isJsonNull }?.asLong ?: -1L,
                json.asJsonObject.get("type")?.takeIf { !it.isJsonNull }?.asString ?: "",
                json.asJsonObject.get("title")?.takeIf { !it.isJsonNull }?.asString ?: "")
        }
    }
}
