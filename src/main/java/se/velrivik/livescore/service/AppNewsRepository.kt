package se.velrivik.livescore.service

import java.io.IOException
import se.velrivik.livescore.model.remote.old_entities.AppNews

/**
 * The legacy app news store: fetches the news from the API and keeps their read state.
 */
interface AppNewsRepository {
    @Throws(IOException::class)
    fun fetchAppNews(): Collection<AppNews>

    fun getAppNews(): Collection<AppNews>

    fun getAppNewsById(id: Long): AppNews?

    fun getShowableAppNews(): Collection<AppNews>

    fun getUnreadAppNews(): Collection<AppNews>

    fun setAppNewsRead(appNews: AppNews)
}
