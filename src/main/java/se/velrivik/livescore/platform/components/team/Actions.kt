/*
 * Groups two team callbacks: follow receives a Boolean, open takes no argument.
 */
package se.velrivik.livescore.platform.components.team

data class Actions(
    val follow: (Boolean) -> Unit,
    val open: () -> Unit
)
