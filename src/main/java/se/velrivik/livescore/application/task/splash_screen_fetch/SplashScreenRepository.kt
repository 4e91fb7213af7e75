/*
 * Splash fetch source: loads app info by monorail id and prepares and downloads themes into a
 * directory, each as a Resolution.
 */
package se.velrivik.livescore.application.task.splash_screen_fetch

import io.reactivex.Observable

import se.velrivik.livescore.model.Resolution
import se.velrivik.livescore.model.remote.old_entities.AppInfo

interface SplashScreenRepository {

    fun getAppInfo(monorailId: Int): Observable<Resolution<AppInfo>>

    fun initAndDownloadThemes(themesDirectory: String): Observable<Resolution<Unit>>
}
