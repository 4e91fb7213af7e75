/*
 * Throwable built from an HTTP response, carrying its status as the message.
 */
package se.velrivik.livescore.profile.model

import io.ktor.client.statement.HttpResponse

class BadRequest(response: HttpResponse) : Throwable(response.status.toString())
