/*
 * Declares the Retrofit call that fetches every discover story as one list through an RxJava
 * Observable.
 */
package se.velrivik.livescore.screens.discover

import io.reactivex.Observable
import retrofit2.http.GET
import se.velrivik.livescore.screens.discover.model.remote.DiscoverStoryRemote

interface DiscoverService {
    @GET("/discover_stories")
    fun getStories(): Observable<List<DiscoverStoryRemote>>
}
