/*
 * Converts AppNewsArticle to and from serialized form through a fixed nine-element descriptor
 * built once in the static initializer. Element 0 is a required long id, and elements 1 to 8 are
 * optional nullable values: three strings, two Instants, two lists and a final string.
 * childSerializers, deserialize and serialize all address elements by the same indices 0 to 8. The
 * list serializers for indices 6 and 7 come from AppNewsArticle.lazySerializers at those same
 * positions. Decoding records which elements it read in a bitmask and hands that mask to the
 * AppNewsArticle constructor.
 */
package unnamed;

import java.util.List;

public final class AppNewsArticleSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, created in the static block and also passed to the descriptor it
     * owns.
     */
    public static final AppNewsArticleSerializer INSTANCE;

    /**
     * Describes the nine elements, and their order fixes the indices used by every method here.
     */
    private static final SerialDescriptor descriptor;

    static {
        AppNewsArticleSerializer serializer = new AppNewsArticleSerializer();
        INSTANCE = serializer;
        // The element count 9 must match the number of addElement calls below and the length of
        // the array childSerializers returns.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenromex.devcycle.AppNewsArticle", serializer, 9);
        // The second argument marks an element as optional. Only element 0 is required, so decoded
        // input may omit any of elements 1 to 8.
        serialDescriptor.addElement("", false);
        serialDescriptor.addElement("title", true);
        serialDescriptor.addElement("icon_url", true);
        serialDescriptor.addElement("content_url", true);
        serialDescriptor.addElement("expires_on", true);
        serialDescriptor.addElement("created_at", true);
        serialDescriptor.addElement("country_codes", true);
        serialDescriptor.addElement("language_codes", true);
        serialDescriptor.addElement("platform", true);
        descriptor = serialDescriptor;
    }

    /**
     * Returns one serializer per element in descriptor index order. Every element after 0 is
     * wrapped with getNullable so that a null value is accepted.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = AppNewsArticle.lazySerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer titleSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer iconUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer contentUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        InstantSerializer instantSerializer = InstantSerializer.INSTANCE;
        KSerializer expiresOnSerializer = BuiltinSerializersKt.getNullable(instantSerializer);
        KSerializer createdAtSerializer = BuiltinSerializersKt.getNullable(instantSerializer);
        // Indices 6 and 7 of lazySerializers hold the serializers for the two list elements, and
        // getValue resolves each Lazy on first use.
        KSerializer countryCodesSerializer = BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[6].getValue());
        KSerializer languageCodesSerializer = BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[7].getValue());
        KSerializer platformSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{LongSerializer.INSTANCE, titleSerializer, iconUrlSerializer, contentUrlSerializer, expiresOnSerializer, createdAtSerializer, countryCodesSerializer, languageCodesSerializer, platformSerializer};
    }

    /**
     * Reads an AppNewsArticle in one of two ways: a single fixed pass when the decoder allows
     * sequential decoding, or a loop over the element indices the decoder reports.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AppNewsArticleSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = AppNewsArticle.lazySerializers;
        // Sequential mode reads every element in index order without asking for indices, so all
        // nine count as present.
        boolean sequential = composite.decodeSequentially();
        // Bit i is set once element i has been read. For input carrying only the id and the title,
        // the mask ends as 1 | 2 = 3.
        int mask = 0;
        String contentUrl = null;
        List languageCodes;
        String platform;
        Instant createdAt;
        Instant expiresOn;
        String iconUrl;
        List countryCodes;
        String title;
        long id;
        if (sequential) {
            id = composite.decodeLongElement(descriptor, 0);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            title = (String) composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
            iconUrl = (String) composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
            contentUrl = (String) composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
            InstantSerializer instantSerializer = InstantSerializer.INSTANCE;
            expiresOn = (Instant) composite.decodeNullableSerializableElement(descriptor, 4, instantSerializer, null);
            createdAt = (Instant) composite.decodeNullableSerializableElement(descriptor, 5, instantSerializer, null);
            countryCodes = (List) composite.decodeNullableSerializableElement(descriptor, 6, (KSerializer) lazySerializers[6].getValue(), null);
            languageCodes = (List) composite.decodeNullableSerializableElement(descriptor, 7, (KSerializer) lazySerializers[7].getValue(), null);
            platform = (String) composite.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null);
            // 511 is 2^9 - 1, which sets all nine bits, because this branch read every element.
            mask = 511;
        } else {
            // Elements absent from the input keep these starting values: null for the nullable
            // ones and 0 for the id.
            boolean reading = true;
            languageCodes = null;
            countryCodes = null;
            expiresOn = null;
            iconUrl = null;
            title = null;
            id = 0L;
            platform = null;
            createdAt = null;
            while (reading) {
                // The decoder returns indices in whatever order the input holds them, and returns
                // -1 when the structure has no more elements.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = composite.decodeLongElement(descriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        // The current value is passed as the previous value, so if an index
                        // repeats, the decoder receives what was read before.
                        title = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, title);
                        mask |= 2;
                        continue;
                    case 2:
                        iconUrl = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, iconUrl);
                        mask |= 4;
                        continue;
                    case 3:
                        contentUrl = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, contentUrl);
                        mask |= 8;
                        continue;
                    case 4:
                        expiresOn = (Instant) composite.decodeNullableSerializableElement(descriptor, 4, InstantSerializer.INSTANCE, expiresOn);
                        mask |= 16;
                        continue;
                    case 5:
                        createdAt = (Instant) composite.decodeNullableSerializableElement(descriptor, 5, InstantSerializer.INSTANCE, createdAt);
                        mask |= 32;
                        continue;
                    case 6:
                        countryCodes = (List) composite.decodeNullableSerializableElement(descriptor, 6, (KSerializer) lazySerializers[6].getValue(), countryCodes);
                        mask |= 64;
                        continue;
                    case 7:
                        languageCodes = (List) composite.decodeNullableSerializableElement(descriptor, 7, (KSerializer) lazySerializers[7].getValue(), languageCodes);
                        mask |= 128;
                        continue;
                    case 8:
                        platform = (String) composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, platform);
                        mask |= 256;
                        continue;
                    default:
                        // Any index outside 0 to 8 ends decoding. The following return is reached
                        // only if this call returns normally.
                        SerializationHelper.throwUnknownIndex(index);
                        return null;
                }
            }
        }

        // Closes the structure opened by beginStructure, after which the article is built from the
        // locals and the mask.
        composite.endStructure(descriptor);
        return new AppNewsArticle(mask, id, title, iconUrl, contentUrl, expiresOn, createdAt, countryCodes, languageCodes, platform);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes an article. The id at index 0 is written unconditionally, and each later element is
     * written only when its guard holds, so null optional values can be left out of the output.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        AppNewsArticle article = (AppNewsArticle) value;
        SerialDescriptor descriptor = AppNewsArticleSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Lazy[] lazySerializers = AppNewsArticle.lazySerializers;
        long id = article.id;
        String platform = article.platform;
        List languageCodes = article.languageCodes;
        List countryCodes = article.countryCodes;
        Instant createdAt = article.createdAt;
        Instant expiresOn = article.expiresOn;
        String contentUrl = article.contentUrl;
        String iconUrl = article.iconUrl;
        String title = article.title;
        composite.encodeLongElement(descriptor, 0, id);
        // Optional elements are written when the format wants defaults or the value is set.
        if (composite.f(descriptor) || title != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, title);
        }
        if (composite.f(descriptor) || iconUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, iconUrl);
        }
        if (composite.f(descriptor) || contentUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, contentUrl);
        }
        if (composite.f(descriptor) || expiresOn != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, InstantSerializer.INSTANCE, expiresOn);
        }
        if (composite.f(descriptor) || createdAt != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, InstantSerializer.INSTANCE, createdAt);
        }
        if (composite.f(descriptor) || countryCodes != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, (KSerializer) lazySerializers[6].getValue(), countryCodes);
        }
        if (composite.f(descriptor) || languageCodes != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, (KSerializer) lazySerializers[7].getValue(), languageCodes);
        }
        if (composite.f(descriptor) || platform != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, platform);
        }
        composite.endStructure(descriptor);
    }
}
