/*
 * Passes each map entry's key and stringified value to the receiver, converting collections
 * element by element first.
 */
package se.velrivik.livescore.ads.gam

import com.google.android.gms.ads.w.a

public fun a.a_2.addCustomTargeting(map: Map<String, Any>): a.a_2 {
    map.forEach { (key, value) ->
        if (value is Collection<*>) {
            this.k(
                key,
                value.map { it.toString() }
            )
        } else {
            this.j(key, value.toString())
        }
    }
    // Returning the receiver lets further calls chain onto it.
    return this
}
