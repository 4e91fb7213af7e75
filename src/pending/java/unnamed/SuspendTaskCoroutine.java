/*
 * Runs one of thirty short bodies, picked by a byte tag from 0 to 29, against one target object
 * fixed at construction. A caller calls invoke with a receiver and a continuation. For most tags
 * invoke calls create to get a fresh instance with the same tag and target, then runs
 * invokeSuspend on it with Unit as the resume value. Tags 20, 22 and 27 instead return the target
 * without running a body. The bodies keep no state of their own; they read and change state held
 * by the target, such as its cache, counter, job entry or flags. Any throwable from a body leaves
 * invokeSuspend unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfRenderer;
import android.os.BaseBundle;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity;
import io.intercom.android.sdk.post.IntercomPostActivity;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared suspend lambda; the tag selects which body runs against the target.
public final class SuspendTaskCoroutine extends SuspendLambda3 implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend. It is final, so an instance always
     * runs the same case, and any value outside 0 to 28 falls into the last branch of each switch.
     */
    public final byte tag;
    /**
     * Held as Object and cast to the type its tag expects at each use. A target of the wrong type
     * therefore fails with ClassCastException only when its case runs, not when the instance is
     * built.
     */
    public final Object target;

    public SuspendTaskCoroutine(Object target, Continuation continuation, byte tag) {
        // The 2 passed up matches the two arguments that invoke takes, a receiver and a
        // continuation.
        super(2, continuation);
        this.tag = tag;
        this.target = target;
    }

    /**
     * Ignores value and returns a new instance bound to the same tag and target but to the given
     * continuation, so each invoke starts from a fresh object. The cast checks the target's type
     * again here. Any tag without its own case lands in default, which casts to the last type and
     * stamps tag 29; for example, an instance with tag 40 yields one with tag 29.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                return new SuspendTaskCoroutine((FlowHolder) target, continuation, (byte) 0);
            case 1:
                return new SuspendTaskCoroutine((BottomDialog) target, continuation, (byte) 1);
            case 2:
                return new SuspendTaskCoroutine((CouponSelections) target, continuation, (byte) 2);
            case 3:
                return new SuspendTaskCoroutine((DiskCache) target, continuation, (byte) 3);
            case 4:
                return new SuspendTaskCoroutine((SearchState) target, continuation, (byte) 4);
            case 5:
                return new SuspendTaskCoroutine((Context) target, continuation, (byte) 5);
            case 6:
                return new SuspendTaskCoroutine((FocusRequester) target, continuation, (byte) 6);
            case 7:
                return new SuspendTaskCoroutine((IntercomArticleActivity) target, continuation, (byte) 7);
            case 8:
                return new SuspendTaskCoroutine((IntercomPostActivity) target, continuation, (byte) 8);
            case 9:
                return new SuspendTaskCoroutine((CounterHolder) target, continuation, (byte) 9);
            case 10:
                return new SuspendTaskCoroutine((OnBackAction) target, continuation, (byte) 10);
            case 11:
                return new SuspendTaskCoroutine((ParcelFileDescriptor) target, continuation, (byte) 11);
            case 12:
                return new SuspendTaskCoroutine((LazyValue) target, continuation, (byte) 12);
            case 13:
                return new SuspendTaskCoroutine((SessionHolder) target, continuation, (byte) 13);
            case 14:
                return new SuspendTaskCoroutine((SessionConfigs) target, continuation, (byte) 14);
            case 15:
                return new SuspendTaskCoroutine((AdPresenter) target, continuation, (byte) 15);
            case 16:
                return new SuspendTaskCoroutine((WidgetEntry) target, continuation, (byte) 16);
            case 17:
                return new SuspendTaskCoroutine((Function0) target, continuation, (byte) 17);
            case 18:
                return new SuspendTaskCoroutine((JobHolder) target, continuation, (byte) 18);
            case 19:
                return new SuspendTaskCoroutine((ads_mobile_sdk.b43) target, continuation, (byte) 19);
            case 20:
                return new SuspendTaskCoroutine((ads_mobile_sdk.ba1) target, continuation, (byte) 20);
            case 21:
                return new SuspendTaskCoroutine((ads_mobile_sdk.sy0) target, continuation, (byte) 21);
            case 22:
                return new SuspendTaskCoroutine((ads_mobile_sdk.a70) target, continuation, (byte) 22);
            case 23:
                return new SuspendTaskCoroutine((ads_mobile_sdk.i80) target, continuation, (byte) 23);
            case 24:
                return new SuspendTaskCoroutine((ads_mobile_sdk.k80) target, continuation, (byte) 24);
            case 25:
                return new SuspendTaskCoroutine((ads_mobile_sdk.nr0) target, continuation, (byte) 25);
            case 26:
                return new SuspendTaskCoroutine((ads_mobile_sdk.tf3) target, continuation, (byte) 26);
            case 27:
                return new SuspendTaskCoroutine((ads_mobile_sdk.qi) target, continuation, (byte) 27);
            case 28:
                return new SuspendTaskCoroutine((EventSink) target, continuation, (byte) 28);
            default:
                return new SuspendTaskCoroutine((ads_mobile_sdk.zg2) target, continuation, (byte) 29);
        }
    }

    /**
     * The receiver is cast only to check its type, since create ignores it. Most tags expect a
     * CoroutineScope2, tag 14 a SessionConfigs and tag 16 a WidgetEntry, and null passes any of
     * these casts. The fresh instance from create then runs its body with Unit as the resume
     * value.
     */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        byte tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((SuspendTaskCoroutine) create((SessionConfigs) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((SuspendTaskCoroutine) create((WidgetEntry) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 20:
                // For tags 20, 22 and 27 the instance built by create is discarded and the target
                // is returned directly after the Unit check. This gives the same result that
                // invokeSuspend returns for these tags.
                create((ads_mobile_sdk.ba1) receiver, (Continuation) continuation);
                AppHelpers2.throwIfFailed(Unit.INSTANCE);
                return (ads_mobile_sdk.ba1) target;
            case 21:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 22:
                create((ads_mobile_sdk.a70) receiver, (Continuation) continuation);
                AppHelpers2.throwIfFailed(Unit.INSTANCE);
                return (ads_mobile_sdk.a70) target;
            case 23:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 27:
                create((ads_mobile_sdk.qi) receiver, (Continuation) continuation);
                AppHelpers2.throwIfFailed(Unit.INSTANCE);
                return (ads_mobile_sdk.qi) target;
            case 28:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendTaskCoroutine) create((CoroutineScope2) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Every case first passes the resume value to throwIfFailed, then works on the target and
     * returns either Unit or a computed value. No body passes this instance on as a continuation,
     * so each case returns its result within this single call.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        try {
            byte tag = this.tag;
            Object target = this.target;
            switch (tag) {
                case 0:
                    AppHelpers2.throwIfFailed(value);
                    StateValue primaryValue = (StateValue) ((FlowHolder) target).primaryFlow.getValue();
                    StateValue secondaryValue = (StateValue) ((FlowHolder) target).secondaryFlow.getValue();
                    return Unit.INSTANCE;
                case 1:
                    AppHelpers2.throwIfFailed(value);
                    ((BottomDialog) target).dismiss();
                    return Unit.INSTANCE;
                case 2:
                    AppHelpers2.throwIfFailed(value);
                    StringCodec codec = MsgPackCodec2.getSerializer();
                    CouponSelections selections = (CouponSelections) target;
                    // getClass throws NullPointerException if getSerializer returned null, so
                    // encoding never starts with a missing codec.
                    codec.getClass();
                    // This case returns the selections encoded as a String through the class's
                    // companion serializer, not Unit.
                    return codec.encodeToString(CouponSelections.Companion.serializer(), selections);
                case 3:
                    AppHelpers2.throwIfFailed(value);
                    DiskCache cache = (DiskCache) target;
                    // Holding the cache's monitor keeps the trim and the journal rebuild from
                    // interleaving with other code that synchronizes on the same cache.
                    synchronized (cache) {
                        // A cache that is not initialized, or is already closed, is left untouched
                        // and the case still returns Unit.
                        if (!cache.initialized || cache.closed) {
                        } else {
                            // The callees may throw IOException without declaring it.
                            try {
                                // An IOException from the trim only sets readFailed. Any other
                                // exception propagates.
                                cache.trimToSize();
                            } catch (Exception e) {
                                if (!(e instanceof IOException)) {
                                    throw e;
                                }
                                cache.readFailed = true;
                            }
                            try {
                                // The journal is rebuilt only once 2000 or more redundant operations
                                // have built up; below that the journal is kept as it is.
                                if (cache.redundantOpCount >= 2000) {
                                    cache.rebuildJournal();
                                }
                            } catch (Exception e) {
                                if (!(e instanceof IOException)) {
                                    throw e;
                                }
                                // After a failed rebuild the flag is set and the journal is swapped
                                // for a new sink, so later journal writes do not go to the one
                                // that failed.
                                cache.writeFailed = true;
                                cache.journal = new RealBufferedSink(new OutputBuffer(0));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 4:
                    AppHelpers2.throwIfFailed(value);
                    SearchState.clearState((SearchState) target);
                    return Unit.INSTANCE;
                case 5:
                    AppHelpers2.throwIfFailed(value);
                    Context context = (Context) target;
                    // Duration 1 is Toast.LENGTH_LONG. The message text is loaded from the given
                    // context's string resources.
                    Toast.makeText(context, context.getString(R.string.track_order_error_message), 1).show();
                    return Unit.INSTANCE;
                case 6:
                    AppHelpers2.throwIfFailed(value);
                    FocusRequester.requestFocus((FocusRequester) target);
                    return Unit.INSTANCE;
                case 7:
                    AppHelpers2.throwIfFailed(value);
                    ((IntercomArticleActivity) target).B().e(((ArticleViewState) ((IntercomArticleActivity) target).B.getValue()).articleId);
                    return Unit.INSTANCE;
                case 8:
                    AppHelpers2.throwIfFailed(value);
                    IntercomPostActivity postActivity = (IntercomPostActivity) target;
                    BaseBundle extras = postActivity.getIntent().getExtras();
                    // Nothing happens when the intent carries no extras or lacks the conversation
                    // id key.
                    if (extras != null && extras.containsKey("parcel_conversation_id")) {
                        // The default "" is also returned when the key maps to null, so
                        // conversationId is never null past this line.
                        String conversationId = extras.getString("parcel_conversation_id", "");
                        AppStateStore store = postActivity.C().b();
                        conversationId.getClass();
                        // The store removal runs first. If it throws, the second call on the same
                        // id is skipped.
                        store.removeConversation(conversationId);
                        postActivity.C().j.b().d(conversationId);
                    }
                    return Unit.INSTANCE;
                case 9:
                    AppHelpers2.throwIfFailed(value);
                    // The counter's value must be a CounterRef, or the double cast throws
                    // ClassCastException.
                    CounterRef counterRef = (CounterRef) (CounterSource) ((CounterHolder) target).counter.getValue();
                    // The native call runs on the ref's handle, and its int result is returned
                    // boxed as an Integer instead of Unit.
                    int counterValue = counterRef.nativeLib.nativeIncrementAndGetCounterValue(counterRef.handle);
                    return new Integer(counterValue);
                case 10:
                    AppHelpers2.throwIfFailed(value);
                    ((OnBackAction) target).invoke();
                    return Unit.INSTANCE;
                case 11:
                    AppHelpers2.throwIfFailed(value);
                    // Collects one bitmap per page, in page order. A document with zero pages
                    // yields an empty list, and a three-page file yields three bitmaps with the
                    // first page at index 0.
                    ArrayList pages = new ArrayList();
                    // Constructing the renderer can throw IOException, which leaves through the
                    // outer catch unchanged.
                    PdfRenderer renderer = new PdfRenderer((ParcelFileDescriptor) target);
                    try {
                        int pageCount = renderer.getPageCount();
                        for (int i = 0; i < pageCount; i++) {
                            PdfRenderer.Page page = renderer.openPage(i);
                            page.getClass();
                            try {
                            // The bitmap takes the page's width and height as the renderer reports
                            // them, with no scaling. For example, a page reported as 612 by 792
                            // gives a 612 by 792 bitmap.
                            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                            // -1 is opaque white (0xFFFFFFFF). Filling first gives pages without
                            // their own background white pixels instead of transparent ones.
                            new Canvas(bitmap).drawColor(-1);
                            // Mode 1 is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY. The two nulls
                            // render into the whole bitmap with no transform.
                            page.render(bitmap, null, null, 1);
                            pages.add(bitmap);
                            } finally {
                            // PdfRenderer allows only one open page at a time, so each page is
                            // closed here before the next openPage call. This also runs when
                            // bitmap creation or rendering throws.
                            page.close();
                            }
                        }
                        return pages;
                    } finally {
                        // Closes the renderer whether the loop returns the list or throws.
                        renderer.close();
                    }
                case 12:
                    AppHelpers2.throwIfFailed(value);
                    LazyValue lazyValue = (LazyValue) target;
                    // ValueFactory runs on every call, and its result overwrites cached and is
                    // returned, so an existing cached value is never reused here.
                    return lazyValue.cached = ValueFactory.create(lazyValue.first, lazyValue.second);
                case 13:
                    AppHelpers2.throwIfFailed(value);
                    ((SessionHolder) target).getClass();
                    return Unit.INSTANCE;
                case 14:
                    AppHelpers2.throwIfFailed(value);
                    // Tags 14 and 16 return the target object itself.
                    return (SessionConfigs) target;
                case 15:
                    AppHelpers2.throwIfFailed(value);
                    ((AdPresenter) target).resume();
                    return Unit.INSTANCE;
                case 16:
                    AppHelpers2.throwIfFailed(value);
                    return (WidgetEntry) target;
                case 17:
                    AppHelpers2.throwIfFailed(value);
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                case 18:
                    AppHelpers2.throwIfFailed(value);
                    JobHolder jobHolder = (JobHolder) target;
                    JobEntry jobEntry = jobHolder.entry;
                    if (jobEntry != null) {
                        CoroutineScoped job = jobEntry.job;
                        // The handle is cleared before anything is disposed. The entry's own
                        // disposable, when present, goes to the job before the entry itself does.
                        jobEntry.handle.set(null);
                        Disposable disposable = jobEntry.disposable;
                        if (disposable != null) {
                            job.disposable(disposable);
                        }
                        job.disposable(jobEntry);
                    }
                    // entry is set to null even when it was already null, so a second run finds
                    // nothing and only repeats this assignment.
                    jobHolder.entry = null;
                    return Unit.INSTANCE;
                case 19:
                    AppHelpers2.throwIfFailed(value);
                    ads_mobile_sdk.b43 shakeDetector = (ads_mobile_sdk.b43) target;
                    ads_mobile_sdk.w81 shakeInspector = shakeDetector.i;
                    if (shakeInspector != null) {
                        int shakeCount = shakeDetector.h;
                        ads_mobile_sdk.jr0 shakeFlags = shakeInspector.i;
                        // The flag lookup is given 3 as its fallback. The launch happens only when
                        // the detector's count equals the resolved value exactly, so with 3 a
                        // count of 2 or 4 launches nothing.
                        if (shakeCount == ((Number) shakeFlags.a("gads:inspector:shake_count", ViewUtils.passThroughInt(shakeFlags, "gads:inspector:shake_count", 3), ads_mobile_sdk.ao.a$15)).intValue()) {
                            CoroutineScope2 shakeScope = shakeInspector.d;
                            ads_mobile_sdk.d81 shakeAction = new ads_mobile_sdk.d81(shakeInspector, null, (byte) 1);
                            EmptyCoroutineContext shakeContext = EmptyCoroutineContext.INSTANCE;
                            shakeScope.getClass();
                            shakeContext.getClass();
                            // The action is wrapped in a CoroutineBlock and launched on the
                            // inspector's scope with an empty context, and the returned job is not
                            // kept.
                            CoroutineLauncher2.launch(shakeScope, shakeContext, null, new CoroutineBlock(shakeAction, null, (byte) 6), 2);
                        }
                    }
                    return Unit.INSTANCE;
                case 20:
                    AppHelpers2.throwIfFailed(value);
                    return (ads_mobile_sdk.ba1) target;
                case 21:
                    AppHelpers2.throwIfFailed(value);
                    ads_mobile_sdk.sy0 controller = (ads_mobile_sdk.sy0) target;
                    // The inner block locks the same monitor again, which Java allows because
                    // monitors are reentrant. So m is read, and the state is swapped to ENDED,
                    // under one hold. The old state and ENDED go to the launched coroutine, with
                    // started passed for two of its arguments.
                    synchronized (controller.f) {
                        boolean started;
                        synchronized (controller.f) {
                            started = controller.m;
                        }
                        ads_mobile_sdk.my0 previousState = controller.i;
                        controller.i = ads_mobile_sdk.my0.ENDED;
                        CoroutineLauncher2.launch(controller.a, null, null, new PlaybackStateCoroutine(controller, previousState, ads_mobile_sdk.my0.ENDED, started, started, null), 3);
                    }
                    return Unit.INSTANCE;
                case 22:
                    AppHelpers2.throwIfFailed(value);
                    return (ads_mobile_sdk.a70) target;
                case 23:
                    AppHelpers2.throwIfFailed(value);
                    ads_mobile_sdk.i80 sessionManager = (ads_mobile_sdk.i80) target;
                    Context managerContext = sessionManager.a;
                    // Only a manager whose e is null looks up the foreground package. It notifies
                    // only when a package is found that differs from this app's own package name.
                    if (sessionManager.e == null) {
                        String foregroundPackage = BaseObserver.findForegroundPackage(managerContext);
                        if (foregroundPackage != null && !foregroundPackage.equals(managerContext.getPackageName())) {
                            BaseObserver.notifyPackage(managerContext, foregroundPackage, sessionManager);
                        }
                    }
                    return Unit.INSTANCE;
                case 24:
                    AppHelpers2.throwIfFailed(value);
                    ads_mobile_sdk.i80 wrappedSession = ((ads_mobile_sdk.k80) target).c;
                    // f is set true before the checks, whether or not a notification follows. The
                    // remaining steps repeat tag 23's logic on the wrapped manager.
                    wrappedSession.f.getAndSet(true);
                    Context appContext = wrappedSession.a;
                    if (wrappedSession.e == null) {
                        String wrappedPackage = BaseObserver.findForegroundPackage(appContext);
                        if (wrappedPackage != null && !wrappedPackage.equals(appContext.getPackageName())) {
                            BaseObserver.notifyPackage(appContext, wrappedPackage, wrappedSession);
                        }
                    }
                    return Unit.INSTANCE;
                case 25:
                    AppHelpers2.throwIfFailed(value);
                    ads_mobile_sdk.nr0 flickDetector = (ads_mobile_sdk.nr0) target;
                    ads_mobile_sdk.w81 flickInspector = flickDetector.m;
                    if (flickInspector != null) {
                        int flickCount = flickDetector.j;
                        ads_mobile_sdk.jr0 flickFlags = flickInspector.i;
                        // Applies the same rule as tag 19 to the flick count, with a fallback of
                        // 2. The launched action is built with byte 0 instead of 1.
                        if (flickCount == ((Number) flickFlags.a("gads:inspector:flick_count", ViewUtils.passThroughInt(flickFlags, "gads:inspector:flick_count", 2), ads_mobile_sdk.ao.a$15)).intValue()) {
                            CoroutineScope2 flickScope = flickInspector.d;
                            ads_mobile_sdk.d81 flickAction = new ads_mobile_sdk.d81(flickInspector, null, (byte) 0);
                            EmptyCoroutineContext flickContext = EmptyCoroutineContext.INSTANCE;
                            flickScope.getClass();
                            flickContext.getClass();
                            CoroutineLauncher2.launch(flickScope, flickContext, null, new CoroutineBlock(flickAction, null, (byte) 6), 2);
                        }
                    }
                    return Unit.INSTANCE;
                case 26:
                    AppHelpers2.throwIfFailed(value);
                    ads_mobile_sdk.of3 eventController = ((ads_mobile_sdk.tf3) target).c;
                    ads_mobile_sdk.y1 trigger = eventController.b.p0;
                    // Only these two trigger values act. Any other trigger returns Unit with
                    // nothing launched.
                    if (trigger == ads_mobile_sdk.y1.THIRD_PARTY_SDK_CALLBACK) {
                        CoroutineScope2 callbackScope = eventController.a;
                        ads_mobile_sdk.af3 callbackTask = new ads_mobile_sdk.af3(eventController, null, (byte) 3);
                        EmptyCoroutineContext callbackContext = EmptyCoroutineContext.INSTANCE;
                        callbackScope.getClass();
                        callbackContext.getClass();
                        CoroutineLauncher2.launch(callbackScope, callbackContext, null, new CoroutineBlock(callbackTask, null, (byte) 6), 2);
                    } else if (trigger == ads_mobile_sdk.y1.ON_AD_SHOW) {
                        CoroutineScope2 showScope = eventController.a;
                        CoroutineTask5 showTask = new CoroutineTask5(eventController, null, (byte) 6);
                        EmptyCoroutineContext showContext = EmptyCoroutineContext.INSTANCE;
                        showScope.getClass();
                        showContext.getClass();
                        // Unlike the callback branch, this branch keeps the launched job in g.
                        eventController.g = CoroutineLauncher2.launch(showScope, showContext, null, new CoroutineBlock(showTask, null, (byte) 6), 2);
                    }
                    return Unit.INSTANCE;
                case 27:
                    AppHelpers2.throwIfFailed(value);
                    return (ads_mobile_sdk.qi) target;
                case 28:
                    AppHelpers2.throwIfFailed(value);
                    ((EventSink) target).dispatch(ads_mobile_sdk.pu.CUSTOM);
                    return Unit.INSTANCE;
                default:
                    AppHelpers2.throwIfFailed(value);
                    // Tag 29, and any tag without its own case, runs this static call on the
                    // target.
                    ads_mobile_sdk.zg2.a((ads_mobile_sdk.zg2) target);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable, checked ones included, so callers see the
            // original exception rather than a wrapper. The outer throw exists only to satisfy the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original object is thrown while
        // the compiler does not require the checked exception to be declared.
        throw (T) thrown;
    }
}
