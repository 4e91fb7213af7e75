/*
 * Throwable whose message is taken from the ApiResponse status text.
 */
package com.zenromex.client.core

import unnamed.ApiResponse

class Unauthorized(response: ApiResponse) : kotlin.Throwable(response.status().toString())
