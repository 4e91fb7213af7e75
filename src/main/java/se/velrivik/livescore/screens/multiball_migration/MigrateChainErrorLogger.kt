/*
 * Logs the throwable as an error when the migration chain fails.
 */
package se.velrivik.livescore.screens.multiball_migration

import logging.Logger

object MigrateChainErrorLogger : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    Logger.error(p1, "Migration chain has been failed.")
  }
}
