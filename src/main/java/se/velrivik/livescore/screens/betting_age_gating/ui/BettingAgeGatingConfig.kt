/*
 * Describes an age prompt: a composable title plus options, each with an age range and a flag for
 * meeting the minimum age.
 */
package se.velrivik.livescore.screens.betting_age_gating.ui

import androidx.compose.runtime.Composable

class BettingAgeGatingConfig(
  val title: @Composable () -> String,
  val options: List<Option>
) {
  class Option(
    val text: @Composable () -> String,
    val userMinimumAge: Int,
    val userMaximumAge: Int,
    val userHasNeededMinimumAge: Boolean
  )
}
