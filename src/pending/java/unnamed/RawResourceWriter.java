/*
 * A coroutine body that opens a raw Android resource, wraps the stream in a buffered byte source,
 * and passes it to ResourceParser.parse along with the target, the API client and the name. create
 * copies the captured fields onto a new continuation, and invoke runs that copy with Unit.
 * invokeSuspend does the work: it returns the parser's result and closes the source whether
 * parsing succeeds or throws.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RawResourceWriter extends SuspendLambda3 implements Function2 {

    public final int rawResId;

    public final Context context;

    public final AudioFileTarget target;

    public final ApiClient apiClient;

    public final String name;

    public RawResourceWriter(int i, Context context, AudioFileTarget audioFileTarget, ApiClient apiClient, String str, Continuation continuation) {
        super(2, continuation);
        this.rawResId = i;
        this.context = context;
        this.target = audioFileTarget;
        this.apiClient = apiClient;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance, so the captured values are reused for every run.
        return new RawResourceWriter(this.rawResId, this.context, this.target, this.apiClient, this.name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RawResourceWriter) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked before any resource is opened, so a failure at that point
        // leaves nothing to close.
        AppHelpers2.throwIfFailed(obj);
        InputStream rawResource = this.context.getResources().openRawResource(this.rawResId);
        rawResource.getClass();
        ByteSource source = StreamSources.fromStream(rawResource);
        BufferedByteSource input = new BufferedByteSource(source);
        ApiClient result;
        try {
            result = ResourceParser.parse(this.target, this.apiClient, this.name, input);
        } catch (Throwable e) {
            // Close the source on failure, keeping the original exception.
            try {
                // Rethrowing e while closeFinally runs in the finally block closes the input on
                // failure and still lets e propagate; e is handed to closeFinally together with
                // the input.
                throw e;
            } finally {
                Closeables.closeFinally(input, e);
            }
        }
        // On success, the input is closed only after parse returns, so the parser can read the
        // stream to the end.
        input.close();
        return result;
    }
}
