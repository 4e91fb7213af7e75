/*
 * Builds twelve fixed key templates once, during class initialization, and publishes them as
 * static final fields: seven EcKeyTemplate values from hash, curve, label and output-prefix
 * choices, three RsaKeyTemplate values from hash, size, exponent and padding, and two HpkeTemplate
 * values. Each template comes from a fresh builder filled and built inside its own try block. Any
 * exception goes to TinkSerializers.failTinkBug and the initializer then throws, so the class
 * never loads with a template field unset.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public abstract class CryptoTemplates {
    /**
     * The first three EC templates keep Label.EMPTY with the TINK prefix and differ only in hash
     * and curve: SHA256 with P256, SHA512 with P384, SHA512 with P521.
     */
    public static final EcKeyTemplate gcmKeyTemplate;
    public static final EcKeyTemplate gcmRawKeyTemplate;
    public static final EcKeyTemplate gcmOutputKeyTemplate;
    /**
     * These four use Label.IEEE_P1363; ctrKeyTemplate and ctrHmacKeyTemplate share SHA256 with
     * P256 and differ only in prefix, TINK against NO_PREFIX.
     */
    public static final EcKeyTemplate ctrKeyTemplate;
    public static final EcKeyTemplate ctrRawKeyTemplate;
    public static final EcKeyTemplate ctrHmacKeyTemplate;
    public static final EcKeyTemplate xChaChaKeyTemplate;
    /**
     * All RSA templates use DEFAULT_PUBLIC_EXPONENT: 3072 with SHA256 and DEFAULT padding, the
     * same with RAW padding, and 4096 with SHA512 and DEFAULT padding.
     */
    public static final RsaKeyTemplate rsaKeyTemplate;
    public static final RsaKeyTemplate rsaRawTemplate;
    public static final RsaKeyTemplate rsaLargeTemplate;
    /**
     * Both share DEFAULT_CURVE_ORDER and CoordinateEncoding.DEFAULT; the first pairs STANDARD
     * formats with 32 size bits and 3072, the second EXTENDED formats with 64 and 4096.
     */
    public static final HpkeTemplate hpkeTemplate;
    public static final HpkeTemplate hpke256Template;

    static {
        EcKeyTemplate gcmTemplate;
        try {
            // EcKeyTemplate.builder() returns a ParsedResourceHolder whose option, curve, value
            // and outputPrefix fields are written directly before buildSignature turns them into a
            // template.
            ParsedResourceHolder gcmBuilder = EcKeyTemplate.builder();
            gcmBuilder.option = OptionValue.SHA256;
            gcmBuilder.curve = NistCurve.P256;
            gcmBuilder.value = Label.EMPTY;
            gcmBuilder.outputPrefix = OptionValue.TINK;
            gcmTemplate = gcmBuilder.buildSignature();
        } catch (Exception e) {
            // If failTinkBug returns instead of throwing, the following throw still ends the
            // branch, so the static initializer fails rather than publishing an unset template.
            TinkSerializers.failTinkBug(e);
            throw new KotlinNothingValueException();
        }
        gcmKeyTemplate = gcmTemplate;
        EcKeyTemplate gcmRawTemplate;
        try {
            ParsedResourceHolder gcmRawBuilder = EcKeyTemplate.builder();
            gcmRawBuilder.option = OptionValue.SHA512;
            gcmRawBuilder.curve = NistCurve.P384;
            gcmRawBuilder.value = Label.EMPTY;
            gcmRawBuilder.outputPrefix = OptionValue.TINK;
            gcmRawTemplate = gcmRawBuilder.buildSignature();
        } catch (Exception e) {
            TinkSerializers.failTinkBug(e);
            throw new KotlinNothingValueException();
        }
        gcmRawKeyTemplate = gcmRawTemplate;
        EcKeyTemplate gcmOutputTemplate;
        try {
            ParsedResourceHolder gcmOutputBuilder = EcKeyTemplate.builder();
            gcmOutputBuilder.option = OptionValue.SHA512;
            gcmOutputBuilder.curve = NistCurve.P521;
            gcmOutputBuilder.value = Label.EMPTY;
            gcmOutputBuilder.outputPrefix = OptionValue.TINK;
            gcmOutputTemplate = gcmOutputBuilder.buildSignature();
        } catch (Exception e) {
            TinkSerializers.failTinkBug(e);
            throw new KotlinNothingValueException();
        }
        gcmOutputKeyTemplate = gcmOutputTemplate;
        EcKeyTemplate keyTemplate;
        try {
            ParsedResourceHolder parsedResourceHolder = EcKeyTemplate.builder();
            // The fields are set in a different order from the blocks above, but they are plain
            // field writes read only by buildSignature, so the order has no effect.
            parsedResourceHolder.value = Label.IEEE_P1363;
            parsedResourceHolder.curve = NistCurve.P256;
            parsedResourceHolder.option = OptionValue.SHA256;
            parsedResourceHolder.outputPrefix = OptionValue.TINK;
            keyTemplate = parsedResourceHolder.buildSignature();
        } catch (Exception e) {
            TinkSerializers.failTinkBug(e);
            throw new KotlinNothingValueException();
        }
        ctrKeyTemplate = keyTemplate;
        EcKeyTemplate keyTemplate2;
        try {
            ParsedResourceHolder parsedResourceHolder2 = EcKeyTemplate.builder();
            parsedResourceHolder2.value = Label.IEEE_P1363;
            parsedResourceHolder2.curve = NistCurve.P384;
            parsedResourceHolder2.option = OptionValue.SHA512;
            parsedResourceHolder2.outputPrefix = OptionValue.TINK;
            keyTemplate2 = parsedResourceHolder2.buildSignature();
        } catch (Exception e2) {
            TinkSerializers.failTinkBug(e2);
            throw new KotlinNothingValueException();
        }
        ctrRawKeyTemplate = keyTemplate2;
        EcKeyTemplate keyTemplate3;
        try {
            ParsedResourceHolder parsedResourceHolder3 = EcKeyTemplate.builder();
            parsedResourceHolder3.value = Label.IEEE_P1363;
            parsedResourceHolder3.curve = NistCurve.P256;
            parsedResourceHolder3.option = OptionValue.SHA256;
            // NO_PREFIX is the only departure from TINK among the EC templates; otherwise this
            // block matches ctrKeyTemplate.
            parsedResourceHolder3.outputPrefix = OptionValue.NO_PREFIX;
            keyTemplate3 = parsedResourceHolder3.buildSignature();
        } catch (Exception e3) {
            TinkSerializers.failTinkBug(e3);
            throw new KotlinNothingValueException();
        }
        ctrHmacKeyTemplate = keyTemplate3;
        EcKeyTemplate keyTemplate4;
        try {
            ParsedResourceHolder parsedResourceHolder4 = EcKeyTemplate.builder();
            parsedResourceHolder4.option = OptionValue.SHA512;
            parsedResourceHolder4.curve = NistCurve.P521;
            parsedResourceHolder4.value = Label.IEEE_P1363;
            parsedResourceHolder4.outputPrefix = OptionValue.TINK;
            keyTemplate4 = parsedResourceHolder4.buildSignature();
        } catch (Exception e4) {
            TinkSerializers.failTinkBug(e4);
            throw new KotlinNothingValueException();
        }
        xChaChaKeyTemplate = keyTemplate4;
        RsaKeyTemplate rsaTemplate;
        try {
            RsaKeyTemplateBuilder rsaKeyTemplateBuilder = RsaKeyTemplate.builder();
            rsaKeyTemplateBuilder.hashVariant = ShaVariant.SHA256;
            rsaKeyTemplateBuilder.keySize = 3072;
            rsaKeyTemplateBuilder.publicExponent = RsaKeyTemplate.DEFAULT_PUBLIC_EXPONENT;
            rsaKeyTemplateBuilder.padding = PaddingScheme.DEFAULT;
            rsaTemplate = rsaKeyTemplateBuilder.build();
        } catch (Exception e5) {
            TinkSerializers.failTinkBug(e5);
            throw new KotlinNothingValueException();
        }
        rsaKeyTemplate = rsaTemplate;
        RsaKeyTemplate rsaRawResult;
        try {
            RsaKeyTemplateBuilder rsaKeyTemplateBuilder2 = RsaKeyTemplate.builder();
            rsaKeyTemplateBuilder2.hashVariant = ShaVariant.SHA256;
            rsaKeyTemplateBuilder2.keySize = 3072;
            rsaKeyTemplateBuilder2.publicExponent = RsaKeyTemplate.DEFAULT_PUBLIC_EXPONENT;
            // RAW padding is the only difference from rsaKeyTemplate.
            rsaKeyTemplateBuilder2.padding = PaddingScheme.RAW;
            rsaRawResult = rsaKeyTemplateBuilder2.build();
        } catch (Exception e6) {
            TinkSerializers.failTinkBug(e6);
            throw new KotlinNothingValueException();
        }
        rsaRawTemplate = rsaRawResult;
        RsaKeyTemplate rsaLargeResult;
        try {
            RsaKeyTemplateBuilder rsaKeyTemplateBuilder3 = RsaKeyTemplate.builder();
            rsaKeyTemplateBuilder3.hashVariant = ShaVariant.SHA512;
            rsaKeyTemplateBuilder3.keySize = 4096;
            rsaKeyTemplateBuilder3.publicExponent = RsaKeyTemplate.DEFAULT_PUBLIC_EXPONENT;
            rsaKeyTemplateBuilder3.padding = PaddingScheme.DEFAULT;
            rsaLargeResult = rsaKeyTemplateBuilder3.build();
        } catch (Exception e7) {
            TinkSerializers.failTinkBug(e7);
            throw new KotlinNothingValueException();
        }
        rsaLargeTemplate = rsaLargeResult;
        HpkeTemplate hpkeResult;
        try {
            HpkeTemplateBuilder builder = HpkeTemplate.builder();
            // The chained assignment gives keyFormat and pointFormat the same STANDARD value.
            builder.pointFormat = builder.keyFormat = SignatureEncoding.STANDARD;
            // Unlike the other properties, the size goes through a method; if setSizeBits throws,
            // the catch below handles it like a failed build.
            builder.setSizeBits(32);
            builder.keySize = 3072;
            builder.curveOrder = HpkeTemplate.DEFAULT_CURVE_ORDER;
            builder.encoding = CoordinateEncoding.DEFAULT;
            hpkeResult = builder.build();
        } catch (Exception e8) {
            TinkSerializers.failTinkBug(e8);
            throw new KotlinNothingValueException();
        }
        hpkeTemplate = hpkeResult;
        HpkeTemplate hpke256Result;
        try {
            HpkeTemplateBuilder builder2 = HpkeTemplate.builder();
            // One local feeds both formats, keeping keyFormat and pointFormat identical, here
            // EXTENDED.
            SignatureEncoding signatureEncoding = SignatureEncoding.EXTENDED;
            builder2.keyFormat = signatureEncoding;
            builder2.pointFormat = signatureEncoding;
            builder2.setSizeBits(64);
            builder2.keySize = 4096;
            builder2.curveOrder = HpkeTemplate.DEFAULT_CURVE_ORDER;
            builder2.encoding = CoordinateEncoding.DEFAULT;
            hpke256Result = builder2.build();
        } catch (Exception e9) {
            TinkSerializers.failTinkBug(e9);
            throw new KotlinNothingValueException();
        }
        // Last assignment; once the block ends without an exception, all twelve fields are set.
        hpke256Template = hpke256Result;
    }
}
