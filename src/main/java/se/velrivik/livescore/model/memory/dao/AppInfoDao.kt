/*
 * Declares saving app info and emitting the saved AppInfo afterwards.
 */
package se.velrivik.livescore.model.memory.dao

import io.reactivex.Observable
import se.velrivik.livescore.model.remote.old_entities.AppInfo

interface AppInfoDao {
    fun saveAppInfo(appInfo: AppInfo): Observable<AppInfo>
}
