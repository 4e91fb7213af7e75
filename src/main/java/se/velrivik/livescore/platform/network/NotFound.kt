/*
 * Turns an HTTP response into a throwable whose message is the response status.
 */
package se.velrivik.livescore.platform.network

import io.ktor.client.statement.HttpResponse

class NotFound(response: HttpResponse) : Throwable(response.status.toString())
