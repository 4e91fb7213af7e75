/*
 * Defines the two states of an ad impression: still to track, or tracked.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad

enum class AdImpressionStatus { NEED_TO_TRACK, TRACKED }
