/*
 * Declares an empty internal singleton object with no members.
 */
package se.velrivik.livescore.wc_onboarding

internal object Step
