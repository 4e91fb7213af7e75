package se.velrivik.livescore.ad_system.gam

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Convert map of anything to a map of strings, and use it to add custom targeting.
 */
internal fun AdManagerAdRequest.Builder.addCustomTargeting(adExtras: Map<String, Any>) =
    apply { adExtras.forEach { (key, value) ->
        if (value is Collection<*>) {
            // Collections become a multi-value key. Every other value, numbers and booleans
            // included, is sent in its toString() form.
            val list = value
                .map { it.toString() }
            addCustomTargeting(key, list)
        } else {
            addCustomTargeting(key, value.toString())
        }
    } }
