/*
 * Reports profile and sign-in events to two trackers at once: a typed call on `amazon` and a named
 * event on `firebaseTracker`, both reached through the ProfileAnalytics receiver. Leaf functions
 * turn a Duration into whole milliseconds, giving amazon an Int and firebase a Long under
 * "time_spent". Router functions choose a leaf from an AuthState.Mode or a screen-name string, and
 * values they don't match log nothing. The two trackers are the only shared state, and calls may
 * come in any order.
 */
package se.velrivik.livescore.profile

import kotlin.time.Duration
import se.velrivik.livescore.platform.network.PhoneAuth.Error
import se.velrivik.livescore.profile.ProfileAnalytics.AuthError
import se.velrivik.livescore.utils.tracking.Value

fun ProfileAnalytics.logSignUpStatisticsViewed(timeSpent: Duration) {
    // Only whole milliseconds are kept, so 1.9 ms becomes 1. Values up to Int.MAX_VALUE ms (about
    // 24.8 days) reach amazon unchanged, while firebase always gets the full Long.
    amazon.recordUserProfileViewedOnboardingStepStatistics(timeSpent.inWholeMilliseconds.toInt())
    this.firebaseTracker.trackEvent("UserProfileViewedOnboardingStepStatistics", mapOf("time_spent" to timeSpent.inWholeMilliseconds))

}

fun ProfileAnalytics.logError(
    error: Throwable,
    mode: AuthState.Mode? = null,
) {
    // Maps PhoneAuth errors to an AuthError category, and any other Throwable becomes
    // SERVER_ERROR. The only null case is InvalidPhoneNumber with a mode that is neither SignIn
    // nor SignUp, which includes the default null. For example, InvalidPhoneNumber with SignUp
    // gives INVALID_SIGNUP_DATA.
    val analyticsError: AuthError? = when (error) {
        is Error.SmsSendFailed -> AuthError.FAILED_SMS
        is Error.InvalidOneTimeCode -> AuthError.INCORRECT_OTP
        is Error.SignInSessionExpired -> AuthError.SIGN_IN_SESSION_EXPIRED

        is Error.InvalidPhoneNumber -> when (mode) {
            AuthState.Mode.SignIn -> AuthError.INVALID_LOGIN_DATA
            AuthState.Mode.SignUp -> AuthError.INVALID_SIGNUP_DATA
            else -> null
        }

        is Error.SessionExpiredOrInvalid -> AuthError.SESSION_EXPIRED
        is Error.ProfileNotExist -> AuthError.PROFILE_NON_EXIST
        else -> AuthError.SERVER_ERROR
    }

    // A null category skips both trackers together. Amazon receives the category's stringValue,
    // while firebase receives the original throwable and never sees the category.
    if (analyticsError != null) {
        amazon.recordUserProfileAuthError(analyticsError.stringValue)
        this.firebaseTracker.trackError("UserProfileAuthError", error)
    }
}

/**
 * Events with no parameters send an empty map to firebase.
 */
fun ProfileAnalytics.logProfileShown() {
    this.amazon.recordUserProfileViewedMainPage()
    this.firebaseTracker.trackEvent("UserProfileViewedMainPage", emptyMap())

}

fun ProfileAnalytics.logProfileCreated() {
    this.amazon.recordUserProfileCreated()
    this.firebaseTracker.trackEvent("UserProfileCreated", emptyMap())
}

fun ProfileAnalytics.logSignUpPlayerViewed(timeSpent: Duration) {
    this.amazon.recordUserProfileViewedOnboardingStepFavoritePlayer(timeSpent.inWholeMilliseconds.toInt())
    this.firebaseTracker.trackEvent(
        "UserProfileViewedOnboardingStepFavoritePlayer",
        mapOf("time_spent" to timeSpent.inWholeMilliseconds)
    )

}

fun ProfileAnalytics.logGreetingsShown() {
    this.amazon.recordUserProfileViewedLandingPage()
    this.firebaseTracker.trackEvent("UserProfileViewedLandingPage", emptyMap())

}

fun ProfileAnalytics.logOTPViewed(
    referrer: Value,
    timeSpent: Duration
) {
    // The same referrer.value goes to amazon as an argument and to firebase under "referrer".
    this.amazon.recordUserProfileViewedEnterOneTimePassword(referrer.value, timeSpent.inWholeMilliseconds.toInt())
    this.firebaseTracker.trackEvent(
        "UserProfileViewedEnterOneTimePassword",
        mapOf("referrer" to referrer.value, "time_spent" to timeSpent.inWholeMilliseconds)
    )

}

fun ProfileAnalytics.logSignUpPlayerChanged(
    originalPlayerId: Long,
    newPlayerId: Long,
    timeSpent: Duration
) {
    // Amazon gets the ids and milliseconds narrowed with toInt, and firebase gets the Long values.
    // The two match only while each value fits in an Int.
    this.amazon.recordUserProfileOnboardingChangeFavoritePlayer(
        originalPlayerId.toInt(),
        newPlayerId.toInt(),
        timeSpent.inWholeMilliseconds.toInt()
    )
    this.firebaseTracker.trackEvent(
        "UserProfileOnboardingChangeFavoritePlayer",
        mapOf(
            "original_player_id" to originalPlayerId,
            "new_player_id" to newPlayerId,
            "time_spent" to timeSpent.inWholeMilliseconds
        )
    )

}

fun ProfileAnalytics.logSignUpTeamChanged(
    originalTeamId: Long,
    newTeamId: Long,
    timeSpent: Duration
) {
    this.amazon.recordUserProfileOnboardingChangeFavoriteTeam(
        originalTeamId.toInt(),
        newTeamId.toInt(),
        timeSpent.inWholeMilliseconds.toInt()
    )
    this.firebaseTracker.trackEvent(
        "UserProfileOnboardingChangeFavoriteTeam",
        mapOf(
            "original_team_id" to originalTeamId,
            "new_team_id" to newTeamId,
            "time_spent" to timeSpent.inWholeMilliseconds
        )
    )

}

