/*
 * Runtime-visible function annotation requesting fixed-delay retries; by default three retries one
 * second apart.
 */
package se.velrivik.livescore.utils.network

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConstantBackoff(
    val retries: Int = 3,
    val retryIntervalInMillis: Long = 1000
)
