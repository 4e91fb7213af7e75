/*
 * Throwable for any response, messaged with the ApiResponse status text.
 */
package com.zenromex.client.core

import unnamed.ApiResponse

class UnhandledError(response: ApiResponse) : kotlin.Throwable(response.status().toString())
