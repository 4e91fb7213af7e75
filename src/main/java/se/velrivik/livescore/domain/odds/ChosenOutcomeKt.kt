@file:JvmName("ChosenOutcomeKt")

package se.velrivik.livescore.domain.odds

/**
 * Null-safe check whether the receiver [ChosenOutcome] is an instance of [ChosenOutcome.Away].
 *
 * @return `true` if the receiver is an instance of [ChosenOutcome.Away].
 */
public fun ChosenOutcome?.isAway(): Boolean = this is ChosenOutcome.Away


/**
 * Null-safe check whether the receiver [ChosenOutcome] is an instance of [ChosenOutcome.Draw].
 *
 * @return `true` if the receiver is an instance of [ChosenOutcome.Draw].
 */
public fun ChosenOutcome?.isDraw(): Boolean = this is ChosenOutcome.Draw


/**
 * Null-safe check whether the receiver [ChosenOutcome] is an instance of [ChosenOutcome.Home].
 *
 * @return `true` if the receiver is an instance of [ChosenOutcome.Home].
 */
public fun ChosenOutcome?.isHome(): Boolean = this is ChosenOutcome.Home
