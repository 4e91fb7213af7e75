package se.velrivik.livescore.deeplinking

import io.reactivex.Single

/**
 * Contains methods that generate deep links to objects of the entities.
 */
interface DeepLinkGenerator {

    /**
     * Generates deep link that displays a match. Format: `show_match/v2?id=345`
     * @param id [Long] the id of the match, displayed in the deep link.
     * @return [Single] of [String] deep link URL
     */
    fun generateShowMatch(id: Long): Single<String>
}
