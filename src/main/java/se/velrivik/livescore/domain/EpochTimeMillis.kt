/*
 * Wraps a Long millisecond time in an inline value class.
 */
package se.velrivik.livescore.domain

import kotlin.jvm.JvmInline

@JvmInline
value class EpochTimeMillis(val time: Long)
