/*
 * Plain value holding the retry count and delay read from ConstantBackoff.
 */
package se.velrivik.livescore.utils.network

data class ConstantBackoffInfo(
    val nrOfRetries: Int,
    val retryIntervalInMillis: Long
)
