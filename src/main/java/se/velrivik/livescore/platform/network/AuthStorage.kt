/*
 * A pair of mutable tokens; InMemory keeps them only in this object and never persists them.
 */
package se.velrivik.livescore.platform.network

interface AuthStorage {
    var accessToken: String?
    var refreshToken: String?

    object InMemory : AuthStorage {
        override var accessToken: String? = ""

        override var refreshToken: String? = ""
    }
}
