/*
 * Failure whose message is the response's HTTP status text.
 */
package se.velrivik.livescore.platform.network

import io.ktor.client.statement.HttpResponse

class Unauthorized(response: HttpResponse) : Throwable(
    response.status.toString()
)
