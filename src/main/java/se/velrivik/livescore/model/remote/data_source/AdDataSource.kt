/*
 * Declares fetching the advertising id, signalling completion through a Single.
 */
package se.velrivik.livescore.model.remote.data_source

import io.reactivex.Single

interface AdDataSource {

    fun fetchAndroidAdvertisingId(): Single<Unit>

}
