/*
 * Names a list of Discover stories; unlike card lists, entries are non-null.
 */
package se.velrivik.livescore.screens.discover.model.domain

typealias DiscoverStories = List<DiscoverStory>
