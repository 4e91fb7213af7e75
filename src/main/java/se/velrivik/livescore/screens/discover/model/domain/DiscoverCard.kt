/*
 * Names a list of Discover cards where any entry may be null.
 */
package se.velrivik.livescore.screens.discover.model.domain

typealias DiscoverCards = List<DiscoverCard?>
