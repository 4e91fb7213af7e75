/*
 * Declares turning a deep link's id into a multiball id, emitted as Either an error or the id.
 */
package se.velrivik.livescore.deeplinking.deeplink_processor

import arrow.core.Either

import io.reactivex.Observable

import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.multiball.api.data_source.EntityType

interface CommonDeepLinkProcessor {

    fun getMultiballId(multiballId: Long, deepLink: DeepLink, entityType: EntityType) : Observable<Either<Throwable, Long>>
}
