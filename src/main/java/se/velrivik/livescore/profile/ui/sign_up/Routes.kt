/*
 * Declares Routes, an internal object that has no members.
 */
package se.velrivik.livescore.profile.ui.sign_up

internal object Routes
