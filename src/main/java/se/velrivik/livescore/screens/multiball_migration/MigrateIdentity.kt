/*
 * Passes its Boolean argument through unchanged, for use as a mapping function.
 */
package se.velrivik.livescore.screens.multiball_migration

object MigrateIdentity : (Boolean) -> Boolean {
  override fun invoke(p1: Boolean): Boolean = p1
}
