/*
 * Throwable built from an ApiResponse, using its status text as message.
 */
package com.zenromex.client.core

import unnamed.ApiResponse

class ServiceUnavailable(response: ApiResponse) : kotlin.Throwable(response.status().toString())
