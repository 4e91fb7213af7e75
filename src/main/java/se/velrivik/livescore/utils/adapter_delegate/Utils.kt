/*
 * Hands out ids 1, 2, 3 and so on from one shared atomic counter.
 */
package se.velrivik.livescore.utils.adapter_delegate

import java.util.concurrent.atomic.AtomicLong

private val sequentialIdCounter = AtomicLong(1)
fun generateSequentialIdForItem() = sequentialIdCounter.andIncrement
