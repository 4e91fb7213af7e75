/*
 * Configures and builds a Cronet engine. Setters record options in inherited fields and return
 * this so calls chain. When an argument fails validation, they report it through Errors and return
 * null instead. build fills in a default user agent if none was set and hands the whole builder to
 * NativeEngineContext, so every option must be set before build.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.net.IDN;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ICronetEngineBuilder;
import org.chromium.net.ProxyOptions;

public final class NativeEngineBuilder extends EngineBuilderBase {
    public static final AtomicLong COUNTER = new AtomicLong(0L);

    @Override
    public final ICronetEngineBuilder addPublicKeyPins(String str, Set set, boolean z, Date date) {
        // Null arguments throw NullPointerException with these messages before any other check.
        Objects.requireNonNull(str, "The hostname cannot be null.");
        Objects.requireNonNull(set, "The set of SHA256 pins cannot be null.");
        Objects.requireNonNull(date, "The pin expiration date cannot be null.");
        // Hostnames are rejected in order: a digits-and-dots match, more than 255 characters, then
        // IDN conversion failure. Each rejection stops the call before any pin is examined.
        if (EngineBuilderBase.INVALID_HOSTNAME_PATTERN.matcher(str).matches()) {
            Errors.reportInvalid(ResourceUtils.join("Hostname ", str, " is illegal. A hostname should not consist of digits and/or dots only."));
            return null;
        }
        if (str.length() > 255) {
            Errors.reportInvalid(ResourceUtils.join("Hostname ", str, " is too long. The name of the host does not comply with RFC 1122 and RFC 1123."));
            return null;
        }
        try {
            // Flag 2 is IDN.USE_STD3_ASCII_RULES. Only the exception matters, and the converted
            // name is not kept.
            IDN.toASCII(str, 2);
        } catch (IllegalArgumentException unused) {
            Errors.reportInvalid(ResourceUtils.join("Hostname ", str, " is illegal. The name of the host does not comply with RFC 1122 and RFC 1123."));
            return null;
        }
        HashMap map = new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            byte[] bArr = (byte[]) it.next();
            // Every pin must be a 32-byte array, the length of a SHA-256 digest. One bad pin
            // rejects the whole call, and nothing is added.
            if (bArr != null && bArr.length == 32) {
                // Keying by Base64 text merges pins with equal bytes: two distinct arrays holding
                // the same 32 bytes are stored once.
                map.put(Base64.encodeToString(bArr, 0), bArr);
            } else {
                Errors.reportInvalid("Public key pin is invalid");
                return null;
            }
        }
        byte[][] bArr2 = (byte[][]) map.values().toArray(new byte[map.size()][]);
        BuilderOption option = new BuilderOption((byte) 2, str, bArr2, z, date);
        this.publicKeyPins.add(option);
        return this;
    }

    @Override
    public final ICronetEngineBuilder addQuicHint(String str, int i, int i2) {
        // Any host containing a slash is rejected before the hint is recorded.
        if (str.contains("/")) {
            Errors.reportInvalid("Illegal QUIC Hint Host: ".concat(str));
            return null;
        }
        BuilderOption option = new BuilderOption((byte) 3, str, i, i2);
        this.quicHints.add(option);
        return this;
    }

    @Override
    public final ExperimentalCronetEngine build() {
        // Because the default is filled only here, a value from setUserAgent always wins.
        if (this.userAgent == null) {
            this.userAgent = LazyListUtils.defaultUserAgent(this.context);
        }
        return new NativeEngineContext(this);
    }

    @Override
    public final ICronetEngineBuilder enableBrotli(boolean z) {
        this.brotliEnabled = z;
        return this;
    }

    @Override
    public final ICronetEngineBuilder enableHttp2(boolean z) {
        this.http2Enabled = z;
        return this;
    }

    @Override
    public final ICronetEngineBuilder enableHttpCache(int i, long j) {
        HttpCacheSetting cacheSetting = HttpCacheSetting.fromPublicBuilderCacheMode(i);
        // A cache mode of type 1 needs a storage path, so setStoragePath must come before
        // enableHttpCache in that case. Otherwise the call fails.
        if (cacheSetting.getType() == 1 && this.storagePath == null) {
            Errors.reportInvalid("Storage path must be set");
            return null;
        }
        this.httpCacheMode = cacheSetting;
        return this;
    }

    @Override
    public final ICronetEngineBuilder enableNetworkQualityEstimator(boolean z) {
        this.networkQualityEstimatorEnabled = z;
        return this;
    }

    @Override
    public final ICronetEngineBuilder enablePublicKeyPinningBypassForLocalTrustAnchors(boolean z) {
        this.publicKeyPinningBypass = z;
        return this;
    }

    @Override
    public final ICronetEngineBuilder enableQuic(boolean z) {
        this.quicEnabled = z;
        return this;
    }

    @Override
    public final ICronetEngineBuilder enableSdch(boolean z) {
        return this;
    }

    @Override
    public final ICronetEngineBuilder setExperimentalOptions(String str) {
        this.experimentalOptions = str;
        return this;
    }

    @Override
    public final ICronetEngineBuilder setLibraryLoader(CronetEngine.Builder.LibraryLoader libraryLoader) {
        return this;
    }

    @Override
    public final ICronetEngineBuilder setProxyOptions(ProxyOptions proxyOptions) {
        // Null proxy options pass without checks. Non-null ones need API level 38 or higher and a
        // non-empty proxy list.
        if (proxyOptions != null) {
            if (AppHelpers2.apiLevel() < 38) {
                Errors.reportUnexpected(ResourceUtils.joinInt(AppHelpers2.apiLevel(), "This should have not been created: the Cronet API being used has an ApiLevel of ", ", but setProxyOptions was added in ApiLevel 38"));
                return null;
            }
            if (proxyOptions.getProxyList().isEmpty()) {
                Errors.reportUnexpected("The list of proxies should never be empty, this is checked in the API layer");
                return null;
            }
        }
        return this;
    }

    @Override
    public final ICronetEngineBuilder setStoragePath(String str) {
        // The path must already exist as a directory, so a missing path or a plain file is
        // rejected.
        if (new File(str).isDirectory()) {
            this.storagePath = str;
            return this;
        }
        Errors.reportInvalid("Storage path must be set to existing directory");
        return null;
    }

    @Override
    public final ICronetEngineBuilder setThreadPriority(int i) {
        return this;
    }

    @Override
    public final ICronetEngineBuilder setUserAgent(String str) {
        this.userAgent = str;
        return this;
    }

    /**
     * Context and engine variant go straight to the base class, which holds the option fields used
     * above.
     */
    public NativeEngineBuilder(Context context, EngineVariant engineVariant) {
        super(context, engineVariant);
    }
}
