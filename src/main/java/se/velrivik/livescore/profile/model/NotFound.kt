/*
 * Exception carrying only the HTTP status text of a response.
 */
package se.velrivik.livescore.profile.model

import io.ktor.client.statement.HttpResponse

class NotFound(response: HttpResponse) : Throwable(response.status.toString())
