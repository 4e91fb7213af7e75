/*
 * Sealed type for failed requests: HTTP status errors carry a code and reason, while I/O and all
 * other errors keep only the original throwable. toNetworkError classifies a throwable the same
 * way EitherRxCallAdapter does inside its stream.
 */
package se.velrivik.livescore.utils.network

import retrofit2.HttpException
import java.io.IOException

sealed class NetworkError {
    abstract val error: Throwable

    data class Http(
        override val error: HttpException,
        val code: Int,
        val reason: String
    ) : NetworkError()

    data class Io(
        override val error: IOException
    ) : NetworkError()

    data class Unknown(
        override val error: Throwable
    ) : NetworkError()
}

fun Throwable.toNetworkError(): NetworkError = when (this) {
    is HttpException -> NetworkError.Http(
        error = this,
        code = this.code(),
        reason = this.message()
    )
    is IOException -> NetworkError.Io(
        error = this
    )
    else -> NetworkError.Unknown(
        error = this
    )
}
