/*
 * Produces extractors; the overload taking a URI and response headers ignores both and returns the
 * no-argument result.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    default Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return this.createExtractors();
    }
}
