/*
 * Exception carrying the HTTP status text of an expired-session response.
 */
package se.velrivik.livescore.profile.model

import io.ktor.client.statement.HttpResponse

internal class SessionExpired(response: HttpResponse) : Throwable(response.status.toString())
