/*
 * Declares a feature toggle that is identified by a string key.
 */
package se.velrivik.livescore.toggle

interface Feature<out T> {

    val key: String

}
