/*
 * Builds shared MAC configurations once, at class load, through the HmacConfig and CmacConfig
 * builders, all with the no-prefix variant. SMALL_CACHE uses SHA256 with key size 32 and tag size
 * 16. smallNativeNoDynamicConfig uses SHA512 with key size 64 and tag size 64. POOL_CONFIG is a
 * CMAC config with key size 32 and tag size 16. The builds run one after another inside the
 * labeled block, each in its own try.
 */
package unnamed;

public abstract class CacheDefaults {
    public static final HmacConfig SMALL_CACHE;

    public static final HmacConfig smallNativeNoDynamicConfig;

    public static final CmacConfig POOL_CONFIG;

    static {
        HashKind sha512 = HashKind.SHA512;
        Integer sixtyFour = 64;
        HashKind sha256 = HashKind.SHA256;
        OutputVariant variant = OutputVariant.NO_PREFIX;
        Integer thirtyTwo = 32;
        // The locals start null and are copied into the final fields only at the end, so each
        // static final is assigned exactly once however the block is left.
        HmacConfig smallCache = null;
        HmacConfig largeConfig = null;
        CmacConfig poolConfig = null;
        build: {
            try {
                HmacConfigBuilder builder = HmacConfig.builder();
                builder.keySize = thirtyTwo;
                builder.tagSize = 16;
                builder.variant = variant;
                builder.hashType = sha256;
                smallCache = builder.build();
            } catch (Exception e) {
                // A build exception goes to CryptoErrors.rethrow. Should that return, the labeled
                // break skips every later build and leaves their fields null.
                CryptoErrors.rethrow(e);
                break build;
            }
            try {
                HmacConfigBuilder builder = HmacConfig.builder();
                builder.keySize = thirtyTwo;
                builder.tagSize = thirtyTwo;
                builder.variant = variant;
                builder.hashType = sha256;
                builder.build();
            } catch (Exception e) {
                CryptoErrors.rethrow(e);
                break build;
            }
            try {
                HmacConfigBuilder builder = HmacConfig.builder();
                builder.keySize = sixtyFour;
                builder.tagSize = thirtyTwo;
                builder.variant = variant;
                builder.hashType = sha512;
                builder.build();
            } catch (Exception e) {
                CryptoErrors.rethrow(e);
                break build;
            }
            try {
                HmacConfigBuilder builder = HmacConfig.builder();
                builder.keySize = sixtyFour;
                builder.tagSize = sixtyFour;
                builder.variant = variant;
                builder.hashType = sha512;
                largeConfig = builder.build();
            } catch (Exception e) {
                CryptoErrors.rethrow(e);
                break build;
            }
            try {
                CmacConfigBuilder builder = CmacConfig.builder();
                // The CMAC builder takes its sizes through setters, while the HMAC builder uses
                // public fields.
                builder.setKeySize(32);
                builder.setTagSize(16);
                builder.variant = CmacVariant.NO_PREFIX;
                poolConfig = builder.build();
            } catch (Exception e) {
                CryptoErrors.rethrow(e);
                break build;
            }
        }
        SMALL_CACHE = smallCache;
        smallNativeNoDynamicConfig = largeConfig;
        POOL_CONFIG = poolConfig;
    }
}
