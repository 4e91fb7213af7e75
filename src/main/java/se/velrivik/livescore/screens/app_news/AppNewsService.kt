/*
 * Contract for app news: the current list, an unread count flow, and the read and opened news ids
 * as mutable sets that callers can replace.
 */
package se.velrivik.livescore.screens.app_news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import se.velrivik.livescore.features.model.AppNews

interface AppNewsService {

    val appNewsList: StateFlow<List<AppNews>>
    val unreadAppNewsCount: Flow<Int>

    val readAppNewsIds: MutableStateFlow<Set<Long>>
    val openedAppNewsIds: MutableStateFlow<Set<Long>>
}
