package se.velrivik.livescore.model.remote.interceptors.serverdateinterceptor

import java.util.Date

/**
 * Proxy that stores the last received server date
 */
interface ServerDateProxy {
    /**
     * Each call replaces the previously stored date.
     */
    fun putServerDate(date: Date)
}
