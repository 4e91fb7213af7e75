/*
 * Contract returning the current PhoneServicesState through getState.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

interface PhoneServicesSettings {
    fun getState(): PhoneServicesState
}
