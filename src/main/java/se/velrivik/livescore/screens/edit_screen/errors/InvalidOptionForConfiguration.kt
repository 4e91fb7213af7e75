/*
 * Unchecked exception type that carries only a message and no cause.
 */
package se.velrivik.livescore.screens.edit_screen.errors

class InvalidOptionForConfiguration(message : String) : RuntimeException(message)
