package com.zenromex.client.core

import unnamed.ApiResponse

/**
 * The message is the response status as text. The response itself is not retained.
 */
class NoContent(response: ApiResponse) : kotlin.Throwable(response.status().toString())
