package se.velrivik.livescore.screens.app_news

import kotlinx.coroutines.flow.e_2
import kotlinx.coroutines.flow.j_2
import kotlinx.coroutines.flow.t_2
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
