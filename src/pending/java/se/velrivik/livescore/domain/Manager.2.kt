package se.velrivik.livescore.domain

/**
 * Nickname first; both names give "First Last", else whichever exists, else empty.
 */
val Manager.shownName: String
    get() = nickname
        ?: if (firstName == null || lastName == null) lastName ?: firstName ?: ""
        else "$firstName $lastName"
