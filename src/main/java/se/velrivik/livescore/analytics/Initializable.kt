/*
 * Lets a component report whether it is set up, and set itself up.
 */
package se.velrivik.livescore.analytics

interface Initializable {
    fun isInitialized(): Boolean
    fun initialize()
}
