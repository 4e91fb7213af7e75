/*
 * Extensions on libphonenumber's PhoneNumberUtil for the phone form. They build a Country from a
 * calling code or a region code, produce a sample mobile number to use as an input hint, and check
 * a typed national number against a calling code.
 */
package se.velrivik.livescore.profile

import io.michaelrocks.libphonenumber.android.Phonenumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import okhttp3.internal.toLongOrDefault
import se.velrivik.livescore.profile.model.Country

internal fun PhoneNumberUtil.getCountry(countryCode: Int?): Country {
    // A null calling code falls back to 0, which matches no region.
    val region = getRegionCodeForCountryCode(countryCode ?: 0)
    return Country(
        countryCode = countryCode,
        regionCode = region
    )
}

/**
 * The hint is empty when the region has no example mobile number.
 */
internal fun PhoneNumberUtil.getHint(country: Country): String =
    getExampleNumberForType(country.regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE)
        ?.nationalNumber
        ?.toString()
        .orEmpty()

internal fun PhoneNumberUtil.validate(countryCode: Int?, phone: String): Boolean {
    val phoneNumber = Phonenumber.PhoneNumber()
    phoneNumber.setCountryCode(countryCode ?: 0)
    // Text that is not a plain integer, such as one with spaces or a plus sign, becomes national
    // number 0 instead of throwing.
    phoneNumber.setNationalNumber(phone.toLongOrDefault(0))
    return isValidNumber(phoneNumber)
}

internal fun PhoneNumberUtil.getCountry(regionCode: String): Country {
    // The region is uppercased so that input like "se" matches the library's uppercase region
    // codes, giving "SE".
    val iso = getCountryCodeForRegion(regionCode.uppercase())
    val upperRegionCode = regionCode.uppercase()
    return Country(
        countryCode = iso,
        regionCode = upperRegionCode
    )
}
