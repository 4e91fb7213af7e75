/*
 * Declares a one-shot fetch of popular match IDs for a given date.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day

import arrow.core.Either
import io.reactivex.Single

interface PopularMatchesRepository {

    fun getPopularMatchIds(date: String): Single<Either<Throwable, List<Long>>>
}
