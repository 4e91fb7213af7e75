/*
 * Decoding failure keeping the response status as message, original exception as cause.
 */
package se.velrivik.livescore.profile.model

import io.ktor.client.statement.HttpResponse

internal class UnpackError(response: HttpResponse, cause: Throwable) : Throwable(response.status.toString(), cause)
