/*
 * Holds a phone number together with its otp string as a data class with value equality.
 */
package se.velrivik.livescore.profile.model

data class OtpData(val phoneNumber: String, val otp: String)
