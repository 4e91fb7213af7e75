/*
 * Internal Initializable marker for the Firebase Crashlytics setup; it adds no members.
 */
package se.velrivik.livescore.analytics.crashlytics

import se.velrivik.livescore.analytics.Initializable

internal interface FirebaseCrashlytics : Initializable