fun ProfileAnalytics.logSignUpSummaryViewed(timeSpent: Duration) {
    this.amazon.recordUserProfileViewedOnboardingStepDataComplete(timeSpent.inWholeMilliseconds.toInt())
    this.firebaseTracker.trackEvent(
        "UserProfileViewedOnboardingStepDataComplete",
        mapOf("time_spent" to timeSpent.inWholeMilliseconds)
    )

}

fun ProfileAnalytics.logSignUpTeamViewed(timeSpent: Duration) {
    this.amazon.recordUserProfileViewedOnboardingStepFavoriteTeam(timeSpent.inWholeMilliseconds.toInt())
    this.firebaseTracker.trackEvent(
        "UserProfileViewedOnboardingStepFavoriteTeam",
        mapOf("time_spent" to timeSpent.inWholeMilliseconds)
    )

}

fun ProfileAnalytics.logPlayerChanged(
    mode: AuthState.Mode,
    originalPlayerId: Long,
    newPlayerId: Long,
    timeSpent: Duration
) {
    // SignIn goes to the three-argument overload below, which sends the "ChangeFavoritePlayer"
    // event. SignUp goes to the onboarding variant. Any other mode logs nothing.
    when (mode) {
        AuthState.Mode.SignIn -> logPlayerChanged(originalPlayerId, newPlayerId, timeSpent)
        AuthState.Mode.SignUp -> logSignUpPlayerChanged(originalPlayerId, newPlayerId, timeSpent)
        else -> {}
    }
}

fun ProfileAnalytics.logTeamChanged(
    mode: AuthState.Mode,
    originalTeamId: Long,
    newTeamId: Long,
    timeSpent: Duration
) {
    // This works like the player router. SignIn sends UserProfileChangeFavoriteTeam, SignUp sends
    // the onboarding team event, and any other mode is dropped.
    when (mode) {
        AuthState.Mode.SignIn -> logTeamChanged(originalTeamId, newTeamId, timeSpent)
        AuthState.Mode.SignUp -> logSignUpTeamChanged(originalTeamId, newTeamId, timeSpent)
        else -> {}
    }
}

fun ProfileAnalytics.logPlayerChanged(
    originalPlayerId: Long,
    newPlayerId: Long,
    timeSpent: Duration
) {
    this.amazon.recordUserProfileChangeFavoritePlayer(
        originalPlayerId.toInt(),
        newPlayerId.toInt(),
        timeSpent.inWholeMilliseconds.toInt()
    )
    this.firebaseTracker.trackEvent(
        "UserProfileChangeFavoritePlayer",
        mapOf(
            "original_player_id" to originalPlayerId,
            "new_player_id" to newPlayerId,
            "time_spent" to timeSpent.inWholeMilliseconds
        )
    )

}

fun ProfileAnalytics.logSignUpScreenViewed(screen: String, timeSpent: Duration) {
    // Screen names must match exactly, case included, and an unknown name logs nothing. "enter
    // code" reuses the shared OTP event with Value.SIGN_UP as referrer.
    when (screen) {
        "summary" -> logSignUpSummaryViewed(timeSpent)
        "enter phone" -> logSignUpPhoneViewed(timeSpent)
        "favorite player" -> logSignUpPlayerViewed(timeSpent)
        "favorite team" -> logSignUpTeamViewed(timeSpent)
        "enter code" -> logOTPViewed(Value.SIGN_UP, timeSpent)
        "stats" -> logSignUpStatisticsViewed(timeSpent)
    }
}

fun ProfileAnalytics.logSignInScreenViewed(screen: String, timeSpent: Duration) {
    // Only two sign-in screens are recognised. "sign in enter code" sends the same OTP event as
    // sign-up but with Value.LOGIN, so the two flows differ only by referrer.
    when (screen) {
        "sign in enter phone" -> logSignInPhoneViewed(timeSpent)
        "sign in enter code" -> logOTPViewed(Value.LOGIN, timeSpent)
    }
}

fun ProfileAnalytics.logTeamChanged(
    originalTeamId: Long,
    newTeamId: Long,
    timeSpent: Duration
) {
    this.amazon.recordUserProfileChangeFavoriteTeam(
        originalTeamId.toInt(),
        newTeamId.toInt(),
        timeSpent.inWholeMilliseconds.toInt()
    )

    this.firebaseTracker.trackEvent(
        "UserProfileChangeFavoriteTeam",
        mapOf(
            "original_team_id" to originalTeamId,
            "new_team_id" to newTeamId,
            "time_spent" to timeSpent.inWholeMilliseconds
        )
    )
}

fun ProfileAnalytics.logSignInPhoneViewed(timeSpent: Duration) {
    // The sign-in phone screen reports as UserProfileViewedLogin, with no referrer.
    this.amazon.recordUserProfileViewedLogin(timeSpent.inWholeMilliseconds.toInt())
    this.firebaseTracker.trackEvent(
        "UserProfileViewedLogin",
        mapOf("time_spent" to timeSpent.inWholeMilliseconds)
    )
}

fun ProfileAnalytics.logSignUpPhoneViewed(timeSpent: Duration) {
    // The sign-up phone screen has its own event name, unlike the OTP screen, which both flows
    // share.
    this.amazon.recordUserProfileViewedSignup(timeSpent.inWholeMilliseconds.toInt())

    this.firebaseTracker.trackEvent(
        "UserProfileViewedSignup",
        mapOf("time_spent" to timeSpent.inWholeMilliseconds)
    )
}
