/*
 * Throwable whose message is the status text of a Ktor HttpResponse.
 */
package com.zenromex.client.core

import io.ktor.client.statement.HttpResponse

class NoContent(response: HttpResponse) : kotlin.Throwable(response.status.toString())
