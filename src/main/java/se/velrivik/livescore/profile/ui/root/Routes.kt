package se.velrivik.livescore.profile.ui.root

/**
 * Routes of the profile navigation.
 */
object Routes
