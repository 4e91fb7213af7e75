/*
 * Read-only team properties for implementers; id, name and isNational are required, while every
 * other property may be null.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

interface TeamContract {

    val id: Long

    val name: String

    val ageGroup: Int?

    val sex: Sex?

    val isNational: Boolean

    val badgeImage: Image?

    val mainColor: List<Int>?

    val region: Region?

    val backgroundImage: Image?

}
