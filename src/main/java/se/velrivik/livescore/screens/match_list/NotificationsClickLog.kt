/*
 * Logs a set-notifications click, putting the bundle's description into the message. It has no
 * other effect and returns nothing.
 */
package se.velrivik.livescore.screens.match_list

import logging.Logger
import se.velrivik.livescore.domain.MatchNotificationsBundle

internal object NotificationsClickLog : (MatchNotificationsBundle) -> Unit {
    override fun invoke(bundle: MatchNotificationsBundle) {
        Logger.log("Set notifications click. Match = ${bundle.description}")
    }
}
