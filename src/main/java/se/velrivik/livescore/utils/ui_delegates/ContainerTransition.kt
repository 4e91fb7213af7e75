/*
 * Declares one operation that applies a named container transition, optionally postponing its
 * start.
 */
package se.velrivik.livescore.utils.ui_delegates

interface ContainerTransition {
    fun containerTransition(transitionName: String, delay: Boolean)
}
