/*
 * Source of Discover stories, delivered as an RxJava stream of story lists.
 */
package se.velrivik.livescore.screens.discover.viewModel

import io.reactivex.Observable
import se.velrivik.livescore.screens.discover.model.domain.DiscoverStory

interface DiscoverRepository {
  fun getStories(): Observable<List<DiscoverStory>>
}
