/*
 * Holds one HttpCacheBoundaryInterface reference, fixed at construction and exposed as a public
 * final field.
 */
package unnamed;

import org.chromium.support_lib_boundary.HttpCacheBoundaryInterface;

public final class HttpCacheHolder {
    public final HttpCacheBoundaryInterface boundary;

    public HttpCacheHolder(HttpCacheBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
