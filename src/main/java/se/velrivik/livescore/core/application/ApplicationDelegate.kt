/*
 * Contract with a single no-argument initialize call that returns nothing.
 */
package se.velrivik.livescore.core.application

interface ApplicationDelegate {

    fun initialize()
}
