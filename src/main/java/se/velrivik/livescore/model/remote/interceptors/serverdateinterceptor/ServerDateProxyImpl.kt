/*
 * Writes each date it receives to the DateHolder, overwriting the previous one, so only the latest
 * stays.
 */
package se.velrivik.livescore.model.remote.interceptors.serverdateinterceptor

import java.util.Date

import se.velrivik.livescore.remote.DateHolder

class ServerDateProxyImpl(
    private val dateHolder: DateHolder
) : ServerDateProxy {

    override fun putServerDate(date: Date) {
        dateHolder.serverDate = date
    }

}
