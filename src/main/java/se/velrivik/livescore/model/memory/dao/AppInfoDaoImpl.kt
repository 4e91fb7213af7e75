/*
 * Copies app info flags into SharedPreferences and records when the check happened. saveAppInfo
 * wraps the given AppInfo in a cold Observable that, on the io scheduler, writes the flags and
 * then the current time, and emits the same object on the commonPool scheduler.
 */
package se.velrivik.livescore.model.memory.dao

import android.content.SharedPreferences
import io.reactivex.Observable
import java.util.Date
import se.velrivik.livescore.model.remote.old_entities.AppInfo
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.settings.SettingsHelper
import timber.log.Timber

class AppInfoDaoImpl(
    private val settings: SharedPreferences,
    private val schedulers: SchedulersFactory
) : AppInfoDao {

    override fun saveAppInfo(appInfo: AppInfo): Observable<AppInfo> {
        return Observable.fromCallable { appInfo }
            .doOnNext { saveInfoFlags(it) }
            .doOnNext { updateLastServerFlagCheckDate() }
            .doOnError { Timber.d(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
    }

    private fun saveInfoFlags(appInfo: AppInfo) {
        val editor = settings.edit()
        editor.putBoolean("settings.embeddedVideosAvailable", appInfo.hasFeature("timeline_videos_setting"))
        editor.putInt("settings.reviewableVersion", appInfo.reviewableVersion)
        editor.putFloat("settings.showUserFraction", appInfo.reviewUserFraction)
        editor.putFloat("settings.httpsUserFraction", appInfo.httpsUserFraction)
        // A null stage is stored as -1, because putInt accepts no null.
        editor.putInt("settings.nikeHypervenomStage", appInfo.nikeHypervenomStage ?: -1)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this chain does not block on the write.
        editor.apply()
    }

    private fun updateLastServerFlagCheckDate() {
        SettingsHelper.setLastServerFlagCheck(settings, Date().time)
    }
}
