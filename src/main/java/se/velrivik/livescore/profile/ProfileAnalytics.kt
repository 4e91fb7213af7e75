/*
 * Keeps an Amazon service and a Firebase tracker together for profile analytics, and defines the
 * kinds of authentication error, each paired with a readable label.
 */
package se.velrivik.livescore.profile

import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class ProfileAnalytics(
    val amazon: AmazonService,
    val firebaseTracker: FirebaseTracker
) {

    /**
     * Each constant carries a readable label in stringValue, kept apart from the constant's own
     * name.
     */
    enum class AuthError(val stringValue: String) {
        FAILED_SMS("Failed to Send SMS"),
        INCORRECT_OTP("Incorrect One Time Password"),
        SIGN_IN_SESSION_EXPIRED("Sign In Session Expired"),
        SESSION_EXPIRED("Session Expired"),
        SERVER_ERROR("Server Error"),
        INVALID_LOGIN_DATA("Invalid Login Data"),
        INVALID_SIGNUP_DATA("Invalid Signup Data"),
        PROFILE_NON_EXIST("Profile Non Exist")
    }
}
