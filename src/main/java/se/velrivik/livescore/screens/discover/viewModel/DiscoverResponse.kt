/*
 * Result of loading Discover stories: either the story list or the error that stopped the loading.
 */
package se.velrivik.livescore.screens.discover.viewModel

import se.velrivik.livescore.screens.discover.model.domain.DiscoverStory

sealed class DiscoverResponse {
  class Success(val result: List<DiscoverStory>) : DiscoverResponse()

  class Error(val error: Throwable) : DiscoverResponse()
}
