/*
 * Creates three lazy providers when the class loads, each from a ProviderFactory2 with kind byte
 * 16, 17 or 18, plus one EmptyStateData holding four nulls.
 */
package unnamed;

public abstract class Singletons {
    public static final LazyHelper SECOND_PROVIDER;
    public static final LazyHelper THIRD_PROVIDER;
    public static final LazyHelper FIRST_PROVIDER;
    public static final EmptyStateData EMPTY_STATE;

    static {
        FIRST_PROVIDER = LazyBuilderKt.create(new ProviderFactory2(((byte)16)));
        SECOND_PROVIDER = LazyBuilderKt.create(new ProviderFactory2(((byte)17)));
        THIRD_PROVIDER = LazyBuilderKt.create(new ProviderFactory2(((byte)18)));
        EMPTY_STATE = new EmptyStateData(null, null, null, null);
    }
}
