/*
 * Builds a KeyObject from a MultiTypeHolder, or fails with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface AeadKeyFactory {
   KeyObject create(MultiTypeHolder input) throws GeneralSecurityException;
}
