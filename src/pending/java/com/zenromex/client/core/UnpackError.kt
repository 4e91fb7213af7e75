/*
 * Throwable keeping the original cause, with the ApiResponse status text as message.
 */
package com.zenromex.client.core

import unnamed.ApiResponse

class UnpackError(response: ApiResponse, cause: kotlin.Throwable) : kotlin.Throwable(response.status().toString(), cause)
