/*
 * Navigation targets for the edit screen, each carrying an id and a name.
 */
package se.velrivik.livescore.screens.edit_screen

sealed class NavigateTo {
    abstract val id: Long
    abstract val name: String
    /**
     * The defaults let an error target be built with no arguments: id -1 and an empty name.
     */
    data class Error(
        override val id: Long = -1,
        override val name: String = ""
    ) : NavigateTo()

    data class Player(
        override val id: Long,
        override val name: String
    ) : NavigateTo()

    data class Team(
        override val id: Long,
        override val name: String,
        val team: se.velrivik.livescore.domain.Team
    ) : NavigateTo()

    /**
     * ageGroup may be null and is passed as-is to the tournament screen.
     */
    data class Tournament(
        override val id: Long,
        override val name: String,
        val ageGroup: Int?
    ) : NavigateTo()
}
