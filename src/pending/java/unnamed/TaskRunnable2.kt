/*
 * Bundles 30 small actions behind a single no-argument function: kind picks the branch in invoke,
 * and first and second are cast to the types that branch expects. Branches launch coroutines,
 * navigate, post a notification, build grid or paged content, reduce a loaded match state to its
 * first group, format an ad description and render the first page of a PDF into a drawable. The
 * two secondary constructors fix kind at 17 and 14 and place their arguments where those branches
 * read them. Most branches return Unit; the rest return what they build, such as content objects,
 * a string, a Pair or a drawable.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.BaseBundle
import android.os.ParcelFileDescriptor
import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd
import kotlin.Pair
import kotlin.collections.CollectionsKt
import kotlin.ranges.IntRange
import kotlin.text.StringsKt

class TaskRunnable2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte,
) : Function0<Any?> {

    /**
     * Fixes kind to 17, keeping holder as first and entry as second, which is how branch 17 casts
     * them.
     */
    constructor(holder: FlagHolder, entry: NavArguments, flag: Boolean) : this(holder, entry, 17)

    /**
     * Swaps the argument order so scope becomes first and scope2 second, matching the casts in
     * branch 14.
     */
    constructor(scope2: Scope2, scope: CoroutineScope) : this(scope, scope2, 14)

    override fun invoke(): Any? {
        return when (kind.toInt()) {
            0 -> {
                val scope = first as CoroutineScope
                val action = second as SessionTimeoutAction
                // The launched job is not kept; the branch returns Unit at once without waiting
                // for SessionTimeoutTask.
                CoroutineBuilders.launch(scope, null, null, SessionTimeoutTask(action, null, 16), 3)
                Unit
            }
            1 -> {
                SourceDecoder.decode(first as SourceDecoder, second as NetworkState2)
            }
            2 -> {
                val target = first as ads_mobile_sdk.x70
                val root = second as ComposeRoot
                val attributeMap = AttributeMap()
                target.d.setValue(target, ads_mobile_sdk.x70.g[1], attributeMap)
                target.b.e.a("coreImage")

                // Only a non-blank click-through URL is handed on
                val clickThroughUrl = ComposableRowWidget.readString(target, "clickThroughURL")
                if (!StringsKt.M(clickThroughUrl)) root.openUrl(clickThroughUrl)
                Unit
            }
            3 -> {
                val context = first as Context
                val data = second as DeepLinkPushData
                // The notification is paired with data.id.hashCode(), so two pushes whose ids are
                // equal carry the same key into PushNotifier.post.
                val notification: Notification = NotificationBuilder.build(context, data, null, false)
                val hashCode = data.id.hashCode()
                val config = PushDefaults.config
                PushNotifier.post(context, PairCollections.of(Pair(hashCode, notification)), config)
                Unit
            }
            4 -> {
                val holder = first as StateHolder
                val grid = second as GridHolder
                val value = holder.getValue() as GridItems
                // The visible range is read when invoke runs, so the built content reflects the
                // grid's rows at that moment only.
                val ranged = RangedItems((grid.layout.visibleRange as RangeState).getValue() as IntRange, value)
                GridContent(grid, value, ranged)
            }
            5 -> {
                val holder = first as StateHolder
                val flowRef = second as FlowRef
                val value = holder.getValue() as FlowItems
                val ranged = RangedItems(flowRef.source.range.getValue() as IntRange, value)
                FlowContent(flowRef, value, ranged)
            }
            6 -> {
                val holder = first as SyncStateHolder
                val scope = second as Scope
                // The settings state is read at call time: granted notifications route to push
                // settings, otherwise to the permission rationale route; both carry Settings as
                // referrer.
                if ((holder.uiState().getValue() as SettingsUiState).notifications.granted) {
                    Scope.navigate(scope, "pushSettings?referrer=${ScreenName.Settings}", null, 6)
                } else {
                    Scope.navigate(scope, "notificationPermissionRationale?referrer=${ScreenName.Settings}", null, 6)
                }
                Unit
            }
            7 -> {
                val context = first as Context
                val sendWebResponse = second as (Any?, Any?) -> Any?
                val packageName = context.packageName
                // The callback gets two links for this app's own package, the market: URI first
                // and the https page second; for package a.b both end in id=a.b.
                sendWebResponse(
                    Concat.of("market://details?id=", packageName),
                    "https://play.google.com/store/apps/details?id=$packageName"
                )
                Unit
            }
            8 -> {
                val args = first as NavArguments
                val holder = second as SyncStateHolder
                // Each step stops quietly: missing arguments, missing epochDays, a non-numeric
                // string, no day for that id or no selection all leave state untouched and return
                // Unit.
                val bundle: BaseBundle? = args.arguments()
                if (bundle != null) {
                    val epochDays = bundle.getString("epochDays")
                    if (epochDays != null) {
                        // Example: "19000" becomes 19000 and is turned into a CalendarId; "abc" or
                        // "1e3" gives null and stops here.
                        val number = epochDays.toIntOrNull()
                        if (number != null) {
                            val entry = holder.dayFor(CalendarId.fromEpochDays(number)) as DayEntry?
                            if (entry != null) {
                                val selection = entry.selection
                                if (selection != null) {
                                    (selection.holder as MutableValue).setValue(DayMode.DEFAULT)
                                }
                            }
                        }
                    }
                }
                Unit
            }
            9 -> {
                DelegatingSession(first as SyncStateHolder, second as TransferCategory)
            }
            10 -> {
                val config = second as Config3
                // Dps.of(config).y and the horizontal value are evaluated and discarded; only the
                // vertical value feeds the result.
                Dps.of(config).y
                config.horizontal.current()
                val vertical = config.vertical.current()
                // Example: a vertical value of 90 gives 0.33333334 * 90, about 30, before
                // rounding.
                Rounding.roundFloat(0.33333334f * vertical)
            }
            11 -> {
                val item = (first as Maybe?) as Present?
                val opener = second as ItemOpener
                // first must be null or a Present; null does nothing, while any other Maybe fails
                // the cast above.
                if (item != null) {
                    opener.invoke(item.value as MediaItem, ScreenName.News, null)
                }
                Unit
            }
            12 -> {
                val callback = first as () -> Any?
                val handler = second as PermissionHandler
                callback()
                handler.launch("*/*")
                Unit
            }
            13 -> {
                val onEvent = first as (Any?) -> Any?
                val dismiss = second as () -> Any?
                onEvent(SheetEvent())
                // dismiss runs only after onEvent has received the SheetEvent.
                dismiss()
                Unit
            }
            14 -> {
                val sheet = second as Scope2
                val scope = first as CoroutineScope
                // confirmValueChange can veto the move: when it returns false no coroutine is
                // launched, yet the branch still returns true.
                if (sheet.sheetState.confirmValueChange.invoke(ExpandDirection.PartiallyExpanded) as Boolean) {
                    CoroutineBuilders.launch(scope, null, null, PartialExpandTask(sheet, null, 7), 3)
                }
                true
            }
            15 -> {
                val context = first as Context
                val request = second as FileRequest
                FileNames.directory
                val filePath = AppUtils3.fileFor(context, request.fileName).absolutePath
                FilePath.create(filePath, false)
            }
            16 -> {
                val adUnit = first as FirstFlag
                val mediaContent = second as ads_mobile_sdk.bu1
                val format = adUnit.format.name
                val cta = mediaContent.g
                val assets = (adUnit.nativeAd.p.a as InternalNativeAd).r
                var aspectRatio = 0.0f
                val hasVideo: Boolean
                // hasVideo needs both the e flag on assets and a value above zero read from c
                // while holding f's monitor; a null l gives 0 and so false.
                if (assets.e) {
                    val video = assets.a.l
                    val duration = if (video != null) synchronized(video.f) { video.c } else 0.0f
                    hasVideo = duration > 0.0f
                } else {
                    hasVideo = false
                }
                val holder = mediaContent.p
                val media = (holder.a as InternalNativeAd).r.a.l
                // Read again through mediaContent's holder under the same kind of lock; this is
                // the value printed as the duration, separate from the one behind hasVideo.
                val videoDuration = if (media != null) synchronized(media.f) { media.c } else 0.0f
                val content = (holder.a as InternalNativeAd).r.a
                val declaredRatio = content.s
                // A non-zero s is used as is; only 0 leads to the derived ratio.
                if (declaredRatio == 0.0f) {
                    val video = content.l
                    if (video != null) {
                        aspectRatio = video.a()
                    } else {
                        // Falls back from video frame size to image size to the image's drawable
                        aspectRatio = run computeRatio@{
                            val frame = content.j
                            if (frame != null) {
                                val dimensions = frame.e()
                                val frameHeight = dimensions.c
                                // Guarding on height keeps the division finite; a width of 1200
                                // over a height of 628 gives about 1.91.
                                if (frameHeight > 0) {
                                    return@computeRatio dimensions.b.toFloat() / frameHeight.toFloat()
                                }
                            }
                            val image = content.f
                            var imageRatio: Float? = null
                            if (image != null) {
                                val imageWidth = image.d
                                // -1 in d or e gives 0, so the drawable fallback below is tried
                                // next.
                                imageRatio = if (imageWidth != -1 && image.e != -1) {
                                    imageWidth.toFloat() / image.e
                                } else {
                                    0.0f
                                }
                            }
                            if (imageRatio != null && imageRatio != 0.0f) {
                                return@computeRatio imageRatio
                            }
                            val fallbackImage = content.f
                            if (fallbackImage != null) {
                                val drawable = fallbackImage.a
                                // Drawable reports -1 for a missing intrinsic size, so such
                                // drawables are skipped and the result stays 0.
                                if (drawable != null && drawable.intrinsicWidth != -1 && drawable.intrinsicHeight != -1) {
                                    return@computeRatio drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
                                }
                            }
                            0.0f
                        }
                    }
                } else {
                    aspectRatio = declaredRatio
                }
                val isAppInstall = adUnit.isAppInstall
                val hasIcon = mediaContent.m != null
                val starRating = mediaContent.j
                val hasImage = mediaContent.e != null
                Indents.replaceIndent(
                    StringBuilders.of(
                        "\n      Native Ad Type:\n      - Format: ", format, "\n      - CTA: ", cta,
                        "\n      - Has Video: "
                    ).append(hasVideo).append("\n      - Video Duration: ").append(videoDuration)
                        .append("s\n      - Aspect Ratio: ").append(aspectRatio).append("\n      - Is App Install Ad: ")
                        .append(isAppInstall).append("\n      - Has Icon: ").append(hasIcon).append("\n      - Star Rating: ")
                        .append(starRating).append("\n      - Has Image: ").append(hasImage).append("\n      ").toString(),
                    ""
                )
            }
            17 -> {
                val options = first as FlagHolder
                val handler = second as NavArguments
                // The read, filter and write all run under options.lock, so another holder of that
                // lock cannot change entries between the read and the update.
                synchronized(options.lock) {
                    val entries = options.entries
                    val value = entries.getValue() as Iterable<*>
                    // Keeps every entry before the given one, dropping it and all after it
                    val list = ArrayList<Any?>()
                    for (item in value) {
                        // Matching uses equals: [A, B, C] trimmed at B becomes [A], and when
                        // handler is absent every entry is copied back.
                        if (item as NavArguments == handler) {
                            break
                        }
                        list.add(item)
                    }
                    entries.update(null, list)
                }
                Unit
            }
            18 -> {
                val repository = first as ReactiveStateHolder
                val stateHolder = second as List<*>
                val cachedValue = repository.owner.repository.store().cache.getValue() as CachedData
                val order = PairSuspendState(21)
                PageLoader2(MemoizingCache(cachedValue, null, 1), order, SwitchFunction(repository, stateHolder, 20))
            }
            19 -> {
                val viewModel = first as HotStatsViewModel
                val query = second as QueryTransfers
                val cachedValue = viewModel.owner.repository.store().snapshot()
                val order = PairSuspendState(26)
                PageLoader2(MemoizingCache(cachedValue, null, 2), order, KeyEventCallback(query, 7))
            }
            20 -> {
                val holder = first as SyncStateHolder
                val fetchMore = second as RefreshAction
                // The load action is dispatched before fetchMore runs, so state sees the load
                // first.
                holder.dispatch(LoadAction(2, null, 10))
                fetchMore.invoke()
                Unit
            }
            21 -> {
                val dispatcher = first as EventDispatcher
                val listener = second as EventListener
                dispatcher.registry.listeners.remove(listener)
                Unit
            }
            22 -> {
                // Example: a count of 3 and a length of 4 give "Only found 3 digits in a row, but
                // need to parse 4".
                val found = first as CallbackAdapter
                val required = second as LoggerHolder
                "Only found ${found.count} digits in a row, but need to parse ${required.length()}"
            }
            23 -> {
                (first as (Any?) -> Any?).invoke(second as Payload)
                Unit
            }
            24 -> {
                val scope = first as CoroutineScope
                val onBack = second as OnBackAction
                CoroutineBuilders.launch(scope, null, null, BackTask(onBack, null, 10), 3)
                Unit
            }
            25 -> {
                val state = first as State
                val team = second as TeamState
                // A null value falls through to Unreachable.fail and null; a non-null value must
                // be Empty, InProgressState, CancelResult or Loaded, or the same failure follows.
                val value = state.getValue() as LoadState?
                if (value != null) {
                    // Narrows the loaded groups down to their first one
                    val current: Any
                    if (value is Empty) {
                        current = Empty(null)
                    } else if (value is InProgressState) {
                        val data = value.data
                        val group = if (data != null) (data as List<*>).firstOrNull() as MatchGroup? else null
                        current = InProgressState(group)
                    } else if (value is CancelResult) {
                        current = value
                    } else {
                        if (value !is Loaded) {
                            Unreachable.fail()
                            return null
                        }
                        val group = (value.data as List<*>).firstOrNull() as MatchGroup?
                        current = Loaded(group)
                    }
                    // Second pass: the first group's key becomes the Pair's second value, null
                    // when there is no group or the state is Empty or CancelResult.
                    val isLoaded = current is Loaded
                    val group = (if (isLoaded) (current as Loaded).data else if (current is InProgressState) current.data else null) as MatchGroup?
                    val key = group?.key
                    val next: Any
                    if (current is Empty) {
                        next = Empty(null)
                    } else if (current is InProgressState) {
                        // An in-progress state with no group stays InProgressState(null); a group
                        // whose entries are null becomes EmptyItems.instance.
                        var items: Any? = null
                        val data = current.data
                        if (data != null) {
                            items = (data as MatchGroup).entries
                                ?.let { CollectionsKt.h0(it as Iterable<*>, EntryOrder(17)) }
                                ?.let { ListOps.transform(it, TeamEntryMapper(team, 27)) }
                                ?: EmptyItems.instance
                        }
                        next = InProgressState(items)
                    } else if (current is CancelResult) {
                        next = current
                    } else {
                        if (!isLoaded) {
                            Unreachable.fail()
                            return null
                        }
                        // Example: Loaded([g1, g2]) narrowed to Loaded(g1) ends as Pair(Loaded of
                        // g1's entries after h0 with EntryOrder(17) and TeamEntryMapper, g1.key);
                        // Loaded([]) ends as Pair(Loaded(EmptyItems.instance), null).
                        val loadedGroup = (current as Loaded).data as MatchGroup?
                        next = Loaded(
                            loadedGroup?.entries
                                ?.let { CollectionsKt.h0(it as Iterable<*>, EntryOrder(17)) }
                                ?.let { ListOps.transform(it, TeamEntryMapper(team, 27)) }
                                ?: EmptyItems.instance
                        )
                    }
                    return Pair(next, key)
                }
                Unreachable.fail()
                null
            }
            26 -> {
                val recentMatches = first as RecentMatches
                val pager = second as IntercomFlow2
                val pages = recentMatches.pages
                // A null result from P gives null rather than a key.
                val page = CollectionsKt.P(pager.currentPage(), pages) as PageInfo?
                page?.key
            }
            27 -> {
                val callback = first as (Any?) -> Any?
                val id = (second as CachingNetworkScope).id
                callback(StatsSelected(id))
                Unit
            }
            28 -> {
                val callback = first as (Any?) -> Any?
                val id = (second as TeamState).id
                callback(TeamSelected(id))
                Unit
            }
            else -> {
                val pdfDocument = first as PdfPreview
                val options = pdfDocument.options
                val scaledFlag = second as NetworkState2
                var parcelFileDescriptor: ParcelFileDescriptor? = null
                // Declared outside the try so both the normal path and the Throwable handler close
                // the descriptor once it has been opened.
                val bitmapDrawable = try {
                    var rendered: BitmapDrawable? = null
                    // A SecurityException on open leaves opened null and sends the branch to the
                    // placeholder; other exceptions reach the outer handler and are rethrown.
                    val opened = try {
                        ParcelFileDescriptor.open(pdfDocument.source.path().toFile(), ParcelFileDescriptor.MODE_READ_ONLY)
                    } catch (e: SecurityException) {
                        null
                    }
                    if (opened != null) {
                        parcelFileDescriptor = opened
                        try {
                            val renderer = PdfRenderer(opened)
                            val page = renderer.openPage(0)
                            var bitmapWidth = page.width
                            var bitmapHeight = page.height
                            val frame = options.size
                            val themeSetting = options.scale
                            val original = Size.ORIGINAL
                            // Size.ORIGINAL keeps the page's own dimension; any other size is
                            // converted with Dimensions.toPx using options.scale.
                            val targetWidth = if (frame == original) bitmapWidth else Dimensions.toPx(frame.width, themeSetting)
                            val heightFrame = options.size
                            val targetHeight = if (heightFrame == original) bitmapHeight else Dimensions.toPx(heightFrame.height, themeSetting)

                            // Resizing is considered only for a page with positive sides that
                            // differs from the target; otherwise scaledFlag is left untouched.
                            if (bitmapWidth > 0 && bitmapHeight > 0 &&
                                (bitmapWidth != targetWidth || bitmapHeight != targetHeight)
                            ) {
                                val scale = Scaling.sizeMultiplier(bitmapWidth, bitmapHeight, targetWidth, targetHeight, themeSetting)
                                val isScaledDown = scale < 1.0
                                scaledFlag.value = isScaledDown
                                // A multiplier below 1 always shrinks; one of 1 or more resizes
                                // only when inexact sizes are not allowed. Example: a multiplier
                                // of 0.5 turns a 1000x1400 page into 500x700 and sets scaledFlag
                                // true.
                                if (isScaledDown || !options.allowInexactSize) {
                                    bitmapWidth = Rounding.roundDouble(bitmapWidth * scale)
                                    bitmapHeight = Rounding.roundDouble(scale * bitmapHeight)
                                }
                            }

                            // Render the page onto a white bitmap
                            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                            Canvas(bitmap).drawColor(-1)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            // Page and renderer are closed only after a successful render; the
                            // descriptor is closed separately at the end.
                            page.close()
                            renderer.close()

                            val resources: Resources = options.context.resources
                            rendered = BitmapDrawable(resources, bitmap)
                        } catch (e: SecurityException) {
                            // Falls back to the placeholder below
                        }
                    }
                    // rendered stays null when opening or rendering failed with SecurityException.
                    if (rendered != null) {
                        rendered
                    } else {
                        // Placeholder: white bitmap with a centred icon
                        val frame = options.size
                        val themeSetting = options.scale
                        val original = Size.ORIGINAL
                        var placeholderHeight = 512
                        // Each side defaults to 512 under Size.ORIGINAL; otherwise it is converted
                        // from options.size like the page target.
                        val placeholderWidth = if (frame == original) 512 else Dimensions.toPx(frame.width, themeSetting)
                        val heightFrame = options.size
                        val heightSetting = options.scale
                        if (heightFrame != original) {
                            placeholderHeight = Dimensions.toPx(heightFrame.height, heightSetting)
                        }
                        val bitmap = Bitmap.createBitmap(placeholderWidth, placeholderHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        canvas.drawColor(-1)
                        val icon: Drawable? = options.context.getDrawable(2131231008)
                        if (icon != null) {
                            // The icon is half the smaller side, centred with integer division:
                            // for 600x400 it is 200 square at (200, 100), for 512x512 it is 256
                            // square at (128, 128).
                            val iconSize = Math.min(placeholderWidth, placeholderHeight) / 2
                            val left = (placeholderWidth - iconSize) / 2
                            val top = (placeholderHeight - iconSize) / 2
                            icon.setBounds(left, top, left + iconSize, iconSize + top)
                            icon.draw(canvas)
                        }
                        val resources: Resources = options.context.resources
                        BitmapDrawable(resources, bitmap)
                    }
                } catch (e: Throwable) {
                    // The descriptor is closed before the error is rethrown, matching the close
                    // after a normal return.
                    parcelFileDescriptor?.close()
                    throw e
                }
                parcelFileDescriptor?.close()
                bitmapDrawable
            }
        }
    }
}
