/*
 * Declares the empty Routes singleton object in the profile UI package.
 */
package se.velrivik.livescore.profile.ui

object Routes
