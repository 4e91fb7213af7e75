/*
 * Static helpers used across the app: Compose composables for a calendar day screen and its parts,
 * lookups from a Modifier.Node to its layout node, coordinator and owner, navigation destination
 * builders, Android resource and device checks, close helpers, list wrappers, hex and SHA-1
 * formatting, range checks and a blocking coroutine runner. Every render composable opens a
 * restart group and folds its arguments' changed state into 3-bit slots of a mask. It skips its
 * body when the compared slots all report unchanged, and at the end it registers an update block
 * that calls it again with the original arguments. Where they emit layout nodes, they set the
 * node's properties in one fixed order. Several helpers lean on each other: requireLayoutNode
 * underlies the node lookups, toHexString backs sha1Hash, and collectChildrenInto appends children
 * last-first so that peekTopNode on the same queue returns the first child.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;

import coil.compose.AsyncImagePainter;
import coil.compose.AsyncImagePainter$State$Success;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static members. The static fields declared without an initializer are assigned in the
 * static block near the end, which runs before the field initializers that follow it in the
 * source.
 */
public abstract class DensityUtils {

    /**
     * Hands back a dispatcher the executor already carries instead of wrapping it twice. A
     * DispatcherExecutor whose dispatcher field is set returns that dispatcher. Any other
     * executor, or a DispatcherExecutor with a null dispatcher, is wrapped in a new
     * ExecutorDispatcher on every call, so two calls with the same plain executor give two
     * distinct dispatchers.
     */
    public static final CoroutineDispatcherBase asCoroutineDispatcher(Executor executor) {
        CoroutineDispatcherBase dispatcher;
        DispatcherExecutor dispatcherExecutor = null;
        if (executor instanceof DispatcherExecutor) {
            dispatcherExecutor = (DispatcherExecutor) executor;
        }
        if (dispatcherExecutor != null && (dispatcher = dispatcherExecutor.dispatcher) != null) {
            return dispatcher;
        }
        return new ExecutorDispatcher(executor);
    }
    /**
     * Resolves a flag by resource name in three steps: a bool resource, then a string resource
     * parsed with Boolean.parseBoolean, then defaultValue. getResourceId yields 0 when no resource
     * matches, which is why only positive ids are used. A null context or null Resources goes
     * straight to the default.
     */
    public static boolean readBooleanResource(Context context, String resName, boolean defaultValue) {
        Resources resources;
        if (context != null && (resources = context.getResources()) != null) {
            int resId = getResourceId(context, resName, "bool");
            if (resId > 0) {
                return resources.getBoolean(resId);
            }
            int stringResId = getResourceId(context, resName, "string");
            if (stringResId > 0) {
                // Boolean.parseBoolean accepts only "true" in any letter case. A string resource
                // of "TRUE" therefore gives true, while "yes" or "1" gives false rather than the
                // default.
                String readString = context.getString(stringResId);
                return Boolean.parseBoolean(readString);
            }
        }
        return defaultValue;
    }
    // Bit 1: emulator, bit 2: rooted device, bit 4: debugger attached or awaited.
    public static int getDeviceFlags() {
        boolean isEmulator = isEmulator();
        int flags = (isEmulator ? 1 : 0) | 0;
        if (isDeviceRooted()) {
            flags |= 2;
        }
        // A connected debugger and a process waiting for one both set bit 4.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger() ? flags | 4 : flags;
    }

    /**
     * Reaches the view through requireLayoutNode, so a node without a coordinator throws before
     * anything else. A missing o_2 holder, or a holder that yields no view, goes to
     * Checks.throwIllegalState with the fetch message.
     */
    public static final View getInteropView(BaseNode node) {
        InteropViewHolder interopViewHolder = requireLayoutNode(node.node).o_2;
        View interopView = interopViewHolder != null ? interopViewHolder.getInteropView() : null;
        if (interopView != null) {
            return interopView;
        }
        Checks.throwIllegalState("Could not fetch interop view");
        return null;
    }
    /**
     * Returns the platform Paint wrapped by a DrawPaint, such as the one createPaint builds.
     */
    public static final Paint getNativePaint(DrawPaint drawPaint) {
        if (drawPaint == null) {
            GraphicsChecks.fail("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received " + ClassReferences.of(drawPaint.getClass()).getSimpleName());
        }
        return drawPaint.paint;
    }
    /**
     * Takes the package to search from the application icon's resource package rather than from
     * getPackageName, so the lookup works when resources are packaged under a name other than the
     * application id. It falls back to getPackageName when there is no icon (id 0 or less), when
     * the icon comes from the framework "android" package, or when the icon id cannot be resolved.
     * getIdentifier returns 0 when nothing matches.
     */
    public static int getResourceId(Context context, String name, String defType) {
        String packageName;
        Resources resources = context.getResources();
        int applicationIcon = context.getApplicationContext().getApplicationInfo().icon;
        if (applicationIcon <= 0) {
            packageName = context.getPackageName();
        } else {
            try {
                packageName = context.getResources().getResourcePackageName(applicationIcon);
                // An app that uses a framework default icon would otherwise search the framework
                // package and never find its own resources.
                if ("android".equals(packageName)) {
                    packageName = context.getPackageName();
                }
            } catch (Resources.NotFoundException unused) {
                packageName = context.getPackageName();
            }
        }
        return resources.getIdentifier(name, defType, packageName);
    }
    /**
     * Returns modifier.then(...) with a new StateNodeElement holding the callback, placed after
     * every element already in the chain.
     */
    public static final Modifier2 wrapWithCallback(Modifier2 modifier, final ModifierCallback modifierCallback) {
        return modifier.then(new StateNodeElement(modifierCallback));
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first, into a char array twice the
     * input length. For example, bytes {0x0A, -1} become "0aff": 0x0A gives 0 and a, and -1 masked
     * to 255 gives f and f. An empty array yields an empty string, and a null array throws at
     * bytes.length.
     */
    public static String toHexString(byte[] bytes) {
        char[] hexDigits = HEX_DIGITS;
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps the signed byte to 0..255. Without it, -1 would stay negative
            // and value >>> 4 would index far past the 16-entry table.
            int value = bytes[i] & 0xff;
            int pos = i * 2;
            chars[pos] = hexDigits[value >>> 4];
            chars[pos + 1] = hexDigits[value & 15];
        }
        return new String(chars);
    }

