/*
 * Provider2 that wraps whatever its supplier yields on each get: kind 0 yields a ServiceAdapter
 * around a SessionIdFactory, and any other kind a ResponseAdapter around a ResponseResult.
 */
package unnamed;

public final class SwitchingProvider implements Provider2 {
    public final byte kind;
    public final Provider2 supplier;

    public SwitchingProvider(Provider2 provider, byte kind) {
        this.kind = kind;
        this.supplier = provider;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        kd9 supplier = this.supplier;
        switch (kind) {
            case 0:
                // Each call pulls a fresh value from the supplier and builds a new adapter, so
                // nothing is cached here.
                return new ServiceAdapter((SessionIdFactory) supplier.get());
            default:
                return new ResponseAdapter((ResponseResult) supplier.get());
        }
    }
}
