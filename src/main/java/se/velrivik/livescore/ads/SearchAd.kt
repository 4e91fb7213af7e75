/*
 * Reads search-ad fields from the inherited customData map, building Player objects from a players
 * list of maps; missing or mistyped values yield null or an empty list.
 */
package se.velrivik.livescore.ads

import se.velrivik.livescore.model.remote.old_entities.AbstractPlayer
import se.velrivik.livescore.model.remote.old_entities.Player

class SearchAd : AdzerkAd() {

    fun getTitleImageUrl(): String? {
        return customData["titleImageUrl"] as? String
    }

    fun getPlayers(): List<AbstractPlayer> {
        @Suppress("UNCHECKED_CAST")
        return (customData["players"] as? List<LinkedHashMap<*, *>>)
            ?.map {
                val id = it["id"] as? Int
                val name = it["name"] as? String
                Player().apply {
                    // A missing or non-Int id becomes 0.
                    setId(id?.toLong() ?: 0)
                    setName(name)
                }
            }
            ?: emptyList()

    }
}
