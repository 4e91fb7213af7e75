/*
 * Turns the app news service's shared flows into Compose state for each news item. isRead and
 * isOpened collect a flow of ids and derive whether this item's id is present. They wrap that
 * read-only value so that assigning it adds or removes the id through update on the same flow. The
 * new value shows up only after the flow emits it back. rememberAppNewsListState just collects the
 * list flow.
 */
package se.velrivik.livescore.screens.app_news.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import kotlinx.coroutines.flow.update

import se.velrivik.livescore.features.model.AppNews

/**
 * Exposes a read-only state as a [MutableState] whose writes are forwarded to [setter].
 */
private fun <T> State<T>.mutableStateBy(setter: (T) -> Unit): MutableState<T> {
    return object : MutableState<T> {
        override var value: T
            get() = this@mutableStateBy.value
            set(v) {
                setter.invoke(v)
            }

        override fun component1(): T = value

        /**
         * Returns a lambda that assigns value, so a destructured setter also routes through setter
         * to the flow.
         */
        override fun component2(): (T) -> Unit = { value = it }
    }
}


val AppNews.isRead: MutableState<Boolean>
    @Composable
    get() {
        val appNewsService = LocalAppNewsService.current
        val appNewsIds = appNewsService.readAppNewsIds
        val appNewsIdList = appNewsIds.collectAsState()
        // With no remember keys, the wrapper is built once per call site from the first
        // composition's id and flow, and derivedStateOf picks up later emissions through
        // appNewsIdList.
        return remember {
            derivedStateOf { appNewsIdList.value.contains(id) }.mutableStateBy { enabled ->
                appNewsIds.update {
                    // update reruns this lambda if another writer changed the value meanwhile;
                    // e.g. enabling id 3 on [1, 2] yields [1, 2, 3], disabling removes it.
                    if (enabled) it + (id) else it - id
                }
            }
        }
    }

val AppNews.isOpened: MutableState<Boolean>
    @Composable
    get() {
        val appNewsService = LocalAppNewsService.current
        val appNewsIds = appNewsService.openedAppNewsIds
        val appNewsIdList = appNewsIds.collectAsState()
        return remember {
            // Same pattern as isRead, but writes to the opened ids flow.
            derivedStateOf { appNewsIdList.value.contains(id) }.mutableStateBy { enabled ->
                appNewsIds.update {
                    if (enabled) it + (id) else it - id
                }
            }
        }
    }

@Composable
fun rememberAppNewsListState(): State<List<AppNews>> {
    val appNewsService = LocalAppNewsService.current
    return appNewsService.appNewsList.collectAsState()
}
