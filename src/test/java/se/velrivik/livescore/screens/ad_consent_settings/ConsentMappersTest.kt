/*
 * Checks the pure mapping functions: a UMP FormError to its AdConsentState, and a TCF bit string
 * read by one-based id.
 */
package se.velrivik.livescore.screens.ad_consent_settings

import com.google.android.ump.FormError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConsentMappersTest {

    @Test
    fun consentFormErrorsMapToTheirStates() {
        assertEquals(AdConsentState.Error.Internet("offline"), FormError(FormError.ErrorCode.INTERNET_ERROR, "offline").toAdConsentState())
        // Code 4 maps to TimeOut, keeping the message.
        assertEquals(AdConsentState.Error.TimeOut("slow"), FormError(4, "slow").toAdConsentState())
        // An unlisted code such as 99 falls back to Unknown.
        assertTrue(FormError(99, "?").toAdConsentState() is AdConsentState.Error.Unknown)
    }

    @Test
    fun consentForIdReadsTheOneBasedPurposeBit() {
        // Id 2 reads the second character, '1'; id 1 reads '0'.
        assertTrue("0110".consentForId(2))
        assertFalse("0110".consentForId(1))
        // An id past the string's end, or a null string, gives false.
        assertFalse("0110".consentForId(5))
        assertFalse((null as String?).consentForId(1))
    }
}
