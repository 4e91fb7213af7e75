/*
 * Adds an isTracked shortcut, true only for TRACKED, under a fixed Java class name.
 */
@file:JvmName("AdImpressionStatusKt")

package se.velrivik.livescore.screens.match_list.interactor.ad

val AdImpressionStatus.isTracked: Boolean get() = this == AdImpressionStatus.TRACKED
