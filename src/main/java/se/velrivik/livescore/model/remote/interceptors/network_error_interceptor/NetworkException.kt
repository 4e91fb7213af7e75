/*
 * Unchecked exceptions for network failures; private constructors limit subclasses to Http, whose
 * message is the body, and Io, which keeps its IOException cause.
 */
package se.velrivik.livescore.model.remote.interceptors.network_error_interceptor

import java.io.IOException

sealed class NetworkException : RuntimeException {

    private constructor(error: String) : super(error)
    private constructor(error: String, parent: IOException) : super(error, parent)

    class Http(requestId: Long, code: Int, body: String) : NetworkException(body)
    class Io(error: String, parent: IOException) : NetworkException(error, parent)

}
