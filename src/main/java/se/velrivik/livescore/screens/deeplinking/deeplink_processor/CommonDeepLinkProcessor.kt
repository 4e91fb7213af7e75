/*
 * Declares conversion of a deep link's id into the monorail or multiball id space, each returning
 * an Observable of Either carrying a Throwable or the Long id.
 */
package se.velrivik.livescore.screens.deeplinking.deeplink_processor

import arrow.core.Either
import io.reactivex.Observable
import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.model.remote.data_source.EntityType

internal interface CommonDeepLinkProcessor {
    fun getMonorailId(id: Long, deepLink: DeepLink): Observable<Either<Throwable, Long>>
    fun getMultiballId(id: Long, deepLink: DeepLink, entityType: EntityType): Observable<Either<Throwable, Long>>
}