    // True when the text has any non-ASCII character or any letter.
    public static final boolean containsLetter(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters at or above U+0080 count without any category check, so a non-ASCII digit
            // or punctuation mark also returns true. ASCII digits, spaces and symbols never do,
            // and an empty string returns false.
            if (c >= '\u0080' || Character.isLetter(c)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Matches by substring. A product name containing "sdk", or a hardware name containing
     * "goldfish" or "ranchu" (the hardware names of the standard Android emulator), marks the
     * device as an emulator.
     */
    public static boolean isEmulator() {
        return Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }
    /**
     * Looks for three signs in order: build tags containing "test-keys" (ignored on emulators), a
     * Superuser.apk file under /system/app (checked on emulators too), and an su binary in
     * /system/xbin (ignored on emulators). Build.TAGS is null-checked before use. The first sign
     * found returns true without running the later file checks.
     */
    public static boolean isDeviceRooted() {
        boolean isEmulator = isEmulator();
        String str = Build.TAGS;
        if (!isEmulator && str != null && str.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        File file = new File("/system/xbin/su");
        return !isEmulator && file.exists();
    }
    /**
     * Weights the two endpoints rather than adding a scaled difference, so fraction 1 gives stop
     * exactly. Example: start 10, stop 20, fraction 0.25 gives 7.5 + 5 = 12.5. The fraction is not
     * clamped, so values outside 0..1 extrapolate.
     */
    public static final float lerpFloat(float start, float stop, float fraction) {
        return (start * (1.0f - fraction)) + (stop * fraction);
    }

    /**
     * The fraction comes first here, unlike in lerpFloat. The difference is scaled in double and
     * rounded with Math.round, which rounds halves up. Start 0, stop 10, fraction 0.25 gives
     * round(2.5) = 3. Start 10, stop 0, fraction 0.25 gives 10 + round(-2.5) = 10 - 2 = 8.
     */
    public static final int lerpInt(float fraction, int start, int stop) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    /**
     * Builds a nested destination. The composable block fills a fresh NavBuilder that shares the
     * parent's registry, the result is built, and the built destination is appended to the
     * parent's list. Bits 16 and 32 of i null out the two transition factories. When the
     * destination is a ColorSelectorState, the first factory is stored as both onSelected and
     * startBounds, and the second as both onDismissed and endBounds.
     */
    public static void addNavigationDestination(NavBuilder navBuilder, String route, String title, TransitionFactory function1, TransitionFactory function12, Function1 composable, int i) {
        Iterable extras = DefaultValues.EMPTY;
        if ((i & 16) != 0) {
            function1 = null;
        }
        if ((i & 32) != 0) {
            function12 = null;
        }
        NavBuilder nestedBuilder = new NavBuilder(navBuilder.registry, route, title);
        // Must run before build(), since build() only sees what the block added to nestedBuilder.
        composable.invoke(nestedBuilder);
        NavDestination destination = nestedBuilder.build();
        for (RouteEntry value : (Iterable<RouteEntry>) extras) {
            String name = value.name();
            NavigatorEntry navArgument = value.argument();
            DestinationArguments arguments = destination.arguments;
            arguments.getClass();
            ((LinkedHashMap) arguments.map).put(name, navArgument);
        }
        for (NavEntry entry : (Iterable<NavEntry>) extras) {
            destination.addEntry(entry);
        }
        if (destination instanceof ColorSelectorState) {
            ColorSelectorState composeDestination = (ColorSelectorState) destination;
            composeDestination.onSelected = function1;
            composeDestination.onDismissed = function12;
            composeDestination.startBounds = function1;
            composeDestination.endBounds = function12;
        }
        // Appended last, after every field is set, so the parent list never holds a
        // half-configured destination.
        navBuilder.destinations.add(destination);
    }
    /**
     * Drains the iterator in iteration order, leaving it exhausted afterwards. getClass() on a
     * null iterator throws NullPointerException before any list work.
     */
    public static ArrayList toArrayList(Iterator it) {
        ArrayList arrayList = new ArrayList();
        it.getClass();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    /**
     * Treats the queue as a stack whose top is its last element. It returns the element at size -
     * 1 without removing it, or null for a null or empty queue. On a queue filled by
     * collectChildrenInto this is the first child.
     */
    public static final BaseNode peekTopNode(InputCommandQueue instruction) {
        if (instruction != null) {
            int count = instruction.size;
            if (count != 0) {
                return (BaseNode) instruction.get(count - 1);
            }
        }
        return null;
    }

    /**
     * Looks the provider up in the entry and falls back to the provider's defaultValue() when the
     * entry has nothing. Either way the value must be a LocalProvider, which is then given the
     * whole entry to produce the result, so a provider can read other locals in the same scope.
     * getClass() throws early when the provider is null.
     */
    public static final Object getCompositionLocalValue(ComposeEntry compositionLocalEntry, ObservableBase composeProvider0) {
        composeProvider0.getClass();
        Object compositionLocal = compositionLocalEntry.get(composeProvider0);
        if (compositionLocal == null) {
            compositionLocal = composeProvider0.defaultValue();
        }
        return ((LocalProvider) compositionLocal).provideValue(compositionLocalEntry);
    }
    /**
     * Creates the PermissionRequester once per call site, keeps it across recompositions and wires
     * it to an activity result launcher. The replaceable groups must close in reverse order of
     * opening. Three are opened at the start, one closes after the requester is remembered, one
     * more wraps the result handler, and the last two close before returning. The requester gets
     * the original context together with the Activity found by walking its wrappers.
     */
    public static final PermissionRequester rememberPermissionHandler(Function1 function1, Composer composer) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startReplaceableGroup(923020361);
        composer2.startReplaceableGroup(1424240517);
        Context context = (Context) composer2.consume(AndroidContext.StaticProvidedValueKey);
        composer2.startReplaceableGroup(-1903070007);
        Object remembered = composer2.rememberedValue();
        ComposeSentinels empty = ComposeRuntime.EMPTY;
        if (remembered == empty) {
            context.getClass();
            Context current = context;
            while (true) {
                // Walks base contexts until an Activity appears and fails on any context that is
                // not a ContextWrapper. Example: an Application context is a ContextWrapper but
                // not an Activity; its base is the platform context, which is not a wrapper, so
                // the call fails with the Activity message.
                if (!(current instanceof ContextWrapper)) {
                    Checks.throwIllegalState("Permissions should be called in the context of an Activity");
                    return null;
                }
                if (current instanceof Activity) {
                    Activity activity = (Activity) current;
                    remembered = new PermissionRequester(context, activity);
                    composer2.updateRememberedValue(remembered);
                    break;
                }
                current = ((ContextWrapper) current).getBaseContext();
                // A null base context throws here rather than looping.
                current.getClass();
            }
        }
        PermissionRequester rp = (PermissionRequester) remembered;
        composer2.endReplaceableGroup(false);
        ComposeUtils5.ResumeObserver(rp, null, composer2, 0);
        ActivityResultHolder resultHolder = new ActivityResultHolder((byte) 1);
        composer2.startReplaceableGroup(-1903069605);
        // Joined with | rather than || so that both changed() checks run every time; each reads
        // and updates a slot, and skipping one would shift later slot reads. The handler is
        // rebuilt when either the requester or the callback instance changes.
        boolean hasChanged = composer2.changed(rp) | composer2.changedInstance(function1);
        Object objRememberedValue = composer2.rememberedValue();
        if (hasChanged || objRememberedValue == empty) {
            objRememberedValue = new PermissionResultHandler(rp, function1, (byte) 1);
            composer2.updateRememberedValue(objRememberedValue);
        }
        Function1 function12 = (Function1) objRememberedValue;
        composer2.endReplaceableGroup(false);
        // The launcher delivers results to function12, the remembered PermissionResultHandler that
        // holds the requester and the caller's callback.
        PermissionHandler launcher = ComposeUtils5.rememberActivityResultLauncher(resultHolder, function12, composer2, 8);
        // A second PermissionResultHandler, this one holding the launcher, is passed to
        // ComposeSupport.rememberCallback together with the requester and the launcher.
        ComposeSupport.rememberCallback(rp, launcher, new PermissionResultHandler(rp, launcher, (byte) 0), composer2);
        composer2.endReplaceableGroup(false);
        composer2.endReplaceableGroup(false);
        return rp;
    }
    /**
     * Asks the platform autofill service to fill the node's area. It does nothing when the layout
     * node's t flag is set, when the owner view has no autofill manager, when the node map has no
     * entry for the node's b_3 id, or when that entry's g_2 is -4. The bounds go into the
     * manager's shared tempRect, which is overwritten on each call.
     */
    public static final void requestAutofillForNode(ModifierNode modifierNode0) {
        LayoutNode layoutNode = requireLayoutNode(modifierNode0);
        if (layoutNode.t) {
            return;
        }
        // The owner view is cast to AndroidComposeView, so any other view type throws
        // ClassCastException here.
        AutofillManager autofillManager = ((AndroidComposeView) AndroidUtils.getOwnerView(layoutNode)).getAutofillManager();
        if (autofillManager != null) {
            Rect boundsRect = autofillManager.tempRect;
            AutofillNodeMap autofillNodeMap = autofillManager.nodeMap;
            int semanticsId = layoutNode.b_3;
            LayoutNode mappedNode = (LayoutNode) autofillNodeMap.nodes.get(semanticsId);
            if (mappedNode == null || mappedNode.g_2 == -4) {
                return;
            }
            KeyExtractor bounds = autofillNodeMap.bounds;
            // Bounds are stored as two longs per node starting at its index: the first packs left
            // and top, the second packs right and bottom.
            int index = autofillNodeMap.indexOf(mappedNode);
            long[] values = (long[]) bounds.values;
            long topLeft = values[index];
            long bottomRight = values[index + 1];
            // The high 32 bits are the x value, and the int cast keeps the low 32 bits as the y
            // value. Example: topLeft = (10L << 32) | 20 gives left 10 and top 20.
            boundsRect.set((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
            ListenerSpec service = autofillManager.autofillService;
            AndroidComposeView view = autofillManager.view;
            int id = layoutNode.b_3;
            service.getAutofillService().requestAutofill(view, id, boundsRect);
        }
    }
    /**
     * Starts from the node's coordinator; getClass() throws if it is null. It steps to the
     * coordinator's v only when its d1() is this very node and NodeKindUtils.isKind(kindMask)
     * holds, and otherwise returns the coordinator itself.
     */
    public static final androidx.compose.ui.node.o findCoordinatorForNode(ModifierNode ka1, int kindMask) {
        androidx.compose.ui.node.o h = ((BaseNode) ka1).node.coordinator;
        h.getClass();
        return (h.d1() != ka1 || !NodeKindUtils.isKind(kindMask)) ? h : h.v;
    }
    /**
     * Two checks guard the result: the node must be attached, and the coordinator chosen for kind
     * mask 2 must have an attached d1(). Each failure goes to NodeChecks.fail with its own
     * message.
     */
    public static final androidx.compose.ui.node.o requireLayoutCoordinates(ModifierNode ka1) {
        if (!((BaseNode) ka1).node.isAttached) {
            NodeChecks.fail("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        androidx.compose.ui.node.o coordinator = findCoordinatorForNode(ka1, 2);
        if (!coordinator.d1().isAttached) {
            NodeChecks.fail("LayoutCoordinates is not attached.");
        }
        return coordinator;
    }
    /**
     * A null coordinator marks an unattached node and throws IllegalStateException; otherwise the
     * coordinator's u is returned. requireOwner, getInteropView, requestAutofillForNode and
     * collectChildrenInto all go through here.
     */
    public static final LayoutNode requireLayoutNode(ModifierNode ka1) {
        androidx.compose.ui.node.o nodeCoordinator = ((BaseNode) ka1).node.coordinator;
        if (nodeCoordinator != null) {
            return nodeCoordinator.u;
        }
        throw ProgramUtils.newIllegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?");
    }
    /**
     * A lookup in two steps: requireLayoutNode throws for an unattached node, and a layout node
     * whose n is null throws with its own message.
     */
    public static final Owner requireOwner(ModifierNode ka1) {
        Owner owner = requireLayoutNode(ka1).n;
        if (owner != null) {
            return owner;
        }
        throw ProgramUtils.newIllegalState("This node does not have an owner.");
    }
    /**
     * The order of the checks matters. An InterceptorList supplies its own immutable form, an
     * ImmutableListWrapper is unwrapped to its delegate, a RandomAccess list is wrapped in
     * ReadOnlyListView, and anything else goes into a new ImmutableListWrapper.
     */
    public static List toReadOnlyList(List list) {
        if (list instanceof InterceptorList) {
            return ((InterceptorList) list).asImmutable();
        }
        if (list instanceof ImmutableListWrapper) {
            return ((ImmutableListWrapper) list).getDelegate();
        }
        if (list instanceof RandomAccess) {
            return new ReadOnlyListView(list);
        }
        return new ImmutableListWrapper(list);
    }

    // Runs the block on a blocking coroutine, parking the current thread until it completes.
    public static final Object runBlockingWithContext(CoroutineContext coroutineContext, Function2 function2) {
        try {
            ContinuationKey gpVar = kotlin.coroutines.d.gp;
            EventLoop eventLoop0;
            CoroutineContext context;
            // When the context has no element under key gp, the thread's event loop from
            // currentEventLoop() joins the context and runs the coroutine. When it has one, that
            // element runs the coroutine, and the thread-local loop is read only to track use
            // counts.
            if (((kotlin.coroutines.d) coroutineContext.get(gpVar)) == null) {
                eventLoop0 = ThreadLocalEventLoop.currentEventLoop();
                CoroutineContext coroutineContextNewCoroutineContext = coroutineContext.plus(eventLoop0);
                context = CoroutineContexts.newCoroutineContext(kotlin.coroutines.g.a, coroutineContextNewCoroutineContext, true);
                DefaultDispatcher co0 = Defaults2.DEFAULT_VALUE;
                // Defaults2.DEFAULT_VALUE is added only when the built context still has nothing
                // under gp and is not that dispatcher itself.
                if (context != co0 && context.get(gpVar) == null) {
                    context = context.plus(co0);
                }
            } else {
                eventLoop0 = (EventLoop) ThreadLocalEventLoop.threadLocal.get();
                context = CoroutineContexts.newCoroutineContext(kotlin.coroutines.g.a, coroutineContext, true);
                DefaultDispatcher co02 = Defaults2.DEFAULT_VALUE;
                if (context != co02 && context.get(gpVar) == null) {
                    context = context.plus(co02);
                }
            }
            ParkingEventLoop blockingCoroutine = new ParkingEventLoop(context, Thread.currentThread(), eventLoop0);
            // StartMode.DEFAULT starts the block with the coroutine as both receiver and
            // completion; the calling thread then waits below until it completes.
            StartMode.DEFAULT.invoke(function2, blockingCoroutine, blockingCoroutine);
            EventLoop eventLoop = blockingCoroutine.loopState;
            // The use count goes up before the wait loop and down in the finally block, so it
            // stays balanced even when parking or the block throws.
            if (eventLoop != null) {
                int useCountUnit = EventLoop.USE_COUNT_UNIT;
                eventLoop.incrementUseCount(false);
            }
            try {
                while (true) {
                    // nextTime bounds each park. Without an event loop the thread parks for
                    // Long.MAX_VALUE and relies on being unparked. parkNanos may return early, so
                    // completion is checked again on every pass.
                    long nextTime = eventLoop != null ? eventLoop.nextTime() : Long.MAX_VALUE;
                    if (blockingCoroutine.isCompleted()) {
                        break;
                    }
                    LockSupport.parkNanos(blockingCoroutine, nextTime);
                    // Thread.interrupted() clears the flag, and the coroutine is completed with an
                    // InterruptedException. The loop still runs until isCompleted() reports true.
                    if (Thread.interrupted()) {
                        blockingCoroutine.complete(new InterruptedException());
                    }
                }
            } finally {
                if (eventLoop != null) {
                    int useCountUnit = EventLoop.USE_COUNT_UNIT;
                    eventLoop.decrementUseCount(false);
                }
            }
            // A CompletionFailure result means the block failed, and its cause is rethrown as is.
            // Any other result, null included, is returned.
            Object objUnwrap = ResultUtils.unwrap(blockingCoroutine.takeResult());
            CompletionFailure compl;
            if (objUnwrap instanceof CompletionFailure) {
                compl = (CompletionFailure) objUnwrap;
            } else {
                compl = null;
            }
            if (compl != null) {
                throw compl.cause;
            }
            return objUnwrap;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Hashes the string's bytes in the platform default charset and returns 40 lowercase hex
     * characters through toHexString; for "abc" the result is
     * a9993e364706816aba3e25717850c26c9cd0d89d. When SHA-1 is unavailable, the error is logged and
     * an empty string is returned instead of an exception.
     */
    public static String sha1Hash(String toHash) {
        byte[] bytes = toHash.getBytes();
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            io.sentry.android.core.w1.c("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", e);
            return "";
        }
        messageDigest.update(bytes);
        return toHexString(messageDigest.digest());
    }
    /**
     * Emits a column holding a row and a Surface. The row has a string-resource label and a Switch
     * bound to subscribedFromElem and function1. The Surface gets subscribedFromElem as its first
     * argument and a remembered content lambda holding sex and function12. Each argument takes a
     * 3-bit slot: 4, 32, 256, 2048 and 16384 mean changed, while 2, 16, 128, 1024 and 8192 mean
     * unchanged.
     */
    public static final void renderStatusContent(boolean subscribedFromElem, Sex sex, Function1 function1, Function1 function12, Modifier2 modifier, Composer composer, int i) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-891404128);
        int i9 = i | (composer2.changed(subscribedFromElem) ? 4 : 2) | (composer2.changed(sex.ordinal()) ? 32 : 16) | (composer2.changedInstance(function1) ? 256 : 128) | (composer2.changedInstance(function12) ? 2048 : 1024) | (composer2.changed(modifier) ? 16384 : 8192);
        // 9362 is the unchanged bit of all five slots (2 + 16 + 128 + 1024 + 8192), and 9363 adds
        // bit 0. The body runs unless bit 0 is clear and every slot is unchanged. If only
        // function1 changed, its 128 bit is absent, the masked value drops to 9234 and the body
        // runs.
        if (composer2.shouldExecute(i9 & 1, (i9 & 9363) != 9362)) {
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(UiHelpers.COLUMN_ARRANGEMENT, Alignments.START, composer2, 0);
            int hash = Long.hashCode(composer2.compoundKeyHash);
            ComposeEntry componentSpecs = composer2.currentCompositionLocalScope();
            Modifier2 modifierWrapComposed = ComposeUtils.wrapComposed(composer2, modifier);
            ComposeConstants.Companion.getClass();
            // Node emission follows a fixed order: start a reusable node, create it when inserting
            // or reuse the existing one, set the measure policy, locals and composite key hash,
            // apply pending updates, and only then set the modifier. The inner row and the other
            // layout composables here repeat this sequence.
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            NodeConstructor constructor = LayoutNode.R;
            if (inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeSentinels.SET_MEASURE_POLICY;
            ComposeHelpers2.updateRememberedValue(composer2, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeSentinels.SET_LOCALS;
            ComposeHelpers2.updateRememberedValue(composer2, componentSpecs, setLocals);
            Integer numValueOf = hash;
            NodeSetter setHash = ComposeSentinels.SET_COMPOSITE_KEY_HASH;
            ComposeHelpers2.updateRememberedValue(composer2, numValueOf, setHash);
            ComposeHelpers2.applyPendingUpdates(composer2);
            NodeSetter setModifier = ComposeSentinels.SET_MODIFIER;
            ComposeHelpers2.updateRememberedValue(composer2, modifierWrapComposed, setModifier);
            Modifier2 modifierE = androidx.compose.foundation.layout.b.e(ModifierCompanion.INSTANCE, 1.0f);
            RowPolicy rowPolicy = RowLayouts.rowPolicy(UiHelpers.ROW_ARRANGEMENT, Alignments.CENTER_VERTICALLY, composer2, 54);
            int hash2 = Long.hashCode(composer2.compoundKeyHash);
            ComposeEntry rowLocals = composer2.currentCompositionLocalScope();
            Modifier2 rowModifier = ComposeUtils.wrapComposed(composer2, modifierE);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeHelpers2.updateRememberedValue(composer2, rowPolicy, setMeasurePolicy);
            ComposeHelpers2.updateRememberedValue(composer2, rowLocals, setLocals);
            ProgramUtils.setValueAndApply(hash2, composer2, setHash, composer2);
            ComposeHelpers2.updateRememberedValue(composer2, rowModifier, setModifier);
            String s0 = MaterialHelpers.stringResource(composer2, 2131820609);
            ColorScheme composeColorScheme = ColorTokens.DEFAULT;
            ColorTokens.DEFAULT.getClass();
            TextStyle textStyleA = ColorScheme.TEXT_STYLE_A;
            TextBlock2.Text(s0, null, ColorTokens.colors(composer2).d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyleA, composer2, 0, 0, 131066);
            // The flags forward slots. i9 & 0xe passes subscribedFromElem's slot as the Switch's
            // first, and (i9 >> 3) & 0x70 moves function1's slot from bits 7–9 down to bits 4–6,
            // the Switch's second.
            SwitchComponent.Switch(subscribedFromElem, function1, null, null, false, null, composer2, i9 & 0xe | i9 >> 3 & 0x70, 124);
            // Closes the row node; the column is closed after the Surface.
            composer2.endReplaceableGroup(true);
            Surfaces.Surface(subscribedFromElem, null, null, null, null, ComposeUtils.rememberValueHolder(1128290158, true, new SwitchedLambda(sex, function12, (byte) 2), composer2), composer2,
                    0x180006 | i9 << 3 & 0x70, 30);
            composer2.endReplaceableGroup(true);
        } else {
            // Skipping keeps the column and its children from the previous composition as they
            // are.
            composer2.skipToGroupEnd();
        }
        // The update block gets the caller's original i, not the folded i9, so a re-invocation
        // computes the changed bits again itself.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateBlock = new StatusContentUpdate(subscribedFromElem, sex, function1, function12, modifier, i);
        }
    }
    /**
     * Reads the whole stream as one string. The \A delimiter matches only at the start of input,
     * so the first token is everything, and an empty stream gives "". Closing the Scanner also
     * closes the stream. On a read failure the scanner is still closed, and any close error is
     * attached as suppressed before the original is rethrown. Bytes are decoded with the platform
     * default charset.
     */
    public static String readStreamToString(FileInputStream fileInputStream) {
        Scanner scanner = new Scanner(fileInputStream).useDelimiter("\\A");
        String content;
        try {
            content = scanner.hasNext() ? scanner.next() : "";
        } catch (Throwable th) {
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        scanner.close();
        return content;
    }
    /**
     * Renders a Card selected by boolValue whose content lambda holds boxValue and function1.
     * Unlike renderStatusContent, a slot is filled from changed() only when the caller left it
     * empty, e.g. (i & 6) == 0 for modifierWrapComposed2, so a caller that already knows the state
     * skips the comparison. getClass() throws for a null boxValue or function1.
     */
    public static final void renderSwitchRow(Modifier2 modifierWrapComposed2, boolean boolValue, ListenerSpec boxValue, Function1 function1, Composer composer, int i) {
        boxValue.getClass();
        function1.getClass();
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(453030504);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer2.changed(modifierWrapComposed2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer2.changed(boolValue) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer2.changed(boxValue) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer2.changedInstance(function1) ? 2048 : 1024;
        }
        // 1170 is the unchanged bit of the four slots (2 + 16 + 128 + 1024), and 1171 adds bit 0.
        // The body is skipped only when all four are unchanged and bit 0 is clear.
        if (composer2.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            Surfaces.Card(boolValue, modifierWrapComposed2, null, null, null, ComposeUtils.rememberValueHolder(-1697608048, true, new SwitchedLambda(boxValue, function1, (byte) 0), composer2), composer2,
                    i2 >> 3 & 0xe | 0x30000 | i2 << 3 & 0x70, 28);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateBlock = new SwitchRowUpdate(modifierWrapComposed2, boolValue, boxValue, function1, i);
        }
    }
    /**
     * Picks the wrapper by access pattern: RandomAccess lists get an IndexedTransformView and all
     * others an IteratorTransformView, each holding the list and the function.
     */
    public static AbstractList mapList(List list, TransformFunction function) {
        boolean z = list instanceof RandomAccess;
        if (z) {
            return new IndexedTransformView(list, function);
        }
        return new IteratorTransformView(list, function);
    }

    /**
     * The calendar screen body. It collects the screen model's flows as lifecycle-aware state,
     * derives remembered ValueStates from them and provides a value from the host. It then emits a
     * Box holding a tagged CalendarGrid and a full-width switch row aligned to the bottom center.
     * i2's ten slots reach bit 29, so subscribedCallback is tracked in a separate mask i4 that
     * holds 4 or 2.
     */
    public static final void renderCalendarDay(
            final CalendarScreenModel screenModel,
            final CalendarRepository calendarRepository,
            Modifier2 modifier2, Function1 function1,
            Function1 timeSelectorStateFunction,
            Function1 function2, Function1 successCallback,
            Function1 function3, final Function1 resultListCallback,
            Function0 function0, final Function1 subscribedCallback,
            Composer composer, int i)
    {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-1939188804);
        int i2 = i | (composer2.changed(screenModel) ? 4 : 2) | (composer2.changed(calendarRepository) ? 32 : 16) | (composer2.changedInstance(function1) ? 2048 : 1024)
                | (composer2.changedInstance(timeSelectorStateFunction) ? 16384 : 8192) | (composer2.changedInstance(function2) ? 131072 : 65536)
                | (composer2.changedInstance(successCallback) ? 1048576 : 524288) | (composer2.changedInstance(function3) ? 8388608 : 4194304)
                | (composer2.changedInstance(resultListCallback) ? 67108864 : 33554432) | (composer2.changedInstance(function0) ? 536870912 : 268435456);
        int i4;
        if (composer2.changedInstance(subscribedCallback)) {
            i4 = 4;
        } else {
            i4 = 2;
        }
        // 306783378 is 0x12492492, the unchanged bit of all ten slots, and 0x12492493 adds bit 0.
        // The body also runs whenever i4 is not 2, that is, when subscribedCallback changed.
        if (composer2.shouldExecute(i2 & 1, (i2 & 0x12492493) != 306783378 || (i4 & 3) != 2)) {
            DataStateFlow dataStateFlowCollectAsState = screenModel.primaryFlow;
            SyncStateHolder syncStateHolder = screenModel.delegate;
            SharedSessionManager sync = screenModel.sessionState;
            CollectedState mutableStateFlowCollectLifecycleState = UiHelpers.collectLifecycleState(dataStateFlowCollectAsState, composer2, 0);
            CollectedState connectionState = UiHelpers.collectLifecycleState(screenModel.secondaryFlow, composer2, 0);
            CollectedState mutableStateFlowCollectLifecycleState2 = UiHelpers.collectLifecycleState(sync.userState, composer2, 0);
            Object objRememberedValue = composer2.rememberedValue();
            ComposeSentinels composeRuntime0 = ComposeRuntime.EMPTY;
            // These ValueStates are created on first composition only and keep the collected-state
            // objects captured then. Unlike the reader passed to ProvideFromHost, they are not
            // rebuilt when a collected state changes.
            if (objRememberedValue == composeRuntime0) {
                objRememberedValue = RememberHelper.create(new LazyPropertyReader(mutableStateFlowCollectLifecycleState2, (byte) 1));
                composer2.updateRememberedValue(objRememberedValue);
            }
            ValueState connectionState2 = (ValueState) objRememberedValue;
            Object objRememberedValue2 = composer2.rememberedValue();
            if (objRememberedValue2 == composeRuntime0) {
                objRememberedValue2 = RememberHelper.create(new LazyPropertyReader(connectionState, (byte) 2));
                composer2.updateRememberedValue(objRememberedValue2);
            }
            ValueState configItem = (ValueState) objRememberedValue2;
            boolean changed = composer2.changed(mutableStateFlowCollectLifecycleState);
            Object state = composer2.rememberedValue();
            // This reader is rebuilt when the primary collected state changes, and it is passed to
            // AppUtils2.ProvideFromHost as a Function0.
            if (changed || state == composeRuntime0) {
                state = new LazyPropertyReader(mutableStateFlowCollectLifecycleState, (byte) 3);
                composer2.updateRememberedValue(state);
            }
            AppUtils2.ProvideFromHost((Function0) state, composer2, 0);
            CollectedState mutableStateFlowCollectLifecycleState3 = UiHelpers.collectLifecycleState(syncStateHolder.getPrimaryFlow(), composer2, 0);
            Object objRememberedValue3 = composer2.rememberedValue();
            if (objRememberedValue3 == composeRuntime0) {
                objRememberedValue3 = RememberHelper.create(new LazyPropertyReader(mutableStateFlowCollectLifecycleState3, (byte) 4));
                composer2.updateRememberedValue(objRememberedValue3);
            }
            ValueState liveSessionState = (ValueState) objRememberedValue3;
            Object objRememberedValue4 = composer2.rememberedValue();
            if (objRememberedValue4 == composeRuntime0) {
                objRememberedValue4 = RememberHelper.create(new LazyPropertyReader(mutableStateFlowCollectLifecycleState3, (byte) 5));
                composer2.updateRememberedValue(objRememberedValue4);
            }
            ValueState sessionConfigToDeviceTypeId = (ValueState) objRememberedValue4;
            CollectedState mutableStateFlowCollectLifecycleState4 = UiHelpers.collectLifecycleState(sync.subscriptionState, composer2, 0);
            CollectedState identityAwareComp = UiHelpers.collectLifecycleState(screenModel.tertiaryFlow, composer2, 0);
            Object objRememberedValue5 = composer2.rememberedValue();
            if (objRememberedValue5 == composeRuntime0) {
                objRememberedValue5 = RememberHelper.create(new ScreenModelReader(screenModel, (byte) 4));
                composer2.updateRememberedValue(objRememberedValue5);
            }
            ValueState connectionFlow = (ValueState) objRememberedValue5;
            CollectedState propertyReaderFrom = UiHelpers.collectLifecycleState(screenModel.quaternaryFlow, composer2, 0);
            CollectedState mutableStateFlowCollectLifecycleState5 = UiHelpers.collectLifecycleState(syncStateHolder.getRepository().statusFlow, composer2, 0);
            ComposableLambdaImpl composable = ComposeUtils.rememberValueHolder(-181622965, true, new SwitchedLambda(
                    screenModel,
                    timeSelectorStateFunction,
                    (byte) 3), composer2);
            Object objRememberedValue6 = composer2.rememberedValue();
            if (objRememberedValue6 == composeRuntime0) {
                // The padding set is remembered once and given to CalendarGridContent as spacing.
                objRememberedValue6 = AppHelpers3.defaultPaddingSet(2, 16.0f);
                composer2.updateRememberedValue(objRememberedValue6);
            }
            InsetMeasure spacing = (InsetMeasure) objRememberedValue6;
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.TOP_START, false);
            int hash = Long.hashCode(composer2.compoundKeyHash);
            ComposeEntry componentSpecs = composer2.currentCompositionLocalScope();
            Modifier2 modifierWrapComposed = ComposeUtils.wrapComposed(composer2, modifier2);
            ComposeConstants.Companion.getClass();
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(LayoutNode.R);
            }
            else {
                composer2.useNode();
            }
            ComposeHelpers2.updateRememberedValue(composer2, boxPolicy, ComposeSentinels.SET_MEASURE_POLICY);
            ComposeHelpers2.updateRememberedValue(composer2, componentSpecs, ComposeSentinels.SET_LOCALS);
            ComposeHelpers2.updateRememberedValue(composer2, hash, ComposeSentinels.SET_COMPOSITE_KEY_HASH);
            ComposeHelpers2.applyPendingUpdates(composer2);
            ComposeHelpers2.updateRememberedValue(composer2, modifierWrapComposed, ComposeSentinels.SET_MODIFIER);

            IconSource iconSource0 = IconSource.DEFAULT;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

            Modifier2 stringTag = androidx.compose.ui.platform.a.a(iconSource0.matchParentSize(modifierCompanion), "calendar:day");
            PaddingSpec composeModifierMarker = AppHelpers3.paddingDefaults(0.0f, 0.0f, 0.0f, 16.0f, 7);
            // Uses | throughout, so every changed() call runs on every pass and slot reads stay
            // aligned. Argument changes come from i2's slots: for example, (i2 & 0x1c00) == 2048
            // means function1 changed and (i2 & 0xe) == 4 means screenModel changed. The collected
            // states are compared with changed() directly. calendarRepository and modifier2 take
            // no part in this check.
            boolean invalid = (i2 & 0x1c00) == 2048 | ((i2 & 0xe) == 4 | composer2.changed(mutableStateFlowCollectLifecycleState4) | composer2.changed(mutableStateFlowCollectLifecycleState2))
                    | (0x70000 & i2) == 131072 | (0x380000 & i2) == 1048576 | composer2.changed(propertyReaderFrom) | composer2.changed(identityAwareComp)
                    | composer2.changed(mutableStateFlowCollectLifecycleState5) | (0x1c00000 & i2) == 8388608 | (0xe000000 & i2) == 67108864
                    | (0x70000000 & i2) == 536870912 | (0xe000 & i2) == 16384 | composer2.changed(connectionState)
                    | composer2.changed(mutableStateFlowCollectLifecycleState);
            Object gridContent = composer2.rememberedValue();
            if (invalid || gridContent == composeRuntime0) {
                CalendarGridContent calendarGridContent = new CalendarGridContent(screenModel,
                        spacing,
                        function1,
                        composable,
                        connectionState2,
                        mutableStateFlowCollectLifecycleState4,
                        function2,
                        successCallback,
                        mutableStateFlowCollectLifecycleState2,
                        propertyReaderFrom,
                        connectionFlow,
                        identityAwareComp,
                        mutableStateFlowCollectLifecycleState5,
                        function3,
                        resultListCallback,
                        function0,
                        timeSelectorStateFunction,
                        configItem,
                        connectionState,
                        sessionConfigToDeviceTypeId,
                        liveSessionState,
                        mutableStateFlowCollectLifecycleState);
                composer2.updateRememberedValue(calendarGridContent);
                gridContent = calendarGridContent;
            }

            // (i2 & 112) forwards calendarRepository's slot as the grid's second argument,
            // matching its parameter order.
            LazyLayouts.CalendarGrid(stringTag, calendarRepository, composeModifierMarker, null, null, null, false, null, (Function1) gridContent, composer2, (i2 & 112) | 384, 504);
            Object objRememberedValue7 = composer2.rememberedValue();
            if (objRememberedValue7 == composeRuntime0) {
                objRememberedValue7 = RememberHelper.create(new ScreenModelReader(screenModel, (byte) 5));
                composer2.updateRememberedValue(objRememberedValue7);
            }
            ValueState selectedState = (ValueState) objRememberedValue7;
            ListenerSpec sg = screenModel.listener;
            // The selected flag comes from a ValueState remembered once. (i4 << 9) & 0x1c00 moves
            // subscribedCallback's bits 1–3 into slot 3 (bits 10–12), renderSwitchRow's function1
            // slot, so a changed callback (i4 = 4) arrives as 2048.
            renderSwitchRow(androidx.compose.foundation.layout.b.e(AppHelpers3.paddingSymmetric(iconSource0.align(modifierCompanion, Alignments.BOTTOM_CENTER), 16.0f, 8.0f), 1.0f),
                    (Boolean) selectedState.getValue(), sg, subscribedCallback, composer2, i4 << 9 & 0x1c00);
            composer2.endReplaceableGroup(true);
        }
        else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateBlock = new CalendarDayUpdate(screenModel, calendarRepository, modifier2, function1, timeSelectorStateFunction, function2, successCallback, function3, resultListCallback, function0, subscribedCallback, i);
        }
    }
    /**
     * Builds a fresh locals map from an empty one. It holds only the provided values, not the
     * entries already in componentSpecs. A value is taken when it is marked isActive or when
     * componentSpecs has no entry for its key; otherwise that key is left out. Each taken provider
     * is handed the parent scope's current LocalProvider for its key to produce the new one.
     */
    public static final ComposeEntry mergeCompositionLocals(ProvidedValue[] providedValueArr, ComposeEntry componentSpecs, ComposeEntry parentComposeLocals) {
        ComposeEntry componentSpecs2 = ComposeEntry.EMPTY;
        LocalMapBuilder builder = new LocalMapBuilder(componentSpecs2);
        builder.base = componentSpecs2;
        for (ProvidedValue composeContextElement : providedValueArr) {
            ObservableBase provider0 = composeContextElement.key;
            if (composeContextElement.isActive || !componentSpecs.containsKey(provider0)) {
                builder.put(provider0, provider0.provide(composeContextElement, (LocalProvider) parentComposeLocals.get(provider0)));
            }
        }
        return builder.build();
    }
    /**
     * The day view. When both the tabs list and the entries list are empty, it emits nothing and
     * returns right after registering an update block. Otherwise it emits a column holding, in
     * order: a tab row and divider when there are at least two tabs, the paged section table, a
     * header row with a title and icon, the entries list when there are entries, and an image with
     * a title from the current config. All five callbacks must be non-null.
     */
    public static final void renderDayContent(final CalendarScreenModel screenModel, Modifier2 modifierWrapComposed3, Function1 function1, Function1 subscribedFromElem, Function0 function0, Function1 function12, Function1 subscribedFromListFunc, Composer composer, int i) {
        StateBundle stateBundle = screenModel.stateBundle;
        function1.getClass();
        subscribedFromElem.getClass();
        function0.getClass();
        function12.getClass();
        subscribedFromListFunc.getClass();

        Composer2 composer4 = (Composer2) composer;
        composer4.startRestartGroup(1764613511);
        int i1 = i | (composer4.changed(screenModel) ? 4 : 2) | (composer4.changed(modifierWrapComposed3) ? 32 : 16) | (composer4.changedInstance(function1) ? 256 : 128)
                | (composer4.changedInstance(subscribedFromElem) ? 2048 : 1024) | (composer4.changedInstance(function0) ? 16384 : 8192)
                | (composer4.changedInstance(function12) ? 131072 : 65536);
        int i5 = (composer4.changedInstance(subscribedFromListFunc) ? 1048576 : 524288) | i1;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup;
        DayContentLambda update;
        // 0x92493 and 599186 (0x92492) cover the seven slots the same way as in the other render
        // functions: the body is skipped only when all seven are unchanged and bit 0 is clear.
        if (composer4.shouldExecute(i5 & 1, (0x92493 & i5) != 599186)) {
            CollectedState mutableStateFlowCollectLifecycleState = UiHelpers.collectLifecycleState(stateBundle.tabsFlow, composer4, 0);
            CollectedState mutableStateFlowCollectLifecycleState2 = UiHelpers.collectLifecycleState(stateBundle.entriesFlow, composer4, 0);
            if (((List) mutableStateFlowCollectLifecycleState.getValue()).isEmpty() && ((List) mutableStateFlowCollectLifecycleState2.getValue()).isEmpty()) {
                // The early exit still closes the restart group and sets its update block before
                // returning, so the group structure stays balanced. The byte 0 variant of
                // DayContentLambda is used here, the byte 1 variant at the end.
                scopeUpdateScopeEndRestartGroup = composer4.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    update = new DayContentLambda(screenModel, modifierWrapComposed3, function1, subscribedFromElem, function0, function12, subscribedFromListFunc, i, (byte) 0);
                    scopeUpdateScopeEndRestartGroup.updateBlock = update;
                    return;
                }
                return;
            }
            CollectedState editHandler2 = UiHelpers.collectLifecycleState(screenModel.errorFlow, composer4, 0);
            ValueState connectionState2 = UiHelpers.collectLifecycleState(screenModel.delegate.getRepository().configFlow, composer4, 0);
            boolean changed = composer4.changed(mutableStateFlowCollectLifecycleState);
            Object objRememberedValue = composer4.rememberedValue();
            ComposeSentinels composeRuntime3 = ComposeRuntime.EMPTY;
            // Rebuilt when the tabs state changes; rememberDragState receives it as a Function0
            // with the start value 0.
            if (changed || objRememberedValue == composeRuntime3) {
                objRememberedValue = new StateReaderFunction(mutableStateFlowCollectLifecycleState, (byte) 2);
                composer4.updateRememberedValue(objRememberedValue);
            }
            PagerStateHolder pagerState = DragStateFactory.rememberDragState(
                    0,
                    (Function0) objRememberedValue,
                    composer4,
                    0,
                    3
            );
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(UiHelpers.COLUMN_ARRANGEMENT, Alignments.START, composer4, 0);
            int hash = Long.hashCode(composer4.compoundKeyHash);
            ComposeEntry componentSpecs = composer4.currentCompositionLocalScope();
            Modifier2 modifierWrapComposed4 = ComposeUtils.wrapComposed(composer4, modifierWrapComposed3);
            ComposeConstants.Companion.getClass();
            composer4.startReusableNode();
            boolean inserting = composer4.inserting;
            NodeConstructor constructor = LayoutNode.R;
            if (inserting) {
                composer4.createNode(constructor);
            } else {
                composer4.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeSentinels.SET_MEASURE_POLICY;
            ComposeHelpers2.updateRememberedValue(composer4, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeSentinels.SET_LOCALS;
            ComposeHelpers2.updateRememberedValue(composer4, componentSpecs, setLocals);
            Integer numValueOf = hash;
            NodeSetter setHash = ComposeSentinels.SET_COMPOSITE_KEY_HASH;
            ComposeHelpers2.updateRememberedValue(composer4, numValueOf, setHash);
            ComposeHelpers2.applyPendingUpdates(composer4);
            NodeSetter setModifier = ComposeSentinels.SET_MODIFIER;
            ComposeHelpers2.updateRememberedValue(composer4, modifierWrapComposed4, setModifier);
            boolean hasTabs;
            // A single tab gets no tab row; only two or more do. The same flag is also passed into
            // the page content lambda.
            if (((List) mutableStateFlowCollectLifecycleState.getValue()).size() > 1) {
                hasTabs = true;
            } else {
                hasTabs = false;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            ValueState tabsState;
            if (hasTabs) {
                // Each branch opens a replace group with its own key, including the empty else
                // branch, so the composer can tell which branch ran last time and replace its
                // contents when the tab count crosses two.
                composer4.startReplaceGroup(1124726076);
                List tabs = (List) mutableStateFlowCollectLifecycleState.getValue();
                int compositeIndex0 = ((Number) pagerState.pageIndexState.getValue()).intValue();
                NullableConfig sessionConfig = (NullableConfig) connectionState2.getValue();
                // The tab selection handler is rebuilt when the tabs state or the pager state
                // changes; MultiLambda2 captures both.
                boolean func1 = composer4.changed(mutableStateFlowCollectLifecycleState) | composer4.changed(pagerState);
                Object objRememberedValue2 = composer4.rememberedValue();
                if (func1 || objRememberedValue2 == composeRuntime3) {
                    objRememberedValue2 = new MultiLambda2(pagerState, mutableStateFlowCollectLifecycleState, (byte) 10);
                    composer4.updateRememberedValue(objRememberedValue2);
                }
                Function1 onTabSelected = (Function1) objRememberedValue2;
                tabsState = mutableStateFlowCollectLifecycleState;
                // renderTabs keeps the pager's current index between 0 and the tab list's last
                // index before selecting a tab.
                renderTabs(tabs, compositeIndex0, sessionConfig, onTabSelected, composer4, 0);
                Modifier2 modifierE2 = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f);
                ColorScheme composeColorScheme = ColorTokens.DEFAULT;
                AppUiUtils.Spacer(modifierE2, 0.5f, ColorTokens.colors(composer4).f, composer4, 54, 0);
                composer4.endReplaceableGroup(false);
            }
            else {
                tabsState = mutableStateFlowCollectLifecycleState;
                composer4.startReplaceGroup(1125165253);
                composer4.endReplaceableGroup(false);
            }

            List tabs2 = (List) tabsState.getValue();
            Object objRememberedValue1 = composer4.rememberedValue();
            // The key selector is remembered once and never rebuilt.
            if (objRememberedValue1 == composeRuntime3) {
                objRememberedValue1 = new KeySelector((byte) 29);
                composer4.updateRememberedValue(objRememberedValue1);
            }
            Function1 keySelector = (Function1) objRememberedValue1;
            ComposableLambdaImpl pageContent = ComposeUtils.rememberValueHolder(52787243, true, new DayListLambda(
                    screenModel,
                    editHandler2,
                    hasTabs,
                    function1,
                    function12,
                    subscribedFromListFunc,
                    mutableStateFlowCollectLifecycleState2
            ), composer4);
            ValueState entriesState = mutableStateFlowCollectLifecycleState2;
            // The same pagerState feeds both the tab row above and this table.
            FootballUiUtils2.StatsSectionTable(
                    tabs2,
                    pagerState,
                    null,
                    keySelector,
                    0,
                    false,
                    0.0f,
                    null,
                    pageContent,
                    composer4,
                    100862976,
                    212
            );
            Modifier2 headerModifier = AppHelpers3.paddingSymmetricDefault(androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.b.c(
                    AppHelpers3.paddingValuesDefault(modifierCompanion, 0.0f, 8.0f, 0.0f, 0.0f, 13), false, null, function0, 15), 1.0f), 48.0f), 16.0f, 0.0f, 2);
            RowPolicy composeBatch0 = RowLayouts.rowPolicy(
                    UiHelpers.ROW_ARRANGEMENT,
                    Alignments.CENTER_VERTICALLY,
                    composer4,
                    54
            );
            int hash2 = Long.hashCode(composer4.compoundKeyHash);
            ComposeEntry rowLocals = composer4.currentCompositionLocalScope();
            Modifier2 rowModifier = ComposeUtils.wrapComposed(composer4, headerModifier);
            composer4.startReusableNode();
            if (composer4.inserting) {
                composer4.createNode(constructor);
            } else {
                composer4.useNode();
            }
            ComposeHelpers2.updateRememberedValue(composer4, composeBatch0, setMeasurePolicy);
            ComposeHelpers2.updateRememberedValue(composer4, rowLocals, setLocals);
            ProgramUtils.setValueAndApply(hash2, composer4, setHash, composer4);
            ComposeHelpers2.updateRememberedValue(composer4, rowModifier, setModifier);

            String s0 = MaterialHelpers.stringResource(composer4, 2131820610);
            ColorScheme composeColorScheme = ColorTokens.DEFAULT;
            long colorFromModel = ColorTokens.colors(composer4).h;
            ColorTokens.DEFAULT.getClass();

            TextBlock2.Text(s0, null, colorFromModel, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, ColorScheme.TEXT_STYLE_B,
                    composer4, 0, 0, 131066);

            IconComponents.Icon(DecodeHelper.defaultIcon(), "", null, ColorTokens.colors(composer4).i, composer4, 48, 4);

            composer4.endReplaceableGroup(true);

            // The entries list is emitted only when there are entries; the empty branch still
            // opens and closes its own keyed group.
            if (!((Collection) (List) entriesState.getValue()).isEmpty()) {
                composer4.startReplaceGroup(1126415514);

                CalendarRepository calendarRepository3 = ComposeDefaults3.rememberKeyedState(
                    0,
                    composer4,
                    0,
                    3
                );

                FlingDecay rememberFlingDecay2 = FlingDecayFactory.rememberFlingDecay(composer4);
                boolean action9 = composer4.changed(rememberFlingDecay2);

                Object objRememberedValue5 = composer4.rememberedValue();
                // TransformProvider is rebuilt when the fling decay changes, and it is passed both
                // to withTransformation and to CalendarList.
                if (action9 || objRememberedValue5 == composeRuntime3) {
                    objRememberedValue5 = new TransformProvider(rememberFlingDecay2);
                    composer4.updateRememberedValue(objRememberedValue5);
                }

                TransformProvider transformProvider = (TransformProvider) objRememberedValue5;

                Modifier2 modifier42 = MiscHelpersKt.withTransformation(AppHelpers3.paddingSymmetricDefault(modifierCompanion, 0.0f, 8.0f, 1), calendarRepository3, transformProvider);

                PaddingSpec paddingDefaults3 = AppHelpers3.defaultPaddingSet(2, 16.0f);

                SpacedAlignedArrangement gridsCell3 = new SpacedAlignedArrangement(16.0f, true, new Checks((byte) 0));

                // Rebuilt when the entries state, screenModel ((i5 & 0xe) == 4) or
                // subscribedFromElem ((i5 & 0x1c00) == 2048) changes; these are the three values
                // DispatchingFunction12 captures.
                boolean func9 = composer4.changed(entriesState) | (i5 & 0xe) == 4 | (i5 & 0x1c00) == 2048;

                Object objRememberedValue6 = composer4.rememberedValue();
                if (func9 || objRememberedValue6 == composeRuntime3) {
                    objRememberedValue6 = new DispatchingFunction12((byte) 7, entriesState,
                            screenModel, subscribedFromElem);
                    composer4.updateRememberedValue(objRememberedValue6);
                }

                LazyLayouts.CalendarList(
                        modifier42,
                        calendarRepository3,
                        paddingDefaults3,
                        gridsCell3,
                        null,
                        transformProvider,
                        false,
                        null,
                        (Function1) objRememberedValue6,
                        composer4,
                        24960,
                        424
                );

                composer4.endReplaceableGroup(false);
            } else {
                composer4.startReplaceGroup(1127379397);
                composer4.endReplaceableGroup(false);
            }

            // The config is read twice, once for the logo URL and once for the name. A null config
            // gives null for both, and renderImageWithTitle then shows an empty title.
            NullableConfig sessionConfig = (NullableConfig) connectionState2.getValue();
            String logoUrl = sessionConfig != null ? sessionConfig.logoUrl : null;

            NullableConfig sessionConfig2 = (NullableConfig) connectionState2.getValue();
            String name = sessionConfig2 != null ? sessionConfig2.name : null;

            Modifier2 fillColor = androidx.compose.foundation.layout.b.e(AppHelpers3.paddingValuesDefault(modifierCompanion, 0.0f, 8.0f, 0.0f, 0.0f, 13), 1.0f);

            // renderImageWithTitle takes its flags and the composer first, then the modifier, URL
            // and title.
            renderImageWithTitle(384, composer4, fillColor, logoUrl, name);

            composer4.endReplaceableGroup(true);
        }
        else {
            composer4.skipToGroupEnd();
        }
        scopeUpdateScopeEndRestartGroup = composer4.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup == null) {
            return;
        }
        update = new DayContentLambda(screenModel, modifierWrapComposed3, function1, subscribedFromElem, function0, function12, subscribedFromListFunc, i, (byte) 1);
        scopeUpdateScopeEndRestartGroup.updateBlock = update;
    }
    /**
     * Same as wrapWithCallback, but it appends a SecondaryCallbackElement after the existing
     * chain.
     */
    public static final Modifier2 wrapWithSecondaryCallback(Modifier2 this_wrapWithSecondaryCallback, final ModifierCallback callback) {
        return this_wrapWithSecondaryCallback.then(new SecondaryCallbackElement(callback));
    }
    /**
     * Passes onDecline through ComposeUtils2.updateState and gives the resulting state, not the
     * raw callback, to the remembered content lambda along with config, modifier and factory. The
     * lambda goes to PositionUtils.wrapContent. The four slots are gated by 1171/1170 as in
     * renderSwitchRow.
     */
    public static final void renderIconButton(Function0 onDecline, Modifier2 modifier, IconButtonConfig config, ItemLoader factory, Composer composer, int i) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(1055276397);
        int i2 = (composer2.changedInstance(onDecline) ? 4 : 2) | i | (composer2.changed(modifier) ? 32 : 16) | (composer2.changed(config) ? 256 : 128) | (composer2.changed(factory) ? 2048 : 1024);
        if (composer2.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            CollectedState updatedState = ComposeUtils2.updateState(onDecline, composer2);
            PositionUtils.wrapContent(ComposeUtils.rememberValueHolder(-933153643, true, new ComposeLambda2(config, modifier, factory, updatedState, (byte) 0), composer2), composer2, 6);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateBlock = new IconButtonUpdate(onDecline, modifier, config, factory, i, (byte) 3);
        }
    }
    // Repeating keys go to the repeat map, all others to the single map.
    public static UnionSet buildSemanticsMap(Set set) {
        // Starts from EMPTY_KEYED_STATE and sorts each key by its repeating flag. Removing the key
        // from the other map first keeps the two maps disjoint, so no key is both repeating and
        // single. Each key is passed to CollectionHasher.checkNotNull under the name "key" before
        // use.
        UnionSet result = new UnionSet();
        result.state = EMPTY_KEYED_STATE;
        for (KeyItem keyItem : (Set<KeyItem>) set) {
            CollectionHasher.checkNotNull(keyItem, "key");
            boolean repeating = keyItem.repeating;
            HashMap repeats = result.repeats;
            HashMap singles = result.singles;
            if (repeating) {
                if (repeating) {
                    singles.remove(keyItem);
                    repeats.put(keyItem, UnionSet.REPEATING_STATE);
                    continue;
                }
                Checks.throwIllegalArgument("key must be repeating");
                return null;
            }
            repeats.remove(keyItem);
            singles.put(keyItem, UnionSet.SINGLE_STATE);
        }
        return result;
    }
    /**
     * Emits a box with the title text and, only when the painter reports success, an image aligned
     * to the bottom end. The image request is built from the current Android context, with
     * imageUrl as data and a crossfade. 146 is the unchanged bits of three slots (2 + 16 + 128);
     * the third slot, for modifier2, is filled only by the caller. 147 adds bit 0.
     */
    public static final void renderImageWithTitle(int i, Composer composer, Modifier2 modifier2, String imageUrl, String imageTitle) {
        String title = imageTitle;
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(1714583458);
        int valueHolderA = i | (composer2.changed(imageUrl) ? 4 : 2) | (composer2.changed(imageTitle) ? 32 : 16);
        if (composer2.shouldExecute(valueHolderA & 1, (valueHolderA & 147) != 146)) {
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.TOP_START, false);
            int hash = Long.hashCode(composer2.compoundKeyHash);
            ComposeEntry componentSpecs = composer2.currentCompositionLocalScope();
            Modifier2 modifierWrapComposed = ComposeUtils.wrapComposed(composer2, modifier2);
            ComposeConstants.Companion.getClass();
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(LayoutNode.R);
            } else {
                composer2.useNode();
            }
            ComposeHelpers2.updateRememberedValue(composer2, boxPolicy, ComposeSentinels.SET_MEASURE_POLICY);
            ComposeHelpers2.updateRememberedValue(composer2, componentSpecs, ComposeSentinels.SET_LOCALS);
            ComposeHelpers2.updateRememberedValue(composer2, hash, ComposeSentinels.SET_COMPOSITE_KEY_HASH);
            ComposeHelpers2.applyPendingUpdates(composer2);
            ComposeHelpers2.updateRememberedValue(composer2, modifierWrapComposed, ComposeSentinels.SET_MODIFIER);
            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder((Context) composer2.consume(AndroidContext.StaticProvidedValueKey));
            imageRequestBuilder.data = imageUrl;
            imageRequestBuilder.crossfade(ImageTransitions.CROSSFADE);
            AsyncImagePainter asyncImagePainterLoadImagePainterFromModel = AppHelpers2.loadImagePainterFromModel(0, 62, composer2, imageRequestBuilder.build());
            // Any other result from the painter's k() shows the title alone. Each branch opens its
            // own keyed group, so switching between them replaces its contents cleanly.
            boolean loaded = asyncImagePainterLoadImagePainterFromModel.k() instanceof AsyncImagePainter$State$Success;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (loaded) {
                composer2.startReplaceGroup(-1746014960);
                BoxAlignment alignment = Alignments.BOTTOM_END;
                Modifier2 iconModifier = androidx.compose.foundation.layout.b.g(IconSource.DEFAULT.align(modifierCompanion, alignment), 32.0f);
                DecodeHelper.Image(asyncImagePainterLoadImagePainterFromModel, null, iconModifier, alignment, null, 0.0f, null, composer2, 3120, 112);
                composer2.endReplaceableGroup(false);
            } else {
                composer2.startReplaceGroup(-1745820838);
                composer2.endReplaceableGroup(false);
            }
            // A null title becomes an empty string, so Text always gets a value.
            String text = imageTitle == null ? "" : title;
            Modifier2 modifierValues = AppHelpers3.paddingValuesDefault(modifierCompanion, 16.0f, 0.0f, 32.0f, 8.0f, 2);
            ColorScheme composeColorScheme = ColorTokens.DEFAULT;
            TextBlock2.Text(text, modifierValues, ColorTokens.colors(composer2).i, ChangedFlagsUtil.sp(9), FontWeights.LABEL, ChangedFlagsUtil.em(0.1), null, ChangedFlagsUtil.sp(12),
                    0, false, 0, 0, null, null, composer2, 102260784, 48, 259752);
            composer2.endReplaceableGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateBlock = new ContentLambda6((byte) 4, i, imageUrl, imageTitle, modifier2);
        }
    }

    /**
     * Builds a fresh DrawPaint around a new platform Paint created with flags 7 on every call;
     * getNativePaint returns that inner Paint.
     */
    public static final DrawPaint createPaint() {
        return new DrawPaint(new Paint(7));
    }

    /**
     * Shows a tab row whose selected index is i passed through Ranges.coerceIndex with 0 and the
     * list's last index. Its content lambda holds the list, onTabSelected (a NullableConfig
     * despite its name) and function1. All four slots are compared, and 1171/1170 gate the body as
     * in the other four-argument composables.
     */
    public static final void renderTabs(List list, int i, NullableConfig onTabSelected, Function1 function1, Composer composer, int i2) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-796261896);
        int i3 = i2 | (composer2.changed(list) ? 4 : 2) | (composer2.changed(i) ? 32 : 16) | (composer2.changedInstance(onTabSelected) ? 256 : 128) | (composer2.changedInstance(function1) ? 2048 : 1024);
        if (composer2.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            MaterialHelpers.TabRow(Ranges.coerceIndex(i, 0, ListFactory.lastIndex(list)), null, null, 0L, 0L, 0.0f, null, MiscUtils3.defaultSpec, 56.0f,
                    ComposeUtils.rememberValueHolder(-1970720110, true, new ContentLambda6(list, onTabSelected, function1), composer2), composer2, 918749184, 94);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateBlock = new ScreenContentsLambda2(list, i, onTabSelected, function1, i2);
        }
    }


    /**
     * One-time setup for the process, guarded by SHARED_FLAGS.initialized. The flag is set before
     * any work, so a later call returns at once even if this one threw partway. The setup reuses
     * or creates the shared MultiRoleHolder and constructs a MonitoringBinder with a new Handler.
     * It then registers ActivityCallbacks.INSTANCE and a receiver for HDMI audio plug broadcasts,
     * and attaches the process lifecycle observer once. A null application context goes to
     * Checks.throwIllegalArgument.
     */
    public static void initializeMonitoring(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            InitFlags flags = SHARED_FLAGS;
            if (!flags.initialized) {
                flags.initialized = true;
                MultiRoleHolder multiRoleHolder = MultiRoleHolder.sharedInstance;
                boolean zIsForegroundProcess = false;
                if (multiRoleHolder == null) {
                    TypedEnumHolder firstHolder = new TypedEnumHolder((byte) 0);
                    TypedEnumHolder secondHolder = new TypedEnumHolder((byte) 2);
                    multiRoleHolder = MultiRoleHolder.sharedInstance = new MultiRoleHolder(secondHolder, firstHolder);
                }
                WebVideoCodecHelper codecHelper = new WebVideoCodecHelper((byte) 26);
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one.
                Handler handler = new Handler();
                new MonitoringBinder(handler, applicationContext, codecHelper, multiRoleHolder);
                // Both lifecycle callback registrations need an Application; with any other
                // application context type they are skipped.
                boolean isApplication = applicationContext instanceof Application;
                if (isApplication) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(ActivityCallbacks.INSTANCE);
                }
                UiModeManager uiModeManager = (UiModeManager) applicationContext.getSystemService("uimode");
                int displayDefault = DisplayConstants.DEFAULT;
                float density = applicationContext.getResources().getDisplayMetrics().density;
                int displayDefault2 = DisplayConstants.DEFAULT;
                WindowManager windowManager = (WindowManager) applicationContext.getSystemService("window");
                int displayDefault3 = DisplayConstants.DEFAULT;
                int audioDefault = AudioConstants.DEFAULT;
                IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                applicationContext.registerReceiver(new HdmiAudioReceiver((byte) 0), filter);
                applicationContext.getApplicationContext();
                ProcessLifecycle processLifecycle = ProcessLifecycle.INSTANCE;
                ProcessObserver htVar = processLifecycle.observer;
                // Attached at most once per process, guarded by processLifecycle.started. The
                // observer gets its owner and is marked attached, and both it and processLifecycle
                // record whether the process is in the foreground.
                if (!processLifecycle.started) {
                    htVar.getClass();
                    if (isApplication) {
                        ((Application) applicationContext).registerActivityLifecycleCallbacks(htVar);
                    }
                    htVar.owner = processLifecycle;
                    htVar.attached = true;
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                    // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; any other
                    // level leaves foreground false.
                    if (runningAppProcessInfo.importance == 100) {
                        zIsForegroundProcess = true;
                    }
                    htVar.foreground = zIsForegroundProcess;
                    processLifecycle.foreground = zIsForegroundProcess;
                    processLifecycle.started = true;
                }
            }
            return;
        }
        Checks.throwIllegalArgument("Application Context cannot be null");
    }

    /**
     * Appends the node's children in reverse, last child first, so a consumer reading the queue's
     * end, as peekTopNode does, sees the first child. Each entry is the child layout node's F.g
     * cast to BaseNode.
     */
    public static final void collectChildrenInto(InputCommandQueue bindingInput, BaseNode node) {
        InputCommandQueue children = requireLayoutNode(node).M();
        int size = children.size - 1;
        Object[] items = children.items;
        if (size < items.length) {
            for (; size >= 0; size--) {
                bindingInput.add((BaseNode) ((LayoutNode) items[size]).F.g);
            }
        }
    }

    /**
     * Accepts only a JsonDecoder. Any other decoder goes to Errors.fail with its class and the
     * message, and a null decoder throws NullPointerException at getClass().
     */
    public static final JsonDecoder asJsonDecoder(Decoder decoder0) {
        JsonDecoder decoder02;
        decoder0.getClass();
        if (decoder0 instanceof JsonDecoder) {
            decoder02 = (JsonDecoder) decoder0;
        } else {
            decoder02 = null;
        }
        if (decoder02 != null) {
            return decoder02;
        }
        Errors.fail(ClassReferences.of(decoder0.getClass()), "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        return null;
    }

    /**
     * The encoder counterpart of asJsonDecoder, with the same checks and failure path.
     */
    public static final JsonEncoder asJsonEncoder(Encoder encoder) {
        JsonEncoder jsonEncoder;
        encoder.getClass();
        if (encoder instanceof JsonEncoder) {
            jsonEncoder = (JsonEncoder) encoder;
        } else {
            jsonEncoder = null;
        }
        if (jsonEncoder != null) {
            return jsonEncoder;
        }
        Errors.fail(ClassReferences.of(encoder.getClass()), "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
        return null;
    }

    /**
     * Finds the first LayoutMeasurer for a node whose kind mask has bit 2: the node itself if it
     * is one, otherwise a search through a DelegatingNode's delegates. Returns null when bit 2 is
     * clear or when no measurer is found.
     */
    public static final LayoutMeasurer findPointerInputNode(BaseNode node) {
        Object obj;
        if ((node.kindMask & 2) != 0) {
            if (node instanceof LayoutMeasurer) {
                obj = (LayoutMeasurer) node;
            } else {
                if (node instanceof DelegatingNode) {
                    BaseNode current = ((DelegatingNode) node).child;
                    while (current != null) {
                        if (current instanceof LayoutMeasurer) {
                            return (LayoutMeasurer) current;
                        }
                        // A delegate is entered only when it is itself a DelegatingNode with bit 2
                        // set; otherwise the search moves to its next. The search ends when the
                        // current chain ends and does not climb back to a parent's next.
                        if (!(current instanceof DelegatingNode) || (current.kindMask & 2) == 0) {
                            current = current.next;
                        } else {
                            current = ((DelegatingNode) current).child;
                        }
                    }
                }
                obj = null;
            }
        } else {
            obj = null;
        }
        return (LayoutMeasurer) obj;
    }

    /**
     * Formats each adapter as "name: a (c ms) - b" from the status's a, c and b fields; for
     * example, key x with a = READY, c = 12 and b = ok becomes "x: READY (12 ms) - ok". The
     * entries go to CollectionsKt.S with ", " as the separator argument, and " Total Latency: N
     * ms" is appended to that text.
     */
    public static final String summarizeAdapterStatus(InitializationStatus initializationStatus) {
        initializationStatus.getClass();
        Map adapterStatusMap = initializationStatus.getAdapterStatusMap();
        ArrayList arrayList = new ArrayList(adapterStatusMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) adapterStatusMap.entrySet()) {
            String key = (String) entry.getKey();
            ads_mobile_sdk.va vaVar = (ads_mobile_sdk.va) entry.getValue();
            vaVar.getClass();
            arrayList.add(key + ": " + (vaVar.a + " (" + vaVar.c + " ms) - " + vaVar.b));
        }
        String joined = CollectionsKt.S(arrayList, ", ", null, null, 0, null, 62);
        int totalLatency = initializationStatus.getTotalLatency();
        return new StringBuilder(joined).append(" Total Latency: ").append(totalLatency).append(" ms").toString();
    }
    /**
     * Wraps the sink in a new RealBufferedSink on each call; a null sink throws at getClass().
     */
    public static final RealBufferedSink wrapAsLegacyStream(ByteSink byteSink0) {
        byteSink0.getClass();
        return new RealBufferedSink(byteSink0);
    }
    /**
     * Wraps the source in a new Transcoder on each call; a null source throws at getClass().
     */
    public static final Transcoder wrapAsTranscoder(SourceInput rawSource0) {
        rawSource0.getClass();
        return new Transcoder(rawSource0);
    }

    /**
     * Synchronized on the class, so concurrent callers query one at a time. totalMem is the
     * device's total memory in bytes as the platform reports it.
     */
    public static synchronized long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo;
        memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    /**
     * Validates a half-open range [startIndex, endIndex) against size. An end outside the bounds
     * throws IndexOutOfBoundsException: size 10, start 3, end 12 fails. A reversed pair inside the
     * bounds, such as start 5 and end 3, goes to Checks.throwIllegalArgument. An endIndex equal to
     * size passes, and so does an empty range where start equals end.
     */
    public static final void checkRange(long size, long startIndex, long endIndex) {
        if (startIndex < 0L || endIndex > size) {
            throw new IndexOutOfBoundsException(HashHelper.newMessage("startIndex (", startIndex, ") and endIndex (").append(endIndex)
                    .append(") are not within the range [0..size(").append(size).append("))").toString());
        }
        if (startIndex <= endIndex) {
            return;
        }
        Checks.throwIllegalArgument(ProgramUtils.appendLongAndChar(HashHelper.newMessage("startIndex (", startIndex, ") > endIndex ("), endIndex, ')'));
    }


    /**
     * Checks byteCount bytes at offset 0 and passes when 0 ≤ byteCount ≤ size. Example: size 8
     * with byteCount 8 passes, while byteCount 9 or -1 fails, as does any negative size.
     */
    public static final void checkOffsetAndCount(long size, long byteCount) {
        if (0L <= size && size >= byteCount && byteCount >= 0L) {
            return;
        }
        Checks.throwIllegalArgument(ProgramUtils.appendLongAndString(size, "))", HashHelper.newMessage("offset (0) and byteCount (", byteCount, ") are not within the range [0..size(")));
    }

    /**
     * A close helper for a finally block. With no pending throwable, a close failure propagates
     * unchanged. With one, the close failure goes to ThrowableUtils.suppressIfDistinct along with
     * the pending throwable and is not thrown, leaving the caller to rethrow the original. A null
     * closeable is ignored.
     */
    public static final void closeSafely(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable th2) {
                    ThrowableUtils.suppressIfDistinct(th, th2);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same contract as closeSafely, for AutoCloseable. With a pending throwable, Closer.close runs
     * and any failure goes to ThrowableUtils.suppressIfDistinct. Without one, the resource is
     * closed directly and any failure propagates unchanged. A null argument is ignored.
     */
    public static final void closeResource(AutoCloseable autoCloseable, Throwable th) {
        try {
            if (autoCloseable != null) {
                if (th != null) {
                    try {
                        Closer.close((AutoCloseable) autoCloseable);
                        return;
                    } catch (Throwable th2) {
                        ThrowableUtils.suppressIfDistinct(th, th2);
                        return;
                    }
                }
                if (autoCloseable instanceof AutoCloseable) {
                    ((AutoCloseable) autoCloseable).close();
                } else if (autoCloseable instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService) autoCloseable;
                    if (service != ForkJoinPool.commonPool()) {
                        boolean terminated = service.isTerminated();
                        if (!terminated) {
                            service.shutdown();
                            int interrupted = 0;
                            while (!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    if (interrupted == 0) {
                                        service.shutdownNow();
                                        interrupted = 1;
                                    }
                                }
                            }
                            if (interrupted != 0) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (autoCloseable instanceof TypedArray) {
                    ((TypedArray) autoCloseable).recycle();
                } else if (autoCloseable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) autoCloseable).release();
                } else {
                    if (!(autoCloseable instanceof MediaDrm)) {
                        Errors.reportUnknownType();
                        return;
                    }
                    ((MediaDrm) autoCloseable).release();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only IOException is caught, and it is logged with str as the message; runtime exceptions
     * propagate. A null closeable is ignored.
     */
    public static void closeWithLog(Closeable closeable, String str) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                io.sentry.android.core.w1.c("FirebaseCrashlytics", str, e);
            }
        }
    }

    /**
     * Swallows checked exceptions from close() but rethrows RuntimeException unchanged. A null
     * closeable is ignored.
     */
    public static void closeIgnoringErrors(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Registers a composable destination with the registry's ComposeNavigator. The mask i supplies
     * defaults: bit 2 replaces list with DefaultValues.EMPTY, bits 8 and 16 null the first two
     * handlers, and bits 32 and 64 copy them into the last two. The copies happen after the
     * nulling, so i = 8 | 32 leaves both function1 and function13 null, while i = 32 alone makes
     * function13 the same object as function1.
     */
    public static void addRouteWithHandlers(NavBuilder navBuilder, String route, List list, Function1 function1, Function1 function12, Function1 function13, Function1 function14, ComposableLambdaImpl composableLambdaImpl, int i) {
        if ((i & 2) != 0) {
            list = DefaultValues.EMPTY;
        }
        Iterable extras = DefaultValues.EMPTY;
        if ((i & 8) != 0) {
            function1 = null;
        }
        if ((i & 16) != 0) {
            function12 = null;
        }
        if ((i & 32) != 0) {
            function13 = function1;
        }
        if ((i & 64) != 0) {
            function14 = function12;
        }
        NavigatorProvider navigationProvider = navBuilder.registry;
        navigationProvider.getClass();
        ComposeNavigator composeNavigator = (ComposeNavigator) navigationProvider.getNavigator(UiHelpers.getNavigatorName(ComposeNavigator.class));
        ComposableDestinationBuilder composableDestinationBuilder = new ComposableDestinationBuilder(composeNavigator, route, composableLambdaImpl);
        // Arguments go into a LinkedHashMap, so they keep list order, and a repeated name keeps
        // its last argument.
        for (RouteEntry next : (List<RouteEntry>) list) {
            String name = next.name();
            NavigatorEntry navArgument = next.argument();
            ((LinkedHashMap) composableDestinationBuilder.arguments).put(name, navArgument);
        }
        for (NavEntry deepLink : (Iterable<NavEntry>) extras) {
            deepLink.getClass();
            ((ArrayList) composableDestinationBuilder.entries).add(deepLink);
        }
        composableDestinationBuilder.onSelected = function1;
        composableDestinationBuilder.onDismissed = function12;
        composableDestinationBuilder.startBounds = function13;
        composableDestinationBuilder.endBounds = function14;
        navBuilder.destinations.add(composableDestinationBuilder.build());
    }
    /**
     * The dialog counterpart of addRouteWithHandlers. Bit 8 of i replaces routeOptions with new
     * RouteOptions(7), the builder uses the registry's DialogNavigator, and the built destination
     * is appended to navBuilder's list.
     */
    public static void addRoute(final NavBuilder navBuilder, final String route, RouteOptions routeOptions, ComposableLambdaImpl composableLambdaImpl, int i) {
        RouteOptions dialogComposeDsl2;
        Iterable extras = DefaultValues.EMPTY;
        dialogComposeDsl2 = (i & 8) != 0 ? new RouteOptions(7) : routeOptions;
        NavigatorProvider navigationProvider = navBuilder.registry;
        navigationProvider.getClass();
        DialogNavigator dialogNavigator = (DialogNavigator) navigationProvider.getNavigator(UiHelpers.getNavigatorName(DialogNavigator.class));
        DestinationBuilder builder = new DialogDestinationBuilder(dialogNavigator, route, dialogComposeDsl2, composableLambdaImpl);
        for (RouteEntry next : (Iterable<RouteEntry>) extras) {
            String name = next.name();
            NavigatorEntry navArgument = next.argument();
            ((LinkedHashMap) builder.arguments).put(name, navArgument);
        }
        for (NavEntry deepLink : (Iterable<NavEntry>) extras) {
            deepLink.getClass();
            ((ArrayList) builder.entries).add(deepLink);
        }
        navBuilder.destinations.add(builder.build());
    }

    // Bit-level initial guess refined by two Newton iterations.
    public static final float cubeRoot(float f) {
        // Forms the starting estimate by integer arithmetic on the float's raw bits. Each
        // following line is one Newton step y − (y − f / y²) / 3 toward y³ = f, with 0.33333334f
        // standing for 1/3. After two steps the result is close to the true cube root but not
        // exact.
        float fIntBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 0x1ffffffffL) / 3L) + 709952852);
        float fF = fIntBitsToFloat - ((fIntBitsToFloat - (f / (fIntBitsToFloat * fIntBitsToFloat))) * 0.33333334f);
        return fF - ((fF - (f / (fF * fF))) * 0.33333334f);
    }

    /**
     * Erasure makes the cast to T a no-op, so the throwable is rethrown as is, checked or not,
     * with no throws clause needed at callers. It never returns; callers write throw
     * sneakyThrow(t) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs before the field initializers declared after this block, since Java runs static
        // initializers in source order, so nothing here may read HEX_DIGITS or
        // DEFAULT_DIALOG_HANDLER. The four ComposableLambdaImpl singletons each wrap a fixed
        // lambda under a fixed key.
        StaticContentLambda contentLambda = new StaticContentLambda((byte) 5);
        SPRING_SPEC_A = new ComposableLambdaImpl(740119146, false, contentLambda);
        StaticContentLambda contentLambda2 = new StaticContentLambda((byte) 6);
        SPRING_SPEC_B = new ComposableLambdaImpl(675477807, false, contentLambda2);
        StaticSlotLambda slotLambda = new StaticSlotLambda((byte) 17);
        TWEEN_SPEC_A = new ComposableLambdaImpl(1222016901, false, slotLambda);
        StaticSlotLambda slotLambda2 = new StaticSlotLambda((byte) 18);
        TWEEN_SPEC_B = new ComposableLambdaImpl(257538428, false, slotLambda2);

        EMPTY_PROVIDER = new MultiComparator((byte) 9);
        SHARED_FLAGS = new InitFlags((byte) 5);

        // Each semantics key is built from a name, a SemanticsMerger variant and a flag; only
        // AccessibilityClassNameKey passes true.
        TestTagsAsResourceIdKey = new SemanticsPropertyKey("TestTagsAsResourceId", new SemanticsMerger((byte) 24), false);
        SemanticsMerger propertyKey = new SemanticsMerger((byte) 16);
        AccessibilityClassNameKey = new SemanticsPropertyKey("AccessibilityClassName", propertyKey, true);
        CredentialRequestKey = new SemanticsPropertyKey("CredentialRequest", new SemanticsMerger((byte) 25), false);

        // Holds the same digits as HEX_DIGITS in a separate array; toHexString reads HEX_DIGITS,
        // not this one.
        HEX_DIGITS_ALT = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        DEFAULT_TEXT_STYLE = new ConfigHolder((byte) 18);
        // The initial state of every UnionSet that buildSemanticsMap builds.
        EMPTY_KEYED_STATE = new KeyedState((byte) 1);
    }

    /**
     * The lowercase digit table that toHexString indexes by nibble value 0..15; writing to this
     * public array would change every later hex string.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final ChromeDialogHandler DEFAULT_DIALOG_HANDLER = new ChromeDialogHandler((byte) 0);
    public static final char[] HEX_DIGITS_ALT;
    public static final ComposableLambdaImpl SPRING_SPEC_A;
    public static final ComposableLambdaImpl SPRING_SPEC_B;
    public static final ComposableLambdaImpl TWEEN_SPEC_A;
    public static final ComposableLambdaImpl TWEEN_SPEC_B;
    public static final MultiComparator EMPTY_PROVIDER;
    /**
     * Holds the initialized flag that makes initializeMonitoring run its setup only once.
     */
    public static final InitFlags SHARED_FLAGS;
    public static final SemanticsPropertyKey TestTagsAsResourceIdKey;
    public static final SemanticsPropertyKey AccessibilityClassNameKey;
    public static final SemanticsPropertyKey CredentialRequestKey;
    public static final ConfigHolder DEFAULT_TEXT_STYLE;
    public static final KeyedState EMPTY_KEYED_STATE;
}
