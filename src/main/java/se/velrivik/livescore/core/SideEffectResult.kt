/*
 * Empty marker type that Reducer implementations accept as their second input.
 */
package se.velrivik.livescore.core

interface SideEffectResult {
}
