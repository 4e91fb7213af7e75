/*
 * Finds a certificate's trusted issuer by invoking a reflected method on the trust manager and
 * reading the returned anchor's certificate; an access failure goes to an assertion helper.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

// Looks up the trusted issuer of a certificate by reflectively calling the trust manager's lookup method.
data class CustomTrustRootIndex(val trustManager: X509TrustManager, val findByIssuerAndSignatureMethod: Method) : TrustRootIndex {
    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        return try {
            val result = findByIssuerAndSignatureMethod.invoke(trustManager, certificate) as TrustAnchor
            result.trustedCert;
        } catch (e: IllegalAccessException) {
            throwAssertionErrorWithCause("unable to get issues and signature", e)
            null
        } catch (e: InvocationTargetException) {
            // An exception raised inside the reflected lookup is treated as no issuer found.
            null
        }
    }
}
