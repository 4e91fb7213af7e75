/*
 * Single-method callback contract taking no arguments and returning nothing.
 */
package se.velrivik.livescore.misc

interface OnExperimentsLoadedListener {
    fun onLoaded()
}
