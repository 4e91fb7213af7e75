/*
 * Exception for ad loading failures, carrying a plain message text.
 */
package com.zenromex.ads.backend

class LoadAdException(message: String) : Exception(message)
