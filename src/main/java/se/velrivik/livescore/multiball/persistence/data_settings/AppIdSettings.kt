/*
 * Declares the two stored app ID values as read-write properties.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

interface AppIdSettings {
    var monorailAppId: Int
    var multiballAppId: Int
}
