/*
 * Reads the advertising id from Google Play services and saves it, with the limit-ad-tracking
 * flag, into AdvertisingSettings. The lookup runs inside Single.create on the io scheduler,
 * because getAdvertisingIdInfo blocks, and the result is observed on commonPool.
 */
package se.velrivik.livescore.model.remote.data_source

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import io.reactivex.Single
import se.velrivik.livescore.ad_system.advertising_settings.AdvertisingSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import timber.log.Timber

class AdDataSourceImpl(
    private val context: Context,
    private val advertisingSettings: AdvertisingSettings,
    private val schedulers: SchedulersFactory
) : AdDataSource {

    private val defaultAdvertiserId = "00000000-0000-0000-0000-000000000000"

    override fun fetchAndroidAdvertisingId(): Single<Unit> {
        return Single.create<Unit> {  emitter ->
            try {
                val advertInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // When the user limits ad tracking, the real id is not stored and
                // defaultAdvertiserId is saved in its place.
                val id = if (advertInfo.isLimitAdTrackingEnabled) {
                    defaultAdvertiserId
                } else {
                    checkNotNull(advertInfo.id) { "advertInfo.id is null." }
                }
                advertisingSettings.putAdvertisingId(id)
                advertisingSettings.putLimitAdTracking(advertInfo.isLimitAdTrackingEnabled)
                // A disposed subscriber gets no success, although the settings have already been
                // written.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(Unit)
                }
            } catch (e: GooglePlayServicesNotAvailableException) {
                // Without Play services, the default id is saved and tracking is treated as
                // limited.
                advertisingSettings.putAdvertisingId(defaultAdvertiserId)
                advertisingSettings.putLimitAdTracking(true)
            } catch (e: Exception) {
                Timber.e(e, "fetchAndroidAdvertisingId in AdDataSource.")
                // tryOnError avoids an undeliverable error when the subscriber is already gone.
                emitter.tryOnError(e)
            }
        }
        .doOnError { Timber.d(it) }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.commonPool())
    }

}
