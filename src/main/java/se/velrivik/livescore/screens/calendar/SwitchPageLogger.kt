/*
 * Logs a page switch position, which may be null, through Logger.
 */
package se.velrivik.livescore.screens.calendar

import logging.Logger

internal object SwitchPageLogger : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        Logger.log("switchPageActions position: $integer")
    }
}
