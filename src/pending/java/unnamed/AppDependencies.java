/*
 * Builds the app's dependency chain from a Context and hands out a DependencyBundle on each get()
 * call.
 */
package unnamed;

import android.content.Context;

public final class AppDependencies implements InstanceSupplier {
    public final CachingProvider provider;

    public AppDependencies(Context context) {
        ContextHolder contextHolder = new ContextHolder(context);
        CachingProvider provider = CachingProvider.create(ChatBody.DEFAULT);
        WebVideoCodecHelper webVideoCodecHelper = new WebVideoCodecHelper(contextHolder, (byte) 29);
        CachingProvider typedProvider = CachingProvider.create(new TypedHolder(contextHolder, provider, webVideoCodecHelper));
        // The outer provider wraps a second AppDependencies over typedProvider, so get() here
        // wraps whatever that inner instance's get() produces.
        this.provider = CachingProvider.create(new AppDependencies(typedProvider));
    }

    public AppDependencies(CachingProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Builds a new bundle on every call; the cast throws if the provider's value is not a
        // DependencySource.
        return new DependencyBundle((DependencySource) this.provider.get());
    }
}
