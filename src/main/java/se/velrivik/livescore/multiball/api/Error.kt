/*
 * Treats unknown-host and socket-timeout errors as no connection; any other throwable is not.
 */
package se.velrivik.livescore.multiball.api

import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.isNoConnection() = this is UnknownHostException || this is SocketTimeoutException
