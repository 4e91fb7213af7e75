/*
 * Maps a ProviderRequest to a ProviderDescriptor; hashCode is only redeclared from Object, which
 * adds no requirement for implementers.
 */
package unnamed;

public interface ProviderFactory {
    ProviderDescriptor createDescriptor(ProviderRequest request);

    @Override
    int hashCode();
}
