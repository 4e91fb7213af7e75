/*
 * Shares a date that the server reports; it is null until something sets it.
 */
package se.velrivik.livescore.remote

import java.util.Date

interface DateHolder {
    var serverDate: Date?
}
