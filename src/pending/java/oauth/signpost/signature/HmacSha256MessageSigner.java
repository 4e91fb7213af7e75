/*
 * Signs an OAuth request with HMAC-SHA256. The key is the percent-encoded consumer secret and
 * token secret joined by '&'. The message is the UTF-8 signature base string built from the
 * request and its parameters, and the result is returned as Base64 text. Crypto and encoding
 * failures are rethrown as OAuthMessageSignerException.
 */
package oauth.signpost.signature;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import oauth.signpost.OAuth;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.http.HttpParameters;

import request.SignableRequest;

public class HmacSha256MessageSigner extends OAuthMessageSigner {
    @Override
    public String sign(SignableRequest request, HttpParameters requestParameters)
            throws OAuthMessageSignerException {
        try {
            // The '&' is always present, so the key keeps both parts even when one secret encodes
            // to nothing.
            String keyString = OAuth.percentEncode(getConsumerSecret())
                    + '&' + OAuth.percentEncode(getTokenSecret());
            byte[] keyBytes = keyString.getBytes("UTF-8");

            SecretKeySpec key = new SecretKeySpec(keyBytes, "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);

            String sbs = new SignatureBaseString(request, requestParameters).generate();
            // Writes the base string to the library's debug output before signing.
            OAuth.debugOut("", sbs);

            byte[] text = sbs.getBytes("UTF-8");

            // trim removes any trailing whitespace or line break that the Base64 encoding adds.
            return base64Encode(mac.doFinal(text)).trim();

        } catch (GeneralSecurityException e) {
            throw new OAuthMessageSignerException(e);
        } catch (UnsupportedEncodingException e) {
            throw new OAuthMessageSignerException(e);
        }
    }

    @Override
    public String getSignatureMethod() {
        // The method name reported for this signer, which must match the algorithm used in sign.
        return "HMAC-SHA256";
    }
}
