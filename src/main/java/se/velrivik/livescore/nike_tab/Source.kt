/*
 * Marks a source as either Live or Demo. The enum holds no data or behaviour of its own.
 */
package se.velrivik.livescore.nike_tab

internal enum class Source { Live, Demo }
