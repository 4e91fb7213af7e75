/*
 * Throwable wrapping a lower-level cause; its message comes from the cause's toString.
 */
package com.zenromex.client.core

class ConnectionProblem(cause: kotlin.Throwable) : kotlin.Throwable(cause)
