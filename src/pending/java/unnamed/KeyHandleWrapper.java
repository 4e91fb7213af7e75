/*
 * Wraps a keyset key entry as a key, validating it at construction, and derives its ID, parameters
 * and output prefix from that entry.
 */
package unnamed;

public final class KeyHandleWrapper extends AbstractKey {
    public final KeysetKeyEntry keyInfo;

    public KeyHandleWrapper(KeysetKeyEntry keyInfo) {
        // Validation runs before the field is set, so a rejected entry never produces an instance.
        validateKey(keyInfo);
        this.keyInfo = keyInfo;
    }

    public static void validateKey(KeysetKeyEntry key) {
        // Throws if the key has no variant
        key.getVariant().ordinal();
    }

    /**
     * The prefix depends on the output prefix type: RAW gives an empty prefix, TINK a compressed
     * header and LEGACY or CRUNCHY an uncompressed header, the last two built from the ID
     * requirement. Any other type goes to throwGeneralSecurity.
     */
    public final ImmutableBytes toPrimitive() {
        KeysetKeyEntry key = this.keyInfo;
        ImmutableBytes prefix;
        if (key.getOutputPrefixType().equals(OutputPrefixType.RAW)) {
            prefix = ImmutableBytes.copyFrom(new byte[0]);
        } else if (key.getOutputPrefixType().equals(OutputPrefixType.TINK)) {
            prefix = MessageFrames.compressedHeader(key.getIdRequirement());
        } else if (key.getOutputPrefixType().equals(OutputPrefixType.LEGACY) || key.getOutputPrefixType().equals(OutputPrefixType.CRUNCHY)) {
            prefix = MessageFrames.uncompressedHeader(key.getIdRequirement());
        } else {
            CryptoChecks.throwGeneralSecurity("Unknown output prefix type");
            prefix = null;
        }
        return prefix;
    }

    @Override
    public final Integer getKeyId() {
        KeysetKeyEntry key = this.keyInfo;
        return key.getIdRequirement();
    }

    @Override
    public final KeyParameters getParameters() {
        KeysetKeyEntry key = this.keyInfo;
        String typeUrl = key.getTypeUrl();
        OutputPrefixType prefix = key.getOutputPrefixType();
        // The parameters pair only the type URL with the prefix type.
        return new TypeUrlParameters(typeUrl, prefix);
    }
}
