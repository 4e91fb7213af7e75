/*
 * Reports a visited onboarding step to Amazon and Firebase with the same step type.
 */
@file:JvmName("AnalyticsKt")

package se.velrivik.livescore.wc_onboarding

internal fun Analytics.logStepVisited(type: String) {
    amazon.recordClubOnboardingStepVisited(type)
    firebase.trackEvent("ClubOnboardingStep", type)
}
