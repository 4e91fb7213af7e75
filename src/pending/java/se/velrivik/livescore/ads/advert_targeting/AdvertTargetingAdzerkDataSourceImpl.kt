/*
 * Fetches advert targeting data for the stored user id and wraps it in a result. The service
 * request runs on the io scheduler and its mapping runs on the computation scheduler. Any error is
 * logged and then emitted as an Error result, so it does not end the stream with an error.
 */
package se.velrivik.livescore.ads.advert_targeting

import android.content.SharedPreferences

import com.google.gson.Gson

import io.reactivex.Observable

import kotlin.collections.emptyMap

import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.utils.rx.logOnError

class AdvertTargetingAdzerkDataSourceImpl(
    val advertTargetingAdzerkService: AdvertTargetingAdzerkService,
    val schedulers: SchedulersFactory,
    val settings: SharedPreferences,
    val gson: Gson
) : AdvertTargetingAdzerkDataSource {

    /**
     * The explicit AdvertTargetingResult type on map lets onErrorReturn emit the Error subtype
     * into the same stream.
     */
    override fun fetch(): Observable<AdvertTargetingResult> {
        // The user id is sent with an azk= prefix, so an id of 42 becomes "azk=42". With no stored
        // id, no request is made and a single Success with an empty map is emitted instead.
        return SettingsHelper.getUserId(settings)?.let { userId ->
            advertTargetingAdzerkService.getAdvertTargeting("azk=$userId")
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.computation())
                .map<AdvertTargetingResult> { AdvertTargetingResult.Success(it) }
                .logOnError()
                .onErrorReturn { AdvertTargetingResult.Error(it) }
        } ?: Observable.just(AdvertTargetingResult.Success(emptyMap()))
    }
}
