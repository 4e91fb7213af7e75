/*
 * Fetches app information for a numeric app id as a single-value Rx stream.
 */
package se.velrivik.livescore.model.remote.data_source

import io.reactivex.Single

import se.velrivik.livescore.model.remote.old_entities.AppInfo

interface ForzaDataSource {
    fun getAppInfo(appId: Int): Single<AppInfo>
}
