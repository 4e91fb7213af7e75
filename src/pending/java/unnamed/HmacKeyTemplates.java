/*
 * Builds several tables once, at class load: a map from each of four output prefix types to a key
 * format constant, and a map from each of five hash algorithms to a parameter constant. It also
 * builds four serializer wrappers, each given a TinkSerializers with its own kind byte.
 */
package unnamed;

public abstract class HmacKeyTemplates {
   public static final PrimitiveSetWrapper hmacKeyPrimitives;
   public static final PrimitiveKeyWrapper hmacKeyWrapper;
   public static final FormatMap hashFormats;
   public static final ParamsWrapper hmacKeyParamsWrapper;
   public static final FormatMap keyFormats;
   public static final ParamsPrimitive hmacKeyParamsPrimitives;

   static {
      // Type URL shared by the two wrappers that are keyed by type name rather than by class.
      KeyTypeName keyTypeName = KeyTypeNames.of("type.googleapis.com/google.crypto.tink.HmacKey");
      FormatMapBuilder builder = FormatMap.builder();
      builder.put(OutputPrefixType.RAW, HmacKeyFormat.RAW_FORMAT);
      builder.put(OutputPrefixType.TINK, HmacKeyFormat.TINK_FORMAT);
      builder.put(OutputPrefixType.LEGACY, HmacKeyFormat.LEGACY_FORMAT);
      builder.put(OutputPrefixType.CRUNCHY, HmacKeyFormat.CRUNCHY_FORMAT);
      keyFormats = builder.build();
      // The builder variable now holds a fresh builder; the prefix map has already been built from
      // the previous one.
      builder = FormatMap.builder();
      builder.put(HashAlgorithm.SHA1, HashFormats.SHA1_PARAMS);
      builder.put(HashAlgorithm.SHA224, HashFormats.SHA224_PARAMS);
      builder.put(HashAlgorithm.SHA256, HashFormats.SHA256_PARAMS);
      builder.put(HashAlgorithm.SHA384, HashFormats.SHA384_PARAMS);
      builder.put(HashAlgorithm.SHA512, HashFormats.SHA512_PARAMS);
      hashFormats = builder.build();
      Class<HmacKeyProto> keyClass = HmacKeyProto.class;
      // Kind bytes 1 to 4 choose each wrapper's serializer: the key and params classes are paired
      // with 1 and 3, and the type name with 2 and 4.
      TinkSerializers serializer = new TinkSerializers((byte)1);
      hmacKeyWrapper = new PrimitiveKeyWrapper(keyClass, serializer);
      serializer = new TinkSerializers((byte)2);
      hmacKeyPrimitives = new PrimitiveSetWrapper(keyTypeName, serializer);
      Class<HmacKeyParams> paramsClass = HmacKeyParams.class;
      serializer = new TinkSerializers((byte)3);
      hmacKeyParamsWrapper = new ParamsWrapper(paramsClass, serializer);
      serializer = new TinkSerializers((byte)4);
      hmacKeyParamsPrimitives = new ParamsPrimitive(keyTypeName, serializer);
   }
}
