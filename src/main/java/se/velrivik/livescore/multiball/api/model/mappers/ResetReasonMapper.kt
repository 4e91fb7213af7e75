/*
 * Converts reset reasons both ways between the SDK enum and the API entity enum. Each constant
 * maps to the constant of the same name.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.multiball.api.model.entities.ResetReason
import se.velrivik.livescore.domain.notifications.ResetReason as SDKResetReason

/**
 * Goes from the SDK value to the API value; a new SDK constant needs a branch here.
 */
internal fun SDKResetReason.fromDomain(): ResetReason {
    return when (this) {
        SDKResetReason.REQUESTED -> ResetReason.REQUESTED
        SDKResetReason.INSTALL -> ResetReason.INSTALL
        SDKResetReason.TOKEN_CHANGED -> ResetReason.TOKEN_CHANGED
        SDKResetReason.MANUAL -> ResetReason.MANUAL
    }
}

/**
 * Inverse of fromDomain, so a round trip gives back the starting value.
 */
internal fun ResetReason.toDomain(): SDKResetReason {
    return when (this) {
        ResetReason.REQUESTED -> SDKResetReason.REQUESTED
        ResetReason.INSTALL -> SDKResetReason.INSTALL
        ResetReason.TOKEN_CHANGED -> SDKResetReason.TOKEN_CHANGED
        ResetReason.MANUAL -> SDKResetReason.MANUAL
    }
}
