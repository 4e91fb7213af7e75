/*
 * Logging contract with error and debug methods, each taking a tag.
 */
package se.velrivik.livescore.utils.network

interface EitherRxCallAdapterLogger {
    fun e(tag: String, message: String, throwable: Throwable)

    fun d(tag: String, message: String)
}
