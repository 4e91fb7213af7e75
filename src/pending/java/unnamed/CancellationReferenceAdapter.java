/*
 * Puts three method references behind one three-argument invoke, and kind chooses between them.
 * Kinds 0 and 1 forward a cancellation to CancellationCallbacks.callOnCancellation using the
 * onCancellation function of a ContinuationCancelHandler. The refresher kind passes a request, a
 * response and a continuation to Refresher.findAndRefresh and returns its result. Each constructor
 * gives the parent an arity of 3, the receiver, its class, a method name and a JVM signature, and
 * invoke reads that receiver back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class CancellationReferenceAdapter extends jt4 implements ThreeArgFunction {
    // 0 and 1 select the two cancellation targets, 2 the refresher
    public final byte kind;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                Throwable p1 = (Throwable) object;
                Object p2 = object2;
                CoroutineContext p3 = (CoroutineContext) object3;
                Function1 onCancellation = ((ContinuationCancelHandler) this.receiver).onCancellation;
                CancellationCallbacks.callOnCancellation(onCancellation, p2, p3);
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable p1 = (Throwable) object;
                // The channel-result variant receives a Value wrapper, takes out its value and
                // passes it through Value.unwrapAbsent, while kind 0 passes the element unchanged.
                Object p2 = ((Value) object2).value;
                CoroutineContext p3 = (CoroutineContext) object3;
                Function1 onCancellation = ((ContinuationCancelHandler) this.receiver).onCancellation;
                CancellationCallbacks.callOnCancellation(onCancellation, Value.unwrapAbsent(p2), p3);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 falls through to the refresher path below.
            default:
                break;
        }
        od5 request = (od5) object;
        ae5 response = (ae5) object2;
        fc2 continuation = (fc2) object3;
        Refresher refresher = (Refresher) this.receiver;
        HttpRequestRetryProvider config = Refresher.config;
        return refresher.findAndRefresh(request, response, continuation);
    }

    public CancellationReferenceAdapter(ContinuationCancelHandler continuationCancelHandler, byte b) {
        // A b of 1 selects the channel-result method name and signature, and any other b selects
        // the plain one. The class argument is the same either way.
        super(3, continuationCancelHandler, b != 1 ? ContinuationCancelHandler.class : ContinuationCancelHandler.class, b != 1 ? "onCancellationImplDoNotCall" : "onCancellationChannelResultImplDoNotCall", b != 1 ? "onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V" : "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V", 0);
        this.kind = b;
    }

    public CancellationReferenceAdapter(Object refresher) {
        super(3, refresher, Refresher.class, "findAndRefresh", "findAndRefresh(Lio/ktor/client/request/HttpRequest;Lio/ktor/client/statement/HttpResponse;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        // Kind 2 sends invoke to the findAndRefresh branch.
        this.kind = 2;
    }
}
