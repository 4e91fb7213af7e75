/*
 * Holds one key's type URL, parameters, variant, output prefix type and id requirement, together
 * with KeyData built from the type URL. create requires that a RAW output prefix type has no id
 * requirement and that every other type has one. When a rule is broken, create calls
 * SecurityErrors.raise and returns null. The constructor checks nothing, so callers that want the
 * rule enforced go through create.
 */
package unnamed;

public final class KeysetKeyEntry implements SessionProvider {
    public final String typeUrl;
    public final KeyParameters parameters;
    public final KeyVariant variant;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;
    public final KeyData keyData;

    public KeysetKeyEntry(
        String typeUrl,
        KeyData keyData,
        KeyParameters parameters,
        KeyVariant variant,
        OutputPrefixType outputPrefixType,
        Integer idRequirement) {
      this.typeUrl = typeUrl;
      this.keyData = keyData;
      this.parameters = parameters;
      this.variant = variant;
      this.outputPrefixType = outputPrefixType;
      this.idRequirement = idRequirement;
    }

    public static KeysetKeyEntry create(
        String typeUrl,
        KeyParameters parameters,
        KeyVariant variant,
        OutputPrefixType outputPrefixType,
        Integer idRequirement) {
      if (outputPrefixType == OutputPrefixType.RAW) {
        if (idRequirement != null) {
          SecurityErrors.raise(
              "Keys with output prefix type raw should not have an id requirement.");
          // This null return is reached only when raise returns normally instead of throwing.
          return null;
        }
      } else {
        if (idRequirement == null) {
          SecurityErrors.raise(
              "Keys with output prefix type different from raw should have an id requirement.");
          return null;
        }
      }
      // KeyData depends on the type URL alone, and the other arguments are stored as given.
      KeyData keyData = KeyDataFactory.create(typeUrl);
      return new KeysetKeyEntry(
          typeUrl, keyData, parameters, variant, outputPrefixType, idRequirement);
    }

    // Returns the KeyData
    @Override
    public final KeyData getChannel2() {
      return keyData;
    }

    // Returns the Id Requirement
    public final Integer getIdRequirement() {
      return idRequirement;
    }

    public final KeyVariant getVariant() {
      return variant;
    }

    public final OutputPrefixType getOutputPrefixType() {
      return outputPrefixType;
    }

    public final String getTypeUrl() {
      return typeUrl;
    }

    public final KeyParameters getParameters() {
      return parameters;
    }
  }
