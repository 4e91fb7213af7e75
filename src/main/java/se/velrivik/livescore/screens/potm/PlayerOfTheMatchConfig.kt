/*
 * Declares an empty singleton object that holds no members or state.
 */
package se.velrivik.livescore.screens.potm

object PlayerOfTheMatchConfig
