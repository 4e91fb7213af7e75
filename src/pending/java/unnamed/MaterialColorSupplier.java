/*
 * Adapts a source object to ColorSupplier by returning its c field on every call.
 */
package unnamed;

public final class MaterialColorSupplier implements ColorSupplier {
    public final androidx.compose.material3.c source;

    public MaterialColorSupplier(androidx.compose.material3.c source) {
        this.source = source;
    }

    @Override
    public final long getColor() {
        return source.c;
    }
}
