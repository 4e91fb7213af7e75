/*
 * Declares the app news operations: reactive streams of unread and cached news, marking as read,
 * triggering and subscribing to fetches, and a single-item lookup.
 */
package se.velrivik.livescore.screens.app_news

import arrow.core.Option

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import se.velrivik.livescore.domain.AppNews

interface AppNewsInteractor {

    fun observeAllUnreadAppNews(): Observable<List<AppNews>>

    fun observeCachedAppNews(): Observable<List<AppNews>>

    fun markNewsAsRead(appNews: List<AppNews>): Completable

    fun fireAppNewsRequest()

    fun subscribeForRequests(): Disposable

    fun getSingleAppNews(appNewsId: Long): Single<Option<AppNews>>
}

/**
 * Derived from the unread stream, so each new unread list emits its size.
 */
fun AppNewsInteractor.observeAppNewsCount(): Observable<Int> =
    observeAllUnreadAppNews().map(List<AppNews>::count)
