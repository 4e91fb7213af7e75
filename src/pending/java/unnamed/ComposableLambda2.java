/*
 * Composable content lambda that renders either a surface or an image from a fixed pair of
 * booleans, a provider source, a content state and a size spec; kind picks which.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final byte kind;
    public final boolean first;
    public final boolean second;
    public final ProviderSource providerSource;
    public final ContentState contentState;
    public final SizeSpec sizeSpec;

    public ComposableLambda2(boolean z, boolean z2, ProviderSource providerSource, ContentState contentState, SizeSpec sizeSpec, byte b) {
        this.kind = b;
        this.first = z;
        this.second = z2;
        this.providerSource = providerSource;
        this.contentState = contentState;
        this.sizeSpec = sizeSpec;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean z = false;
        // Kind 0 renders through SurfaceDefaults; every other kind value falls to the
        // ImageDefaults branch.
        switch (this.kind) {
            case 0:
                xt4 composer = (xt4) obj;
                int flags = ((Number) obj2).intValue();
                // z is true unless the low two bits of flags equal 2, so flags 2 or 6 give false
                // and flags 0, 1 or 3 give true.
                if ((flags & 3) != 2) {
                    z = true;
                }
                // When composer.S returns true the surface is rendered; otherwise composer.V is
                // called and nothing is drawn.
                if (composer.S(flags & 1, z)) {
                    SurfaceDefaults surfaceDefaults = SurfaceDefaults.INSTANCE;
                    // For kind 0 providerSource must be an ItemProvider2, or this cast throws
                    // ClassCastException.
                    ItemProvider2 itemProvider2 = (ItemProvider2) this.providerSource;
                    // Null is passed for the fourth argument and 0.0f for both float arguments;
                    // the two trailing ints are fixed constants, independent of the incoming
                    // flags.
                    surfaceDefaults.render(this.first, this.second, itemProvider2, null, this.contentState, this.sizeSpec, 0.0f, 0.0f, composer, 100663296, 200);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            default:
                xt4 composer2 = (xt4) obj;
                int flags2 = ((Number) obj2).intValue();
                if ((flags2 & 3) != 2) {
                    z = true;
                }
                if (composer2.S(flags2 & 1, z)) {
                    ImageDefaults imageDefaults = ImageDefaults.INSTANCE;
                    boolean z2 = this.first;
                    boolean z3 = this.second;
                    ProviderSource providerSource2 = this.providerSource;
                    ContentState contentState = this.contentState;
                    SizeSpec sizeSpec = this.sizeSpec;
                    // Unlike the surface branch, providerSource is passed uncast, so any
                    // ProviderSource works here.
                    imageDefaults.render(z2, z3, providerSource2, contentState, sizeSpec, composer2, 114822144);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
        }
    }
}
