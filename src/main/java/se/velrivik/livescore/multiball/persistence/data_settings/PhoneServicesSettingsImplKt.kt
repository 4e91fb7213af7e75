/*
 * Preference key names for the phone services check: presence, result code and success flag per
 * service, all written together by initState.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

internal object Keys {

    const val IS_HUAWEI: String = "settings.is_huawei"
    const val HMS_RESULT_CODE: String = "settings.hms_result"

    const val IS_GMS: String = "settings.is_gms"
    const val GMS_RESULT_CODE: String = "settings.gms_result"

    const val IS_GMS_SUCCESS: String = "settings.gms_success"
    const val IS_HMS_SUCCESS: String = "settings.hms_success"
}
