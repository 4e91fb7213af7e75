/*
 * Validates key material and parameters for several key formats and returns a new
 * CtrHmacFactory(0) when they pass. The AES-CTR-with-HMAC path checks FIPS availability, key
 * length, IV size and tag size, then computes a trial tag. The salted path range-checks the salt
 * and builds an AES-CMAC. The keyset path looks up a primitive and derives an output prefix.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CtrHmacFactory implements CryptoPrimitive {
    public CtrHmacFactory() {
    }

    public CtrHmacFactory(int variant) {
    }

    public static CtrHmacFactory createCtrHmacAead(CtrHmacKey keyFormat) {
        try {
            Object fipsCompatibility = AesCtrSupport.FIPS;
            byte[] keyBytes = ((ByteArrayValue) keyFormat.aesKeyBytes.bytes).toByteArray();
            CtrHmacParameters params = keyFormat.parameters;
            int ivSize = params.ivSize;
            // FIPS compatibility is checked before any key handling; the null return is reached
            // only if the helper returns instead of throwing.
            if (!AesCtrSupport.FIPS.isCompatible()) {
                CryptoChecks.throwGeneralSecurity("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
                return null;
            }
            KeySizeValidator.validateAesKeySize(keyBytes.length);
            new SecretKeySpec(keyBytes, "AES");
            int blockSize = ((Cipher) AesCtrSupport.LOCAL_CIPHER.get()).getBlockSize();
            // IV sizes from 12 up to the block size pass; with AES's 16-byte block, 12 through 16
            // are valid while 11 and 17 fail.
            if (ivSize >= 12 && ivSize <= blockSize) {
                Object hmacFips = HmacEngine.FIPS;
                String hmacAlgorithm = "HMAC" + params.hashType;
                byte[] hmacKeyBytes = ((ByteArrayValue) keyFormat.hmacKeyBytes.bytes).toByteArray();
                HmacEngine hmac = new HmacEngine(hmacAlgorithm, new SecretKeySpec(hmacKeyBytes, "HMAC"));
                int tagSize = params.tagSize;
                // Tag size must lie between 10 and the MAC's maximum output length; with a limit
                // of 32, sizes 10 to 32 pass.
                if (tagSize < 10) {
                    throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
                }
                byte[] input = new byte[0];
                if (tagSize > hmac.maxOutputLength) {
                    throw new InvalidAlgorithmParameterException("tag size too big");
                }
                // An HMAC over empty input is computed on the thread-local Mac and cut to tagSize;
                // the earlier upper bound keeps copyOf from zero-padding it.
                ThreadLocal mac = hmac.localMac;
                ((Mac) mac.get()).update(input);
                Arrays.copyOf(((Mac) mac.get()).doFinal(), tagSize);
                keyFormat.outputPrefix.toByteArray();
                return new CtrHmacFactory(0);
            }
            CryptoChecks.throwGeneralSecurity("invalid IV size");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the key bytes into a KeyBytesHolder tagged 1; createStreamingPrimitive does the same
     * with tag 0.
     */
    public static CtrHmacFactory createStreamingDecrypt(StreamingDecryptKey keyFormat) {
        byte[] keyBytes = ((ByteArrayValue) keyFormat.keyBytes.bytes).toByteArray();
        keyFormat.outputPrefix.toByteArray();
        CtrHmacFactory factory = new CtrHmacFactory(0);
        new KeyBytesHolder((byte) 1, keyBytes);
        return factory;
    }

    public static CtrHmacFactory createSaltedPrf(SaltedPrfKey keyFormat) {
        int saltSize = keyFormat.parameters.saltSize;
        // Salt sizes 8 through 12 inclusive pass; 7 or 13 reach the thrower.
        if (saltSize < 8 || saltSize > 12) {
            CryptoChecks.throwGeneralSecurity("invalid salt size");
            return null;
        }
        byte[] keyValue = ((ByteArrayValue) keyFormat.keyBytes.bytes).toByteArray();
        ByteArrayValue outputPrefix = keyFormat.outputPrefix;
        CtrHmacFactory factory = new CtrHmacFactory(0);
        // Size parameters derived from the key length are assembled with a copy of the key bytes
        // tagged 14, and the result feeds createAesCmac.
        SharedUtils.createAesCmac(KeyAssembler.assemble(KeySizeParameters.ofSize(keyValue.length), new TaggedHolder(ByteArrayValue.copyFrom(keyValue), (byte) 14)));
        outputPrefix.toByteArray();
        return factory;
    }

    public static CtrHmacFactory createStreamingPrimitive(StreamingPrimitiveKey keyFormat) {
        byte[] keyBytes = ((ByteArrayValue) keyFormat.keyBytes.bytes).toByteArray();
        keyFormat.outputPrefix.toByteArray();
        CtrHmacFactory factory = new CtrHmacFactory(0);
        new KeyBytesHolder((byte) 0, keyBytes);
        return factory;
    }

    public static CtrHmacFactory createWithOutputPrefix(KeyHandleWrapper keysetHandle) {
        KeysetKeyEntry keysetInfo = keysetHandle.keyInfo;
        Integer idRequirement = keysetInfo.idRequirement;
        KeyHandleWrapper.validateKey(keysetInfo);
        CryptoPrimitive primitive = (CryptoPrimitive) PrimitiveRegistry.GLOBAL
                .lookup(keysetInfo.typeUrl, CryptoPrimitive.class)
                .getPrimitive(keysetInfo.parameters);
        OutputPrefixType prefixType = keysetInfo.outputPrefixType;
        byte[] prefix;
        // RAW maps to the empty frame, LEGACY and CRUNCHY to an uncompressed header of the id
        // requirement, and TINK to a compressed header.
        switch (prefixType) {
            case RAW:
                prefix = MessageFrames.EMPTY_FRAME.toByteArray();
                break;
            case LEGACY:
            case CRUNCHY:
                prefix = MessageFrames.uncompressedHeader(idRequirement).toByteArray();
                break;
            case TINK:
                prefix = MessageFrames.compressedHeader(idRequirement).toByteArray();
                break;
            default:
                TinkSerializers.failGeneralSecurity(prefixType, "unknown output prefix type ");
                return null;
        }
        // Only 0- or 5-byte prefixes are accepted; a header of any other length is rejected.
        if (prefix.length != 0 && prefix.length != 5) {
            ChaCha20Poly1305ProtoSerialization.throwIllegalArgument("identifier has an invalid length");
            return null;
        }
        return new CtrHmacFactory(0);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
