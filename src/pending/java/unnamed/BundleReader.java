/*
 * Single-method contract for reading an Object out of an Android Bundle, given an extra fc2
 * argument.
 */
package unnamed;

import android.os.Bundle;

public interface BundleReader {
    Object read(Bundle bundle, fc2 continuation);
}
