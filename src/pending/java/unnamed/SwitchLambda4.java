/*
 * Implements thirty unrelated callbacks behind one Function1. Each instance captures one receiver,
 * and invoke casts both the receiver and the argument to the types the chosen case expects. The
 * cases include datastore corruption and ad-load error handlers, and Compose alignment-line,
 * window-inset and border-drawing helpers. Others set up HTTP headers, stream response bodies,
 * percent-encode URL bytes and look up view tags. The cases share no state apart from the
 * receiver. A receiver or argument of the wrong type for the selected case fails with
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

// Shared lambda body; caseId selects which callback runs for the captured receiver.
public final class SwitchLambda4 implements Function1 {
    /**
     * Values 0 to 28 each have their own case, and any other value runs the default case.
     */
    public final byte caseId;
    /**
     * Must have the runtime type that the case chosen by caseId casts it to.
     */
    public final Object receiver;

    public SwitchLambda4(Object obj, byte b) {
        this.caseId = b;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object arg) {
        byte id = this.caseId;
        Object target = this.receiver;
        switch (id) {
            case 0: {
                // Reports the failed loader to AdEventTracker together with a new
                // DefaultValueProvider of variant 1, then returns Unit.
                AdLoader adLoader = (AdLoader) target;
                Throwable cause = (Throwable) arg;
                AdEventTracker.logLoader(adLoader, new DefaultValueProvider((byte) 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Corruption handler: sends a new exception with a null second argument to the
                // logger's error callback, then returns the config's current settings object as
                // the result.
                SdkConfig sdkConfig = (SdkConfig) target;
                ((CorruptionException) arg).getClass();
                EventLogger eventLogger = sdkConfig.logger;
                eventLogger.getClass();
                ((ErrorCallback) eventLogger.handler).invoke(new Exception("Failed to read ads settings"), null);
                return sdkConfig.settings;
            }
            case 2: {
                AlignmentLinesOwner alignmentLinesOwner = (AlignmentLinesOwner) target;
                MeasureOwner measureOwner = (MeasureOwner) arg;
                // A node whose depth is Integer.MAX_VALUE adds no alignment lines and returns at
                // once.
                if (measureOwner.getDepth() == Integer.MAX_VALUE) {
                    return Unit.INSTANCE;
                }
                // A dirty layout state is remeasured first, so the alignment-line map read next
                // reflects the latest measurement.
                if (measureOwner.getLayoutState().dirty) {
                    measureOwner.remeasure();
                }
                // Each of the node's own alignment lines is passed to the owner with its integer
                // value and the node as its source.
                for (Map.Entry entry : (Set<Map.Entry>) measureOwner.getLayoutState().alignmentLines.entrySet()) {
                    alignmentLinesOwner.updateAlignmentLine((AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), measureOwner.getNode());
                }
                androidx.compose.ui.node.o coordinator = measureOwner.getNode().w;
                coordinator.getClass();
                // Walks up the w chain from the node's coordinator until it reaches the owner's
                // node. At each coordinator, every alignment line is passed to the owner at the
                // position the owner computes for that coordinator. getClass() after each step
                // throws if the chain reaches null before the owner's node.
                while (!coordinator.equals(alignmentLinesOwner.owner.getNode())) {
                    for (AlignmentLine alignmentLine : (Set<AlignmentLine>) alignmentLinesOwner.getAlignmentLines(coordinator).keySet()) {
                        alignmentLinesOwner.updateAlignmentLine(alignmentLine, alignmentLinesOwner.getPosition(coordinator, alignmentLine), coordinator);
                    }
                    coordinator = coordinator.w;
                    coordinator.getClass();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                InsetsOwner insetsOwner = (InsetsOwner) target;
                InsetsScope insetsScope = (InsetsScope) arg;
                AndroidComposeView androidComposeView = insetsOwner.view;
                // Rulers are provided only while the insets listener counts at least one observer;
                // with none, this case does nothing and returns Unit.
                if (androidComposeView.getInsetsListener().observerCount.getIntValue() > 0) {
                    RulerGroup rulerDefaults = EntryList.defaults;
                    long size = insetsScope.getCoordinates().getSize();
                    InsetsStateMap insetsStates = androidComposeView.getInsetsListener().insetsStates;
                    // The size packs width in the high 32 bits and height in the low 32; for
                    // example 0x0000043800000780 gives width 1080 and height 1920.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 4294967295L);
                    // For each ruler set, the current and maximum rulers are always provided,
                    // while the source and target rulers are provided only while that state is
                    // animating.
                    for (InsetsRulers rulers : EntryList.allRulers) {
                        Object state = insetsStates.get(rulers);
                        // Every ruler set must have a state in the map; a missing entry throws
                        // here.
                        state.getClass();
                        InsetsState insetsState = (InsetsState) state;
                        EntryList.provideRulers(insetsScope, ((WindowInsetsRulers) rulers).currentRulers, insetsState.currentInsets, width, height);
                        if ((Boolean) insetsState.isAnimating.getValue()) {
                            EntryList.provideRulers(insetsScope, insetsState.sourceRulers, insetsState.sourceInsets, width, height);
                            EntryList.provideRulers(insetsScope, insetsState.targetRulers, insetsState.targetInsets, width, height);
                        }
                        EntryList.provideRulers(insetsScope, ((WindowInsetsRulers) rulers).maximumRulers, insetsState.maximumInsets, width, height);
                    }
                    StateList cutoutRects = androidComposeView.getInsetsListener().cutoutRects;
                    // The cutout rectangle at index i supplies its four edges to the edge rulers
                    // at the same index in cutoutRulers, so both lists must line up by index.
                    if (cutoutRects.isNotEmpty()) {
                        RulerList cutoutRulers = androidComposeView.getInsetsListener().cutoutRulers;
                        Object[] content = cutoutRects.content;
                        int count = cutoutRects.size;
                        for (int index = 0; index < count; index++) {
                            ValueState rectState = (MutableValueState) content[index];
                            EdgeRulers edgeRulers = (EdgeRulers) cutoutRulers.get(index);
                            Rect rect = (Rect) rectState.getValue();
                            insetsScope.provide(edgeRulers.left(), rect.left);
                            insetsScope.provide(edgeRulers.top(), rect.top);
                            insetsScope.provide(edgeRulers.right(), rect.right);
                            insetsScope.provide(edgeRulers.bottom(), rect.bottom);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Passes the density argument to the layout node's x0 and returns Unit.
            case 4:
                ((LayoutNode) target).x0((Density) arg);
                return Unit.INSTANCE;
            case 5: {
                ScrollState scrollState = (ScrollState) target;
                // Sets offset to the negated difference between the low 32 bits of the packed
                // argument and the maximum value; for example a low half of 300 with a maximum of
                // 1000 gives -(300 - 1000) = 700.
                scrollState.offset = -((int) (((NodeUtils) arg).packedValue & 4294967295L) - scrollState.maxValue.getIntValue());
                return Unit.INSTANCE;
            }
            case 6: {
                CallbackSource callbackSource = (CallbackSource) target;
                CallContext callContext = (CallContext) arg;
                // Returns a new DispatchLambda of variant 1 bound to the callback source.
                return new DispatchLambda(callbackSource, (byte) 1);
            }
            case 7: {
                // Starts a writer coroutine in the response's own coroutine context. Its FetchTask
                // gets the raw body, the progress reporter and the content length as a nullable
                // Long, and the writer's channel is returned as the new body.
                TransferProgressReporter transferProgressReporter = (TransferProgressReporter) target;
                HttpResponse httpResponse = (HttpResponse) arg;
                httpResponse.getClass();
                ErrorHolder content = httpResponse.getRawContent();
                CoroutineContext coroutineContext = httpResponse.getCoroutineContext();
                Long contentLength = HttpResponseUtils.contentLength(httpResponse);
                content.getClass();
                coroutineContext.getClass();
                return (CallbackHolder) CoroutineUtils.writer(DefaultScope.instance, coroutineContext, new FetchTask(content, transferProgressReporter, contentLength, null)).channel;
            }
            case 8: {
                BorderPainter borderPainter = (BorderPainter) target;
                FlowCollector flowCollector = (FlowCollector) arg;
                float borderWidth = borderPainter.borderWidth;
                CachedDraw drawResult;
                // A border is built only when the width in pixels is non-negative and the smaller
                // side of the area is above zero; otherwise an empty draw is returned.
                if (flowCollector.getDensity() * borderWidth >= 0.0F && SizeUtils.minDimension(flowCollector.cacheParams.getSize()) > 0.0F) {
                    float strokeWidth;
                    // A width equal to zero still draws a one-pixel stroke; any other width is
                    // converted to pixels and rounded up, so 1.5 dp at density 2.0 gives 3.
                    if (Dp.isEqual(borderPainter.borderWidth, 0.0F)) {
                        strokeWidth = 1.0F;
                    } else {
                        float width = borderPainter.borderWidth;
                        strokeWidth = (float) Math.ceil(flowCollector.getDensity() * width);
                    }
                    // The stroke is capped at half the smaller side, rounded up; for a 10 by 5
                    // area the cap is ceil(2.5) = 3.
                    float min = Math.min(strokeWidth, (float) Math.ceil(SizeUtils.minDimension(flowCollector.cacheParams.getSize()) / 2.0F));
                    // topLeft puts the stroke's centre line half a stroke in from the top-left,
                    // and borderSize shrinks the area by one full stroke; for stroke 3 on 100 by
                    // 50 this gives (1.5, 1.5) and 97 by 47.
                    float halfStroke = min / 2.0F;
                    long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    float insetWidth = Float.intBitsToFloat((int) (flowCollector.cacheParams.getSize() >> 32)) - min;
                    float insetHeight = Float.intBitsToFloat((int) (flowCollector.cacheParams.getSize() & 0xffffffffL)) - min;
                    long borderSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                    float doubleStroke = min * 2.0F;
                    // When two strokes are wider than the smaller side, the border would cover the
                    // whole shape, so each branch fills it instead of stroking.
                    boolean fillArea = doubleStroke > SizeUtils.minDimension(flowCollector.cacheParams.getSize());
                    ContentFactory outline = borderPainter.shape.createOutline(flowCollector.cacheParams.getSize(), flowCollector.cacheParams.getLayoutDirection(), flowCollector);
                    // For a general path outline, the border is either filled directly (fillArea)
                    // or rendered once into a cached offscreen bitmap that later draws reuse.
                    if (outline instanceof RoundedContent) {
                        BrushValue brush = borderPainter.brush;
                        RoundedContent roundedContent = (RoundedContent) outline;
                        GraphicsPath outlinePath = roundedContent.path;
                        if (fillArea) {
                            drawResult = flowCollector.onDraw(new DrawLambda(roundedContent, brush, (byte) 8));
                        } else {
                            int config;
                            TintFilter tint;
                            // A solid brush selects bitmap config 1 and a TintFilter carrying its
                            // colour at full alpha; any other brush selects config 0 and no tint.
                            if (brush instanceof SolidBrush) {
                                long opaqueColor = Colors.withAlpha(1.0F, ((SolidBrush) brush).color);
                                tint = new TintFilter(5, opaqueColor);
                                config = 1;
                            } else {
                                config = 0;
                                tint = null;
                            }
                            FloatRect bounds = outlinePath.getBounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            BorderImageCache cache = borderPainter.cache;
                            if (cache == null) {
                                cache = new BorderImageCache();
                                borderPainter.cache = cache;
                            }
                            // The mask path comes from the cache and is rebuilt on every call: a
                            // rectangle over the outline's bounds, combined with the outline path
                            // using op 0.
                            GraphicsPath maskPath = cache.obtainPath();
                            maskPath.reset();
                            GraphicsPath.addRect(maskPath, bounds);
                            maskPath.combine(maskPath, outlinePath, 0);
                            ValueRef bitmapRef = new ValueRef(0);
                            // The bitmap size is the bounds rounded up on each axis and packed
                            // width-high, height-low; bounds of 10.2 by 5.5 give 11 by 6.
                            long bitmapSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                            BorderImageCache currentCache = borderPainter.cache;
                            currentCache.getClass();
                            AndroidBitmap image = BorderImageCache.getImageBitmap(currentCache);
                            DrawCanvas canvas = BorderImageCache.getCanvas(currentCache);
                            BitmapConfig currentConfig;
                            if (image != null) {
                                int value = image.getConfig();
                                currentConfig = new BitmapConfig(value);
                            } else {
                                currentConfig = null;
                            }
                            int compatible;
                            // compatible is 1 when the cached bitmap's config value is 0 or equals
                            // the wanted config. It is 0 when there is no cached bitmap or the two
                            // configs differ.
                            if (currentConfig == null || currentConfig.value != 0) {
                                BitmapConfig configToCheck;
                                if (image != null) {
                                    int value = image.getConfig();
                                    configToCheck = new BitmapConfig(value);
                                } else {
                                    configToCheck = null;
                                }
                                if (configToCheck == null || config != configToCheck.value) {
                                    compatible = 0;
                                } else {
                                    compatible = 1;
                                }
                            } else {
                                compatible = 1;
                            }
                            // Reuse the cached bitmap when it is large enough and has a compatible config.
                            reuse: {
                                if (image != null && canvas != null) {
                                    float drawWidth = Float.intBitsToFloat((int) (flowCollector.cacheParams.getSize() >> 32));
                                    Bitmap bitmap = image.bitmap;
                                    if (!(drawWidth > bitmap.getWidth()) && !(Float.intBitsToFloat((int) (flowCollector.cacheParams.getSize()
                                            & 0xffffffffL)) > bitmap.getHeight()) && compatible != 0) {
                                        break reuse;
                                    }
                                }
                                // Reached when reuse fails: a new bitmap of bitmapSize with the
                                // chosen config, and a new canvas wrapping it, replace both cached
                                // objects.
                                image = Bitmaps.create((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), config);
                                BorderImageCache.setImageBitmap(currentCache, image);
                                Canvas emptyCanvas = CanvasHolder.emptyCanvas;
                                AndroidDrawCanvas newCanvas = new AndroidDrawCanvas();
                                canvas = newCanvas;
                                newCanvas.canvas = new Canvas(BitmapConverter.toBitmap(image));
                                BorderImageCache.setCanvas(currentCache, newCanvas);
                            }
                            // The offscreen draw scope is created on first use and kept in the
                            // cache, so later borders reuse the same instance.
                            OffscreenDrawScope offscreenScope = BorderImageCache.getDrawScope(currentCache);
                            if (offscreenScope == null) {
                                offscreenScope = new OffscreenDrawScope();
                                BorderImageCache.setDrawScope(currentCache, offscreenScope);
                            }
                            DrawState drawState = offscreenScope.drawState;
                            DrawParams drawParams = offscreenScope.drawParams;
                            long drawSize = IntSizes.toSize(bitmapSize);
                            Direction layoutDirection = flowCollector.cacheParams.getLayoutDirection();
                            DrawingScope offscreen = offscreenScope;
                            // The scope's density, direction, canvas and size are saved, pointed
                            // at the offscreen target for drawing, and put back after
                            // targetCanvas.restore().
                            Density previousDensity = drawParams.density;
                            Direction previousDirection = drawParams.layoutDirection;
                            DrawCanvas previousCanvas = drawParams.canvas;
                            long previousSize = drawParams.size;
                            drawParams.density = flowCollector;
                            drawParams.layoutDirection = layoutDirection;
                            drawParams.canvas = canvas;
                            drawParams.size = drawSize;
                            AndroidDrawCanvas targetCanvas = (AndroidDrawCanvas) canvas;
                            targetCanvas.save();
                            // Paints the full bitmap area black before any border drawing.
                            DrawingScope.drawRect(offscreen, Colors.black, 0L, drawSize, 0.0F, 58);
                            // Translating by minus the bounds' top-left moves the outline so its
                            // bounds start at the bitmap origin.
                            float translateX = -left;
                            float translateY = -top;
                            ((DrawTransform) drawState.transform).translate(translateX, translateY);
                            try {
                                // Strokes the outline at twice the stroke width; the stroke is
                                // centred on the path, so the part inside the outline is one
                                // stroke wide.
                                DrawingScope.drawPath(offscreen, roundedContent.path, brush, 0.0F, new StrokeStyle(doubleStroke, 0.0F, 0, 0, null, 30), 52);
                                // Each axis is scaled by one extra pixel about the centre while
                                // the mask is drawn; a 100-pixel-wide area scales by 101 / 100 =
                                // 1.01.
                                float scaleX = (Float.intBitsToFloat((int) (offscreen.getSize() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (offscreen.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (offscreen.getSize() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (offscreen.getSize() & 0xffffffffL));
                                long center = offscreen.getCenter();
                                long savedSize = drawState.getSize();
                                drawState.getCanvas().save();
                                try {
                                    ((DrawTransform) drawState.transform).scale(scaleX, scaleY, center);
                                    DrawingScope.drawPath(offscreen, maskPath, brush, 0.0F, null, 28);
                                } finally {
                                    // These finally blocks undo the scale and the translation even
                                    // if drawing throws, so the cached scope does not keep a stale
                                    // transform.
                                    drawState.getCanvas().restore();
                                    drawState.setSize(savedSize);
                                }
                            } finally {
                                ((DrawTransform) drawState.transform).translate(-translateX, -translateY);
                            }
                            targetCanvas.restore();
                            drawParams.density = previousDensity;
                            drawParams.layoutDirection = previousDirection;
                            drawParams.canvas = previousCanvas;
                            drawParams.size = previousSize;
                            // The finished bitmap is handed to the cached draw lambda through
                            // bitmapRef, together with the bounds, the bitmap size and the tint
                            // chosen above.
                            image.bitmap.prepareToDraw();
                            bitmapRef.element = image;
                            drawResult = flowCollector.onDraw(new CachedBorderLambda(bounds, bitmapRef, bitmapSize, tint, (byte) 1));
                        }
                    } else if (outline instanceof PathContent) {
                        BrushValue brush = borderPainter.brush;
                        RoundedRect roundRect = ((PathContent) outline).roundRect;
                        // When RoundRects.isSimple holds, the border is one stroked round rect
                        // using only the top-left radius; otherwise a path is built from all four
                        // radii.
                        if (RoundRects.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeStyle stroke = new StrokeStyle(min, 0.0F, 0, 0, null, 30);
                            drawResult = flowCollector.onDraw(new RoundBorderLambda(fillArea, brush, cornerRadius, halfStroke, min, topLeft, borderSize, stroke));
                        } else {
                            BorderImageCache cache = borderPainter.cache;
                            if (cache == null) {
                                cache = new BorderImageCache();
                                borderPainter.cache = cache;
                            }
                            GraphicsPath borderPath = cache.obtainPath();
                            borderPath.reset();
                            GraphicsPath.addRoundRect(borderPath, roundRect);
                            // Unless fillArea is set, an inner round rect is inset by the stroke
                            // width on each side, with each corner radius shrunk by the same
                            // amount, and combined into the border path with op 0.
                            if (!fillArea) {
                                GraphicsPath innerPath = Paths.create();
                                float innerRight = roundRect.right - roundRect.left - min;
                                float innerBottom = roundRect.bottom - roundRect.top - min;
                                long topLeftRadius = Radii.shrink(min, roundRect.topLeftRadius);
                                long topRightRadius = Radii.shrink(min, roundRect.topRightRadius);
                                long bottomLeftRadius = Radii.shrink(min, roundRect.bottomLeftRadius);
                                long bottomRightRadius = Radii.shrink(min, roundRect.bottomRightRadius);
                                GraphicsPath.addRoundRect(innerPath, new RoundedRect(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                borderPath.combine(borderPath, innerPath, 0);
                            }
                            drawResult = flowCollector.onDraw(new PathDrawLambda(borderPath, brush, (byte) 6));
                        }
                    } else if (outline instanceof OvalContent) {
                        BrushValue brushValue = borderPainter.brush;
                        // fillArea fills the whole area at a zero offset; otherwise the inset
                        // rectangle at topLeft is stroked at the capped width.
                        long offset = fillArea ? 0L : topLeft;
                        long rectSize = fillArea ? flowCollector.cacheParams.getSize() : borderSize;
                        PaintStyle style = fillArea ? FillStyle.instance : new StrokeStyle(min, 0.0F, 0, 0, null, 30);
                        drawResult = flowCollector.onDraw(new RectBorderLambda(brushValue, offset, rectSize, style));
                    } else {
                        // Any other outline type goes to Unreachable.fail.
                        Unreachable.fail();
                        drawResult = null;
                    }
                } else {
                    // Used when the width is negative in pixels or the area has no size.
                    drawResult = flowCollector.onDraw(new EmptyDrawLambda((byte) 2));
                }
                return drawResult;
            }
            case 9: {
                NodeBase node = (RectRequestNode) target;
                FloatRect floatRect = (FloatRect) arg;
                // Only an attached node launches the coroutine; when the node is detached, the
                // rectangle is ignored and Unit is returned.
                if (node.isAttached) {
                    FunctionalHelper.launch(node.getScope(), null, null, new NodeTaskLambda(node, floatRect, null, (byte) 11), 3);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                CallbackHolder callbackHolder = (CallbackHolder) target;
                Throwable cause = (Throwable) arg;
                // A non-null cause cancels the holder unless it has already finished; a null
                // cause, meaning normal completion, leaves it as it is.
                if (cause != null && !callbackHolder.isDone()) {
                    callbackHolder.cancel(cause);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // The signal is completed with null for any cause, including a null one.
                StateHolder2 stateHolder2 = (StateHolder2) target;
                Throwable cause = (Throwable) arg;
                ((MutableSharedFlow) stateHolder2.signal).complete(null);
                return Unit.INSTANCE;
            }
            case 12: {
                CoroutineTarget coroutineTarget = (CoroutineTarget) target;
                ((RefreshTrigger) arg).getClass();
                CalendarId calendarId = coroutineTarget.calendarId;
                ZoneId zoneCompanion = TimeZoneValue.companion;
                TimeZoneValue timeZone = TimeZones.currentSystemDefault();
                long duration;
                // The refresh interval is one minute when the calendar id equals today's date in
                // the system default zone, and two hours for any other day.
                if (calendarId.equals(HttpUrlBuilder.toLocalDateTime(ClockSource.system.now(), timeZone).getDate())) {
                    DurationCompanion durationCompanion = Duration2.companion;
                    duration = Durations.toDuration(1, DurationUnit.MINUTES);
                } else {
                    DurationCompanion durationCompanion = Duration2.companion;
                    duration = Durations.toDuration(2, DurationUnit.HOURS);
                }
                return new Duration2(duration);
            }
            case 13: {
                EntryCollection entryCollection = (EntryCollection) target;
                BadgeRow badgeRow = (BadgeRow) arg;
                badgeRow.getClass();
                // Returns true as soon as any item's match id equals the row's match id; an empty
                // collection returns false.
                if (entryCollection == null || !entryCollection.isEmpty()) {
                    Iterator iterator = entryCollection.iterator();
                    while (iterator.hasNext()) {
                        if (MatchId.areEqual(((IMListItem) iterator.next()).getMatchId(), badgeRow.matchId)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 14: {
                Map matches = (MapHolder2) target;
                BadgeRow badgeRow = (BadgeRow) arg;
                badgeRow.getClass();
                // The row's match id is wrapped in a MatchId before the lookup, so a hit depends
                // on MatchId equality and hashing matching the map's keys.
                Set keys = (KeySetView) matches.keySet();
                long matchId = badgeRow.matchId;
                return keys.contains(new MatchId(matchId));
            }
            case 15: {
                FloatState floatState = (FloatState) target;
                Tab tab = (Tab) arg;
                tab.getClass();
                // Stores the float whose raw bits are the low 32 bits of the tab's packed
                // position.
                floatState.setFloatValue(Float.intBitsToFloat((int) (ComposeInternals.positionOf(tab) & 4294967295L)));
                return Unit.INSTANCE;
            }
            case 16: {
                FlowFetchHolder flowFetchHolder = (FlowFetchHolder) target;
                Throwable cause = (Throwable) arg;
                // The holder is released however the flow ended, with or without a cause.
                SharedHelpers.release(flowFetchHolder);
                return Unit.INSTANCE;
            }
            case 17: {
                ApiAuthConfig apiAuthConfig = (ApiAuthConfig) target;
                LogLoadMessage logLoadMessage = (LogLoadMessage) arg;
                logLoadMessage.getClass();
                // Sets Authorization to one of two fixed values, chosen by usePrimaryToken.
                logLoadMessage.headers.set("Authorization",
                        apiAuthConfig.usePrimaryToken ? "server-REPLACE_WITH_TOKEN_A"
                        : "server-REPLACE_WITH_TOKEN_B");
                return Unit.INSTANCE;
            }
            case 18: {
                HttpClient httpClient = (HttpClient) target;
                LogLoadMessage logLoadMessage = (LogLoadMessage) arg;
                logLoadMessage.getClass();
                HeaderMap headers = logLoadMessage.headers;
                String language = httpClient.language;
                String country = httpClient.country;
                // Requests an application/msgpack response, passes the client's language and
                // country through appendIfPresent, and sets fixed platform, client id, version and
                // environment headers.
                ContentType contentType = new ContentType("application", "msgpack", DefaultValues.emptyParameters);
                Set set = TokenChars.chars;
                headers.set("Accept", contentType.toString());
                HttpUrlBuilder.appendIfPresent(headers, "Accept-Language", language);
                HttpUrlBuilder.appendIfPresent(headers, "X-Client-Country", country);
                headers.set("X-Client-Platform", "android");
                headers.set("X-Client-ID", "sample-client");
                headers.set("X-Client-Version", "6.15.10");
                headers.set("X-Client-Environment", "production");
                return Unit.INSTANCE;
            }
            case 19: {
                ComposeUtils4 composeUtils4 = (ComposeUtils4) target;
                ComposeHelpers2 composeHelpers2 = (ComposeHelpers2) arg;
                composeHelpers2.getClass();
                composeHelpers2.value = ((FunctionAdapter2) composeUtils4).current;
                return Unit.INSTANCE;
            }
            case 20: {
                LambdaDispatcher2 lambdaDispatcher2 = (LambdaDispatcher2) target;
                LambdaHolder lambdaHolder = (LambdaHolder) arg;
                lambdaHolder.getClass();
                lambdaHolder.dispatcher = lambdaDispatcher2;
                return Unit.INSTANCE;
            }
            case 21: {
                StringBuilder sb = (StringBuilder) target;
                byte byteValue = ((Byte) arg).byteValue();
                // Space (byte 32) is checked before the two sets and becomes %20, so it is never
                // appended raw. Bytes in either set are appended as characters, and any other byte
                // goes through percentEncode.
                if (byteValue == 32) {
                    sb.append("%20");
                } else if (UrlHelper.alphabet.contains(Byte.valueOf(byteValue)) || UrlHelper.safeChars.contains(Byte.valueOf(byteValue))) {
                    sb.append((char) byteValue);
                } else {
                    sb.append(UrlHelper.percentEncode(byteValue));
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ViewHolderBase viewHolderBase = (ViewHolderBase) target;
                AppComponent appComponent = (AppComponent) arg;
                ListAdapterBase listAdapterBase = viewHolderBase.adapter;
                // Creates the adapter on the first call and stores it on the holder, so every
                // later call returns that same instance.
                if (listAdapterBase == null) {
                    listAdapterBase = new ListAdapterBase(viewHolderBase.context);
                    viewHolderBase.adapter = listAdapterBase;
                }
                return listAdapterBase;
            }
            case 23: {
                ViewFinder viewFinder = (ViewFinder) target;
                AppComponent appComponent = (AppComponent) arg;
                CachingNodeFactory localView = ResourceHolder.localView;
                appComponent.getClass();
                View view = ((ResourceHolder2) ProviderUtils.read(appComponent, localView)).view;
                Object found = null;
                // Walks up from the local view through its parents and returns the first non-null
                // tag under the finder's key. The result is null when no ancestor has such a tag
                // or the chain reaches a parent that is not a View.
                while (view != null) {
                    Object tag = view.getTag(viewFinder.getTagKey());
                    if (tag != null) {
                        found = tag;
                        break;
                    }
                    ViewParent parent = ComposeUtils.getParent(view);
                    view = parent instanceof View ? (View) parent : null;
                }
                return found;
            }
            case 24: {
                DataMutator dataMutator = (DataMutator) target;
                LazyHelper lazyHelper = dataMutator.lazyResource;
                Throwable cause = (Throwable) arg;
                // A non-null cause is queued as an UploadFailure, and the lazy resource is closed
                // only if it was already created, so completion never creates it.
                if (cause != null) {
                    dataMutator.failures.offer(new UploadFailure(cause));
                }
                if (lazyHelper.isInitialized()) {
                    ((Closeable2) lazyHelper.getValue()).close();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ProgressHolder progressHolder = (ProgressHolder) target;
                float floatValue = (Float) arg;
                ScrollState scrollState = progressHolder.scrollHolder.getState();
                // The new value is the current maximum plus the float delta.
                scrollState.update(scrollState.maxValue.getIntValue() + floatValue);
                return Unit.INSTANCE;
            }
            case 26: {
                CompletableState completableState = (CompletableState) target;
                Throwable cause = (Throwable) arg;
                // Cancellation runs for any cause, including null.
                completableState.onCancellation();
                return Unit.INSTANCE;
            }
            case 27: {
                ByteStream byteStream = (ByteStream) target;
                ((IOException) arg).getClass();
                TimeZone timeZone = TimeZoneHolder.defaultZone;
                // Any IOException passed here marks the stream as having journal errors.
                byteStream.hasJournalErrors = true;
                return Unit.INSTANCE;
            }
            case 28: {
                ByteSink byteSink = (ByteSink) target;
                IOException iOException = (IOException) arg;
                // As with the stream, any IOException sets the sink's journal-error flag.
                byteSink.hasJournalErrors = true;
                return Unit.INSTANCE;
            }
            default: {
                ServiceAdapter serviceAdapter = (ServiceAdapter) target;
                CorruptionException corruptionException = (CorruptionException) arg;
                corruptionException.getClass();
                // Logs the corruption, then returns a ResultPair holding a new value from the
                // adapter's factory, created with null, plus two null fields.
                io.sentry.android.core.w1.f("FirebaseSessions", "CorruptionException in session data DataStore", corruptionException);
                return new ResultPair(serviceAdapter.factory.create(null), null, null);
            }
        }
    }
}
