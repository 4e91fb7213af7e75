/*
 * Throwable whose message is the status text of the given ApiResponse.
 */
package com.zenromex.client.core

import unnamed.ApiResponse

class BadRequest(response: ApiResponse) : kotlin.Throwable(response.status().toString())
