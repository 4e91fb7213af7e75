/*
 * Reset reasons with remote names; fromString returns null, not a fallback, for a null or unknown
 * name.
 */
package se.velrivik.livescore.domain.notifications

enum class ResetReason(val remoteName: String) {
    REQUESTED("requested"),
    INSTALL("install"),
    TOKEN_CHANGED("token_changed"),
    MANUAL("manual");

    companion object {
        fun fromString(remoteName: String?) = values().find { it.remoteName == remoteName }
    }
}
