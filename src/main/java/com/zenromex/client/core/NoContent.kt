package com.zenromex.client.core

import io.ktor.client.statement.HttpResponse as ApiResponse

/**
 * The message is the response status as text. The response itself is not retained.
 */
class NoContent(response: ApiResponse) : kotlin.Throwable(response.status.toString())
