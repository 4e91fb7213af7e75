/*
 * Describes a phone-services state and carries the raw Huawei and Google result codes in every
 * case. Success.Google turns on both the in-app purchase and the notification functions.
 * Success.Huawei and Error turn both off, so callers can branch on the two flags without matching
 * the subtype. Error also records whether HMS and GMS were found.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

sealed class PhoneServicesState {
    abstract val huaweiResult: Int
    abstract val googleResult: Int
    abstract val isIAPFunctionEnabled: Boolean
    abstract val isNotificationFunctionEnabled: Boolean

    sealed class Success : PhoneServicesState() {
        data class Google(
            override val huaweiResult: Int,
            override val googleResult: Int
        ) : Success() {
            override val isIAPFunctionEnabled: Boolean
                get() = true
            override val isNotificationFunctionEnabled: Boolean
                get() = true
        }

        data class Huawei(
            override val huaweiResult: Int,
            override val googleResult: Int
        ) : Success() {
            override val isIAPFunctionEnabled: Boolean
                get() = false
            override val isNotificationFunctionEnabled: Boolean
                get() = false
        }
    }

    data class Error(
        override val huaweiResult: Int,
        override val googleResult: Int,
        val hasHMS: Boolean,
        val hasGMS: Boolean
    ) : PhoneServicesState() {
        override val isIAPFunctionEnabled: Boolean
            get() = false
        override val isNotificationFunctionEnabled: Boolean
            get() = false
    }
}
