/*
 * Logs an info message when the migration chain completes.
 */
package se.velrivik.livescore.screens.multiball_migration

import logging.Logger

object MigrateChainCompletedLogger : () -> Unit {
  override fun invoke() {
    Logger.info("Migration chain completed.")
  }
}
