/*
 * Registers serialization entries for Tink ChaCha20Poly1305 parameters and keys. It also converts
 * between the local variant enum and the protobuf output prefix type. The static block runs once,
 * on first use of the class.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class OutputPrefixConverters {
   public static final ParametersParserEntry chaChaKeyTemplate;
   public static final KeyParserEntry secondaryKeyTemplate;
   public static final ParametersSerializerEntry chaChaKeyManager;
   public static final KeySerializerEntry secondaryKeyManager;

   static {
      // The parameters parser and the key parser share this type URL, while the two serializers
      // are keyed by class.
      ByteArrayValue typeUrl = AsciiBytes.of("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
      // Each entry wraps its own ChaCha20Poly1305ProtoSerialization, and the four differ only in
      // the byte selector, 9 to 12.
      ParametersSerializerEntry parametersSerializer = new ParametersSerializerEntry(ChaChaParameters.class, new ChaCha20Poly1305ProtoSerialization((byte)9));
      chaChaKeyManager = parametersSerializer;
      ParametersParserEntry parametersParser = new ParametersParserEntry(typeUrl, new ChaCha20Poly1305ProtoSerialization((byte)10));
      chaChaKeyTemplate = parametersParser;
      KeySerializerEntry keySerializer = new KeySerializerEntry(ChaChaKey.class, new ChaCha20Poly1305ProtoSerialization((byte)11));
      secondaryKeyManager = keySerializer;
      KeyParserEntry keyParser = new KeyParserEntry(typeUrl, new ChaCha20Poly1305ProtoSerialization((byte)12));
      secondaryKeyTemplate = keyParser;
   }

   public static OutputPrefix toOutputPrefixType(ChaChaVariant variant) {
      if (ChaChaVariant.x == variant) {
         return OutputPrefix.TINK;
      } else if (ChaChaVariant.y == variant) {
         return OutputPrefix.CRUNCHY;
      } else if (ChaChaVariant.z == variant) {
         return OutputPrefix.RAW;
      } else {
         // An unmatched variant goes to failGeneralSecurity, and null comes back only if that call
         // returns normally.
         TinkSerializers.failGeneralSecurity(variant, "Unable to serialize variant: ");
         return null;
      }
   }

   public static ChaChaVariant fromOutputPrefixType(OutputPrefix outputPrefixType) throws GeneralSecurityException {
      switch(outputPrefixType) {
         case TINK:
            return ChaChaVariant.x;
         case CRUNCHY:
         // LEGACY and CRUNCHY both map to y, so parsing LEGACY and then converting back gives
         // CRUNCHY.
         case LEGACY:
            return ChaChaVariant.y;
         case RAW:
            return ChaChaVariant.z;
         default:
            // The error message gives the prefix by its numeric value.
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
      }
   }
}
