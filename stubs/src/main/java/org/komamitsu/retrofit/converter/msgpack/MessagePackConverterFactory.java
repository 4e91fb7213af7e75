// Stand-in for org.komamitsu:retrofit-converter-msgpack (not served): a Retrofit converter that
// reads and writes MessagePack bodies through a Jackson ObjectMapper over
// org.msgpack:jackson-dataformat-msgpack's MessagePackFactory.
package org.komamitsu.retrofit.converter.msgpack;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.msgpack.jackson.dataformat.MessagePackFactory;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MessagePackConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/x-msgpack");

    private final ObjectMapper mapper;

    private MessagePackConverterFactory(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    /** With a mapper over a new MessagePackFactory. */
    public static MessagePackConverterFactory create() {
        return create(new ObjectMapper(new MessagePackFactory()));
    }

    /** With the given mapper; it must be built over a MessagePackFactory. */
    public static MessagePackConverterFactory create(ObjectMapper mapper) {
        if (mapper == null) throw new NullPointerException("mapper == null");
        return new MessagePackConverterFactory(mapper);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final JavaType javaType = mapper.getTypeFactory().constructType(type);
        return (Converter<ResponseBody, Object>) body -> {
            try {
                return mapper.readValue(body.bytes(), javaType);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        final JavaType javaType = mapper.getTypeFactory().constructType(type);
        return (Converter<Object, RequestBody>) value ->
                RequestBody.create(mapper.writerFor(javaType).writeValueAsBytes(value), MEDIA_TYPE);
    }
}
