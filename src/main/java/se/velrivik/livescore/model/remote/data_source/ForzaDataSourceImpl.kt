/*
 * Fetches app info by id from LegacyService on io, then maps it to the domain AppInfo and logs it
 * on commonPool.
 */
package se.velrivik.livescore.model.remote.data_source

import io.reactivex.Single
import se.velrivik.livescore.legacy.api.LegacyService
import se.velrivik.livescore.model.mappers.toDomain
import se.velrivik.livescore.model.remote.old_entities.AppInfo
import se.velrivik.livescore.schedulers.SchedulersFactory
import timber.log.Timber

class ForzaDataSourceImpl(
    private val legacyService: LegacyService,
    private val schedulers: SchedulersFactory
) : ForzaDataSource {

    override fun getAppInfo(id: Int): Single<AppInfo> {
        return legacyService.getAppInfo(id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map { it.toDomain() }
            .doOnError { Timber.e(it) }
            .doOnNext { Timber.d("Value = $it.") }
            .singleOrError()
    }
}
