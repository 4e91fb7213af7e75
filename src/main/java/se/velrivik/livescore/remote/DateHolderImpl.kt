package se.velrivik.livescore.remote

import java.util.Date

/**
 * Keeps the date in memory only; serverDate starts out null.
 */
class DateHolderImpl : DateHolder {
    override var serverDate: Date? = null
}
