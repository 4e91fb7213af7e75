/*
 * Throwable that keeps the ApiResponse status text as its message.
 */
package com.zenromex.client.core

import unnamed.ApiResponse

class SessionExpired(response: ApiResponse) : Throwable(response.status().toString())
