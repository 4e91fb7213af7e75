/*
 * Contract through which the discover screen receives a fresh list of stories to show.
 */
package se.velrivik.livescore.screens.discover.view

import se.velrivik.livescore.screens.discover.model.domain.DiscoverStory

interface DiscoverView {
    fun updateContent(discoverStories: List<DiscoverStory>)
}
