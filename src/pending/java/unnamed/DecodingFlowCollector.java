/*
 * Flow that decodes another flow. Collecting it collects the source flow through a
 * CharsetDecodingCollector, which is given the downstream collector, the charset and the two
 * decoding settings.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.Unit;

public final class DecodingFlowCollector implements Flow {
    public final TypeInfo $decoder;
    public final ErrorHolder $options;
    public final Charset $suffix;
    public final DataFlow $this_decodeText;

    public DecodingFlowCollector(DataFlow source, Charset charset, TypeInfo typeInfo, ErrorHolder errorHolder) {
        this.$this_decodeText = source;
        this.$suffix = charset;
        this.$decoder = typeInfo;
        this.$options = errorHolder;
    }

    @Override // unnamed.Flow
    public final Object collect(FlowCollector2 flowCollector2, Continuation continuation) {
        TypeInfo typeInfo = this.$decoder;
        ErrorHolder errorHolder = this.$options;
        Charset charset = this.$suffix;
        Object result = this.$this_decodeText.collect(new CharsetDecodingCollector(flowCollector2, charset, typeInfo, errorHolder), continuation);
        // A suspended source collection passes the suspension marker up, so the caller suspends
        // too; any other finished result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
