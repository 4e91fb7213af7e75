/*
 * Reads the referral extra from an Intent, falling back to the name of the default tracking value
 * when it is absent.
 */
package se.velrivik.livescore.core

import android.content.Intent

import se.velrivik.livescore.utils.tracking.Value

fun getPrevFromIntentOrDefault(intent: Intent): String {
    return intent.getStringExtra("intent_extra_referral") ?: getPrevDefault()
}

fun getPrevDefault(): String {
    return Value.DEFAULT.name
}
