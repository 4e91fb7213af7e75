package se.velrivik.livescore.screens.app_news

import kotlinx.coroutines.flow.Flow as e_2
import kotlinx.coroutines.flow.MutableStateFlow as j_2
import kotlinx.coroutines.flow.StateFlow as t_2
import se.velrivik.livescore.features.model.AppNews

interface AppNewsService {

    val appNewsList: t_2<List<AppNews>>
    val unreadAppNewsCount: e_2<Int>

    /**
     * Read and opened ids are tracked in two separate sets.
     */
    val readAppNewsIds: j_2<Set<Long>>
    val openedAppNewsIds: j_2<Set<Long>>
}
