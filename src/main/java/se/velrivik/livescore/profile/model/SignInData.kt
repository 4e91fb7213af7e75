/*
 * Carries the phone number given when signing in.
 */
package se.velrivik.livescore.profile.model

data class SignInData(
    val phoneNumber: String
)
