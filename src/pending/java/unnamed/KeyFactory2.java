/*
 * Static builders that run key construction and validation steps for AES-CMAC, HMAC and
 * keyset-entry keys. Each builder returns a new KeyFactory2, which holds no fields, so what a call
 * contributes is the construction and validation it performs and any exception those steps throw.
 * fromProtoKey also obtains a key manager by type URL and checks the output prefix type.
 */
package unnamed;

import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public final class KeyFactory2 {

  public static final byte[] ZERO_BYTES = {0};

  public KeyFactory2() {
  }

  public static KeyFactory2 fromKeyTemplate(KeyParams aesCmacKeyParams) {
    KeyFactory2 keyFactory = new KeyFactory2(0);
    KeyTemplate template = aesCmacKeyParams.template;
    AesCmacKey key =
        AesCmacKey.build(
            KeyBytes.copyFrom(template.value),
            aesCmacKeyParams.idRequirement);

    SharedUtils.createAesCmac(key);

    int keyVersion = template.version;
    aesCmacKeyParams.validator.validate();

    if (template.format.equals(KeyFormat.DEFAULT)) {
      Arrays.copyOf(ZERO_BYTES, 1);
    }

    return keyFactory;
  }

  public static KeyFactory2 fromHmacParams(HmacParams hmacParams) {
    KeyFactory2 keyFactory = new KeyFactory2(0);
    // The algorithm name is "HMAC" followed by the hash from the key parameters, and the raw
    // secret bytes are wrapped in a SecretKeySpec.
    new HmacKey(
        "HMAC" + hmacParams.keyParams.hash,
        new SecretKeySpec(((SecretBytes) hmacParams.keyMaterial.secret).getBytes(), "HMAC"));

    HmacKeyParams params = hmacParams.keyParams;
    int version = params.version;

    hmacParams.validator.validate();
    if (params.format.equals(HmacFormat.DEFAULT)) {
      Arrays.copyOf(ZERO_BYTES, 1);
    }
    return keyFactory;
  }

  public static KeyFactory2 fromProtoKey(KeyHandleWrapper keyWrapper) {
    KeysetKeyEntry proto =
        keyWrapper.keyInfo;
    Integer idRequirement = proto.idRequirement;
    // Validation runs before the key manager lookup, so an entry that fails it never reaches
    // newKey.
    KeyHandleWrapper.validateKey(proto);

    // The key manager is selected by the entry's type URL and asked for a new key built from the
    // entry's parameters.
    KeyFactory2 factory =
        (KeyFactory2) KeyManagerRegistry.INSTANCE.getKeyManager(proto.typeUrl, KeyFactory2.class)
            .newKey(proto.parameters);

    OutputPrefixType prefixType = proto.outputPrefixType;
    // RAW uses the empty frame, LEGACY and CRUNCHY share the uncompressed header built from the id
    // requirement, and TINK uses the compressed header.
    switch (prefixType) {
      case RAW:
        MessageFrames.EMPTY_FRAME.asBytes();
        break;
      case LEGACY:
      case CRUNCHY:
        MessageFrames.uncompressedHeader(idRequirement).asBytes();
        break;
      case TINK:
        MessageFrames.compressedHeader(idRequirement).asBytes();
        break;
      default:
        // Any other prefix type raises a general security error; the null return is reached only
        // if that helper returns normally.
        CryptoChecks.throwGeneralSecurity("unknown output prefix type");
        return null;
    }

    return new KeyFactory2(0);
  }

  public KeyFactory2(int marker) {
  }
}
