/*
 * Throwable carrying the status text of an ApiResponse as message.
 */
package com.zenromex.client.core

import unnamed.ApiResponse

class TooManyRequests(response: ApiResponse) : Throwable(response.status().toString())
