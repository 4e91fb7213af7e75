/*
 * Returns a cipher object for a transformation, failing on unsupported algorithm or padding.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherProvider {
    Object getInstance(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
