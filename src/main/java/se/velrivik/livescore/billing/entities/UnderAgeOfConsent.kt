package se.velrivik.livescore.billing.entities

/** Whether the user is under the age of consent. */
enum class UnderAgeOfConsent { Unspecified, True, False }
