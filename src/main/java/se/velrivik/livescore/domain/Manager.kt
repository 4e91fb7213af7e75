/*
 * Models a manager and derives a single display name from its fields.
 */
package se.velrivik.livescore.domain

data class Manager(
  val id: Long,
  val birthDate: CalendarDate?,
  val firstName: String?,
  val lastName: String?,
  val nickname: String?,
  val sex: Sex?
)

/**
 * The nickname wins, then both names as "first last", then whichever one exists, else "".
 */
val Manager.shownName: String
    get() = nickname
        ?: if (firstName == null || lastName == null) lastName ?: firstName ?: ""
        else "$firstName $lastName"
