/*
 * Holds TimeOutLRU's default expiry window, one day in milliseconds.
 */
@file:JvmName("TimeOutLRUKt")

package se.velrivik.livescore.image_loader.picasso

import java.util.concurrent.TimeUnit

internal val defaultTimeoutMillis = TimeUnit.DAYS.toMillis(1)
