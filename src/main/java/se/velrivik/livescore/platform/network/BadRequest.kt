/*
 * Throwable whose message is the HTTP response's status text.
 */
package se.velrivik.livescore.platform.network

import io.ktor.client.statement.HttpResponse

class BadRequest(response: HttpResponse): Throwable(response.status.toString())
