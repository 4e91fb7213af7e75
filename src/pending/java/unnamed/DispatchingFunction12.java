/*
 * Packs many unrelated single-argument callbacks into one class. A constructor records a kind byte
 * and up to three captured values, and invoke switches on that kind, casting the captured values
 * and the argument to the types that branch expects. The branches do several jobs: registering
 * listeners on a scope and returning an action that holds them, drawing and placing layout
 * content, opening a URL with theme colours, keeping a capped set of preference entries, resolving
 * HTTP header values, and mapping or dispatching image loading states. Calls share no state beyond
 * the final fields. If the kind does not match the captured types, invoke fails with a
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;

import coil.compose.AsyncImagePainter$State$Error;
import coil.compose.AsyncImagePainter$State$Loading;
import coil.compose.AsyncImagePainter$State$Success;
import coil.request.NullRequestDataException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;

/**
 * Single-argument function whose behaviour is selected by {@link #kind}, working on up to three captured values.
 */
public final class DispatchingFunction12
implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 18 each have their own case, and any other value
     * falls through to the default branch that looks up a filter index.
     */
    public final byte kind;
    /**
     * What the three captured fields mean depends on kind. The constructors fill captured2 and
     * captured3 in different orders, so each branch's casts must match the constructor that built
     * it.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Builds the kind-10 preferences callback, storing entry in captured1, expectedKey in
     * captured3 and setKey in captured2, which is where that branch reads them.
     */
    public DispatchingFunction12(PrefsHelper prefsHelper, String entry, String expectedKey, PreferenceKey setKey) {
        this.kind = 10;
        this.captured1 = entry;
        this.captured3 = expectedKey;
        this.captured2 = setKey;
    }

    @Override
    public final Object invoke(Object argument) {
        byte kind = this.kind;
        // Starts empty. It is the fallback result of the header branch and, in the preferences
        // branch, holds the key name of the set that contains the smallest entry.
        String text = "";
        Object result = null;
        Object captured2 = this.captured2;
        Object captured3 = this.captured3;
        Object captured1 = this.captured1;
        switch (kind) {
            // Wraps onEvent in a listener and registers it on the owner's scope. The returned
            // action carries onDispose, the owner and that same listener instance.
            case 0: {
                ScopeOwner owner = (ScopeOwner) captured1;
                Function1 onEvent = (Function1) captured3;
                Function0 onDispose = (Function0) captured2;
                ListenerLambda listener = new ListenerLambda(onEvent, (byte) 0);
                owner.getScope().register(listener);
                return new DispatchedAction(onDispose, owner, listener, (byte) 0);
            }
            case 1: {
                ViewHolderBase holder = (AndroidViewHolder) captured1;
                LayoutNode layoutNode = (LayoutNode) captured3;
                View view = (AndroidViewHolder) captured2;
                CanvasHolder canvasHolder = ((DrawScope) argument).getEngine().getCanvas();
                // Skips views whose visibility is 8 (View.GONE). The drawing flag is set only
                // while the view paints into the Compose canvas, and it is cleared afterwards even
                // if no AndroidComposeView owner was found.
                if (holder.hostView.getVisibility() != 8) {
                    holder.drawing = true;
                    Owner owner = layoutNode.n;
                    AndroidComposeView composeView;
                    if (owner instanceof AndroidComposeView) {
                        composeView = (AndroidComposeView) owner;
                    } else {
                        composeView = null;
                    }
                    // Drawing happens only when the layout node's owner is an AndroidComposeView.
                    // With any other owner, nothing is drawn.
                    if (composeView != null) {
                        Canvas canvas = CanvasFactory.toCanvas(canvasHolder);
                        composeView.getAndroidViewsHandler$ui();
                        view.draw(canvas);
                    }
                    holder.drawing = false;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                OffsetValue badge = (OffsetValue) captured1;
                Density density = (MeasureScopeImpl) captured3;
                OffsetValue anchor = (OffsetValue) captured2;
                ChangeSet scope = (ChangeSet) argument;
                // The badge counts as large when its measured width exceeds the threshold
                // converted to pixels. Large badges are shifted 12 by 14 units and small ones 6 by
                // 6, both converted with roundToPx.
                boolean large = badge.width > density.roundToPx(DimenKeys.threshold);
                float horizontalOffset = large ? 12.0F : 6.0F;
                float verticalOffset = large ? 14.0F : 6.0F;
                // The anchor goes first at the origin, and the badge is then positioned relative
                // to its width.
                ChangeSet.place(scope, anchor, 0, 0);
                // x is the smaller of the anchor's right edge minus the horizontal offset and the
                // end ruler minus the badge width. When there is no ruler, the infinite default
                // casts to Integer.MAX_VALUE, so the first term wins. For example, a 48 px anchor,
                // a small badge and density 1 give x = 42.
                int x = Math.min(anchor.width - density.roundToPx(horizontalOffset), (int) scope.rulerValue(RulerKeys.end, Float.POSITIVE_INFINITY) - badge.width);
                int negativeHeight = -badge.height;
                // y lifts the badge above the top edge by its height, less the vertical offset,
                // and is clamped so it does not go above the top ruler. For example, a 10 px small
                // badge gives y = 6 - 10 = -4.
                ChangeSet.place(scope, badge, x, Math.max(density.roundToPx(verticalOffset) + negativeHeight, (int) scope.rulerValue(RulerKeys.top, Float.NEGATIVE_INFINITY)));
                return Unit.INSTANCE;
            }
            case 3: {
                String label = (String) captured1;
                CoroutineScope scope = (CoroutineScope) captured3;
                SuspendAction action = (SuspendAction) captured2;
                AnimationEvent receiver = (AnimationEvent) argument;
                // The launcher ties action to scope, and the receiver stores it under the action
                // key together with the label.
                ScopedLaunchLambda launcher = new ScopedLaunchLambda(scope, action, (byte) 0);
                PropertyRef[] properties = AnimationHelper.properties;
                receiver.set(AnimationKeys.action, new ActionHandler(label, launcher));
                return Unit.INSTANCE;
            }
            case 4: {
                ComposeUtils4 state = (ComposeUtils4) captured1;
                MetricsConfigBuilder config = (MetricsConfigBuilder) captured3;
                LambdaDispatcher2 onResponse = (LambdaDispatcher2) captured2;
                PlayerContent content = (PlayerContent) argument;
                // Installs the fixed handlers first. The Refresher handler depends on state:
                // NoneState gets a fixed handler and SomeState gets one built from the state. Any
                // other state reports an error and returns null, leaving the lifecycle and
                // response-time handlers uninstalled.
                ScreenHelper.configure(content, new SwitchLambda4(config, (byte) 18));
                content.install(LoggerTag.key, new LambdaDispatcher2((byte) 11));
                content.install(ContentKeys.key, new LambdaDispatcher2((byte) 12));
                if (state.equals(NoneState.instance)) {
                    content.install(Refresher.key, new LambdaDispatcher2((byte) 13));
                } else {
                    if (!(state instanceof SomeState)) {
                        ErrorReporter3.report();
                        return null;
                    }
                    content.install(Refresher.key, new SwitchLambda4(state, (byte) 19));
                }
                LambdaDispatcher2 lifecycleHandler = new LambdaDispatcher2((byte) 14);
                content.install(LifecycleKey.key, lifecycleHandler);
                content.install(MetricsHelper.responseTimePlugin, new SwitchLambda4(onResponse, (byte) 20));
                return Unit.INSTANCE;
            }
            case 5: {
                Context context = (Context) captured1;
                AppComponent component = (SyncStateHolder) captured3;
                ObservableValue themeState = (MutableState) captured2;
                String url = (String) argument;
                // Passes 2 to setColorScheme when the current theme is in dark mode and 1
                // otherwise. The toolbar and navigation bar colours come from the theme's primary
                // and secondary colours.
                int colorScheme = ((CurrentTheme) themeState.getValue()).isInDarkMode ? 2 : 1;
                CustomTabsBuilder customTabsBuilder = new CustomTabsBuilder();
                customTabsBuilder.setColorScheme(colorScheme);
                ColorSchemeParamsBuilder builder = new ColorSchemeParamsBuilder();
                builder.setToolbarColor(ColorKt.toArgb(((CurrentTheme) themeState.getValue()).colors.primary));
                builder.setSecondaryToolbarColor(ColorKt.toArgb(((CurrentTheme) themeState.getValue()).colors.secondary));
                builder.setNavigationBarColor(ColorKt.toArgb(((CurrentTheme) themeState.getValue()).colors.primary));
                builder.setNavigationBarDividerColor(ColorKt.toArgb(((CurrentTheme) themeState.getValue()).colors.secondary));
                customTabsBuilder.setDefaultColorSchemeParams(builder.build());
                CustomTabsLauncher launcher = customTabsBuilder.build();
                // If launching the URL throws, the error is logged with the URL and swallowed, so
                // the callback still returns Unit.
                try {
                    launcher.launchUrl(context, Uri.parse(url));
                } catch (Exception exception) {
                    component.getLogger().error("No app found to handle URL: ".concat(url), exception);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                SyncTarget target = (SyncTarget) captured1;
                CoroutineScope scope = (CoroutineScope) captured3;
                PrefetchSession session = (PrefetchSession) captured2;
                boolean enabled = (Boolean) argument;
                // Starts a coroutine in scope that runs the sync action with the session, the
                // target and the new enabled flag taken from the argument.
                CardHelper.launch(scope, null, null, new SyncAction(session, target, enabled, null, (byte) 1), 3);
                return Unit.INSTANCE;
            }
            case 7: {
                ObservableValue itemsState = (MutableState) captured1;
                ForzaScreenModel model = (ForzaScreenModel) captured2;
                Function1 onSelect = (Function1) captured3;
                HorizontalImpl gridScope = (HorizontalImpl) argument;
                // Reads the list state once, so the count, key, content-type and item-content
                // lambdas all index into the same snapshot of items.
                List items = (List) itemsState.getValue();
                ListBuilder keyFactory = new ListBuilder((byte) 6);
                int size = items.size();
                ArgBoundFunction1 keyFunction = new ArgBoundFunction1(keyFactory, items, (byte) 8);
                ScreenContentPart contentType = new ScreenContentPart(items, (byte) 6);
                ScreenContentLambda3 itemContent = new ScreenContentLambda3(items, model, onSelect, (byte) 2);
                gridScope.items(size, keyFunction, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                return Unit.INSTANCE;
            }
            case 8: {
                Scope scope = (Scope) captured1;
                MutableState titleState = (MutableState) captured3;
                // Hands the link text from the argument to the navigator, together with a lambda
                // bound to the scope and the title state.
                DeepLinkNavigator.consumeAndInvoke((SyncStateHolder) captured2, (String) argument, new TitleLambda(scope, titleState));
                return Unit.INSTANCE;
            }
            case 9: {
                RtlAwareLayout layout = (MeasureScopeImpl) captured1;
                MeasurePolicyNode node = (MeasurePolicyNode) captured3;
                OffsetValue placeable = (OffsetValue) captured2;
                ChangeSet scope = (ChangeSet) argument;
                // In RTL layouts the offset comes from converting the lookahead target value.
                // Otherwise it is the measurement's current value.
                boolean rtl = layout.isRtl();
                Measurement measurement = node.lookaheadState;
                float offset;
                if (rtl) {
                    offset = measurement.converter().convert(node.lookaheadState.targetState.getValue());
                } else {
                    offset = measurement.currentValue();
                }
                Orientation orientation = node.pendingState;
                // The offset is applied only along the node's orientation, and the other axis
                // stays 0. For example, an offset of 12.6 when horizontal places the item at (13,
                // 0) after rounding.
                float x = orientation == Orientation.Horizontal ? offset : 0.0F;
                float y = orientation == Orientation.Vertical ? offset : 0.0F;
                ChangeSet.placeRelative(scope, placeable, Units.roundToInt(x), Units.roundToInt(y));
                return Unit.INSTANCE;
            }
            case 10: {
                String item = (String) captured1;
                String expectedKey = (String) captured3;
                PreferenceKey setKey = (PreferenceKey) captured2;
                ThemePrefs prefs = (ThemePrefs) argument;
                Long zero = 0L;
                PreferenceKey counterKey = PrefsHelper.counterKey;
                PreferenceKey lastKey = PrefsHelper.lastKey;
                // When the item equals the last stored entry, the counter is left alone. If the
                // item was filed under a key other than expectedKey, it is removed there and added
                // to the set under setKey.
                if (((String) ComposeUtils4.readOrDefault(prefs, lastKey, "")).equals(item)) {
                    PreferenceKey existing = PrefsHelper.findKey(prefs, item);
                    if (existing != null && !existing.key.equals(expectedKey)) {
                        PrefsHelper.removeKey(prefs, item);
                        // Copies the stored set before adding, so the value read from prefs is not
                        // changed in place before it is written back.
                        HashSet set = new HashSet<>((Collection) ComposeUtils4.readOrDefault(prefs, setKey, new HashSet<>()));
                        set.add(item);
                        prefs.put(setKey, set);
                    }
                } else {
                    // A new entry increments a stored counter, and the set is capped so that at
                    // most 30 entries are kept across all set-valued keys.
                    long count = (Long) ComposeUtils4.readOrDefault(prefs, counterKey, zero);
                    // Eviction runs only when this insert would make the count exactly 30. For
                    // example, a stored count of 29 triggers it, while 28 just becomes 29.
                    if (count + 1L == 30L) {
                        // Limit reached: drop the smallest stored entry across all set-valued keys
                        long storedCount = (Long) ComposeUtils4.readOrDefault(prefs, counterKey, zero);
                        Set oldestSet = new HashSet<>();
                        String oldest = null;
                        for (Map.Entry prefEntry : (Set<Map.Entry>) prefs.toMap().entrySet()) {
                            if (prefEntry.getValue() instanceof Set) {
                                Set value = (Set) prefEntry.getValue();
                                for (String candidate : (Set<String>) value) {
                                    // Keeps the lexicographically smallest string across every
                                    // set-valued preference. On a tie, the first one seen is kept,
                                    // and text records the key name of the set that holds it.
                                    if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                        continue;
                                    }
                                    text = ((PreferenceKey) prefEntry.getKey()).key;
                                    oldest = candidate;
                                    oldestSet = value;
                                }
                            }
                        }
                        HashSet remaining = new HashSet<>(oldestSet);
                        remaining.remove(oldest);
                        // Writes back the holding set without the evicted entry, under a key
                        // rebuilt from its name.
                        prefs.put(AppHelpers2.fromString(text), remaining);
                        // Starting from a stored count of 29, count becomes 28 here, and the
                        // increment below stores 29 again, so the total stays below 30.
                        count = storedCount - 1L;
                        prefs.put(counterKey, count);
                    }
                    HashSet set = new HashSet<>((Collection) ComposeUtils4.readOrDefault(prefs, setKey, new HashSet<>()));
                    set.add(item);
                    prefs.put(setKey, set);
                    prefs.put(counterKey, count + 1L);
                    // The counter, the setKey set and the last-entry marker are all updated, so a
                    // repeat of the same item takes the early branch next time.
                    prefs.put(lastKey, item);
                }
                return null;
            }
            case 11: {
                HeaderSource source = (HeaderSource) captured1;
                Function1 fallbackHeader = (Function1) captured3;
                Function1 fallbackHeaders = (Function1) captured2;
                String name = (String) argument;
                // The hash switch only narrows the candidates, and equals confirms the exact
                // header name. Names that match none of the special cases fall through to the
                // generic lookup below.
                int hashCode = name.hashCode();
                if (hashCode != -1844712829) {
                    if (hashCode != 949037134) {
                        if (hashCode == 1244061434 && name.equals("Content-Length")) {
                            // Content-Length comes from the source's declared length. If there is
                            // none, the empty text is returned.
                            Long length = source.contentLength();
                            if (length != null) {
                                String lengthText = String.valueOf(length.longValue());
                                if (lengthText == null) {
                                    return text;
                                }
                                text = lengthText;
                            }
                            return text;
                        }
                    } else if (name.equals("Content-Type")) {
                        ContentTypeValue contentType = source.contentType();
                        if (contentType != null) {
                            text = contentType.toString();
                        }
                        return text;
                    }
                } else if (name.equals("User-Agent")) {
                    // User-Agent is looked up in the request headers first, then through
                    // fallbackHeader. If both give null, it returns "ktor-client".
                    text = source.headers().get("User-Agent");
                    if (text == null) {
                        text = (String) fallbackHeader.invoke("User-Agent");
                        if (text == null) {
                            Set defaultHeaders = HeaderDefaults.names;
                            return "ktor-client";
                        }
                    }
                    return text;
                }
                // Any other header uses every value from the source headers, or fallbackHeaders
                // when the source has none. If both are null, the result is the empty text.
                List values = source.headers().getAll(name);
                if (values == null) {
                    values = (List) fallbackHeaders.invoke(name);
                }
                if (values != null) {
                    text = CollectionsKt.S((Iterable) values, ",", null, null, 0, null, 62);
                }
                return text;
            }
            case 12: {
                ScopeOwner owner = (ScopeOwner) captured1;
                ChildLambdaOwner childOwner = (ChildLambdaOwner) captured2;
                Function1 callback = (Function1) captured3;
                // Kinds 12 and 13 differ only in the child owner's type and the flag bytes. Each
                // creates a fresh holder, registers the child on the scope and returns an action
                // tying together the owner, the child and the holder.
                ConfigHolder3 holder = new ConfigHolder3(0);
                ChildLambda child = new ChildLambda(childOwner, holder, callback, (byte) 0);
                owner.getScope().register(child);
                return new DispatchedAction(owner, child, holder, (byte) 2);
            }
            case 13: {
                ScopeOwner owner = (ScopeOwner) captured1;
                SecondaryLambdaOwner childOwner = (SecondaryLambdaOwner) captured2;
                Function1 callback = (Function1) captured3;
                ConfigHolder3 holder = new ConfigHolder3(0);
                ChildLambda child = new ChildLambda(childOwner, holder, callback, (byte) 1);
                owner.getScope().register(child);
                return new DispatchedAction(owner, child, holder, (byte) 3);
            }
            case 14: {
                SizeValue style = (SizeValue) captured1;
                PositionRule rule = (PositionRule) captured3;
                Painter icon = (Painter) captured2;
                DrawScope scope = (DrawScope) argument;
                long size = scope.getSize();
                long color = style.color;
                // The size long packs the width's float bits in the high 32 bits and the height's
                // in the low 32 bits, so both are unpacked before drawing.
                int widthBits = (int) (size >> 32);
                float width = Float.intBitsToFloat(widthBits);
                int heightBits = (int) (size & 0xffffffffL);
                float height = Float.intBitsToFloat(heightBits);
                // Fills the whole area with the style colour before the stripes are drawn on top.
                DrawScope.drawRect(scope, color, 0L, 0L, 0.0F, 126);
                // Packed stripe size: width in the high 32 bits, height in the low 32 bits
                long stripeSize = (long) Float.floatToRawIntBits(0.27F * width) << 32
                        | Float.floatToRawIntBits(width * 3.0F) & 0xffffffffL;
                // Shifts the canvas left by half the width. For the Down rule there is no vertical
                // shift, and otherwise the canvas moves up by the full height. The outer finally
                // undoes exactly this translation.
                float translateX = -width / 2.0F;
                float translateY;
                if (rule == PositionRule.Down) {
                    translateY = 0.0F;
                } else {
                    translateY = -height;
                }
                ((CanvasTransform) scope.getEngine().transform).translate(translateX, translateY);
                try {
                    long originX = Float.floatToRawIntBits(0.0F);
                    long origin = Float.floatToRawIntBits(0.0F) & 0xffffffffL | originX << 32;
                    Engine engine = scope.getEngine();
                    long savedSize = engine.getContentSize();
                    // Saves the canvas and content size before rotating, so the finally block can
                    // restore both even if drawing throws.
                    engine.getCanvas().save();
                    try {
                        ((CanvasTransform) engine.transform).rotate(-45.0F, origin);
                        IntProgression range;
                        // The rule chooses which stripe indices to draw. A rule other than Down or
                        // Up throws NoWhenBranchMatchedException.
                        switch (rule) {
                            case Down:
                                range = IntRanges.rangeOf(-1, 3);
                                break;
                            case Up:
                                range = IntRanges.rangeOf(-2, 2);
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        Iterator iterator = range.iterator();
                        while (((IntProgressionIterator) iterator).hasNext) {
                            int index = ((IntValueIterator) iterator).nextInt();
                            // Each stripe is offset along x by its width times 1.1 times 2 times
                            // its index. With 27-wide stripes, index 1 lands at 59.4 and index -1
                            // at -59.4, leaving gaps between them.
                            long offsetX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (stripeSize >> 32)) * 1.1F * index
                                    * 2.0F);
                            DrawScope.drawRect(scope, color, Float.floatToRawIntBits(0.0F) & 0xffffffffL | offsetX << 32, stripeSize, 0.0F, 120);
                        }
                    } finally {
                        engine.getCanvas().restore();
                        engine.setContentSize(savedSize);
                    }
                } finally {
                    ((CanvasTransform) scope.getEngine().transform).translate(-translateX, -translateY);
                }
                // Up rotates the badge layer 180 degrees about the centre, and Down leaves it
                // upright.
                float rotation = rule == PositionRule.Up ? 180.0F : 0.0F;
                float centerX = Float.intBitsToFloat(widthBits) / 2.0F;
                float centerY = Float.intBitsToFloat(heightBits) / 2.0F;
                long pivotX = Float.floatToRawIntBits(centerX);
                long pivot = Float.floatToRawIntBits(centerY) & 0xffffffffL | pivotX << 32;
                Engine engine = scope.getEngine();
                long savedSize = engine.getContentSize();
                engine.getCanvas().save();
                try {
                    ((CanvasTransform) engine.transform).rotate(rotation, pivot);
                    // The radius is 35 percent of the width, halved. A width of 100 gives 17.5,
                    // and the same radius is passed to the arrow.
                    float radius = Float.intBitsToFloat(widthBits) * 0.35F / 2.0F;
                    ColorKt.drawBadge(Float.intBitsToFloat(widthBits), Float.intBitsToFloat(heightBits), scope.toPx(3.0F), radius, style.tint, scope);
                    // The arrow is drawn only when an icon painter was captured. The badge itself
                    // is always drawn.
                    if (icon != null) {
                        ColorKt.drawArrow(scope, icon, radius, rule);
                    }
                } finally {
                    DrawHelpers.restore(engine, savedSize);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                BindingLambda binding = (BindingLambda) captured1;
                BindingValue value = (BindingValue) captured2;
                LocalValueMap values = binding.values;
                // Each key may be bound only once. A first use moves the key from pending into the
                // values map and returns an action for it. A repeated key calls fail with a "Key …
                // was used multiple times" message, and result stays null.
                if (!values.contains(captured3)) {
                    binding.pending.remove(captured3);
                    values.set(captured3, value);
                    result = new DispatchedAction(binding, captured3, value, (byte) 4);
                } else {
                    ErrorHelper.fail(captured3, " was used multiple times ", "Key ");
                }
                return result;
            }
            case 16: {
                SwitchLambda4 onCancel = (SwitchLambda4) captured1;
                ChannelHolder holder = (ChannelHolder) captured3;
                SetterBlock onUndelivered = (SetterBlock) captured2;
                Throwable cause = (Throwable) argument;
                // Notifies onCancel first, then closes the channel with the same cause so that no
                // new elements arrive while it is drained.
                onCancel.invoke(cause);
                ValueSource source = (ValueSource) holder.channel;
                source.close(cause, false);
                // Drains every buffered element and hands each to onUndelivered with the cause.
                // The loop ends when a poll, after unwrapping, yields null.
                while (true) {
                    Object element = Value.unwrapAbsent(source.poll());
                    if (element == null) {
                        return Unit.INSTANCE;
                    }
                    onUndelivered.invoke(element, cause);
                }
            }
            case 17: {
                Painter loadingPainter = (Painter) captured1;
                Painter fallbackPainter = (Painter) captured3;
                Painter errorPainter = (Painter) captured2;
                ImagePainterState state = (ImagePainterState) argument;
                // Swaps in the captured painters when they are present. Loading takes
                // loadingPainter, and other states such as Success come back unchanged.
                if (state instanceof AsyncImagePainter$State$Loading) {
                    if (loadingPainter != null) {
                        state = new AsyncImagePainter$State$Loading(loadingPainter);
                    } else {
                        state = (AsyncImagePainter$State$Loading) state;
                    }
                } else if (state instanceof AsyncImagePainter$State$Error) {
                    AsyncImagePainter$State$Error error = (AsyncImagePainter$State$Error) state;
                    state = error;
                    // A NullRequestDataException reached through the error selects
                    // fallbackPainter, and any other error selects errorPainter. If the chosen
                    // painter is null, the error state is returned as it was.
                    if (error.c().c instanceof NullRequestDataException) {
                        if (fallbackPainter != null) {
                            state = AsyncImagePainter$State$Error.b(error, fallbackPainter);
                        }
                    } else if (errorPainter != null) {
                        state = AsyncImagePainter$State$Error.b(error, errorPainter);
                    }
                }
                return state;
            }
            case 18: {
                Function1 onLoading = (Function1) captured3;
                Function1 onSuccess = (Function1) captured1;
                Function1 onError = (Function1) captured2;
                ImagePainterState state = (ImagePainterState) argument;
                // Passes each state to its matching callback, and any callback may be null. An
                // empty state is accepted silently. Any other state type reports an error and
                // makes invoke return null instead of Unit.
                if (state instanceof AsyncImagePainter$State$Loading) {
                    if (onLoading != null) {
                        onLoading.invoke(state);
                    }
                } else if (state instanceof AsyncImagePainter$State$Success) {
                    if (onSuccess != null) {
                        onSuccess.invoke(state);
                    }
                } else if (state instanceof AsyncImagePainter$State$Error) {
                    if (onError != null) {
                        onError.invoke(state);
                    }
                } else if (!(state instanceof EmptyState)) {
                    ErrorReporter3.report();
                    return result;
                }
                result = Unit.INSTANCE;
                return result;
            }
            default: {
                List filters = (List) captured1;
                CoroutineScope scope = (CoroutineScope) captured3;
                Repository repository = (Repository) captured2;
                StatFilter filter = (StatFilter) argument;
                // The filter's position in the captured list is sent to the repository coroutine.
                // A filter not in the list gives index -1.
                int index = filters.indexOf(filter);
                CardHelper.launch(scope, null, null, new CoroutineRunner2(repository, index, null, (byte) 5), 3);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores second in captured2 and function in captured3, which is the reverse of the
     * constructor below.
     */
    public DispatchingFunction12(byte kind, Object first, Object second, Function1 function) {
        this.kind = kind;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = function;
    }

    /**
     * Stores second in captured3 and third in captured2. Branches such as kind 0 depend on this
     * order.
     */
    public DispatchingFunction12(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.captured1 = first;
        this.captured3 = second;
        this.captured2 = third;
    }

    /**
     * Builds the kind-18 dispatcher. onSuccess goes in captured1, onError in captured2 and
     * onLoading in captured3, which is where that branch reads them.
     */
    public DispatchingFunction12(Function1 onLoading, Function1 onSuccess, Function1 onError) {
        this.kind = 18;
        this.captured3 = onLoading;
        this.captured1 = onSuccess;
        this.captured2 = onError;
    }
}
