/*
 * Throwable that carries only the requested path as its message.
 */
package com.zenromex.client.core

class NotFound(path: String) : kotlin.Throwable(path)
