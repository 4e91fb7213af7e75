/*
 * Factory described by an index, a source, a kind and a stamp. create resolves the source against
 * the given scope and wraps the result, together with the other three values, in a BoundProvider.
 * Equality and hashing use all four fields.
 */
package unnamed;

public final class ProviderBinding implements ProviderFactory {
    public final int index;
    public final SourceFactory source;
    public final ProviderKind kind;
    public final long stamp;

    public ProviderBinding(int index, SourceFactory source, ProviderKind kind, long stamp) {
        this.index = index;
        this.source = source;
        this.kind = kind;
        this.stamp = stamp;
    }

    @Override
    public final ProviderHandle create(ProviderScope scope) {
        return new BoundProvider(this.index, this.source.resolve(scope), this.kind, this.stamp);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ProviderBinding) {
            ProviderBinding other = (ProviderBinding) obj;
            // kind is compared by identity, and the source by equals.
            if (other.index == this.index && other.source.equals(this.source) && other.kind == this.kind && other.stamp == this.stamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash, equal to ((index*31 + sourceHash)*31 + kindHash)*31 +
        // Long.hashCode(stamp); int overflow wraps.
        return Long.hashCode(this.stamp) + ((this.kind.hashCode() + ((this.source.hashCode() + (this.index * 31)) * 31)) * 31);
    }
}
