/*
 * Builds the Compose UI for a football player's details, career and transfers, plus standalone
 * helpers for autofill, text layout, selection splitting, subtitle cues, byte escaping and
 * formatting. Every composable here opens a restart group and folds each argument's changed()
 * result into a dirty bitmask. It runs its body only when some bit reports a change, emits layout
 * nodes through the same create-or-reuse sequence, and ends by storing a restart block that
 * captures its arguments. Screens nest: PlayerDetails composes InjuriesSection, PlayerInfoSection
 * and TeamsSection, while TransferItem composes TransferHeader, TransferTeams, TransferChips and
 * ArticleSourceRow, and PlaceholderTransfer mirrors it with shimmering placeholders. Values
 * computed inside a body are cached in the composer's remembered slots, so the order of
 * rememberedValue calls in each function must stay fixed; the only shared mutable state is the
 * pair of lazily built icon fields.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.inputmethod.ExtractedText
import android.widget.FrameLayout
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.node.LayoutNode
import com.zenromex.client.core.UnpackError
import java.net.SocketTimeoutException
import java.text.Format
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.AbstractCollection
import java.util.Arrays
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Holds no per-call state of its own apart from the two icon caches below; every other member
 * works only on its arguments and the composer it is given.
 */
object FootballUiUtils {
    /**
     * Cache filled by getPlayoffIcon on its first call and returned as is afterwards. Being a
     * public mutable field, anything that writes it changes what later getPlayoffIcon calls
     * return, and writing null makes the next call build a new vector.
     */
    @JvmField
    var playoffIcon: IconVector? = null

    /**
     * Cache filled by getWaterDropIcon on its first call; the same rules as the playoff cache
     * apply, including a rebuild after it is set back to null.
     */
    @JvmField
    var waterDropIcon: IconVector? = null

    /**
     * Emits one row holding the source host's favicon, a caption of host and relative time that
     * takes the spare width, and a trailing open-in-new icon. TransferItem calls it for a
     * transfer's source link, wrapping the modifier in its own click handler, so this row draws
     * but does not handle taps itself.
     */
    @JvmStatic
    fun ArticleSourceRow(url: String, time: Timestamp, modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(862961646)
        // Unlike most composables below, this one always asks the composer about all three
        // arguments instead of first checking whether the caller's flags already settle them. Each
        // argument gets its own pair of bits: 4, 32 or 256 when changed() reports a new value, 2,
        // 16 or 128 when it does not.
        val dirty = changed or (if (impl.changed(url)) 4 else 2) or (if (impl.changed(time)) 32 else 16) or
            (if (impl.changed(modifier)) 256 else 128)
        // 0x93 keeps bit 0 and the low bit pair of each argument's slot. The masked value equals
        // 146, which is 2|16|128, only when all three arguments were reported unchanged and bit 0
        // is clear; any changed argument or a set bit 0 gives a different value and the body runs.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // Children are spaced 8 apart and centred vertically; the row policy is computed
            // before the node is opened because the node setters below consume it.
            val rowPolicy = RowLayouts.policy(SpacedBy(8.0f, true, AlignStart(0.toByte())), Alignments.CenterVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, modifier)
            // Opens the node group: while inserting a new layout node is created from the factory,
            // otherwise the node already in the slot table is reused and only the setters below
            // update it.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            // The four setters push measure policy, composition locals, key hash and modifier onto
            // the node in that fixed order, with applyKeyHash between the key hash and the
            // modifier; the same sequence recurs in every node this object emits.
            ComposeSupport.set(impl, rowPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            // A string without an authority part yields a null host; it falls back to the empty
            // string, so the favicon request then has no host and the caption starts with the
            // bullet separator.
            var host = Uri.parse(url).host
            if (host == null) {
                host = ""
            }
            // The favicon is always requested over https from the host's root path, whatever
            // scheme the source URL itself used.
            val faviconUrl = GroupHelpers.concat("https://", host, "/favicon.ico")
            val base = ModifierRoot.INSTANCE
            val iconModifier = androidx.compose.foundation.layout.b.o(base, 20.0f)
            // The image is asked for with an empty content description and gets two painters built
            // here: a circle in the outline colour and a globe tinted with the muted text colour.
            Images.asyncImage(
                faviconUrl, "", iconModifier,
                UiKit.placeholder(Theme.shapes(impl).circle, Theme.colors(impl).outline, impl, 0),
                ImageUi.tinted(ImageUi.globe(), Theme.colors(impl).onSurfaceMuted, impl, 0, 0), null,
                null, impl, 37296, 0, 65504
            )
            // The caption is the host, a bullet with two spaces on each side, then
            // SectionUi.timeAgo of the publish time.
            val label = GroupHelpers.concat(host, "  \u2022  ", SectionUi.timeAgo(time))
            val textColor = Theme.colors(impl).onSurfaceMuted
            // Weight 1 with fill makes the caption take all width left after the two icons, which
            // pushes the open-in-new icon to the row's end.
            val weight = WeightModifier(1.0f, true)
            TextUi.text(label, weight, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.caption, impl, 0, 0, 131064)
            IconUi.icon(LinkIcon.openInNew(), "Open", androidx.compose.foundation.layout.b.o(base, 16.0f), Theme.colors(impl).onSurfaceMuted, impl, 432, 0)
            impl.end(true)
        } else {
            // Reached only when every argument was reported unchanged; the composer keeps the row
            // composed earlier.
            impl.skipToGroupEnd()
        }
        // endRestartGroup returns null when nothing read in this scope can invalidate it;
        // otherwise the restart block lets the composer call this function again later with the
        // same arguments and the caller's original flags.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // SourceRowRestart carries the three arguments, the caller's flags and a numeric tag;
            // several functions here share restart classes and are told apart by such tags.
            scope.block = SourceRowRestart(26.toByte(), changed, url, time, modifier, false)
        }
    }

    /**
     * Emits a horizontally padded shimmering footer row: a link icon, a flexible spacer, a
     * shimmering text block and a chevron, all tinted with the given colour. PlaceholderTransfer
     * uses it below the card's divider.
     */
    @JvmStatic
    fun PlaceholderFooterRow(color: Long, modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1364118510)
        var dirty: Int
        // (changed and 6) == 0 means the caller left the colour's slot undecided, so the composer
        // compares it; if the caller already marked it, those bits are kept and no comparison is
        // made.
        if ((changed and 6) == 0) {
            dirty = changed or (if (impl.changedLong(color)) 4 else 2)
        } else {
            dirty = changed
        }
        // The modifier's slot sits at bits 4 and 5; it is compared only when the caller left those
        // bits clear.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
        }
        // 0x13 covers bit 0 plus the low bit of the colour's and the modifier's slots; 18 is 2|16,
        // so the body is skipped only when both are known to be unchanged.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val centerVertically = Alignments.CenterVertically
            // The horizontal padding of 16 is applied to the caller's modifier, so the caller's
            // sizing still comes first in the chain.
            val padded = ModifierUtil.paddingSymmetric(modifier, 16.0f, 0.0f, 2)
            val rowPolicy = RowLayouts.policy(Arrangements.Start, centerVertically, impl, 48)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, padded)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, rowPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            val linkIcon = LinkIcon.openInNew()
            val base = ModifierRoot.INSTANCE
            val iconModifier = androidx.compose.foundation.layout.b.o(ModifierUtil.paddingSymmetric(base, 0.0f, 8.0f, 1), 24.0f)
            // Moves the colour's slot from bits 1 to 3 up to bits 10 to 12, the slot the icon and
            // shimmer calls use for their colour argument. Example: colour changed gives bit value
            // 4, and 4 shl 9 is 2048, which lies inside 0x1c00.
            val colorBits = (dirty shl 9) and 0x1c00
            // The fixed 0x1b0 is combined with the shifted colour bits so the two icons in this
            // row receive the same flag word.
            val iconFlags = colorBits or 0x1b0
            IconUi.icon(linkIcon, "", iconModifier, color, impl, iconFlags, 0)
            // A weight-1 spacer absorbs the free width, which keeps the shimmer text and chevron
            // at the row's end.
            Spacers.spacer(impl, WeightModifier(1.0f, true))
            val range = IntRange(10, 12)
            // The shimmer call gets the same shifted colour bits as the icons, so a colour change
            // reaches all three tinted children.
            UiKit.shimmerText(range, TextStyles.caption, null, color, null, impl, colorBits, 20)
            IconUi.icon(
                ChevronIcon.chevronRight(), "",
                androidx.compose.foundation.layout.b.o(ModifierUtil.paddingEdges(base, 2.0f, 0.0f, 0.0f, 0.0f, 14), 16.0f), color,
                impl, iconFlags, 0
            )
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // ColorRowRestart is shared by the three shimmering rows in this object; the trailing
            // byte tells them apart, 2 here, 1 for PlaceholderChips and 0 for PlaceholderTeams.
            scope.block = ColorRowRestart(color, modifier, changed, 2.toByte())
        }
    }

    /** Packs two floats into one long, the first in the high 32 bits. */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        // Raw bits keep every float bit pattern, NaN payloads included, so the pair can be split
        // back to exactly the same values.
        val high = java.lang.Float.floatToRawIntBits(first).toLong()
        // The second float's bits must be masked to their low 32 bits because toLong sign-extends;
        // without the mask a negative second value would fill the high half with ones and destroy
        // the first. Example: packFloats(1f, -1f) gives 0x3F800000 shl 32 or 0xBF800000, that is
        // 0x3F800000BF800000.
        return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
    }

    /**
     * Passes the seed, the constant 31 and the list to Hashing.combine unchanged; the result
     * depends wholly on that helper.
     */
    @JvmStatic
    fun hashList(seed: Int, list: List<*>): Int {
        return Hashing.combine(seed, 31, list)
    }

    /**
     * Installs a tiled bitmap, decoded from a Base64 string, as the layout's background. Clickable
     * and focusable are turned off first and stay off even when the string is empty or cannot be
     * decoded, in which case any earlier background is left in place.
     */
    fun setBase64Background(context: Context, layout: FrameLayout, str: String?) {
        // These two flags are set before any early return, so every call leaves the layout
        // non-clickable and non-focusable.
        layout.isClickable = false
        layout.isFocusable = false
        // TextUtils.isEmpty is true for both null and the empty string, so neither reaches the
        // decoder.
        if (!TextUtils.isEmpty(str)) {
            val applicationContext = context.applicationContext
            // When the context has no application context, its own resources are used instead.
            val resources = (applicationContext ?: context).resources
            if (resources != null) {
                val displayMetrics = resources.displayMetrics
                if (displayMetrics != null) {
                    val decodedString: ByteArray
                    try {
                        // Flag 0 is Base64.DEFAULT; input the decoder rejects throws
                        // IllegalArgumentException, and the method then returns without touching
                        // the background.
                        decodedString = Base64.decode(str, 0)
                    } catch (e: IllegalArgumentException) {
                        return
                    }
                    // decodeByteArray returns null for bytes that are not a decodable image; the
                    // drawable is still created and installed in that case.
                    val decodeByteArray: Bitmap? = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    val bitmapDrawable = BitmapDrawable(resources, decodeByteArray)
                    // Setting the target density to the display's dpi controls how large each tile
                    // is drawn on this screen.
                    bitmapDrawable.setTargetDensity(displayMetrics.densityDpi)
                    val mode = Shader.TileMode.REPEAT
                    // REPEAT on both axes tiles the bitmap across the whole layout instead of
                    // stretching one copy.
                    bitmapDrawable.setTileModeXY(mode, mode)
                    layout.background = bitmapDrawable
                }
            }
        }
    }

    /**
     * Returns a new array holding array[from until to], whose runtime class is the class of
     * typeSource. A from outside the array or greater than to throws, a to past the end pads with
     * nulls, and an element that does not fit the target class throws ArrayStoreException.
     */
    @JvmStatic
    fun copyRange(from: Int, to: Int, array: Array<Any?>, typeSource: Array<Any?>): Array<Any?> {
        return Arrays.copyOfRange(array, from, to, typeSource.javaClass)
    }

    /**
     * Splits a selection spanning several selectables into one part per selectable, keyed by its
     * id. When both ends lie in one selectable the whole selection is returned under that id; when
     * either end's id is not found in the list, LongMaps.EMPTY is returned.
     */
    @JvmStatic
    fun buildSelectionMap(
        selection: Selection, list: ArrayList<*>, idOf: Function1<Any?, Any?>, middleOf: Function2<Any?, Any?, Any?>,
        endpointOf: AnchorFactory
    ): LongMap {
        val startId = selection.start.selectableId
        val end = selection.end
        val endId = end.selectableId
        // Same-selectable case: no list scan happens and idOf, middleOf and endpointOf are never
        // called.
        if (startId == endId) {
            val map = LongMap()
            map.put(startId, selection)
            return map
        }
        // Linear scan for the first item whose id equals the start id; idOf must return a Number,
        // otherwise the cast throws. Duplicate ids resolve to the first occurrence.
        val iterator = list.iterator()
        var reversed = false
        var startIndex = 0
        while (true) {
            if (!iterator.hasNext()) {
                startIndex = -1
                break
            }
            // Ids are compared as Long after Number.toLong, so an Int and a Long id with the same
            // value match.
            if ((idOf.invoke(iterator.next()) as Number).toLong() == startId) {
                break
            }
            startIndex++
        }
        // A second, separate scan finds the end id's index the same way, with -1 when it is
        // missing.
        val iterator1 = list.iterator()
        var endIndex = 0
        while (true) {
            if (!iterator1.hasNext()) {
                endIndex = -1
                break
            }
            if ((idOf.invoke(iterator1.next()) as Number).toLong() == endId) {
                break
            }
            endIndex++
        }
        // Both ends must be present; a selection whose anchor belongs to a selectable no longer in
        // the list yields the shared empty map.
        if (startIndex != -1 && endIndex != -1) {
            var index = Math.min(startIndex, endIndex)
            val last = Math.max(startIndex, endIndex)
            // The walk always runs forward through the list, so reversed records that the
            // selection's start lies after its end in list order. Example: ids [5, 7, 9], start 9,
            // end 5 gives startIndex 2, endIndex 0, reversed true, and the walk visits 5, 7, 9.
            if (startIndex > endIndex) {
                reversed = true
            }
            val map = LongMap()
            if (index <= last) {
                while (true) {
                    // Every item from the lower to the higher index is visited exactly once; the
                    // start item, the end item and each item in between get different builders.
                    val item = list.get(index)
                    val id = (idOf.invoke(item) as Number).toLong()
                    val part: Selection?
                    if (id == startId) {
                        // The start item gets TRUE, the start anchor's offset and the direction
                        // flag.
                        part = endpointOf.invoke(item, java.lang.Boolean.TRUE, selection.start.offset, reversed) as Selection?
                    } else if (id == endId) {
                        // The end item gets FALSE with the end anchor's offset; in the reversed
                        // example it is the first item visited.
                        part = endpointOf.invoke(item, java.lang.Boolean.FALSE, end.offset, reversed) as Selection?
                    } else {
                        // Items strictly between the ends get the middle builder, which sees only
                        // the item and the direction.
                        part = middleOf.invoke(item, reversed) as Selection?
                    }
                    // A builder may return null for an item, and such an item then has no entry in
                    // the map.
                    if (part != null) {
                        map.put(id, part)
                    }
                    if (index == last) {
                        return map
                    }
                    index++
                }
            }
            return map
        }
        // Reached when either scan failed; the same empty instance is returned every time.
        return LongMaps.EMPTY
    }

    /**
     * Removes the named preferences file; the Boolean that tells whether deletion succeeded is
     * discarded. Context.deleteSharedPreferences exists only from API 24.
     */
    fun deletePrefs(context: Context, str: String) {
        context.deleteSharedPreferences(str)
    }

    /**
     * Multiplies by the display density and truncates toward zero. Example: 10 at density 2.625
     * gives 26.25, returned as 26; a negative input truncates toward zero as well.
     */
    @JvmStatic
    fun dpToPx(f: Float, context: Context): Int {
        return (f * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Counts whole years from the birth date to today's date in the system time zone, or returns
     * null when no birth date is known.
     */
    @JvmStatic
    fun getAge(profile: PlayerProfile): Int? {
        val birthDate = profile.birthDate
        if (birthDate != null) {
            val now = Clocks.SYSTEM.now()
            // Today is taken in the system time zone, so around midnight the age can differ from
            // one computed in another zone.
            val today = DateTimes.toLocal(now, TimeZones.system()).date()
            // until with YEARS counts only completed years, so one day before the birthday the
            // result is still one lower; a birth date after today gives a negative number. The
            // Long result is narrowed to Int.
            return birthDate.value.until(today.value, ChronoUnit.YEARS).toInt()
        }
        return null
    }

    /**
     * Reads the localised label for a transfer type inside the composition. Each known type reads
     * its string resource inside its own group with a distinct key, so changing the type swaps
     * whole groups instead of misaligning slots; Unknown opens and closes an empty group and
     * returns the empty string.
     */
    @JvmStatic
    fun transferTypeLabel(type: TransferType, composer: Composer): String {
        return when (type) {
            TransferType.Transfer -> {
                val impl = composer as ComposerImpl
                // The group key and the resource id both differ per branch; stringGroup receives
                // the composer twice, once as the group owner and once for the lookup.
                GroupHelpers.stringGroup(impl, 1077338700, 2131822039, impl, false)
            }
            TransferType.FreeTransfer -> {
                val impl = composer as ComposerImpl
                GroupHelpers.stringGroup(impl, 1077340593, 2131820888, impl, false)
            }
            TransferType.BackFromLoan -> {
                val impl = composer as ComposerImpl
                GroupHelpers.stringGroup(impl, 1077342642, 2131820636, impl, false)
            }
            TransferType.Loan -> {
                val impl = composer as ComposerImpl
                GroupHelpers.stringGroup(impl, 1077344456, 2131821484, impl, false)
            }
            TransferType.PlayerSwap -> {
                val impl = composer as ComposerImpl
                GroupHelpers.stringGroup(impl, 1077346159, 2131821759, impl, false)
            }
            TransferType.FreeAgent -> {
                val impl = composer as ComposerImpl
                GroupHelpers.stringGroup(impl, 1077348046, 2131820886, impl, false)
            }
            TransferType.Trial -> {
                val impl = composer as ComposerImpl
                GroupHelpers.stringGroup(impl, 1077349769, 2131822045, impl, false)
            }
            TransferType.ContractExtension -> {
                val impl = composer as ComposerImpl
                GroupHelpers.stringGroup(impl, 1077351734, 2131820727, impl, false)
            }
            // An empty group is still opened so the slot table has one group here whichever branch
            // runs.
            TransferType.Unknown -> {
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-961772552)
                impl.end(false)
                ""
            }
        }
    }

    /**
     * Returns a per-line value taken from the paragraph that holds the given offset's line, or 0
     * when the offset is negative, the text is empty, or the offset lies past the end of the
     * clamped line.
     */
    @JvmStatic
    fun lineMetricAt(layout: TextLayout, offset: Int): Float {
        // Negative offsets go straight to the zero result without touching the layout.
        if (offset >= 0) {
            val input = layout.input
            val paragraphs = layout.paragraphs
            if (input.annotated.text.length != 0) {
                // The line index is clamped to both the last laid-out line and maxLines - 1, so
                // offsets inside text cut off by maxLines map onto the last shown line.
                val line = Math.min(paragraphs.lineForOffset(offset), Math.min(paragraphs.lineCount - 1, paragraphs.maxLines - 1))
                // lineEnd is asked without a visible-end adjustment; an offset past the clamped
                // line's end, such as one in a truncated tail, is rejected and yields 0.
                if (offset <= paragraphs.lineEnd(line, false)) {
                    // checkLine validates the clamped index against the paragraphs before the
                    // paragraph list is indexed.
                    paragraphs.checkLine(line)
                    val infos = paragraphs.infos
                    val info = infos.get(ParagraphSearch.indexForLine(line, infos)) as ParagraphInfo
                    val paragraph = info.paragraph
                    val localLine = line - info.startLine
                    return paragraph.layout.lineMetric(localLine)
                }
            }
        }
        return 0.0f
    }

    /**
     * Returns the cached playoff vector, building it on the first call. The icon is one closed
     * path of straight segments and small rounded corners on a 36 by 36 viewport, filled with one
     * solid colour.
     */
    @JvmStatic
    fun getPlayoffIcon(): IconVector {
        // A cached value short-circuits all building, so changes to the path below only show up
        // once the cache is empty again.
        val cached = playoffIcon
        if (cached != null) {
            return cached
        }
        // Default and viewport sizes are both 36, so the path coordinates are in the same units as
        // the icon's size.
        val builder = IconBuilder("Playoff", 36.0f, 36.0f, 36.0f, 36.0f, 0L, 0, false, 224)
        val fill = SolidFill(UiKit.colorFromLong(4278190080L))
        val stroke = SolidFill(UiKit.colorFromInt(0))
        val path = Helpers.path(9.205f, 6.0f)
        path.curveTo(8.815f, 6.0f, 8.5f, 6.312f, 8.5f, 6.699f)
        path.verticalLineToRelative(0.021f)
        path.curveToRelative(0.0f, 0.387f, 0.315f, 0.699f, 0.705f, 0.699f)
        path.horizontalLineTo(10.59f)
        path.horizontalLineTo(10.699f)
        path.horizontalLineTo(15.375f)
        path.verticalLineToRelative(2.779f)
        path.verticalLineToRelative(1.42f)
        path.verticalLineToRelative(2.779f)
        path.horizontalLineTo(10.699f)
        path.horizontalLineTo(9.205f)
        path.curveTo(8.815f, 14.398f, 8.5f, 14.711f, 8.5f, 15.098f)
        path.verticalLineToRelative(0.021f)
        path.curveToRelative(0.0f, 0.387f, 0.315f, 0.699f, 0.705f, 0.699f)
        path.horizontalLineTo(10.699f)
        path.horizontalLineTo(16.75f)
        path.verticalLineToRelative(-1.42f)
        path.verticalLineToRelative(-2.779f)
        path.horizontalLineToRelative(6.875f)
        path.verticalLineToRelative(5.672f)
        path.verticalLineToRelative(1.418f)
        path.verticalLineToRelative(5.672f)
        path.horizontalLineTo(16.75f)
        path.verticalLineTo(20.182f)
        path.horizontalLineTo(10.699f)
        path.horizontalLineTo(9.205f)
        path.curveTo(8.815f, 20.182f, 8.5f, 20.494f, 8.5f, 20.881f)
        path.verticalLineToRelative(0.021f)
        path.curveToRelative(0.0f, 0.387f, 0.315f, 0.699f, 0.705f, 0.699f)
        path.horizontalLineTo(10.699f)
        path.horizontalLineTo(15.375f)
        path.verticalLineToRelative(2.779f)
        path.verticalLineToRelative(1.42f)
        path.verticalLineToRelative(2.779f)
        path.horizontalLineTo(10.699f)
        path.horizontalLineTo(9.205f)
        path.curveTo(8.815f, 28.58f, 8.5f, 28.893f, 8.5f, 29.279f)
        path.verticalLineToRelative(0.021f)
        path.curveTo(8.5f, 29.688f, 8.815f, 30.0f, 9.205f, 30.0f)
        path.horizontalLineTo(10.699f)
        path.horizontalLineTo(16.75f)
        path.verticalLineTo(28.58f)
        path.verticalLineTo(25.801f)
        path.horizontalLineTo(25.0f)
        path.verticalLineToRelative(-1.42f)
        path.verticalLineToRelative(-5.672f)
        path.horizontalLineToRelative(3.408f)
        path.horizontalLineToRelative(1.387f)
        path.curveToRelative(0.39f, 0.0f, 0.705f, -0.31f, 0.705f, -0.697f)
        path.verticalLineToRelative(-0.021f)
        path.curveToRelative(0.0f, -0.387f, -0.315f, -0.699f, -0.705f, -0.699f)
        path.horizontalLineTo(28.408f)
        path.horizontalLineTo(25.0f)
        path.verticalLineTo(10.199f)
        path.horizontalLineTo(16.75f)
        path.verticalLineTo(6.0f)
        path.horizontalLineToRelative(-6.051f)
        path.horizontalLineToRelative(-0.109f)
        path.close()
        // All path nodes go into a single addPath call, so the whole shape shares one fill and one
        // stroke.
        IconBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, stroke, 1.0f, 0.0f, 0, 4.0f)
        val icon = builder.build()
        // Storing before returning makes later calls return this same instance; the build itself
        // is not guarded, so concurrent first calls can each build one.
        playoffIcon = icon
        return icon
    }

    /**
     * Returns the cached water drop vector, building it on its first call: a 24 by 24 icon with
     * one black-filled path made of an outer closed outline and a second closed subpath that
     * starts inside it.
     */
    @JvmStatic
    fun getWaterDropIcon(): IconVector {
        val cached = waterDropIcon
        if (cached != null) {
            return cached
        }
        // Width, height and viewport are all 24, so coordinates map one to one onto the icon's
        // size.
        val builder = IconBuilder("Rounded.WaterDrop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = SolidFill(ColorBox.Black)
        // The first subpath traces the drop's outline starting from its tip and closes back there.
        val path = Helpers.path(12.66f, 2.58f)
        path.curveToRelative(-0.38f, -0.33f, -0.95f, -0.33f, -1.33f, 0.0f)
        path.curveTo(6.45f, 6.88f, 4.0f, 10.62f, 4.0f, 13.8f)
        path.curveToRelative(0.0f, 4.98f, 3.8f, 8.2f, 8.0f, 8.2f)
        path.reflectiveCurveToRelative(8.0f, -3.22f, 8.0f, -8.2f)
        path.curveTo(20.0f, 10.62f, 17.55f, 6.88f, 12.66f, 2.58f)
        path.close()
        // moveTo starts a second subpath inside the first; how the overlap renders depends on the
        // path fill setting given to addPath below.
        path.moveTo(7.83f, 14.0f)
        path.curveToRelative(0.37f, 0.0f, 0.67f, 0.26f, 0.74f, 0.62f)
        path.curveToRelative(0.41f, 2.22f, 2.28f, 2.98f, 3.64f, 2.87f)
        path.curveToRelative(0.43f, -0.02f, 0.79f, 0.32f, 0.79f, 0.75f)
        path.curveToRelative(0.0f, 0.4f, -0.32f, 0.73f, -0.72f, 0.75f)
        path.curveToRelative(-2.13f, 0.13f, -4.62f, -1.09f, -5.19f, -4.12f)
        path.curveTo(7.01f, 14.42f, 7.37f, 14.0f, 7.83f, 14.0f)
        path.close()
        // No stroke is passed, so the icon is drawn by the fill alone.
        IconBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f)
        val icon = builder.build()
        waterDropIcon = icon
        return icon
    }

    /** Formats an [amount, currency code] pair, or returns null when it can't be formatted. */
    @JvmStatic
    fun formatPrice(list: List<*>, locale: Locale): String? {
        // runCatching turns every failure into null: a list element that is not a String, a
        // currency code Currency.getInstance rejects, or an amount Long.parseLong cannot parse.
        return runCatching {
            // Only a list of exactly two elements is accepted, the amount first and the currency
            // code second; any other size yields null without throwing.
            val pair = if (list.size != 2) null else list
            if (pair != null) {
                // The symbol comes from Currency.getSymbol, which uses the JVM's default display
                // locale, so the locale argument affects only the number. The symbol is prefixed
                // without a space.
                Currency.getInstance(pair.last() as String).symbol +
                    Amounts.format(locale, java.lang.Long.parseLong(pair.first() as String), 2)
            } else {
                null
            }
        }.getOrNull()
    }

    /**
     * In UTF-8 the continuation bytes are 0x80 to 0xBF, which as signed Kotlin bytes are -128 to
     * -65. The method is true for every other byte: ASCII and lead bytes.
     */
    fun isNotContinuationByte(b: Byte): Boolean {
        // Examples: 0xBF is -65 and gives false; 0xC3 is -61 and gives true; 'A' is 65 and gives
        // true.
        return b > -65
    }

    /**
     * Returns an array of the requested length with the same runtime component type as the input.
     * A non-empty input is first copied to length zero, so no element of it is carried over and
     * every slot of the result is null.
     */
    @JvmStatic
    fun copyResized(array: Array<Any?>, size: Int): Array<Any?> {
        // Arrays.copyOf pads with null when size exceeds the source length; a negative size throws
        // NegativeArraySizeException.
        return Arrays.copyOf(if (array.size != 0) Arrays.copyOf(array, 0) else array, size)
    }

    /**
     * Chooses the epoch-millisecond time at which a match's data should next be refreshed, or null
     * once the match is over.
     */
    @JvmStatic
    fun nextRefreshTime(match: MatchInfo, now: Timestamp): Long? {
        val phase = match.phase
        val kickoff = match.kickoff
        return when (phase) {
            // Before kick-off the refresh is scheduled for the kick-off itself.
            MatchPhase.Before -> {
                val time: Long
                // If the scheduled kick-off is already behind now while the phase still reads
                // Before, the next refresh comes ten minutes from now.
                if (kickoff.compareWith(now) < 0) {
                    // Example: kickoff 5 minutes ago gives now plus 10 minutes, not the kickoff
                    // time.
                    time = now.plus(Extensions.duration(10, TimeSpan.MINUTES)).toEpochMillis()
                } else {
                    time = kickoff.toEpochMillis()
                }
                time
            }
            MatchPhase.Live -> {
                // Integer division floors to the current minute and one minute is added, giving
                // the next whole-minute boundary. Example: now at 125,000 ms gives 2 + 1 = 3
                // minutes, which is 180,000 ms.
                val minutes = now.toEpochMillis() / 60000L + 1L
                var toMillis = TimeUnit.MINUTES.toMillis(minutes)
                // Without a known match clock the minute tick is replaced by fixed marks measured
                // from kick-off.
                if (!match.clockKnown) {
                    // The first mark is one hour after kick-off and the second 45 minutes after
                    // the first, one hour 45 minutes after kick-off.
                    val firstHalfEnd = kickoff.plus(Extensions.duration(1, TimeSpan.HOURS))
                    val secondHalfEnd = firstHalfEnd.plus(Extensions.duration(45, TimeSpan.MINUTES))
                    // Before the first mark the refresh waits for it, between the marks it waits
                    // for the second, and after the second it falls back to the next minute
                    // boundary.
                    if (now.compareWith(firstHalfEnd) < 0) {
                        toMillis = firstHalfEnd.toEpochMillis()
                    } else if (now.compareWith(secondHalfEnd) < 0) {
                        toMillis = secondHalfEnd.toEpochMillis()
                    }
                }
                toMillis
            }
            // A finished match needs no further refresh.
            MatchPhase.After -> null
        }
    }

    /**
     * Fills an autofill ViewStructure for one semantics node. It reads the node's own semantics
     * properties, optionally merges in those of its descendants, then sets the id, bounds,
     * autofill type, value, hints, checked state, sensitivity, visibility, text and class name.
     * The node must be a LayoutNode, since the info is cast to one.
     */
    @JvmStatic
    fun populateAutofillStructure(structure: ViewStructure, info: SemanticsInfo, id: AutofillId, packageName: String?, bounds: NodeBounds) {
        // The cast throws ClassCastException for any other SemanticsInfo implementation.
        val node = info as LayoutNode
        // I() may return null; that case and an empty property map both leave every collected
        // value at its default.
        val config = node.I()
        var sensitive: Boolean
        var editable: Int
        var contentType: ContentTypeSpec?
        var selected: Boolean?
        var password: Int
        var maxLength: Number?
        var extra: Any?
        var dataType: DataTypeValue?
        var toggle: ToggleState?
        var editableText: StyledText?
        var fillable: FillValue?
        var role: RoleValue?
        if (config != null) {
            // Properties live in an open-addressed map with parallel key and value arrays and a
            // metadata array of Longs, each Long holding one control byte per slot for eight
            // slots.
            val props = config.props
            val keys = props.keys
            val values = props.values
            val metadata = props.metadata
            // The metadata array carries one more word than the groups walked here, so lastGroup
            // is its size minus 2; a negative value means there is nothing to walk.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                // Sensitive starts as true in every branch, so the data is reported sensitive
                // unless the node carries IsSensitiveData set to false.
                sensitive = true
                var group = 0
                dataType = null
                editable = 0
                toggle = null
                editableText = null
                fillable = null
                contentType = null
                selected = null
                role = null
                password = 0
                maxLength = null
                extra = null
                // Walks every occupied slot of the property map.
                while (true) {
                    // Each word is shifted right by 8 after every slot, so its low byte is always
                    // the control byte of the slot being examined.
                    var word = metadata[group]
                    // This test on the whole word decides whether any of its eight slots needs
                    // visiting; words that fail it are skipped without looking at their bytes.
                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                        // The last group visits only 7 slots. Example: for the last group, group -
                        // lastGroup is 0, its inverse is -1, ushr 31 gives 1, so 8 - 1 = 7; for
                        // earlier groups the difference is negative, the inverse non-negative, the
                        // shift gives 0, and all 8 slots are visited.
                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slots) {
                            // A control byte below 128 has its high bit clear and marks an
                            // occupied slot; only such slots are read.
                            if ((word and 0xffL) < 128L) {
                                // The flat index is group times 8 plus the slot, matching the
                                // layout of the keys and values arrays.
                                val index = (group shl 3) + slot
                                val keyObject = keys[index]
                                val value = values[index]
                                val key = keyObject as SemanticsKey
                                if (key == SemanticsProperties.ContentDataType) {
                                    dataType = value as DataTypeValue
                                } else if (key == SemanticsProperties.ContentDescription) {
                                    // Only the first content description in the list is used, and
                                    // only when it is non-null; the structure is updated at once
                                    // instead of after the walk.
                                    val description = (value as List<*>).firstOrNull() as String?
                                    if (description != null) {
                                        structure.setContentDescription(description)
                                    }
                                } else if (key == SemanticsProperties.ContentType) {
                                    contentType = value as ContentTypeSpec
                                } else if (key == SemanticsProperties.FillableData) {
                                    fillable = value as FillValue
                                } else if (key == SemanticsProperties.EditableText) {
                                    editableText = value as StyledText
                                } else if (key == SemanticsProperties.Focused) {
                                    // Focus, click, long-click and focusability are written to the
                                    // structure as soon as their keys are seen, while other
                                    // properties are collected first.
                                    structure.setFocused(value as Boolean)
                                } else if (key == SemanticsProperties.MaxTextLength) {
                                    maxLength = value as Int
                                } else if (key == SemanticsProperties.Password) {
                                    // The presence of the Password key is enough; its value is
                                    // never read.
                                    password = 1
                                } else if (key == SemanticsProperties.IsSensitiveData) {
                                    // This is the only place sensitive can become false.
                                    sensitive = value as Boolean
                                } else if (key == SemanticsProperties.Role) {
                                    role = value as RoleValue
                                } else if (key == SemanticsProperties.Selected) {
                                    selected = value as Boolean
                                } else if (key == SemanticsProperties.ToggleableState) {
                                    toggle = value as ToggleState
                                } else if (key == SemanticsActions.OnClick) {
                                    structure.setClickable(true)
                                } else if (key == SemanticsActions.OnLongClick) {
                                    structure.setLongClickable(true)
                                } else if (key == SemanticsActions.RequestFocus) {
                                    structure.setFocusable(true)
                                } else if (key == SemanticsActions.SetText) {
                                    editable = 1
                                }
                                // The platform extra is captured only on API 34 and above,
                                // regardless of which branch above matched the key.
                                if (Build.VERSION.SDK_INT >= 34 && key == PlatformSemantics.Extra) {
                                    extra = value
                                }
                            }
                            // Shifting by 8 brings the next slot's control byte into the low byte
                            // for the next iteration.
                            word = word shr 8
                        }
                        // Fewer than 8 slots means the last group was just handled, so the walk
                        // ends here.
                        if (slots != 8) {
                            break
                        }
                    }
                    // This check ends the walk when the last group's word failed the whole-word
                    // test and the inner loop never ran.
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            } else {
                // Empty property map: the same defaults as at the start of the walk.
                sensitive = true
                dataType = null
                editable = 0
                toggle = null
                editableText = null
                fillable = null
                contentType = null
                selected = null
                role = null
                password = 0
                maxLength = null
                extra = null
            }
        } else {
            // No semantics configuration at all: the same defaults again, so later code never sees
            // an unset variable.
            sensitive = true
            dataType = null
            editableText = null
            fillable = null
            toggle = null
            role = null
            editable = 0
            contentType = null
            selected = null
            password = 0
            maxLength = null
            extra = null
        }
        // The own configuration is read again; a merging configuration is replaced below by a copy
        // enriched with its descendants' properties.
        var merged = node.I()
        // Merging happens only when the node merges descendants and does not clear its children's
        // semantics.
        if (merged != null && merged.mergeDescendants && !merged.clearChildren) {
            val combined = SemanticsConfig()
            combined.mergeDescendants = merged.mergeDescendants
            combined.clearChildren = merged.clearChildren
            combined.props.putAll(merged.props)
            // Depth-first walk using the list as a stack; removing from the end processes the last
            // child first.
            val stack = InfoStack(node.childrenInfo.size)
            stack.addAll(node.childrenInfo)
            while (stack.isNotEmpty()) {
                // Every entry is cast through SemanticsInfo to LayoutNode, so every child must be
                // a LayoutNode as well.
                val child = stack.removeAt(stack.size - 1) as SemanticsInfo as LayoutNode
                val childConfig = child.I()
                // A child without a configuration, or one that merges its own descendants, is
                // skipped together with its whole subtree.
                if (childConfig != null && !childConfig.mergeDescendants) {
                    combined.mergeChild(childConfig)
                    // A child that clears its children's semantics is merged, but its descendants
                    // are not pushed.
                    if (!childConfig.clearChildren) {
                        stack.addAll(child.childrenInfo)
                    }
                }
            }
            // From here on merged is the combined copy, so the own configuration object is never
            // modified.
            merged = combined
        }
        // Only the disabled flag and the text list are taken from the possibly merged
        // configuration; every other property came from the node's own configuration.
        var textList: List<*>? = null
        if (merged != null) {
            val props = merged.props
            val keys = props.keys
            val values = props.values
            val metadata = props.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slots) {
                            if ((word and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val keyObject = keys[index]
                                val value = values[index]
                                val key = keyObject as SemanticsKey
                                // Disabled is applied as soon as it is found; the structure's
                                // enabled state is never set to true here.
                                if (key == SemanticsProperties.Disabled) {
                                    structure.setEnabled(false)
                                } else if (key == SemanticsProperties.Text) {
                                    // The last Text entry seen wins; its parts are joined later
                                    // into the structure's text.
                                    textList = value as List<*>
                                }
                            }
                            word = word shr 8
                        }
                        if (slots != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        // The id comes from b_3 and is replaced by -1 when G() returns null.
        var semanticsId: Int? = node.b_3
        // Example: a node whose G() is null reports virtual id -1 whatever b_3 holds.
        if (node.G() == null) {
            semanticsId = null
        }
        val intValue: Int
        if (semanticsId != null) {
            intValue = semanticsId
        } else {
            intValue = -1
        }
        // The same integer is used as the virtual child id under the given parent AutofillId and
        // as the view id set below.
        structure.setAutofillId(id, intValue)
        // packageName may be null; both type and entry name are passed as null.
        structure.setId(intValue, packageName, null, null)
        // Precedence: an explicit content data type wins, then editability, then a toggle; 1 and 2
        // match View.AUTOFILL_TYPE_TEXT and View.AUTOFILL_TYPE_TOGGLE.
        val autofillType: Number?
        if (dataType != null) {
            autofillType = dataType.value.toInt()
        } else if (editable != 0) {
            autofillType = 1
        } else if (toggle != null) {
            autofillType = 2
        } else {
            autofillType = null
        }
        // With none of the three sources the autofill type is left as the structure's default.
        if (autofillType != null) {
            structure.setAutofillType(autofillType.toInt())
        }
        // The editable text is turned into a text autofill value through
        // AutofillSupport.textValue.
        if (editableText != null) {
            structure.setAutofillValue(AutofillValue.forText(AutofillSupport.textValue(editableText.text)))
        }
        // When both are present the fillable value is set after the editable text and replaces it.
        if (fillable != null) {
            structure.setAutofillValue(fillable.autofillValue)
        }
        // Hints are derived from the content type and set only when AutofillSupport.hints returns
        // a non-null array.
        if (contentType != null) {
            val hints = AutofillSupport.hints(contentType)
            if (hints != null) {
                structure.setAutofillHints(hints)
            }
        }
        // The bounds are looked up by the same b_3 value that formed the id above.
        val nodeId = node.b_3
        // Nodes missing from the lookup, or whose g_2 is -4, keep the structure's default
        // dimensions.
        val boundsNode = bounds.nodes.get(nodeId) as LayoutNode?
        if (boundsNode != null && boundsNode.g_2 != -4) {
            val rects = bounds.rects
            val slot = bounds.indexOf(boundsNode)
            // Each node owns two consecutive Longs from its slot: the first packs left and top,
            // the second right and bottom, each with x in the high and y in the low 32 bits.
            val data = rects.data as LongArray
            val topLeft = data[slot]
            val bottomRight = data[slot + 1]
            // Shifting right by 32 gives x, and toInt keeps the low 32 bits, which is y.
            val left = (topLeft shr 32).toInt()
            val top = topLeft.toInt()
            // Scroll offsets are passed as 0 and width and height come from differences. Example:
            // top-left (10 shl 32) or 20 and bottom-right (110 shl 32) or 70 give left 10, top 20,
            // width 100, height 50.
            structure.setDimens(left, top, 0, 0, (bottomRight shr 32).toInt() - left, bottomRight.toInt() - top)
        }
        // Selected is reported whenever the property exists, independent of the checkable handling
        // below.
        if (selected != null) {
            structure.setSelected(selected)
        }
        // 4 is View.INVISIBLE; it is used for the visibility call further down.
        val invisible = 4
        // A toggle state makes the node checkable, and only the On state counts as checked.
        if (toggle != null) {
            structure.setCheckable(true)
            structure.setChecked(toggle == ToggleState.On)
        } else if (selected != null && (role == null || role.value != 4)) {
            structure.setCheckable(true)
            structure.setChecked(selected)
        }
        // The first hint of the well-known password content type serves as a marker looked for in
        // this node's hints.
        val passwordHint = ArrayOps.firstOf(AutofillSupport.hints(KnownContentTypes.Password)) as String
        var hints: Array<String>? = null
        val passwordType: Int
        // The hints variable is assigned inside the condition, so it is non-null whenever
        // containsItem is reached.
        if (contentType != null && AutofillSupport.hints(contentType).also { hints = it } != null &&
            ArrayOps.containsItem(passwordHint, hints!!)
        ) {
            passwordType = 1
        } else {
            passwordType = 0
        }
        val isPassword: Int
        // Either source, the Password semantics key or a password hint in the content type, marks
        // the field as a password.
        if (password == 0 && passwordType == 0) {
            isPassword = 0
        } else {
            isPassword = 1
        }
        // Password fields are always reported sensitive; other nodes follow the sensitive flag,
        // which defaults to true.
        structure.setDataIsSensitive(isPassword != 0 || sensitive)
        // Visibility is 0, View.VISIBLE, when m1() is false on the outer coordinator and
        // View.INVISIBLE otherwise.
        structure.setVisibility(if (!node.outerCoordinator.m1()) 0 else invisible)
        // Text parts are joined with a newline after each one, including the last. Example: parts
        // "a" and "b" give "a\nb\n".
        if (textList != null) {
            val size = textList.size
            var text = ""
            for (i in 0 until size) {
                val part = (textList.get(i) as StyledText).text
                text = text + part + "\n"
            }
            structure.setText(text)
            // Later setClassName calls replace this one: a leaf with a known role, and then
            // editability, take precedence.
            structure.setClassName("android.widget.TextView")
        }
        // The role's class name applies only to nodes with no children.
        if (node.childrenInfo.isEmpty() && role != null) {
            val className = RoleNames.className(role.value)
            if (className != null) {
                structure.setClassName(className)
            }
        }
        // Editable nodes always end up as EditText, whatever class name was set before.
        if (editable != 0) {
            structure.setClassName("android.widget.EditText")
            // The maximum length is passed through StructureCompat and only on API 28 and above.
            if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                StructureCompat.setMaxLength(structure, maxLength.toInt())
            }
            if (isPassword != 0) {
                // 129 is InputType.TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD
                // (128).
                structure.setInputType(129)
            }
        }
        if (Build.VERSION.SDK_INT >= 35 && extra != null) {
            io.sentry.i2.d()
        }
    }

    /**
     * Converts pixels to density-independent pixels: API 34 and above delegate to
     * MetricsCompat.toDp, older versions divide by the display density.
     */
    fun pxToDp(f: Float, displayMetrics: DisplayMetrics): Float {
        // On newer APIs the zero-density guard below is not applied; the delegated conversion
        // handles all inputs.
        if (Build.VERSION.SDK_INT >= 34) {
            return MetricsCompat.toDp(f, displayMetrics)
        }
        val density = displayMetrics.density
        // A zero density would turn the division into Infinity or NaN, so 0 is returned instead.
        // Example: 63 at density 2.625 gives 24.
        if (density == 0.0f) {
            return 0.0f
        }
        return f / density
    }

    /**
     * Formats a date for display inside the composition, caching the formatted text in a
     * remembered slot. Bit 2 of defaults selects the default style; without it, a null style
     * throws at the non-null assertion.
     */
    @JvmStatic
    fun formatDate(date: CalendarDate, style: DateStyle?, composer: Composer, changed: Int, defaults: Int): String {
        // When the default bit is clear the caller's style is required; a null style then throws
        // NullPointerException.
        val resolvedStyle: DateStyle = if ((defaults and 2) != 0) DateStyle.DayMonthYear else style!!
        val changedFlag = 1
        // The patterns give an unpadded day, an abbreviated month name and a four-digit year in
        // the combinations each style names.
        val pattern: String = when (resolvedStyle) {
            DateStyle.DayMonthYear -> "d MMM yyyy"
            DateStyle.MonthYear -> "MMM yyyy"
            DateStyle.DayMonth -> "d MMM"
        }
        // The formatter is obtained through DateFormats.remember for the chosen pattern on every
        // call.
        val formatter: DateTimeFormatter = DateFormats.remember(pattern, composer, 0)
        // The date counts as changed when the caller marked it different (bits equal 4), or when
        // the caller left it undecided or flagged it for identity comparison and changed(date)
        // reports a new value; a caller marking it unchanged (2) skips the comparison. Example:
        // changed 0 gives 0 xor 6 = 6, above 4, so changed(date) decides.
        val invalid = if ((((changed and 0xe) xor 6) <= 4 || !(composer as ComposerImpl).changed(date)) && (changed and 6) != 4) 0 else changedFlag
        val impl = composer as ComposerImpl
        var value = impl.rememberedValue()
        // Recomputed on a date change or on first composition; only the date takes part in this
        // check, not the style or the formatter.
        if (invalid != 0 || value == ComposerConstants.Empty) {
            value = DateFormatting.format(Conversions.atTime(date, 0, 8), formatter)
            impl.updateRememberedValue(value)
        }
        return value as String
    }

    /**
     * Clears every text-size setting from a cue: both size fields are reset, and absolute and
     * relative size spans are stripped from its text.
     */
    fun removeSizeSpans(cue: CueBuilder) {
        // -3.4028235E38f is the value resolveSize treats as unset, so the cue's own text size is
        // cleared rather than set to a real size.
        cue.textSize = -3.4028235E38f
        cue.textSizeType = Int.MIN_VALUE
        var charSequence = cue.text
        if (charSequence is Spanned) {
            // Text that has spans but cannot have them removed is copied into a SpannableString,
            // and the copy replaces the cue's text.
            if (charSequence !is Spannable) {
                charSequence = SpannableString.valueOf(charSequence)
                cue.text = charSequence
                // The cached text is cleared because the cue's text object was replaced.
                cue.cachedText = null
            }
            val spannable = charSequence as Spannable
            val length = spannable.length
            // Text already Spannable is changed in place, so every other holder of that same
            // object loses the size spans as well; plain strings carry no spans and are left
            // alone.
            for (o in spannable.getSpans(0, length, Any::class.java)) {
                if (o is AbsoluteSizeSpan || o is RelativeSizeSpan) {
                    spannable.removeSpan(o)
                }
            }
        }
    }

    /**
     * Combines two relations where the second one dominates and the first only settles a tie:
     * BEFORE or AFTER in other is returned as is, and ON in other yields self.
     */
    @JvmStatic
    fun combineRelation(self: DateRelation, other: DateRelation): DateRelation {
        // Example: self AFTER and other ON give AFTER; self AFTER and other BEFORE give BEFORE.
        return when (other) {
            DateRelation.BEFORE -> DateRelation.BEFORE
            DateRelation.ON -> when (self) {
                DateRelation.BEFORE -> DateRelation.BEFORE
                DateRelation.ON -> DateRelation.ON
                DateRelation.AFTER -> DateRelation.AFTER
            }
            DateRelation.AFTER -> DateRelation.AFTER
        }
    }

    /**
     * Turns a size of a given type into pixels: type 0 scales by viewHeight, type 1 by boxHeight,
     * type 2 returns the size unchanged, and any other type or an unset size returns the unset
     * value.
     */
    @JvmStatic
    fun resolveSize(type: Int, size: Float, boxHeight: Int, viewHeight: Int): Float {
        // The unset value passes through unchanged, matching what removeSizeSpans stores in a cue.
        if (size == -3.4028235E38f) {
            return -3.4028235E38f
        }
        val factor: Float
        // Example: type 0, size 0.05, viewHeight 1080 give 54; type 1 with boxHeight 200 gives 10.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    return -3.4028235E38f
                }
                return size
            }
            factor = boxHeight.toFloat()
        } else {
            factor = viewHeight.toFloat()
        }
        return size * factor
    }

    /**
     * Adds a graphics layer carrying the given offset unless the offset is zero.
     */
    @JvmStatic
    fun withLayerOffset(modifier: Modifier, offset: Float): Modifier {
        // A zero offset returns the same modifier object, so no layer is added at all.
        if (offset == 0.0f) {
            return modifier
        }
        // The offset goes in the fifth float position; the zeros and nulls around it are combined
        // with the final mask argument that Layers.graphicsLayer receives.
        return Layers.graphicsLayer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, offset, 0L, null, false, 0L, 0L, 1048319)
    }

    /** Requests the player payload and decodes it by the response's content type. */
    @JvmStatic
    suspend fun fetchAndDecode(api: ApiClient, id: Long): Result<Any?> {
        // The request tag 23 and the id go to the API client; everything below depends on what it
        // returns.
        val result = api.request(IdRequest(23.toByte(), id))
        // A failed request result is returned unchanged, with its original exception.
        if (result.isFailure) {
            return result
        }
        return try {
            val response = result.getOrNull() as HttpReply
            val decoded: Any? = try {
                // A missing content type is treated like a decoding error and therefore ends up
                // wrapped in UnpackError.
                val contentType = Support.contentType(response) ?: throw IllegalStateException("No content type specified")
                // Protobuf is checked first: the body is read as bytes and decoded with the
                // payload's serializer.
                if (contentType.matches(Codecs.protobuf())) {
                    val bytes = Widgets.readBytes(response) as ByteArray
                    Codecs.decode(bytes, PlayerPayload.Companion.serializer())
                } else {
                    // Only JSON remains as an accepted type; any other content type is rejected
                    // with an error that also ends up in UnpackError.
                    if (!contentType.matches(ContentTypes.Json)) {
                        throw IllegalStateException("Unsupported content type")
                    }
                    // JSON bodies are always read as UTF-8, whatever charset the response
                    // declares.
                    val text = MiscUi.readText(response, Charsets.UTF_8) as String
                    // JSON decoding runs under withContext on the context supplied by Codecs, and
                    // the call suspends until that finishes.
                    val context: CoroutineContext = Codecs.context()
                    Coroutines.withContext(context, JsonDecode(text, null, 9.toByte()))
                }
            } catch (e: Throwable) {
                // Every decoding failure prints the response and the stack trace before being
                // rethrown.
                val message = "Can't deserialize response: $response"
                println(message)
                e.printStackTrace()
                // The original exception becomes the cause of UnpackError, which also carries the
                // response.
                throw UnpackError(response, e)
            }
            // A successfully decoded value, which may be null, is wrapped in a success result.
            Result.success(decoded)
        } catch (e: Throwable) {
            // The outer catch turns UnpackError, and a failing cast of the result to HttpReply,
            // into a failure result, so this method never throws.
            Result.failure(e)
        }
    }

    /**
     * Emits the player information section: a header always, then, only when the state is loaded,
     * two rows of three labelled values each, followed by an 8-unit spacer. Idle, pending and
     * failed states show the header and spacer only.
     */
    @JvmStatic
    fun PlayerInfoSection(state: LoadState, modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1394514210)
        var dirty: Int
        // Bit 3 of the caller's flags switches the comparison from changed to changedInstance,
        // which compares by identity.
        if ((changed and 6) == 0) {
            dirty = changed or (if (if ((changed and 8) == 0) impl.changed(state) else impl.changedInstance(state)) 4 else 2)
        } else {
            dirty = changed
        }
        // The modifier's slot is compared only when the caller left it undecided.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
        }
        // 0x13 masked against 18 (2|16) skips the section only when the state and the modifier are
        // both known to be unchanged.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The column animates its size changes, so the section grows smoothly when the loaded
            // rows appear.
            val animated = ContentSize.animate(modifier, 0, 0, 7)
            val columnPolicy = ColumnLayouts.policy(Arrangements.Top, Alignments.Start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, animated)
            impl.startReusableNode()
            val inserting = impl.inserting
            val factory = LayoutNode.R
            if (inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeOps.SetMeasurePolicy
            ComposeSupport.set(impl, columnPolicy, setPolicy)
            val setLocals = NodeOps.SetLocalMap
            ComposeSupport.set(impl, locals, setLocals)
            val boxedHash: Int = keyHash
            val setKeyHash = NodeOps.SetKeyHash
            ComposeSupport.set(impl, boxedHash, setKeyHash)
            ComposeSupport.applyKeyHash(impl)
            val setModifier = NodeOps.SetModifier
            ComposeSupport.set(impl, materialized, setModifier)
            // The header text is read from a string resource and is shown in every state.
            SectionUi.header(Res.string(impl, 2131821753), null, null, null, impl, 0, 14)
            // This group wraps the loaded rows, so the slot structure stays the same whether or
            // not they are emitted.
            impl.startReplaceGroup(1453274860)
            val loaded = state is LoadDone
            val base = ModifierRoot.INSTANCE
            // The data is cast to PlayerProfile, so a loaded state must carry a profile; any other
            // payload throws.
            if (loaded) {
                val profile = (state as LoadDone).data as PlayerProfile
                val spacing = SpacedBy(8.0f, true, AlignStart(0.toByte()))
                val rowModifier = ModifierUtil.paddingXY(base, 16.0f, 6.0f)
                val top = Alignments.Top
                val rowPolicy = RowLayouts.policy(spacing, top, impl, 6)
                val rowKeyHash = impl.compoundKeyHash.hashCode()
                val rowLocals = impl.currentLocalMap()
                val rowMaterialized = ComposeUtil.materialize(impl, rowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeSupport.set(impl, rowPolicy, setPolicy)
                ComposeSupport.set(impl, rowLocals, setLocals)
                Helpers.setKeyHash(rowKeyHash, impl, setKeyHash, impl)
                ComposeSupport.set(impl, rowMaterialized, setModifier)
                // First row: market value, height and weight, each given equal weight.
                val marketValue = profile.marketValue
                val valueText: String?
                if (marketValue == null) {
                    impl.startReplaceGroup(-1856657882)
                    impl.end(false)
                    valueText = null
                } else {
                    impl.startReplaceGroup(771391803)
                    valueText = Formats.money(marketValue, impl)
                    impl.end(false)
                }
                // A missing value shows a dash; the resource-formatted text is used only when the
                // profile has one.
                val valueShown = valueText ?: "-"
                val valueLabel = Res.string(impl, 2131821773)
                val rowScope = RowScopeImpl.INSTANCE
                // LabeledValue takes flags, composer and modifier first, then the value, then the
                // label.
                LabeledValue(0, impl, rowScope.weight(base, 1.0f, true), valueShown, valueLabel)
                val height: Number? = profile.height
                val heightText: String?
                if (height == null) {
                    impl.startReplaceGroup(-1856480159)
                    impl.end(false)
                    heightText = null
                } else {
                    impl.startReplaceGroup(-1856480158)
                    // Height is formatted as an Int through a resource template, so a fractional
                    // height is truncated.
                    heightText = Res.format(2131822129, arrayOf<Any?>(height.toInt()), impl)
                    impl.end(false)
                }
                val heightShown = heightText ?: "-"
                val heightLabel = Res.string(impl, 2131822107)
                LabeledValue(0, impl, rowScope.weight(base, 1.0f, true), heightShown, heightLabel)
                val weight: Number? = profile.weight
                val weightText: String?
                if (weight == null) {
                    impl.startReplaceGroup(-1856268863)
                    impl.end(false)
                    weightText = null
                } else {
                    impl.startReplaceGroup(-1856268862)
                    weightText = Res.format(2131822124, arrayOf<Any?>(weight.toInt()), impl)
                    impl.end(false)
                }
                val weightShown = weightText ?: "-"
                val weightLabel = Res.string(impl, 2131820927)
                LabeledValue(0, impl, rowScope.weight(base, 1.0f, true), weightShown, weightLabel)
                impl.end(true)
                val spacing2 = SpacedBy(8.0f, true, AlignStart(0.toByte()))
                val rowModifier2 = ModifierUtil.paddingXY(base, 16.0f, 6.0f)
                val rowPolicy2 = RowLayouts.policy(spacing2, top, impl, 6)
                val rowKeyHash2 = impl.compoundKeyHash.hashCode()
                val rowLocals2 = impl.currentLocalMap()
                val rowMaterialized2 = ComposeUtil.materialize(impl, rowModifier2)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeSupport.set(impl, rowPolicy2, setPolicy)
                ComposeSupport.set(impl, rowLocals2, setLocals)
                Helpers.setKeyHash(rowKeyHash2, impl, setKeyHash, impl)
                ComposeSupport.set(impl, rowMaterialized2, setModifier)
                // The age is computed once for the change check and again when the cached text is
                // rebuilt.
                val ageChanged = impl.changed(getAge(profile))
                var ageValue = impl.rememberedValue()
                if (ageChanged || ageValue == ComposerConstants.Empty) {
                    // A missing age is shown as a dash; otherwise the number is shown as plain
                    // text.
                    val age = getAge(profile)
                    if (age != null) {
                        ageValue = age.toString()
                    } else {
                        ageValue = "-"
                    }
                    impl.updateRememberedValue(ageValue)
                }
                // Reading the remembered age text here keeps the following remembered reads in
                // fixed order.
                val ageText = ageValue as String
                val birthDate = profile.birthDate
                val birthText: String?
                if (birthDate == null) {
                    impl.startReplaceGroup(-1972374943)
                    impl.end(false)
                    birthText = null
                } else {
                    impl.startReplaceGroup(-1972374942)
                    // formatDate is called with defaults bit 2, so the day, month and year style
                    // applies and the null style is never used.
                    birthText = formatDate(birthDate, null, impl, 0, 2)
                    impl.end(false)
                }
                val birthShown = birthText ?: "-"
                // Here the age is shown as the value and the formatted birth date takes the label
                // position, unlike the other cells, which show a resource label.
                LabeledValue(0, impl, rowScope.weight(base, 1.0f, true), ageText, birthShown)
                val foot = profile.preferredFoot
                val footText: String?
                if (foot == null) {
                    impl.startReplaceGroup(-1972241457)
                    impl.end(false)
                    footText = null
                } else {
                    // The foot branches sit inside their own group so each foot value reads its
                    // string in a distinct group.
                    impl.startReplaceGroup(-2003283342)
                    val groupKey: Int
                    val resId: Int
                    when (foot) {
                        PreferredFoot.RIGHT -> {
                            groupKey = 24857145
                            resId = 2131821831
                            footText = GroupHelpers.stringGroup(impl, groupKey, resId, impl, false)
                        }
                        PreferredFoot.LEFT -> {
                            groupKey = 24858744
                            resId = 2131821474
                            footText = GroupHelpers.stringGroup(impl, groupKey, resId, impl, false)
                        }
                        PreferredFoot.BOTH -> {
                            groupKey = 24860308
                            resId = 2131820655
                            footText = GroupHelpers.stringGroup(impl, groupKey, resId, impl, false)
                        }
                        // UNKNOWN shows a dash, whereas a missing foot falls through to the empty
                        // string below, so the two cases look different on screen.
                        PreferredFoot.UNKNOWN -> {
                            impl.startReplaceGroup(770716248)
                            impl.end(false)
                            footText = "-"
                        }
                    }
                    impl.end(false)
                }
                // The null fallback is the empty string, not a dash.
                val footShown = footText ?: ""
                val footLabel = Res.string(impl, 2131821781)
                LabeledValue(0, impl, rowScope.weight(base, 1.0f, true), footShown, footLabel)
                val nationality = profile.nationality
                // A missing nationality shows a dash; otherwise the country's name is shown as
                // given.
                val countryName = nationality?.name ?: "-"
                val countryLabel = Res.string(impl, 2131821626)
                LabeledValue(0, impl, rowScope.weight(base, 1.0f, true), countryName, countryLabel)
                impl.end(true)
            }
            // Closes the group opened before the loaded check, in both the loaded and the
            // not-loaded case.
            impl.end(false)
            Spacers.spacer(impl, androidx.compose.foundation.layout.b.g(base, 8.0f))
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart block reuses SectionRestart with tag 14 to call this function again with
            // the same state and modifier.
            scope.block = SectionRestart(14.toByte(), changed, state, modifier)
        }
    }

    /** Returns at most three items around the first one matching the predicate. */
    @JvmStatic
    fun windowAround(list: List<*>, predicate: Function1<Any?, Any?>): List<*> {
        // Lists of three or fewer are returned as the same instance, without a scan.
        if (list.size <= 3) {
            return list
        }
        // Linear scan for the first item the predicate accepts; the predicate's result is cast to
        // Boolean, so it must return one.
        val iterator = list.iterator()
        var index = 0
        while (true) {
            if (!iterator.hasNext()) {
                index = -1
                break
            }
            if (predicate.invoke(iterator.next()) as Boolean) {
                break
            }
            index++
        }
        // Ranges.clamp receives the lower bound 1 and the upper bound size - 2; the slice below is
        // in range only when the centre lies between them. A missing match leaves index -1.
        val center = Ranges.clamp(index, 1, list.size - 2)
        // Examples for a list of 10, with the centre held between 1 and 8: a match at 0 gives
        // items 0 to 2, one at 4 gives 3 to 5, one at 9 gives 7 to 9.
        return list.slice(IntRange(center - 1, center + 1))
    }

    /**
     * Emits one injury line: a red injury icon followed by a column with the description and a
     * subtitle built from the expected return, or a fallback string when none is known.
     */
    @JvmStatic
    fun InjuryRow(injury: Injury, modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(16285265)
        // Only the injury is compared here; the modifier's slot bits come solely from the caller's
        // flags.
        val dirty = (if (impl.changed(injury)) 4 else 2) or changed
        // The skip needs bit 4 set by the caller. Example: InjuriesSection passes 48, so 48 and
        // 0x13 is 16; with the injury unchanged, adding 2 gives 18 and the row can be skipped.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val padded = ModifierUtil.paddingSymmetric(modifier, 16.0f, 0.0f, 2)
            val centerVertically = Alignments.CenterVertically
            val rowPolicy = RowLayouts.policy(SpacedBy(8.0f, true, AlignStart(0.toByte())), centerVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, padded)
            impl.startReusableNode()
            val inserting = impl.inserting
            val factory = LayoutNode.R
            if (inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeOps.SetMeasurePolicy
            ComposeSupport.set(impl, rowPolicy, setPolicy)
            val setLocals = NodeOps.SetLocalMap
            ComposeSupport.set(impl, locals, setLocals)
            val boxedHash: Int = keyHash
            val setKeyHash = NodeOps.SetKeyHash
            ComposeSupport.set(impl, boxedHash, setKeyHash)
            ComposeSupport.applyKeyHash(impl)
            val setModifier = NodeOps.SetModifier
            ComposeSupport.set(impl, materialized, setModifier)
            val injuryIcon = ImageUi.injury()
            val red = Theme.colors(impl).palette.red
            val base = ModifierRoot.INSTANCE
            // The icon's flag word 432 is passed unchanged, the same value other icons here use.
            IconUi.icon(injuryIcon, "Injury", androidx.compose.foundation.layout.b.o(base, 56.0f), red, impl, 432, 0)
            val columnPolicy = ColumnLayouts.policy(Arrangements.Top, Alignments.Start, impl, 0)
            val columnKeyHash = impl.compoundKeyHash.hashCode()
            val columnLocals = impl.currentLocalMap()
            val columnMaterialized = ComposeUtil.materialize(impl, base)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, columnPolicy, setPolicy)
            ComposeSupport.set(impl, columnLocals, setLocals)
            Helpers.setKeyHash(columnKeyHash, impl, setKeyHash, impl)
            ComposeSupport.set(impl, columnMaterialized, setModifier)
            val description = injury.description
            val bodyStrong = TextStyles.bodyStrong
            TextUi.text(description, null, Theme.colors(impl).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStrong, impl, 0, 0, 131066)
            // The return text is null either when no return info exists or when it holds no text;
            // both cases fall back below.
            val returnInfo = injury.returnInfo
            var returnText: String?
            if (returnInfo != null) {
                returnText = returnInfo.text
            } else {
                returnText = null
            }
            // Each branch opens its own group so the fallback string read and its absence keep
            // distinct slots.
            if (returnText == null) {
                returnText = GroupHelpers.stringGroup(impl, 1533462204, 2131822063, impl, false)
            } else {
                impl.startReplaceGroup(1533460747)
                impl.end(false)
            }
            // The return text, or the fallback, is inserted into a resource template to form the
            // subtitle.
            val subtitle = Res.format(2131820845, arrayOf<Any?>(returnText), impl)
            val body = TextStyles.body
            TextUi.text(subtitle, null, Theme.colors(impl).onSurfaceMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, body, impl, 0, 0, 131066)
            // Two ends close the inner text column and then the outer row, in that order.
            impl.end(true)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ItemRestart(28.toByte(), changed, injury, modifier)
        }
    }

    /**
     * Builds the platform's ExtractedText for the current text value, always reporting the full
     * text rather than a partial change.
     */
    @JvmStatic
    fun toExtractedText(value: TextValue): ExtractedText {
        val text = ExtractedText()
        val content = value.annotated.text
        text.text = content
        text.startOffset = 0
        // Together with the partial start of -1 below, this marks the content as the complete
        // text, not an edit region.
        text.partialEndOffset = content.length
        // -1 in partialStartOffset is the platform's marker that the whole text is being reported.
        text.partialStartOffset = -1
        val selection = value.selection
        text.selectionStart = TextRanges.start(selection)
        text.selectionEnd = TextRanges.end(selection)
        // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline; a text
        // containing one newline reports no flags.
        text.flags = if (!value.annotated.text.contains('\n')) 1 else 0
        return text
    }

    /**
     * Emits the absences section: a header, then every injury row followed by every suspension row
     * when the state is loaded, and an 8-unit spacer. The state is cast to Absences data only when
     * loaded; other states show header and spacer only.
     */
    @JvmStatic
    fun InjuriesSection(state: LoadState, modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-2086934280)
        // Only the state is compared; the modifier's bits come from the caller alone, and
        // PlayerDetails passes 48.
        val dirty = (if (impl.changed(state)) 4 else 2) or changed
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val animated = ContentSize.animate(modifier, 0, 0, 7)
            val columnPolicy = ColumnLayouts.policy(Arrangements.Top, Alignments.Start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, animated)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, columnPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            SectionUi.header(Res.string(impl, 2131820631), null, null, null, impl, 0, 14)
            // This group encloses the loaded rows so the group count is the same whether or not
            // they appear.
            impl.startReplaceGroup(1352462393)
            val loaded = state is LoadDone
            val base = ModifierRoot.INSTANCE
            if (loaded) {
                val absences = (state as LoadDone).data as Absences
                // Injuries and suspensions each loop inside their own group, so growing one list
                // does not shift the other's slots.
                impl.startReplaceGroup(1352463047)
                // Each row gets a small bottom padding and the flags 48, which mark the modifier's
                // slot for the row's skip check.
                for (injury in absences.injuries as List<Injury>) {
                    InjuryRow(injury, ModifierUtil.paddingEdges(base, 0.0f, 0.0f, 0.0f, 4.0f, 7), impl, 48)
                }
                impl.end(false)
                // Suspension rows always come after all injury rows, whatever their dates.
                impl.startReplaceGroup(1352467533)
                for (suspension in absences.suspensions as List<Suspension>) {
                    SuspensionRow(suspension, ModifierUtil.paddingEdges(base, 0.0f, 0.0f, 0.0f, 4.0f, 7), impl, 48)
                }
                impl.end(false)
            }
            // With loaded but empty lists only the header and spacer remain; PlayerDetails decides
            // whether to call this at all.
            impl.end(false)
            Spacers.spacer(impl, androidx.compose.foundation.layout.b.g(base, 8.0f))
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ItemRestart(26.toByte(), changed, state, modifier)
        }
    }

    /**
     * Formats a contract length in months: lengths above a year that are multiples of six months
     * are written in years, everything else in months. Both use the locale's number format and the
     * app's plural resources.
     */
    @JvmStatic
    fun formatContractLength(context: Context, months: Int, locale: Locale): String {
        // The number formatter comes from the given locale, while String.format below uses the JVM
        // default locale; only the already formatted number carries the given locale.
        val format: Format = DateFormats.numbers(locale)
        // Examples: 18 and 30 give 1.5 and 2.5 years, 24 gives 2 years, while 12 and 6 stay in
        // months because 12 is not above 12.
        if (months > 12 && months % 6 == 0) {
            val args = arrayOfNulls<Any>(1)
            // Float division keeps the half year, so 18 months becomes 1.5.
            val years = months / 12.0f
            // The plural form is chosen by the rounded year count, while the shown number keeps
            // its fraction.
            val quantityString = context.resources.getQuantityString(2131689487, Rounding.round(years))
            args[0] = format.format(java.lang.Float.valueOf(years))
            return String.format(quantityString, *Arrays.copyOf(args, 1))
        }
        // Months branch: the plural form follows the month count exactly.
        val quantityString = context.resources.getQuantityString(2131689483, months)
        // Arrays.copyOf only rewraps the single argument; the template receives the formatted
        // month number.
        return String.format(quantityString, *Arrays.copyOf(arrayOf<Any?>(format.format(Integer.valueOf(months))), 1))
    }

    /**
     * Emits the teams section: header, then either one row per team when loaded or two shimmering
     * rows otherwise, and a link button that runs onShowAll. Team rows forward clicks to
     * onTeamClick, while the shimmering rows get a no-op action.
     */
    @JvmStatic
    fun TeamsSection(
        state: LoadState, modifier: Modifier, onTeamClick: Function1<Any?, Any?>, onShowAll: Function0<Any?>,
        composer: Composer, changed: Int
    ) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-2032951953)
        var dirty: Int
        if ((changed and 6) == 0) {
            // Four slots are folded in, each only when the caller left it undecided; the state may
            // use identity comparison when bit 3 is set.
            dirty = (if (if ((changed and 8) == 0) impl.changed(state) else impl.changedInstance(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(onTeamClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedInstance(onShowAll)) 2048 else 1024)
        }
        // 0x493 against 1170 (2|16|128|1024) skips the section only when all four arguments are
        // known unchanged.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // The same padding spec is shared by real and shimmering rows, so the two line up
            // identically.
            val rowPadding = PaddingSpec(16.0f, 8.0f, 16.0f, 8.0f)
            val animated = ContentSize.animate(modifier, 0, 0, 7)
            val columnPolicy = ColumnLayouts.policy(Arrangements.Top, Alignments.Start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, animated)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, columnPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            SectionUi.header(Res.string(impl, 2131820746), null, null, null, impl, 0, 14)
            // Two nested groups: the outer encloses both branches, the inner only the loaded one,
            // so switching between loaded and not loaded does not disturb the button's slots.
            impl.startReplaceGroup(462347953)
            impl.startReplaceGroup(462342820)
            val loaded = state is LoadDone
            if (loaded) {
                val teams: Iterable<*> = (state as LoadDone).data as FrozenList
                impl.startReplaceGroup(462343341)
                for (team in teams as Iterable<Team>) {
                    // onTeamClick's slot at bits 7 to 9 is moved to bits 16 to 18, the slot of
                    // teamRow's sixth argument. Example: a changed value of 256 becomes 256 shl 9
                    // = 131072, inside 0x70000.
                    Widgets.teamRow(team, null, rowPadding, 0.0f, null, onTeamClick, null, impl, ((dirty shl 9) and 0x70000) or 0x180, 90)
                }
                impl.end(false)
            }
            impl.end(false)
            // Any state other than loaded, including failed, shows the shimmering rows.
            if (!loaded) {
                impl.startReplaceGroup(462348412)
                // Exactly two shimmering rows are shown, each with an empty pending state and a
                // no-op click.
                for (i in 0 until 2) {
                    Widgets.teamRowPlaceholder(LoadPending(null), null, rowPadding, 0.0f, null, NoOpAction.INSTANCE, null, impl, 196992, 90)
                }
                impl.end(false)
            }
            impl.end(false)
            // onShowAll's slot at bits 10 to 12 moves down to bits 7 to 9, the slot of the
            // button's third argument, which is the callback itself.
            LinkButtons.button(Res.string(impl, 2131820678), null, onShowAll, impl, (dirty shr 3) and 0x380, 2)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart block keeps all four arguments and the caller's flags; tag 10 identifies
            // this function.
            scope.block = TeamsRestart(state, modifier, onTeamClick, onShowAll, changed, 10.toByte())
        }
    }

    /**
     * Returns the first element the collection's iterator yields, or null for an empty collection;
     * a first element that is itself null gives the same null.
     */
    @JvmStatic
    fun firstElement(collection: AbstractCollection<*>): Any? {
        val iterator = collection.iterator()
        // Only one element is read, so the cost does not grow with the collection's size.
        if (iterator.hasNext()) {
            return iterator.next()
        }
        // Empty collections end here.
        return null
    }

    /**
     * Emits a column with the value above in the strong style and the label below in the muted
     * style. The argument order is flags, composer, modifier, value, label, so call sites must
     * pass the value before the label.
     */
    @JvmStatic
    fun LabeledValue(changed: Int, composer: Composer, modifier: Modifier, value: String, label: String) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1474604243)
        // Three slots are always compared: value at bits 1 to 3, label at 4 to 6, modifier at 7 to
        // 9.
        val dirty = changed or (if (impl.changed(value)) 4 else 2) or (if (impl.changed(label)) 32 else 16) or
            (if (impl.changed(modifier)) 256 else 128)
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val columnPolicy = ColumnLayouts.policy(Arrangements.Top, Alignments.Start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, modifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, columnPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            val bodyStrong = TextStyles.bodyStrong
            // dirty and 0xe hands the value's own bits to the text call as the flags of its first
            // argument.
            TextUi.text(value, null, Theme.colors(impl).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStrong, impl, dirty and 0xe, 0, 131066)
            val body = TextStyles.body
            // Shifting right by 3 moves the label's slot into the first-argument position.
            // Example: a changed label sets 32, and 32 shr 3 is 4.
            TextUi.text(label, null, Theme.colors(impl).onSurfaceMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, body, impl, (dirty shr 3) and 0xe, 0, 131066)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = PairRestart(value, label, modifier, changed, 2.toByte())
        }
    }

    /**
     * Escapes a byte sequence into printable ASCII: named escapes for bell, backspace, tab, line
     * feed, vertical tab, form feed, carriage return, double quote, apostrophe and backslash;
     * three-digit octal for other bytes outside 32 to 126; everything else unchanged.
     */
    fun escapeBytes(bytes: ByteSequence): String {
        // The builder is sized to the byte count, so escapes only make it grow.
        val sb = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            val b2 = bytes.byteAt(i)
            // Bytes are signed, so bytes 0x80 and above are negative here and fall to the default
            // branch.
            when (b2.toInt()) {
                7 -> {
                    sb.append("\\a")
                }
                8 -> {
                    sb.append("\\b")
                }
                9 -> {
                    sb.append("\\t")
                }
                10 -> {
                    sb.append("\\n")
                }
                11 -> {
                    sb.append("\\v")
                }
                12 -> {
                    sb.append("\\f")
                }
                13 -> {
                    sb.append("\\r")
                }
                34 -> {
                    sb.append("\\\"")
                }
                39 -> {
                    sb.append("\\'")
                }
                92 -> {
                    sb.append("\\\\")
                }
                else -> {
                    // Negative bytes satisfy b2 < 32, so every byte at or above 0x80 is written in
                    // octal, like the control characters.
                    if (b2 < 32 || b2 > 126) {
                        sb.append('\\')
                        // The top digit keeps only two bits because the Int is sign-extended;
                        // masking also strips those sign bits. Example: 0xFF is -1, giving digits
                        // 3, 7, 7 and the escape backslash 377; byte 0 gives backslash 000.
                        sb.append(('0'.code + (b2.toInt() ushr 6 and 3)).toChar())
                        sb.append(('0'.code + (b2.toInt() ushr 3 and 7)).toChar())
                        sb.append(('0'.code + (b2.toInt() and 7)).toChar())
                    } else {
                        sb.append(b2.toInt().toChar())
                    }
                }
            }
        }
        return sb.toString()
    }

    /**
     * Emits a full-width row, padded by 16, with the label at the start and the value at the end,
     * both in the strong style. The modifier argument is not used to build the row.
     */
    @JvmStatic
    fun StatRow(changed: Int, composer: Composer, modifier: Modifier?, label: String, value: String) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(156170295)
        // 0x180 is always set, so the modifier's slot never affects the skip decision; only label
        // and value are compared.
        val dirty = changed or (if (impl.changed(label)) 4 else 2) or (if (impl.changed(value)) 32 else 16) or 0x180
        val resolvedModifier: Modifier?
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val spaceBetween = Arrangements.SpaceBetween
            val base = ModifierRoot.INSTANCE
            // The row's modifier is built from ModifierRoot.INSTANCE, not from the modifier
            // argument.
            val rowModifier = ModifierUtil.paddingAll(androidx.compose.foundation.layout.b.e(base, 1.0f), 16.0f)
            // SpaceBetween puts the label at the start and the value at the end of the row.
            val rowPolicy = RowLayouts.policy(spaceBetween, Alignments.Top, impl, 6)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, rowModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, rowPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            val bodyStrong = TextStyles.bodyStrong
            TextUi.text(label, null, Theme.colors(impl).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStrong, impl, dirty and 0xe, 0, 131066)
            TextUi.text(value, null, Theme.colors(impl).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStrong, impl, (dirty shr 3) and 0xe, 0, 131066)
            impl.end(true)
            // After the body has run, the restart block records ModifierRoot.INSTANCE; callers in
            // this object pass null.
            resolvedModifier = base
        } else {
            impl.skipToGroupEnd()
            resolvedModifier = modifier
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // PairRestart with tag 3; LabeledValue uses the same class with tag 2.
            scope.block = PairRestart(label, value, resolvedModifier, changed, 3.toByte())
        }
    }

    /**
     * Registers a listener on the task that receives the task itself; it is run through
     * DirectExecutor.INSTANCE.
     */
    @JvmStatic
    fun addDirectListener(task: ListenableTask) {
        // The listener is built from the task and the tag 9.
        task.addListener(ListenerTask(task, 9.toByte()), DirectExecutor.INSTANCE)
    }

    /**
     * Emits up to two chips in a row: one combining the transfer fee and the swap information, and
     * one for the contract length. Either chip is left out when it has no text, and both texts are
     * cached in remembered slots keyed on the inputs that produce them.
     */
    @JvmStatic
    fun TransferChips(
        fee: List<*>?, feeExact: Boolean, profile: PlayerProfile?, contractMonths: Int?, modifier: Modifier,
        composer: Composer, changed: Int
    ) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1071967801)
        // All four data arguments are compared on every call; the modifier's slot comes only from
        // the caller's flags.
        val dirty = changed or (if (impl.changed(fee)) 4 else 2) or (if (impl.changedBoolean(feeExact)) 32 else 16) or
            (if (impl.changed(profile)) 256 else 128) or (if (impl.changed(contractMonths)) 2048 else 1024)
        // 9362 is 2|16|128|1024|8192, the value when all five slots are known unchanged, including
        // the modifier slot the caller must set.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            val rowPolicy = RowLayouts.policy(SpacedBy(8.0f, true, AlignStart(0.toByte())), Alignments.CenterVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, modifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, rowPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            // The context and locale are read on every run; the locale also takes part in both
            // cache checks below.
            val context = impl.consume(AndroidLocals.LocalContext) as Context
            val locale = Locales.current(Locales.Local, impl)
            // The first chip's text is rebuilt when fee, fee exactness, profile or locale changes;
            // contract months are not part of this key.
            val invalid = ((dirty and 0x380) == 256) or (((dirty and 0xe) == 4) or impl.changed(locale) or ((dirty and 0x70) == 32))
            var remembered = impl.rememberedValue()
            val empty = ComposerConstants.Empty
            val none: String? = null
            // The first remembered read holds the combined chip text; the contract text uses the
            // next slot.
            if (invalid || remembered == empty) {
                var feeText: String?
                if (fee != null) {
                    // formatPrice returns null for malformed fee data, which drops the fee part.
                    feeText = formatPrice(fee, locale)
                    if (feeText != null) {
                        // An empty formatted price is treated as no fee.
                        if (feeText.length <= 0) {
                            feeText = null
                        }
                        if (feeText != null) {
                            // An inexact fee is inserted into a resource template; an exact fee is
                            // shown as is.
                            if (!feeExact) {
                                feeText = context.getString(2131820625, feeText)
                            }
                        } else {
                            feeText = null
                        }
                    } else {
                        feeText = null
                    }
                } else {
                    feeText = null
                }
                var swapText: String?
                if (profile != null) {
                    // The swap label comes from the player profile through
                    // ComposeSupport.swapLabel.
                    swapText = ComposeSupport.swapLabel(profile)
                    if (feeText == null) {
                        // The swap symbol is prefixed only when there is no fee text, so a lone
                        // swap still gets a marker.
                        swapText = "\u21c4" + swapText
                    }
                } else {
                    swapText = null
                }
                // The two parts, passed through ArrayOps.nonNull, are joined with a space and a
                // plus. Example: fee text F and swap text S give "F +S"; with no fee, the symbol
                // followed by S.
                remembered = ArrayOps.nonNull(arrayOf(feeText, swapText)).joinToString(" +")
                impl.updateRememberedValue(remembered)
            }
            val chipText = remembered as String
            // Chips share a blue background at 20 percent alpha with the theme's rounded shape,
            // padded 8 by 4.
            val chipColor = ColorBox.withAlpha(0.2f, Theme.colors(impl).palette.blue)
            val chipShape = Theme.shapes(impl).rounded
            val chipModifier = ModifierUtil.paddingXY(Extensions.background(ModifierRoot.INSTANCE, chipColor, chipShape), 8.0f, 4.0f)
            // An empty combined text skips the first chip; the group keys differ, so showing it
            // later inserts a fresh group.
            if ((if (chipText.length > 0) chipText else none) == null) {
                impl.startReplaceGroup(-1890111673)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1890111672)
                TextUi.text(chipText, chipModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.label, impl, 0, 0, 131068)
                impl.end(false)
            }
            // With no contract length the second chip's group stays empty.
            if (contractMonths == null) {
                impl.startReplaceGroup(-1889961385)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1889961384)
                val months = contractMonths.toInt()
                // The contract text is keyed on the month count and the locale only.
                val monthsChanged = impl.changedInt(months) or impl.changed(locale)
                var lengthValue = impl.rememberedValue()
                if (monthsChanged || lengthValue == empty) {
                    // Months above a year that are multiples of six are shown in years; see
                    // formatContractLength.
                    lengthValue = formatContractLength(context, months, locale)
                    impl.updateRememberedValue(lengthValue)
                }
                val lengthText = lengthValue as String
                TextUi.text(lengthText, chipModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.label, impl, 0, 0, 131068)
                impl.end(false)
            }
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ChipsRestart(fee, feeExact, profile, contractMonths, modifier, changed)
        }
    }

    /**
     * Emits two shimmering chips side by side in the given colour, matching the shape and padding
     * of TransferChips so the layout does not jump when real chips replace them.
     */
    @JvmStatic
    fun PlaceholderChips(color: Long, modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-112594699)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (impl.changedLong(color)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
        }
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val rowPolicy = RowLayouts.policy(SpacedBy(8.0f, true, AlignStart(0.toByte())), Alignments.CenterVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, modifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, rowPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            val chipShape = Theme.shapes(impl).rounded
            val chipModifier = ModifierUtil.paddingXY(Extensions.background(ModifierRoot.INSTANCE, color, chipShape), 8.0f, 4.0f)
            // The two shimmer calls get the ranges 6 to 8 and 8 to 10.
            val range = IntRange(6, 8)
            val labelStyle = TextStyles.label
            // The colour's bits move from bits 1 to 3 up to 10 to 12, the colour slot of the
            // shimmer calls, so both chips re-tint together.
            val colorBits = (dirty shl 9) and 0x1c00
            UiKit.shimmerText(range, labelStyle, chipModifier, color, null, impl, colorBits, 16)
            UiKit.shimmerText(IntRange(8, 10), labelStyle, chipModifier, color, null, impl, colorBits, 16)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ColorRowRestart(color, modifier, changed, 1.toByte())
        }
    }

    /**
     * Emits a centred row with a thin divider on each side of an uppercase title; both dividers
     * take equal weight, so the title stays centred. The modifier argument is not used to build
     * the row.
     */
    @JvmStatic
    fun SectionDivider(changed: Int, composer: Composer, modifier: Modifier?, title: String) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(245139118)
        // 0x30 marks the modifier's slot as settled, so only the title takes part in the skip
        // decision.
        val dirty = changed or (if (impl.changed(title)) 4 else 2) or 0x30
        val resolvedModifier: Modifier?
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val rowPolicy = RowLayouts.policy(Arrangements.Center, Alignments.CenterVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val base = ModifierRoot.INSTANCE
            val materialized = ComposeUtil.materialize(impl, base)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, rowPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            // The weight checks compare constants and never throw; they, and the MAX_VALUE cap
            // below, leave each divider's weight at 1.
            if (!(1.0f > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero")
            }
            val weight = WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            MiscUi.divider(weight, 0.5f, Theme.colors(impl).divider, impl, 48, 0)
            // Uppercasing with Locale.ROOT avoids locale-specific case rules such as those for
            // Turkish dotted i.
            val upper = title.uppercase(Locale.ROOT)
            val textColor = Theme.colors(impl).onSurfaceMuted
            val caption = TextStyles.caption
            TextUi.text(upper, ModifierUtil.paddingSymmetric(base, 8.0f, 0.0f, 2), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption, impl, 48, 0, 131064)
            if (!(1.0f > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero")
            }
            MiscUi.divider(WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 0.5f, Theme.colors(impl).divider, impl, 48, 0)
            impl.end(true)
            // The restart block records ModifierRoot.INSTANCE once the body has run, as in
            // StatRow.
            resolvedModifier = base
        } else {
            impl.skipToGroupEnd()
            resolvedModifier = modifier
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = DividerRestart(title, resolvedModifier, changed, 2.toByte())
        }
    }

    /**
     * Emits the scrollable player overview: the absences section when relevant, the player
     * information, an ad banner for this player, and the player's teams when available. The teams
     * state is derived from the profile state and cached in a remembered slot.
     */
    @JvmStatic
    fun PlayerDetails(
        player: PlayerCard, profileState: LoadState, absencesState: LoadState, modifier: Modifier, padding: PaddingSpec,
        onTeamClick: Function1<Any?, Any?>, onShowAll: Function0<Any?>, composer: Composer, changed: Int
    ) {
        val playerId = player.id
        val impl = composer as ComposerImpl
        impl.startRestartGroup(450965617)
        // Modifier and onShowAll are never compared here; their slots depend entirely on the
        // caller's flags.
        val dirty = changed or (if (impl.changed(player)) 4 else 2) or (if (impl.changed(profileState)) 32 else 16) or
            (if (impl.changed(absencesState)) 256 else 128) or (if (impl.changed(padding)) 16384 else 8192) or
            (if (impl.changedInstance(onTeamClick)) 131072 else 65536)
        // 599186 is the unchanged value of all seven slots, including the modifier's bits 10 to 12
        // and onShowAll's bits 19 to 21, which only the caller can set.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
            // Vertical scroll is applied to the caller's modifier before the padding, so the
            // padding scrolls with the content.
            val scrolled = ModifierUtil.paddingValues(ComposeUtil.verticalScroll(modifier, ComposeUtil.rememberScroll(impl), null, true, true), padding)
            val columnPolicy = ColumnLayouts.policy(Arrangements.Top, Alignments.Start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, scrolled)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, columnPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            // This group encloses whichever absences branch runs below.
            impl.startReplaceGroup(555609359)
            val absencesLoaded = absencesState is LoadDone
            val base = ModifierRoot.INSTANCE
            run section@{
                if (absencesLoaded) {
                    val absences = (absencesState as LoadDone).data as Absences
                    // Loaded absences are shown only when at least one injury or suspension
                    // exists; loaded but empty falls through.
                    if (!(absences.suspensions as Collection<*>).isEmpty() || !(absences.injuries as Collection<*>).isEmpty()) {
                        impl.startReplaceGroup(152699182)
                        InjuriesSection(absencesState, ModifierUtil.paddingEdges(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), impl, 48)
                        impl.end(false)
                        return@section
                    }
                }
                // Idle, failed, and loaded-but-empty all produce an empty group and no section.
                if (absencesState !is LoadPending) {
                    impl.startReplaceGroup(152817385)
                    impl.end(false)
                } else {
                    // The pending branch uses the same group key as the loaded one, so moving from
                    // pending to loaded keeps the section's slots and updates it in place.
                    impl.startReplaceGroup(152699182)
                    InjuriesSection(absencesState, ModifierUtil.paddingEdges(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), impl, 48)
                    impl.end(false)
                }
            }
            impl.end(false)
            // The profile state's slot at bits 4 to 6 moves to 1 to 3, the first-argument slot of
            // PlayerInfoSection; 0x30 marks its modifier slot.
            PlayerInfoSection(profileState, ModifierUtil.paddingEdges(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), impl, 0x30 or ((dirty shr 3) and 0xe))
            // The ad targets this player through PlayerRef built from the player's id.
            val adRequest = AdRequest(OverviewPlacements.slot, PlayerRef(playerId))
            val adModifier = Ratios.aspect(androidx.compose.foundation.layout.b.e(ModifierUtil.paddingEdges(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), 1.0f), 6.4f)
            val adOptions = AdOptions()
            val idText = playerId.toString()
            // The player id is also sent as a string under the extra key v2_playerId.
            Ads.banner(player, adRequest, adModifier, null, adOptions, null, MapUtil.singletonOf(Pair("v2_playerId", idText)), null, impl, dirty and 0xe, 180)
            // The teams cache is rebuilt when the profile state's slot reports a change, value 32
            // in bits 4 to 6.
            val stateChanged = if ((dirty and 0x70) != 32) 0 else 1
            var teamsValue = impl.rememberedValue()
            if (stateChanged != 0 || teamsValue == ComposerConstants.Empty) {
                // Each load state maps to the same kind of state carrying the teams: idle stays
                // idle, and a failure is passed through as the same object.
                when (profileState) {
                    is LoadIdle -> {
                        teamsValue = LoadIdle(null)
                    }
                    is LoadPending -> {
                        val pending = profileState.data
                        val teams: FrozenList?
                        if (pending != null) {
                            val list = (pending as PlayerProfile).teams
                            // A profile with no teams list gives an empty list, so pending data
                            // can still be shown.
                            teams = ModifierUtil.toImmutableList((list ?: emptyList<Any?>()) as Iterable<*>)
                        } else {
                            teams = null
                        }
                        teamsValue = LoadPending(teams)
                    }
                    is LoadFailed -> {
                        // The failed state is reused unchanged; it is then neither loaded nor
                        // pending, so no teams section appears.
                        teamsValue = profileState
                    }
                    is LoadDone -> {
                        val list = (profileState.data as PlayerProfile).teams
                        val teams = ModifierUtil.toImmutableList((list ?: emptyList<Any?>()) as Iterable<*>)
                        // A missing list becomes an empty list, which hides the teams section.
                        teamsValue = LoadDone(teams)
                    }
                }
                impl.updateRememberedValue(teamsValue)
            }
            val teamsState = teamsValue as LoadState
            impl.startReplaceGroup(555631730)
            // Teams are shown when loaded and non-empty, or while pending, so the shimmering rows
            // appear during loading.
            if (teamsState is LoadDone && !(teamsState.data as Collection<*>).isEmpty() || teamsState is LoadPending) {
                impl.startReplaceGroup(1240900655)
                // onTeamClick's slot at bits 16 to 18 moves to 7 to 9, TeamsSection's
                // third-argument slot; 0xc30 marks the modifier and onShowAll slots, and the
                // state's slot is left for TeamsSection to compare itself.
                TeamsSection(teamsState, ModifierUtil.paddingEdges(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), onTeamClick, onShowAll, impl, ((dirty shr 9) and 0x380) or 0xc30)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1241078688)
                impl.end(false)
            }
            impl.end(false)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = DetailsRestart(player, profileState, absencesState, modifier, padding, onTeamClick, onShowAll, changed)
        }
    }

    /**
     * Builds a SocketTimeoutException carrying the given message with the cause attached;
     * initCause is used because that exception type has no constructor taking a cause.
     */
    private fun newTimeoutException(message: String, cause: Throwable): SocketTimeoutException {
        val socketTimeoutException = SocketTimeoutException(message)
        // initCause may be called only once per throwable; here the exception is fresh, so it
        // succeeds.
        socketTimeoutException.initCause(cause)
        return socketTimeoutException
    }

    /**
     * Public entry that returns, but does not throw, the exception built by the private helper.
     */
    @JvmStatic
    fun socketTimeout(message: String, cause: Throwable): SocketTimeoutException {
        return newTimeoutException(message, cause)
    }

    /**
     * Emits a single node produced by a remembered factory and passes the holder to it through a
     * node update, using the older replaceable-group form. The composer's applier must be a
     * UiApplier.
     */
    @JvmStatic
    fun ViewNode(holder: ViewHolderState, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1380468206)
        // The whole body is skipped when bit 0 is clear, the holder is unchanged and the composer
        // reports it may skip.
        if ((((if (impl.changed(holder)) 4 else 2) or changed) and 3) == 2 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            impl.startReplaceableGroup(1849434622)
            // The factory is stored once and then read back from the same slot on every later
            // call.
            var remembered = impl.rememberedValue()
            if (remembered == ComposerConstants.Empty) {
                remembered = ViewFactories.DEFAULT
                impl.updateRememberedValue(remembered)
            }
            val reference = remembered as FunctionRef
            impl.end(false)
            val factory = reference as Function0<*>
            impl.startReplaceableGroup(-1115894518)
            impl.startReplaceableGroup(1886828752)
            // Any other applier type fails through ComposeChecks.invalidApplier, followed by a
            // NullPointerException if that call returns.
            if (impl.applier !is UiApplier) {
                ComposeChecks.invalidApplier()
                throw NullPointerException()
            }
            // startNode here is the non-reusable node form, unlike the reusable nodes used
            // elsewhere in this object.
            impl.startNode()
            if (impl.inserting) {
                // The node is created by invoking the remembered factory, only while inserting.
                impl.createNode(FactoryCall(factory, 0.toByte()))
            } else {
                impl.useNode()
            }
            // The holder is handed to the node through NodeUpdate with tag 5 on every run of the
            // body.
            ComposeSupport.set(impl, holder, NodeUpdate(5.toByte()))
            impl.end(true)
            impl.end(false)
            impl.end(false)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ViewNodeRestart(holder, changed, 0.toByte())
        }
    }

    /**
     * Emits the player's career grouped by team: a tab per team, a pager of pages per team, and an
     * ad refreshed as the settled page changes, or a message when the career is empty. Idle,
     * pending and failed states produce only the empty column.
     */
    @JvmStatic
    fun PlayerCareer(
        player: PlayerCard, state: LoadState, modifier: Modifier, padding: PaddingSpec, onTeamClick: Function1<Any?, Any?>,
        composer: Composer, changed: Int
    ) {
        val playerId = player.id
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1659259113)
        val dirty = changed or (if (impl.changed(player)) 4 else 2) or (if (impl.changed(state)) 32 else 16) or
            (if (impl.changed(padding)) 2048 else 1024) or (if (impl.changedInstance(onTeamClick)) 16384 else 8192)
        if (impl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // A coroutine scope is kept in the first remembered slot for as long as this function
            // stays composed; tab clicks use it.
            var scopeValue = impl.rememberedValue()
            val empty = ComposerConstants.Empty
            if (scopeValue == empty) {
                scopeValue = UiKit.scope(kotlin.coroutines.g.a, impl)
                impl.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as CoroutineScopeRef
            // The grouping is rebuilt when the state's slot reports a change, value 32 in bits 4
            // to 6.
            val stateChanged = if ((dirty and 0x70) != 32) 0 else 1
            var groupedValue = impl.rememberedValue()
            if (stateChanged != 0 || groupedValue == empty) {
                when (state) {
                    is LoadIdle -> {
                        groupedValue = LoadIdle(null)
                    }
                    is LoadPending -> {
                        val pending = state.data
                        val grouped: FrozenMap?
                        if (pending != null) {
                            // Entries are sorted with CareerOrder before grouping, so each team's
                            // list keeps that order.
                            val sorted: Iterable<*> = (pending as List<*>).sortedWith(CareerOrder(29.toByte()))
                            // LinkedHashMap keeps teams in the order their first entry appears
                            // after sorting.
                            val map = LinkedHashMap<Any?, Any?>()
                            for (entry in sorted) {
                                val team = (entry as CareerEntry).team
                                var bucket = map.get(team)
                                if (bucket == null) {
                                    val list = ArrayList<Any?>()
                                    map.put(team, list)
                                    bucket = list
                                }
                                (bucket as MutableList<Any?>).add(entry)
                            }
                            // Pending data is grouped the same way, though only a loaded state is
                            // drawn below.
                            grouped = ModifierUtil.toImmutableMap(map)
                        } else {
                            grouped = null
                        }
                        groupedValue = LoadPending(grouped)
                    }
                    is LoadFailed -> {
                        // A failed state is passed through as the same object.
                        groupedValue = state
                    }
                    is LoadDone -> {
                        val sorted: Iterable<*> = (state.data as List<*>).sortedWith(CareerOrder(29.toByte()))
                        val map = LinkedHashMap<Any?, Any?>()
                        for (entry in sorted) {
                            val team = (entry as CareerEntry).team
                            var bucket = map.get(team)
                            if (bucket == null) {
                                bucket = ArrayList<Any?>()
                                map.put(team, bucket)
                            }
                            (bucket as MutableList<Any?>).add(entry)
                        }
                        val grouped = ModifierUtil.toImmutableMap(map)
                        groupedValue = LoadDone(grouped)
                    }
                }
                impl.updateRememberedValue(groupedValue)
            }
            val groupedState = groupedValue as LoadState
            val columnPolicy = ColumnLayouts.policy(Arrangements.Top, Alignments.Start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, modifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, columnPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            impl.startReplaceGroup(338549889)
            // Only a loaded grouping produces content; all other states leave the column empty.
            if (groupedState is LoadDone) {
                val byTeam = groupedState.data as FrozenMap
                val isEmpty = byTeam.isEmpty()
                val base = ModifierRoot.INSTANCE
                // An empty grouping shows the message instead of tabs.
                if (!isEmpty) {
                    impl.startReplaceGroup(726735212)
                    val mapChanged = impl.changed(byTeam)
                    var tabsValue = impl.rememberedValue()
                    if (mapChanged || tabsValue == empty) {
                        // Tabs are the map's team keys sorted with TeamOrder, so the tab order can
                        // differ from the map's insertion order.
                        tabsValue = ModifierUtil.toImmutableList((byTeam.keys as Iterable<*>).sortedWith(TeamOrder(0.toByte())))
                        impl.updateRememberedValue(tabsValue)
                    }
                    val tabs = tabsValue as FrozenList
                    // The indicator state starts as null and is shared by the tab background and
                    // the page content.
                    var indicatorValue = impl.rememberedValue()
                    if (indicatorValue == empty) {
                        indicatorValue = Widgets.stateOf(null)
                        impl.updateRememberedValue(indicatorValue)
                    }
                    val indicatorState = indicatorValue as MutableBox
                    val backgroundColor = Theme.colors(impl).background
                    val tabsChanged = impl.changed(tabs)
                    var counterValue = impl.rememberedValue()
                    if (tabsChanged || counterValue == empty) {
                        counterValue = PageCounter(tabs, 29.toByte())
                        impl.updateRememberedValue(counterValue)
                    }
                    // The pager's page count comes from PageCounter over the tab list, rebuilt
                    // whenever the tabs change.
                    val pagerState = Pagers.rememberState(0, counterValue as Function0<*>, impl, 0, 3)
                    val adRequest = AdRequest(CareerPlacements.slot, PlayerRef(playerId))
                    val adOptions = AdOptions()
                    val idText = playerId.toString()
                    // The ad request targets this player, with the id also sent under v2_playerId;
                    // the player's own slot bits are passed on.
                    val ad = Ads.rememberAd(player, adRequest, adOptions, null, MapUtil.singletonOf(Pair("v2_playerId", idText)), impl, dirty and 0xe, 108)
                    val settledPage = pagerState.settledPage()
                    val adChanged = impl.changed(ad)
                    var refreshValue = impl.rememberedValue()
                    if (adChanged || refreshValue == empty) {
                        refreshValue = AdRefresh(ad, null, 15.toByte())
                        impl.updateRememberedValue(refreshValue)
                    }
                    // The effect restarts whenever the ad or the settled page changes, so each
                    // settled page change runs AdRefresh again.
                    UiKit.launchedEffect(ad, settledPage, refreshValue as Function2<*, *, *>, impl)
                    // The selected tab follows the pager's current page, read from its page state.
                    val currentPage = (pagerState.positions.pageState as IntState).intValue()
                    val tabsModifier = androidx.compose.foundation.layout.b.e(base, 1.0f)
                    val colorChanged = impl.changedLong(backgroundColor)
                    var backgroundValue = impl.rememberedValue()
                    if (colorChanged || backgroundValue == empty) {
                        // The tab background is rebuilt when the background colour changes and
                        // also reads the shared indicator state.
                        backgroundValue = TabBackground(backgroundColor, indicatorState, 3.toByte())
                        impl.updateRememberedValue(backgroundValue)
                    }
                    val drawnTabs = ModifierUtil.drawBehind(tabsModifier, backgroundValue as Function1<*, *>)
                    val tabPadding = PaddingSpec(16.0f, 16.0f, 16.0f, 16.0f)
                    val indicator = TabIndicator(12.toByte())
                    // The select action is rebuilt when the tabs, the coroutine scope or the pager
                    // state change, so clicks always scroll the current pager.
                    val selectChanged = impl.changed(tabs) or impl.changedInstance(coroutineScope) or impl.changed(pagerState)
                    var selectValue = impl.rememberedValue()
                    if (selectChanged || selectValue == empty) {
                        selectValue = TabSelect(tabs, coroutineScope, pagerState, 6.toByte())
                        impl.updateRememberedValue(selectValue)
                    }
                    // The tab row receives the tab list, the current page, the indicator, the
                    // modified background and the select action.
                    Support.tabRow(tabs, currentPage, indicator, drawnTabs, null, tabPadding, selectValue as Function1<*, *>, impl, 196608, 16)
                    var keyValue = impl.rememberedValue()
                    if (keyValue == empty) {
                        keyValue = PageKey(23.toByte())
                        impl.updateRememberedValue(keyValue)
                    }
                    val pageKey = keyValue as Function1<*, *>
                    // Each page receives the tabs, pager state, grouping, padding, player, ad,
                    // click callback and shared indicator state.
                    val pageContent = ComposeUtil.lambda(1880658650, true, CareerPage(tabs, pagerState, byTeam, padding, player, ad, onTeamClick, indicatorState), impl)
                    // Pages are keyed by the remembered PageKey function, which is created once
                    // and never rebuilt.
                    Extensions.pager(tabs, pagerState, null, pageKey, 0, false, 0.0f, null, pageContent, impl, 100862976, 212)
                    impl.end(false)
                } else {
                    // The empty message is padded by the screen's padding and 16 more, and its
                    // size change is animated.
                    impl.startReplaceGroup(729103519)
                    val message = Res.string(impl, 2131821669)
                    val messageModifier = ModifierUtil.paddingAll(
                        ContentSize.animate(androidx.compose.foundation.layout.b.e(ModifierUtil.paddingValues(base, padding), 1.0f), 0, 0, 7), 16.0f
                    )
                    val textColor = Theme.colors(impl).onSurface
                    val labelStyle = TextStyles.label
                    TextUi.text(message, messageModifier, textColor, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, labelStyle, impl, 0, 0, 130040)
                    impl.end(false)
                }
            }
            impl.end(false)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = CareerRestart(player, state, modifier, padding, onTeamClick, changed, 1.toByte())
        }
    }

    /**
     * Emits a transfer's header row: a status icon, the transfer type label, and at the end an
     * optional flame icon for hot transfers plus the status text.
     */
    @JvmStatic
    fun TransferHeader(status: TransferStatus, type: TransferType, hot: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-307200447)
        // Status and type are compared by ordinal, so two different enum values with the same
        // ordinal would count as unchanged.
        val dirty = changed or (if (impl.changedInt(status.ordinal)) 4 else 2) or (if (impl.changedInt(type.ordinal)) 32 else 16) or
            (if (impl.changedBoolean(hot)) 256 else 128)
        if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val spacing = SpacedBy(16.0f, true, AlignStart(0.toByte()))
            val centerVertically = Alignments.CenterVertically
            val rowPolicy = RowLayouts.policy(spacing, centerVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, modifier)
            impl.startReusableNode()
            val inserting = impl.inserting
            val factory = LayoutNode.R
            if (inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeOps.SetMeasurePolicy
            ComposeSupport.set(impl, rowPolicy, setPolicy)
            val setLocals = NodeOps.SetLocalMap
            ComposeSupport.set(impl, locals, setLocals)
            val boxedHash: Int = keyHash
            val setKeyHash = NodeOps.SetKeyHash
            ComposeSupport.set(impl, boxedHash, setKeyHash)
            ComposeSupport.applyKeyHash(impl)
            val setModifier = NodeOps.SetModifier
            ComposeSupport.set(impl, materialized, setModifier)
            val colors = Theme.colors(impl)
            // The icon and colour pair is rebuilt when the status slot reports a change or the
            // theme colours change.
            val invalid = ((dirty and 0xe) == 4) or impl.changed(colors)
            var remembered = impl.rememberedValue()
            if (invalid || remembered == ComposerConstants.Empty) {
                // Confirmed uses the green palette colour and Rumor the muted text colour, each
                // with its own icon.
                remembered = when (status) {
                    TransferStatus.Confirmed -> {
                        val icon = StatusIcons.confirmed()
                        val green = colors.palette.green
                        val boxed = ColorBox(green)
                        Pair(icon, boxed)
                    }
                    TransferStatus.Rumor -> {
                        val icon = RumorIcons.rumor()
                        val muted = colors.onSurfaceMuted
                        val boxed = ColorBox(muted)
                        Pair(icon, boxed)
                    }
                }
                impl.updateRememberedValue(remembered)
            }
            val pair = remembered as Pair<*, *>
            val statusIcon = pair.first as IconVector
            val statusColor = (pair.second as ColorBox).value
            val base = ModifierRoot.INSTANCE
            IconUi.icon(statusIcon, "", androidx.compose.foundation.layout.b.o(base, 24.0f), statusColor, impl, 432, 0)
            // The type label is read through transferTypeLabel, which uses its own groups for each
            // type.
            val typeText = transferTypeLabel(type, impl)
            val textColor = colors.onSurface
            TextUi.text(typeText, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.title, impl, 0, 0, 131066)
            val weight = WeightModifier(1.0f, true)
            val end = Alignments.End
            // A nested row aligned to the end and spaced by 4 holds the flame and status text;
            // weight 1 lets it take the remaining width.
            val endPolicy = RowLayouts.policy(SpacedBy(4.0f, true, AlignedWith(end, 2.toByte())), centerVertically, impl, 54)
            val endKeyHash = impl.compoundKeyHash.hashCode()
            val endLocals = impl.currentLocalMap()
            val endMaterialized = ComposeUtil.materialize(impl, weight)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, endPolicy, setPolicy)
            ComposeSupport.set(impl, endLocals, setLocals)
            Helpers.setKeyHash(endKeyHash, impl, setKeyHash, impl)
            ComposeSupport.set(impl, endMaterialized, setModifier)
            // The flame appears only for hot transfers, and each branch opens a separate group.
            if (hot) {
                impl.startReplaceGroup(-1447737640)
                IconUi.icon(FieldExtras.flame(), "Hot", androidx.compose.foundation.layout.b.o(base, 20.0f), colors.palette.red, impl, 432, 0)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1447536791)
                impl.end(false)
            }
            // Status text is read inside a group keyed by status, matching the icon choice.
            val statusText: String = when (status) {
                TransferStatus.Confirmed -> GroupHelpers.stringGroup(impl, -1702942752, 2131820720, impl, false)
                TransferStatus.Rumor -> GroupHelpers.stringGroup(impl, -1702941220, 2131821837, impl, false)
            }
            val caption = TextStyles.caption
            TextUi.text(statusText, null, colors.onSurfaceMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption, impl, 0, 0, 131066)
            impl.end(true)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = HeaderRestart(status, type, hot, modifier, changed, 12.toByte())
        }
    }

    /**
     * Emits a shimmering header row: a circle in the given colour, a title-sized shimmer, a
     * flexible spacer and a caption-sized shimmer.
     */
    @JvmStatic
    fun PlaceholderHeader(color: Long, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1807331986)
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (impl.changedLong(color)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // With only the colour compared, masking with 3 against 2 skips the row only when the
        // colour is unchanged and bit 0 is clear.
        if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val base = ModifierRoot.INSTANCE
            val rowModifier = ModifierUtil.paddingSymmetric(androidx.compose.foundation.layout.b.e(base, 1.0f), 16.0f, 0.0f, 2)
            val rowPolicy = RowLayouts.policy(SpacedBy(16.0f, true, AlignStart(0.toByte())), Alignments.CenterVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, rowModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, rowPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            val iconModifier = androidx.compose.foundation.layout.b.o(base, 24.0f)
            Spacers.spacer(impl, Extensions.background(iconModifier, color, Theme.shapes(impl).circle))
            val range = IntRange(8, 10)
            val title = TextStyles.title
            // The colour's slot moves to bits 10 to 12 for both shimmer calls.
            val colorBits = (dirty shl 9) and 0x1c00
            UiKit.shimmerText(range, title, null, color, null, impl, colorBits, 20)
            Spacers.spacer(impl, WeightModifier(1.0f, true))
            UiKit.shimmerText(IntRange(6, 8), TextStyles.caption, null, color, null, impl, colorBits, 20)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = PlaceholderRestart(color, changed, 1.toByte())
        }
    }

    /**
     * Emits one suspension line: a yellow icon and a column with the title and a subtitle
     * describing matches left and reasons.
     */
    @JvmStatic
    fun SuspensionRow(suspension: Suspension, modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1881462299)
        // Only the suspension is compared; the modifier's slot comes from the caller's flags.
        val dirty = changed or (if (impl.changed(suspension)) 4 else 2)
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val padded = ModifierUtil.paddingSymmetric(modifier, 16.0f, 0.0f, 2)
            val centerVertically = Alignments.CenterVertically
            val rowPolicy = RowLayouts.policy(SpacedBy(8.0f, true, AlignStart(0.toByte())), centerVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, padded)
            impl.startReusableNode()
            val inserting = impl.inserting
            val factory = LayoutNode.R
            if (inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeOps.SetMeasurePolicy
            ComposeSupport.set(impl, rowPolicy, setPolicy)
            val setLocals = NodeOps.SetLocalMap
            ComposeSupport.set(impl, locals, setLocals)
            val boxedHash: Int = keyHash
            val setKeyHash = NodeOps.SetKeyHash
            ComposeSupport.set(impl, boxedHash, setKeyHash)
            ComposeSupport.applyKeyHash(impl)
            val setModifier = NodeOps.SetModifier
            ComposeSupport.set(impl, materialized, setModifier)
            val suspensionIcon = MiscUi.suspension()
            val yellow = Theme.colors(impl).palette.yellow
            val base = ModifierRoot.INSTANCE
            IconUi.icon(suspensionIcon, "Suspension", androidx.compose.foundation.layout.b.o(base, 56.0f), yellow, impl, 432, 0)
            val columnPolicy = ColumnLayouts.policy(Arrangements.Top, Alignments.Start, impl, 0)
            val columnKeyHash = impl.compoundKeyHash.hashCode()
            val columnLocals = impl.currentLocalMap()
            val columnMaterialized = ComposeUtil.materialize(impl, base)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, columnPolicy, setPolicy)
            ComposeSupport.set(impl, columnLocals, setLocals)
            Helpers.setKeyHash(columnKeyHash, impl, setKeyHash, impl)
            ComposeSupport.set(impl, columnMaterialized, setModifier)
            val title = suspension.title
            val matchesLeft = suspension.matchesLeft
            val bodyStrong = TextStyles.bodyStrong
            TextUi.text(title, null, Theme.colors(impl).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStrong, impl, 0, 0, 131066)
            impl.startReplaceGroup(-1124291499)
            // A null reason list produces an empty group; the joined text is built only when
            // reasons exist.
            val reasons = suspension.reasons
            var reasonText: String?
            if (reasons == null) {
                impl.startReplaceGroup(1490795018)
                impl.end(false)
                reasonText = null
            } else {
                impl.startReplaceGroup(1295016151)
                val iterable = reasons as Iterable<*>
                // The reason transform is created once and reused, so it never captures changing
                // values.
                var transform = impl.rememberedValue()
                if (transform == ComposerConstants.Empty) {
                    transform = ReasonText(18.toByte())
                    impl.updateRememberedValue(transform)
                }
                // joinToString uses its default separator, a comma and a space, between reasons.
                reasonText = iterable.joinToString(transform = transform as Function1<Any?, CharSequence>)
                impl.end(false)
            }
            if (reasonText == null) {
                reasonText = ""
            }
            // The subtitle follows three cases: unknown matches left, matches left with reasons,
            // or matches left without reasons.
            val subtitle: String
            // An unknown count shows the fallback text inside the same template the injury row
            // uses.
            if (matchesLeft == null) {
                impl.startReplaceGroup(1295019756)
                subtitle = Res.format(2131820845, arrayOf<Any?>(Res.string(impl, 2131822063)), impl)
                impl.end(false)
            } else if (reasonText.length > 0) {
                impl.startReplaceGroup(1491068718)
                impl.end(false)
                // With reasons, the count is spelled in English with a hard-coded singular for
                // exactly 1. Example: 2 and "red card" give "2 matches  •  red card".
                subtitle = GroupHelpers.concat(if (matchesLeft.toInt() == 1) "$matchesLeft match" else "$matchesLeft matches", "  \u2022  ", reasonText)
            } else {
                impl.startReplaceGroup(1295032683)
                val count = matchesLeft.toInt()
                // Without reasons the quantity string is returned without format arguments, chosen
                // by the plural rules for the count.
                subtitle = (impl.consume(AndroidLocals.LocalResources) as Resources).getQuantityString(2131689474, count)
                impl.end(false)
            }
            impl.end(false)
            val body = TextStyles.body
            TextUi.text(subtitle, null, Theme.colors(impl).onSurfaceMuted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, body, impl, 0, 0, 131066)
            impl.end(true)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ItemRestart(27.toByte(), changed, suspension, modifier)
        }
    }

    /**
     * Emits a clickable chip for a team: the team logo and name when loaded, or a shimmering
     * circle and name when not. Clicks are enabled only when loaded and go through a remembered
     * TeamClickAction.
     */
    @JvmStatic
    fun TeamChip(state: LoadState, modifier: Modifier?, color: Long, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(273151384)
        // 0x30 marks the modifier's slot as settled, and the state is compared by identity when
        // bit 3 of the caller's flags is set.
        var dirty = (if ((changed and 6) == 0) ((if (if ((changed and 8) == 0) impl.changed(state) else impl.changedInstance(state)) 4 else 2) or changed) else changed) or 0x30
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedLong(color)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedInstance(onClick)) 2048 else 1024)
        }
        val resolvedModifier: Modifier?
        if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // Default arguments are resolved between startDefaults and endDefaults; during a
            // recomposition the caller's earlier choice is reused.
            impl.startDefaults()
            val base = ModifierRoot.INSTANCE
            // When the caller's flags show a recomposition with valid defaults, the given modifier
            // is kept; otherwise ModifierRoot.INSTANCE replaces it.
            if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                impl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = base
            }
            impl.endDefaults()
            val loaded = state is LoadDone
            // The click action is rebuilt when the state or the callback's slot reports a change.
            val clickChanged = (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !impl.changedInstance(state))) 0 else 1) or
                (if ((dirty and 0x1c00) == 2048) 1 else 0)
            var clickValue = impl.rememberedValue()
            if (clickChanged != 0 || clickValue == ComposerConstants.Empty) {
                clickValue = TeamClickAction(2.toByte(), state, onClick)
                impl.updateRememberedValue(clickValue)
            }
            // The loaded flag is passed to the click wrapper, so chips in other states ignore
            // taps.
            val clickable = androidx.compose.foundation.b.c(resolvedModifier, loaded, null, clickValue as Function0<*>, 14)
            val centerVertically = Alignments.CenterVertically
            val rowPolicy = RowLayouts.policy(SpacedBy(4.0f, true, AlignStart(0.toByte())), centerVertically, impl, 54)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, clickable)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, rowPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            impl.startReplaceGroup(-1392335769)
            impl.startReplaceGroup(-1392346207)
            // The loaded branch sits in its own inner group, matching the pattern in TeamsSection.
            if (loaded) {
                val team = (state as LoadDone).data as Team
                val logoUrl = ImageUrls.teamLogo.invoke(team.id)
                val painter: VectorPainter = TeamPainters.fallback(team, impl)
                // National teams fall back to the country's flag, clubs to the team badge; the
                // primary image is the team logo.
                val fallbackUrl = if (team.national) ImageUrls.nationalFlag.invoke(java.lang.Long.valueOf(team.country.id)) as String
                else ImageUrls.teamBadge.invoke(java.lang.Long.valueOf(team.id)) as String
                val painter1: VectorPainter = TeamPainters.fallback(team, impl)
                val painter2: VectorPainter = TeamPainters.fallback(team, impl)
                val scale = ImageScales.fit
                // Two remote painters are nested: the logo request falls back to the second
                // request, which falls back to a vector painter.
                ImageViews.image(
                    Painters.remote(logoUrl, painter, Painters.remote(fallbackUrl, painter1, painter2, null, null, scale, impl, 12583488, 888), null, null,
                        scale, impl, 12582976, 888), "Team logo", Widgets.framed(base, 24.0f, ColorBox.Unspecified), null, null, 0.0f, null, impl, 56,
                    120
                )
                val resources = (impl.consume(AndroidLocals.LocalContext) as Context).resources
                val name = Formats.teamName(team, resources, Locales.current(Locales.Local, impl))
                val textColor = Theme.colors(impl).onSurface
                TextUi.text(name, null, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, TextStyles.bodyStrong, impl, 0, 24960, 110586)
            }
            impl.end(false)
            // Any state other than loaded, failed included, shows the shimmering circle and name.
            if (!loaded) {
                Spacers.spacer(impl, Extensions.background(androidx.compose.foundation.layout.b.o(base, 24.0f), color, CircleShapes.INSTANCE))
                val range = IntRange(10, 12)
                // The colour's slot at bits 7 to 9 moves to 10 to 12 for the shimmer call.
                UiKit.shimmerText(range, TextStyles.bodyStrong, null, color, null, impl, (dirty shl 3) and 0x1c00, 20)
            }
            impl.end(false)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
            resolvedModifier = modifier
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = TeamChipRestart(state, resolvedModifier, color, onClick, changed)
        }
    }

    /**
     * Emits a text field with optional label and side slots, resolving every defaulted argument
     * before building the field. A set bit in defaults replaces that argument with its default,
     * and the restart block stores the resolved values together with the original flags and
     * defaults.
     */
    @JvmStatic
    fun StyledTextField(
        maxLinesArg: Int, minLinesArg: Int, changed: Int, changed1: Int, defaults: Int, composer: Composer,
        actions: KeyboardActionsSpec, options: KeyboardOptionsSpec, modifier: Modifier, shapeArg: FieldShape, colorsArg: FieldColors,
        styleArg: TextStyleSpec, transformationArg: TextTransform, value: String, onValueChange: Function1<Any?, Any?>,
        label: Function2<Any?, Any?, Any?>?, leading: Function2<Any?, Any?, Any?>?, trailing: Function2<Any?, Any?, Any?>?,
        enabledArg: Boolean, singleLineArg: Boolean
    ) {
        var maxLines = maxLinesArg
        var minLines = minLinesArg
        var enabled = enabledArg
        var singleLine = singleLineArg
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-154966360)
        var dirty: Int
        // The first flag word covers value, callback, modifier, enabled, style and the label,
        // leading and trailing slots; each is compared only when the caller left its slot
        // undecided.
        if ((changed and 6) == 0) {
            dirty = (if (impl.changed(value)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(onValueChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
        }
        // Bit 8 of defaults marks enabled as defaulted; its slot is then marked as settled instead
        // of compared.
        val enabledDefaultBit = defaults and 8
        if (enabledDefaultBit != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedBoolean(enabled)) 2048 else 1024)
        }
        // 0x6000 marks the transformation's slot as settled before the style slot is folded in.
        var dirtyStyle = dirty or 0x6000
        var style: TextStyleSpec
        if ((changed and 0x30000) == 0) {
            val styleBits: Int
            if ((defaults and 0x20) == 0) {
                style = styleArg
                if (impl.changed(styleArg)) {
                    styleBits = 131072
                } else {
                    styleBits = 65536
                }
            } else {
                style = styleArg
                styleBits = 65536
            }
            dirtyStyle = dirtyStyle or styleBits
        } else {
            style = styleArg
        }
        var dirtyAll = dirtyStyle or 0x180000
        // A defaulted label marks its slot as settled; otherwise the label is compared by
        // identity.
        val labelDefaultBit = defaults and 0x80
        val changedBitHigh = 8388608
        if (labelDefaultBit != 0) {
            dirtyAll = dirtyStyle or 0xd80000
        } else if ((changed and 0xc00000) == 0) {
            dirtyAll = dirtyAll or (if (impl.changedInstance(label)) 8388608 else 4194304)
        }
        val leadingDefaultBit = defaults and 0x100
        val changedBitLow = 33554432
        var leadingSlot: Function2<Any?, Any?, Any?>?
        if (leadingDefaultBit != 0) {
            dirtyAll = dirtyAll or 0x6000000
            leadingSlot = leading
        } else {
            leadingSlot = leading
            if ((changed and 0x6000000) == 0) {
                dirtyAll = dirtyAll or (if (impl.changedInstance(leading)) 67108864 else 33554432)
            }
        }
        val trailingDefaultBit = defaults and 0x200
        var trailingSlot: Function2<Any?, Any?, Any?>?
        if (trailingDefaultBit != 0) {
            dirtyAll = dirtyAll or 0x30000000
            trailingSlot = trailing
        } else if ((changed and 0x30000000) == 0) {
            trailingSlot = trailing
            dirtyAll = dirtyAll or (if (impl.changedInstance(trailing)) 536870912 else 268435456)
        } else {
            trailingSlot = trailing
        }
        // In the second flag word the first five slots are marked settled up front; options,
        // actions, single line and max lines are compared individually.
        var dirtyB = changed1 or 0x6db6
        val optionsDefaultBit = defaults and 0x8000
        if (optionsDefaultBit != 0) {
            dirtyB = 0x36db6 or changed1
        } else if ((changed1 and 0x30000) == 0) {
            dirtyB = dirtyB or (if (impl.changed(options)) 131072 else 65536)
        }
        val actionsDefaultBit = defaults and 0x10000
        if (actionsDefaultBit != 0) {
            dirtyB = dirtyB or 0x180000
        } else if ((changed1 and 0x180000) == 0) {
            dirtyB = dirtyB or (if (impl.changed(actions)) 1048576 else 524288)
        }
        val singleLineDefaultBit = defaults and 0x20000
        if (singleLineDefaultBit != 0) {
            dirtyB = dirtyB or 0xc00000
        } else if ((changed1 and 0xc00000) == 0) {
            dirtyB = dirtyB or (if (!impl.changedBoolean(singleLine)) 4194304 else changedBitHigh)
        }
        // Max lines are compared only when not defaulted; the extra 0x30000000 marks the last slot
        // as settled.
        val dirtyC = (if ((changed1 and 0x6000000) == 0) dirtyB or (if ((defaults and 0x40000) == 0 && impl.changedInt(maxLines)) 67108864 else changedBitLow) else dirtyB) or 0x30000000
        val dirtyD = 6 or (if ((defaults and 0x200000) == 0 && impl.changed(shapeArg)) 32 else 16) or
            (if ((defaults and 0x400000) == 0 && impl.changed(colorsArg)) 256 else 128)
        var resolvedOptions: KeyboardOptionsSpec
        var resolvedActions: KeyboardActionsSpec
        var transformation: TextTransform
        var labelSlot: Function2<Any?, Any?, Any?>?
        var resolvedShape: FieldShape
        var resolvedColors: FieldColors
        // The body is skipped only when every slot of both 32-bit flag words reads unchanged,
        // since 306783378 is 0x12492492, and the shape and colours in the third word are unchanged
        // too.
        if (impl.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirtyC and 0x12492493) != 306783378 || (dirtyD and 0x93) != 146)) {
            impl.startDefaults()
            // On recomposition with valid defaults, the previously resolved arguments are reused
            // as passed in.
            if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                impl.skipToGroupEnd()
                resolvedOptions = options
                resolvedShape = shapeArg
                resolvedColors = colorsArg
                transformation = transformationArg
                labelSlot = label
                resolvedActions = actions
            } else {
                // Each defaulted argument gets its default here: enabled true, style from the
                // local text style, and null label, leading and trailing slots.
                if (enabledDefaultBit != 0) {
                    enabled = true
                }
                if ((defaults and 0x20) != 0) {
                    style = impl.consume(TextUi.LocalStyle) as TextStyleSpec
                }
                if (labelDefaultBit != 0) {
                    labelSlot = null
                } else {
                    labelSlot = label
                }
                if (leadingDefaultBit != 0) {
                    leadingSlot = null
                }
                if (trailingDefaultBit != 0) {
                    trailingSlot = null
                }
                val noTransform = FieldDefaults.NoTransformation
                if (optionsDefaultBit != 0) {
                    resolvedOptions = KeyboardOptionsSpec.Default
                } else {
                    resolvedOptions = options
                }
                if (actionsDefaultBit != 0) {
                    resolvedActions = KeyboardActionsSpec.Default
                } else {
                    resolvedActions = actions
                }
                if (singleLineDefaultBit != 0) {
                    singleLine = false
                }
                // Defaulted max lines depend on the resolved single-line flag: 1 when single line,
                // otherwise Int.MAX_VALUE.
                if ((defaults and 0x40000) != 0) {
                    if (singleLine) {
                        maxLines = 1
                    } else {
                        maxLines = Int.MAX_VALUE
                    }
                }
                // The defaulted shape is resolved from the extra-small shape token.
                if ((defaults and 0x200000) != 0) {
                    resolvedShape = ShapeTokens.resolve(ShapeKeys.ExtraSmall, impl)
                } else {
                    resolvedShape = shapeArg
                }
                if ((defaults and 0x4000) != 0) {
                    transformation = noTransform
                } else {
                    transformation = transformationArg
                }
                if ((defaults and 0x80000) != 0) {
                    minLines = 1
                }
                if ((defaults and 0x400000) != 0) {
                    resolvedColors = FieldDefaults.colors(impl)
                } else {
                    resolvedColors = colorsArg
                }
            }
            impl.endDefaults()
            impl.startReplaceGroup(488210003)
            // An interaction source is taken from the remembered slot, or created through
            // Helpers.interactionSource on first composition.
            val interactionValue = impl.rememberedValue()
            val interactions = (if (interactionValue == ComposerConstants.Empty) Helpers.interactionSource(impl) else interactionValue) as InteractionTracker
            impl.end(false)
            impl.startReplaceGroup(1401227490)
            // The style's own colour is used unless it equals 16L, in which case the field colours
            // decide from enabled and focus state.
            val styleColor = style.color()
            // The focus state is read from the interaction source, so the colour follows focus
            // changes.
            val textColor = if (styleColor == 16L) resolvedColors.textColor(enabled, false, (FieldExtras.focusState(interactions, impl, 0).value as Boolean)) else styleColor
            impl.end(false)
            // Only the resolved text colour is merged into the style; every other style value is
            // kept.
            val mergedStyle = style.merge(TextStyleSpec(textColor, 0L, null, 0L, null, 0, 0L, 16777214))
            // The field's selection colours are provided to the content lambda, which receives all
            // resolved arguments.
            Coroutines.provide(
                SelectionLocals.Local.provides(resolvedColors.selectionColors),
                ComposeUtil.lambda(
                    1459735400, true,
                    FieldContent(modifier, resolvedColors, value, onValueChange, enabled, mergedStyle, resolvedOptions, resolvedActions, singleLine, maxLines, minLines, transformation, interactions, labelSlot, leadingSlot,
                        trailingSlot, resolvedShape), impl
                ), impl, 56
            )
        } else {
            impl.skipToGroupEnd()
            resolvedActions = actions
            resolvedColors = colorsArg
            transformation = transformationArg
            labelSlot = label
            resolvedOptions = options
            resolvedShape = shapeArg
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart block stores the resolved values, so a later restart reuses them instead
            // of resolving defaults again.
            scope.block = TextFieldRestart(
                value, onValueChange, modifier, enabled, style, labelSlot, leadingSlot, trailingSlot, transformation, resolvedOptions, resolvedActions, singleLine, maxLines, minLines, resolvedShape,
                resolvedColors, changed, changed1, defaults
            )
        }
    }

    /**
     * Lays out a text field's parts as tagged children of one node measured by FieldMeasurePolicy:
     * container first, then optional leading, trailing, prefix, suffix, label, hint, the field
     * itself and supporting text. Absent parts still open empty groups, so the slot structure
     * stays stable.
     */
    @JvmStatic
    fun TextFieldLayout(
        textField: Function2<Any?, Any?, Any?>, label: Function2<Any?, Any?, Any?>?, hint: HintSlot?, leading: Function2<Any?, Any?, Any?>?,
        trailing: Function2<Any?, Any?, Any?>?, prefix: Function2<Any?, Any?, Any?>?, suffix: Function2<Any?, Any?, Any?>?, singleLine: Boolean, fieldState: FieldState, labelProgress: LabelProgress, container: ComposableLambda,
        supporting: Function2<Any?, Any?, Any?>?, padding: PaddingSource, composer: Composer, changed: Int, changed1: Int
    ) {
        val topStart = Alignments.TopStart
        val centerStart = Alignments.CenterStart
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1086465551)
        // The node is built on ModifierRoot.INSTANCE, which is also compared as the first
        // argument.
        val base = ModifierRoot.INSTANCE
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (impl.changed(base)) 4 else 2)
        } else {
            dirty = changed
        }
        val bit16 = 16
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(textField)) 32 else 16)
        }
        val bit128 = 128
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(label)) 256 else 128)
        }
        val bit1024 = 1024
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedInstance(hint)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.changedInstance(leading)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (impl.changedInstance(trailing)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (impl.changedInstance(prefix)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (impl.changedInstance(suffix)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (impl.changedBoolean(singleLine)) 67108864 else 33554432)
        }
        val dirtyAll = if ((changed and 0x30000000) == 0) dirty or (if (impl.changed(fieldState)) 536870912 else 268435456) else dirty
        var dirty1: Int
        if ((changed1 and 6) == 0) {
            dirty1 = changed1 or (if (if ((changed1 and 8) == 0) impl.changed(labelProgress) else impl.changedInstance(labelProgress)) 4 else 2)
        } else {
            dirty1 = changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (impl.changedInstance(container)) 32 else bit16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (impl.changedInstance(supporting)) 256 else bit128)
        }
        val dirty1All = if ((changed1 and 0xc00) == 0) dirty1 or (if (impl.changed(padding)) 2048 else bit1024) else dirty1
        // The body is skipped only when every slot of both flag words reads unchanged.
        if (impl.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1All and 0x493) != 1170)) {
            val minHeight = FieldMetrics.minHeight(impl)
            val labelBits = dirty1All and 0xe
            // The measure policy is rebuilt when single line, field state, label progress, padding
            // or the minimum height change.
            val policyChanged = ((dirtyAll and 0xe000000) == 67108864) or ((dirtyAll and 0x70000000) == 536870912) or
                (labelBits == 4 || (dirty1All and 8) != 0 && impl.changed(labelProgress)) or ((dirty1All and 0x1c00) == 2048) or impl.changedFloat(minHeight)
            var policyValue = impl.rememberedValue()
            val empty = ComposerConstants.Empty
            if (policyChanged || policyValue == empty) {
                // The policy captures the minimum height read from FieldMetrics in this
                // composition.
                val policy = FieldMeasurePolicy(singleLine, fieldState, labelProgress, padding, minHeight)
                impl.updateRememberedValue(policy)
                policyValue = policy
            }
            val measurePolicy = policyValue as FieldMeasurePolicy
            val direction = impl.consume(Locals.LayoutDirection)
            val keyHash = ComposeChecks.keyHash(impl)
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, base)
            impl.startReusableNode()
            val inserting = impl.inserting
            val factory = LayoutNode.R
            if (inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeOps.SetMeasurePolicy
            ComposeSupport.set(impl, measurePolicy, setPolicy)
            val setLocals = NodeOps.SetLocalMap
            ComposeSupport.set(impl, locals, setLocals)
            val setKeyHash = NodeOps.SetKeyHash
            // Unlike the other nodes in this object, the key hash is written only while inserting
            // or when it differs from the remembered one.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                GroupHelpers.keyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeOps.SetModifier
            ComposeSupport.set(impl, materialized, setModifier)
            // The container is composed first, so it is the node's first child and draws beneath
            // the others.
            container.invoke(impl, Integer.valueOf((dirty1All shr 3) and 0xe))
            val minSize = MinSize.INSTANCE
            // The leading and trailing slots are wrapped in top-start boxes with the layout ids
            // Leading and Trailing and the minimum size modifier.
            if (leading != null) {
                impl.startReplaceGroup(-1445181094)
                val slotModifier = Conversions.layoutId(base, "Leading")
                val sized = slotModifier.then(minSize)
                val boxPolicy = BoxPolicies.policy(topStart, false)
                val slotHash = ComposeChecks.keyHash(impl)
                val slotLocals = impl.currentLocalMap()
                val slotMaterialized = ComposeUtil.materialize(impl, sized)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeSupport.set(impl, boxPolicy, setPolicy)
                ComposeSupport.set(impl, slotLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != slotHash) {
                    GroupHelpers.keyHash(slotHash, impl, slotHash, setKeyHash)
                }
                ComposeSupport.set(impl, slotMaterialized, setModifier)
                leading.invoke(impl, (dirtyAll shr 12) and 0xe)
                impl.end(true)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1444935078)
                impl.end(false)
            }
            if (trailing != null) {
                impl.startReplaceGroup(-1444892360)
                val slotModifier = Conversions.layoutId(base, "Trailing")
                val sized = slotModifier.then(minSize)
                val boxPolicy = BoxPolicies.policy(topStart, false)
                val slotHash = ComposeChecks.keyHash(impl)
                val slotLocals = impl.currentLocalMap()
                val slotMaterialized = ComposeUtil.materialize(impl, sized)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeSupport.set(impl, boxPolicy, setPolicy)
                ComposeSupport.set(impl, slotLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != slotHash) {
                    GroupHelpers.keyHash(slotHash, impl, slotHash, setKeyHash)
                }
                ComposeSupport.set(impl, slotMaterialized, setModifier)
                trailing.invoke(impl, (dirtyAll shr 15) and 0xe)
                impl.end(true)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1444644422)
                impl.end(false)
            }
            // Start and end padding follow the layout direction, so they swap in right-to-left
            // layouts.
            var startPadding = ModifierUtil.startPadding(padding, direction)
            var endPadding = ModifierUtil.endPadding(padding, direction)
            val iconSpacing = FieldMetrics.iconSpacing(impl)
            // An icon on a side reduces that side's padding by the icon spacing, never below zero.
            // Example: padding 16 and spacing 12 give 4, while spacing 20 gives 0.
            if (leading != null) {
                startPadding -= iconSpacing
                if (startPadding < 0.0f) {
                    startPadding = 0.0f
                }
            }
            if (trailing != null) {
                endPadding -= iconSpacing
                if (endPadding < 0.0f) {
                    endPadding = 0.0f
                }
            }
            // Prefix and suffix keep the outer padding on their outer side and a 2-unit gap toward
            // the field.
            if (prefix != null) {
                impl.startReplaceGroup(-1443868027)
                val slotModifier = ModifierUtil.paddingEdges(
                    androidx.compose.foundation.layout.b.u(androidx.compose.foundation.layout.b.i(Conversions.layoutId(base,
                        "Prefix"), 24.0f, 0.0f, 2), 3), startPadding, 0.0f, 2.0f, 0.0f, 10
                )
                val boxPolicy = BoxPolicies.policy(centerStart, false)
                val slotHash = ComposeChecks.keyHash(impl)
                val slotLocals = impl.currentLocalMap()
                val slotMaterialized = ComposeUtil.materialize(impl, slotModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeSupport.set(impl, boxPolicy, setPolicy)
                ComposeSupport.set(impl, slotLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != slotHash) {
                    GroupHelpers.keyHash(slotHash, impl, slotHash, setKeyHash)
                }
                ComposeSupport.set(impl, slotMaterialized, setModifier)
                prefix.invoke(impl, (dirtyAll shr 18) and 0xe)
                impl.end(true)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1443540326)
                impl.end(false)
            }
            if (suffix != null) {
                impl.startReplaceGroup(-1443497081)
                val slotModifier = ModifierUtil.paddingEdges(
                    androidx.compose.foundation.layout.b.u(androidx.compose.foundation.layout.b.i(Conversions.layoutId(base,
                        "Suffix"), 24.0f, 0.0f, 2), 3), 2.0f, 0.0f, endPadding, 0.0f, 10
                )
                val boxPolicy = BoxPolicies.policy(centerStart, false)
                val slotHash = ComposeChecks.keyHash(impl)
                val slotLocals = impl.currentLocalMap()
                val slotMaterialized = ComposeUtil.materialize(impl, slotModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeSupport.set(impl, boxPolicy, setPolicy)
                ComposeSupport.set(impl, slotLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != slotHash) {
                    GroupHelpers.keyHash(slotHash, impl, slotHash, setKeyHash)
                }
                ComposeSupport.set(impl, slotMaterialized, setModifier)
                suffix.invoke(impl, (dirtyAll shr 21) and 0xe)
                impl.end(true)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1443171302)
                impl.end(false)
            }
            // The label is padded on both sides with the reduced paddings.
            val labelPadding = ModifierUtil.paddingEdges(base, startPadding, 0.0f, endPadding, 0.0f, 10)
            if (label != null) {
                impl.startReplaceGroup(-1442671489)
                val labelId = Conversions.layoutId(base, "Label")
                // The label's progress provider is rebuilt when the label progress slot reports a
                // change.
                val progressChanged = if (labelBits != 4 && ((dirty1All and 8) == 0 || !impl.changedInstance(labelProgress))) 0 else 1
                var progressValue = impl.rememberedValue()
                if (progressChanged != 0 || progressValue == empty) {
                    progressValue = LabelProgressProvider(labelProgress, 1.toByte())
                    impl.updateRememberedValue(progressValue)
                }
                val progress = progressValue as Function0<*>
                // The label's placement is read from the remembered progress provider through
                // LabelPlacement, so the label follows the progress.
                val labelModifier = androidx.compose.foundation.layout.b.u(UiKit.layout(labelId, LabelPlacement(progress, 5.toByte())), 3).then(labelPadding)
                val boxPolicy = BoxPolicies.policy(centerStart, false)
                val slotHash = ComposeChecks.keyHash(impl)
                val slotLocals = impl.currentLocalMap()
                val slotMaterialized = ComposeUtil.materialize(impl, labelModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeSupport.set(impl, boxPolicy, setPolicy)
                ComposeSupport.set(impl, slotLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != slotHash) {
                    GroupHelpers.keyHash(slotHash, impl, slotHash, setKeyHash)
                }
                ComposeSupport.set(impl, slotMaterialized, setModifier)
                label.invoke(impl, (dirtyAll shr 6) and 0xe)
                impl.end(true)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1442276518)
                impl.end(false)
            }
            // The field drops its start padding when a prefix exists and its end padding when a
            // suffix exists, because those children already take them.
            val fieldPadding = ModifierUtil.paddingEdges(
                androidx.compose.foundation.layout.b.u(androidx.compose.foundation.layout.b.i(base, 24.0f,
                    0.0f, 2), 3), if (prefix == null) startPadding else 0.0f, 0.0f, if (suffix == null) endPadding else 0.0f, 0.0f, 10
            )
            // The hint receives its modifier from here, tagged Hint and with the same padding as
            // the field.
            if (hint != null) {
                impl.startReplaceGroup(-1441906533)
                hint.invoke(Conversions.layoutId(base, "Hint").then(fieldPadding), impl, (dirtyAll shr 6) and 0x70)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1441815238)
                impl.end(false)
            }
            // The field itself is tagged TextField and placed in a start-aligned box with
            // propagated minimum constraints.
            val fieldModifier = Conversions.layoutId(base, "TextField").then(fieldPadding)
            val fieldPolicy = BoxPolicies.policy(centerStart, true)
            val fieldHash = ComposeChecks.keyHash(impl)
            val fieldLocals = impl.currentLocalMap()
            val fieldMaterialized = ComposeUtil.materialize(impl, fieldModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, fieldPolicy, setPolicy)
            ComposeSupport.set(impl, fieldLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != fieldHash) {
                GroupHelpers.keyHash(fieldHash, impl, fieldHash, setKeyHash)
            }
            ComposeSupport.set(impl, fieldMaterialized, setModifier)
            // The text field content receives its own slot bits from the first flag word.
            Helpers.content((dirtyAll shr 3) and 0xe, textField, impl, true)
            // Supporting text is padded 16 on the sides and 4 on top, tagged Supporting.
            if (supporting != null) {
                impl.startReplaceGroup(-1441566587)
                val supportModifier = ModifierUtil.paddingValues(
                    androidx.compose.foundation.layout.b.u(androidx.compose.foundation.layout.b.i(Conversions.layoutId(base,
                        "Supporting"), 16.0f, 0.0f, 2), 3), PaddingSpec(16.0f, 4.0f, 16.0f, 0.0f)
                )
                val supportPolicy = BoxPolicies.policy(centerStart, false)
                val supportHash = ComposeChecks.keyHash(impl)
                val supportLocals = impl.currentLocalMap()
                val supportMaterialized = ComposeUtil.materialize(impl, supportModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeSupport.set(impl, supportPolicy, setPolicy)
                ComposeSupport.set(impl, supportLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != supportHash) {
                    GroupHelpers.keyHash(supportHash, impl, supportHash, setKeyHash)
                }
                ComposeSupport.set(impl, supportMaterialized, setModifier)
                supporting.invoke(impl, (dirty1All shr 6) and 0xe)
                impl.end(true)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1441177382)
                impl.end(false)
            }
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = FieldLayoutRestart(
                textField, label, hint, leading, trailing, prefix, suffix, singleLine, fieldState, labelProgress, container,
                supporting, padding, changed, changed1
            )
        }
    }

    /**
     * Emits a box with the caller's modifier chained with b.c and a circular progress indicator
     * with all its default arguments.
     */
    @JvmStatic
    fun LoadingBox(modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(2088941682)
        // The body is skipped only when bit 0 is clear, the modifier is unchanged and the composer
        // allows skipping.
        if ((((if (impl.changed(modifier)) 4 else 2) or changed) and 3) == 2 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            val topStart = Alignments.TopStart
            val filled = modifier.then(androidx.compose.foundation.layout.b.c)
            val boxPolicy = BoxPolicies.policy(topStart, false)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, filled)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, boxPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            // The mask 63 marks all six arguments as defaulted.
            Progress.circular(null, 0L, 0.0f, 0L, 0, 0.0f, impl, 0, 63)
            impl.end(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = LoadingRestart(modifier, changed, 17.toByte())
        }
    }

    /**
     * Emits a player's season statistics: season chips, a general block, an attacking block, and a
     * cards block only when cards exist. Every stat whose value is missing or not positive is left
     * out, except the starts line, which is always shown.
     */
    @JvmStatic
    fun SeasonStats(selection: SeasonSelection, stats: SeasonStatsData, modifier: Modifier, onSeasonSelected: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1791452346)
        val dirty = changed or (if (impl.changed(selection)) 4 else 2) or (if (impl.changed(stats)) 32 else 16) or
            (if (impl.changedInstance(onSeasonSelected)) 2048 else 1024)
        if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val animated = ContentSize.animate(modifier, 0, 0, 7)
            val columnPolicy = ColumnLayouts.policy(Arrangements.Top, Alignments.Start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, animated)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, columnPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            // onSeasonSelected's slot at bits 10 to 12 moves to 19 to 21, the slot of the chips'
            // seventh argument; the selection's bits pass through unchanged.
            Selectors.seasonChips(
                selection, null, PaddingSpec(16.0f, 12.0f, 16.0f, 8.0f), 0.0f, ChipColors.forStyle(ChipStyle.None, impl), ChevronIcon.NoTint, onSeasonSelected, impl,
                (dirty and 0xe) or 0x30000 or ((dirty shl 9) and 0x380000), 10
            )
            impl.startReplaceGroup(-80395730)
            // Each block starts with a SectionDivider titled from a string resource.
            SectionDivider(0, impl, null, Res.string(impl, 2131820894))
            var matches: Number? = stats.matchesPlayed
            var redCards: Int? = stats.redCards
            var yellowCards: Int? = stats.yellowCards
            val assists: Int? = stats.assists
            val minutesPlayed: Int? = stats.minutesPlayed
            val starts: Int? = stats.starts
            // Zero or negative counts are treated as missing, which hides their rows.
            if (matches == null || matches.toInt() <= 0) {
                matches = null
            }
            if (matches == null) {
                impl.startReplaceGroup(1767906017)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1767906018)
                val count = matches.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131821592), count.toString())
                // The second row shows matches minus starts, with missing starts counted as zero.
                // Example: 20 matches and 14 starts give 6.
                StatRow(0, impl, null, Res.string(impl, 2131821593),
                    (count - (if (starts != null) starts.toInt() else 0)).toString())
                impl.end(false)
            }
            val minutes: Number?
            if (minutesPlayed != null && minutesPlayed.toInt() > 0) {
                minutes = minutesPlayed
            } else {
                minutes = null
            }
            if (minutes == null) {
                impl.startReplaceGroup(1768216978)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1768216979)
                val count = minutes.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131821601), count.toString())
                impl.end(false)
            }
            // The starts row is always shown as starts over team matches, with missing values as
            // 0, so an empty season reads 0/0.
            val startsLabel = Res.string(impl, 2131821962)
            val startCount = if (starts != null) starts.toInt() else 0
            val teamMatches = stats.teamMatches
            // Example: 14 starts in 34 team matches give "14/34".
            StatRow(0, impl, null, startsLabel, startCount.toString() + "/" + (if (teamMatches != null) teamMatches.toInt() else 0))
            SectionDivider(0, impl, null, Res.string(impl, 2131821697))
            var goals: Number? = stats.goals
            if (goals == null || goals.toInt() <= 0) {
                goals = null
            }
            if (goals == null) {
                impl.startReplaceGroup(1768607082)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1768607083)
                val count = goals.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131820909), count.toString())
                // Integer division of minutes by goals, so fractions are dropped; missing minutes
                // give 0. Example: 900 minutes and 4 goals give 225.
                StatRow(0, impl, null, Res.string(impl, 2131821602),
                    ((if (minutesPlayed != null) minutesPlayed.toInt() else 0) / count).toString())
                impl.end(false)
            }
            // Assists appear only when positive and are shown as plain text.
            if ((if (assists != null && assists.toInt() > 0) assists else null) == null) {
                impl.startReplaceGroup(1768904372)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1768904373)
                StatRow(0, impl, null, Res.string(impl, 2131820626), assists.toString())
                impl.end(false)
            }
            var shots: Number? = stats.shots
            if (shots == null || shots.toInt() <= 0) {
                shots = null
            }
            if (shots == null) {
                impl.startReplaceGroup(1769073012)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1769073013)
                val count = shots.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131820925), count.toString())
                impl.end(false)
            }
            var shotsOnTarget: Number? = stats.shotsOnTarget
            if (shotsOnTarget == null || shotsOnTarget.toInt() <= 0) {
                shotsOnTarget = null
            }
            if (shotsOnTarget == null) {
                impl.startReplaceGroup(1769243667)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1769243668)
                val count = shotsOnTarget.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131821741), count.toString())
                impl.end(false)
            }
            var keyPasses: Number? = stats.keyPasses
            if (keyPasses == null || keyPasses.toInt() <= 0) {
                keyPasses = null
            }
            if (keyPasses == null) {
                impl.startReplaceGroup(1769414353)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1769414354)
                val count = keyPasses.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131821901), count.toString())
                impl.end(false)
            }
            var chancesCreated: Number? = stats.chancesCreated
            if (chancesCreated == null || chancesCreated.toInt() <= 0) {
                chancesCreated = null
            }
            if (chancesCreated == null) {
                impl.startReplaceGroup(1769587984)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1769587985)
                val count = chancesCreated.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131821899), count.toString())
                impl.end(false)
            }
            var passes: Number? = stats.passes
            if (passes == null || passes.toInt() <= 0) {
                passes = null
            }
            if (passes == null) {
                impl.startReplaceGroup(1769757027)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1769757028)
                val count = passes.toInt()
                val passesLabel = Res.string(impl, 2131821968)
                val accuratePasses = stats.accuratePasses
                // The passing percentage is accurate passes over passes times 100, rounded, with a
                // percent sign. Example: 412 of 500 give 82.4, shown as 82 percent.
                StatRow(0, impl, null, passesLabel, Helpers.suffix(Rounding.round((if (accuratePasses != null) accuratePasses.toInt() else 0).toFloat() / count * 100.0f), "%"))
                impl.end(false)
            }
            var crosses: Number? = stats.crosses
            if (crosses == null || crosses.toInt() <= 0) {
                crosses = null
            }
            if (crosses == null) {
                impl.startReplaceGroup(1770004314)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1770004315)
                val count = crosses.toInt()
                val crossesLabel = Res.string(impl, 2131821967)
                val accurateCrosses = stats.accurateCrosses
                StatRow(0, impl, null, crossesLabel,
                    Helpers.suffix(Rounding.round((if (accurateCrosses != null) accurateCrosses.toInt() else 0).toFloat() / count * 100.0f), "%"))
                impl.end(false)
            }
            var longBalls: Number? = stats.longBalls
            if (longBalls == null || longBalls.toInt() <= 0) {
                longBalls = null
            }
            if (longBalls == null) {
                impl.startReplaceGroup(1770257057)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1770257058)
                val count = longBalls.toInt()
                val longBallsLabel = Res.string(impl, 2131821964)
                val accurateLongBalls = stats.accurateLongBalls
                StatRow(0, impl, null, longBallsLabel, Helpers.suffix(Rounding.round((if (accurateLongBalls != null) accurateLongBalls.toInt() else 0).toFloat() / count * 100.0f), "%"))
                impl.end(false)
            }
            var blocks: Number? = stats.blocks
            if (blocks == null || blocks.toInt() <= 0) {
                blocks = null
            }
            if (blocks == null) {
                impl.startReplaceGroup(1770507537)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1770507538)
                val count = blocks.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131820679), count.toString())
                impl.end(false)
            }
            var clearances: Number? = stats.clearances
            if (clearances == null || clearances.toInt() <= 0) {
                clearances = null
            }
            if (clearances == null) {
                impl.startReplaceGroup(1770678068)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1770678069)
                val count = clearances.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131820731), count.toString())
                impl.end(false)
            }
            var interceptions: Number? = stats.interceptions
            if (interceptions == null || interceptions.toInt() <= 0) {
                interceptions = null
            }
            if (interceptions == null) {
                impl.startReplaceGroup(1770842616)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1770842617)
                val count = interceptions.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131821700), count.toString())
                impl.end(false)
            }
            var recoveries: Number? = stats.recoveries
            if (recoveries == null || recoveries.toInt() <= 0) {
                recoveries = null
            }
            if (recoveries == null) {
                impl.startReplaceGroup(1771010512)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1771010513)
                val count = recoveries.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131821734), count.toString())
                impl.end(false)
            }
            var duels: Number? = stats.duels
            if (duels == null || duels.toInt() <= 0) {
                duels = null
            }
            if (duels == null) {
                impl.startReplaceGroup(1771180609)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1771180610)
                val count = duels.toInt()
                val duelsLabel = Res.string(impl, 2131821969)
                val duelsWon = stats.duelsWon
                StatRow(0, impl, null, duelsLabel,
                    Helpers.suffix(Rounding.round((if (duelsWon != null) duelsWon.toInt() else 0).toFloat() / count * 100.0f), "%"))
                impl.end(false)
            }
            var fouls: Number? = stats.fouls
            if (fouls == null || fouls.toInt() <= 0) {
                fouls = null
            }
            if (fouls == null) {
                impl.startReplaceGroup(1771430035)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1771430036)
                val count = fouls.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131820950), count.toString())
                impl.end(false)
            }
            var foulsDrawn: Number? = stats.foulsDrawn
            if (foulsDrawn == null || foulsDrawn.toInt() <= 0) {
                foulsDrawn = null
            }
            if (foulsDrawn == null) {
                impl.startReplaceGroup(1771595575)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1771595576)
                val count = foulsDrawn.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131821731), count.toString())
                impl.end(false)
            }
            var offsides: Number? = stats.offsides
            if (offsides == null || offsides.toInt() <= 0) {
                offsides = null
            }
            if (offsides == null) {
                impl.startReplaceGroup(1771760340)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1771760341)
                val count = offsides.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131820686), count.toString())
                impl.end(false)
            }
            var tackles: Number? = stats.tackles
            if (tackles == null || tackles.toInt() <= 0) {
                tackles = null
            }
            if (tackles == null) {
                impl.startReplaceGroup(1771931057)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1771931058)
                val count = tackles.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131821733), count.toString())
                impl.end(false)
            }
            var dribbles: Number? = stats.dribbles
            if (dribbles == null || dribbles.toInt() <= 0) {
                dribbles = null
            }
            if (dribbles == null) {
                impl.startReplaceGroup(1772104657)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1772104658)
                val count = dribbles.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131821735), count.toString())
                impl.end(false)
            }
            var saves: Number? = stats.saves
            if (saves == null || saves.toInt() <= 0) {
                saves = null
            }
            if (saves == null) {
                impl.startReplaceGroup(1772274165)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1772274166)
                val count = saves.toInt()
                StatRow(0, impl, null, Res.string(impl, 2131821897), count.toString())
                impl.end(false)
            }
            // The cards block appears only when yellow or red cards are positive; otherwise an
            // empty group with its own key keeps the slots stable.
            if ((if (yellowCards != null && yellowCards.toInt() > 0) yellowCards else null) == null &&
                (if (redCards != null && redCards.toInt() > 0) redCards else null) == null
            ) {
                impl.startReplaceGroup(1772944727)
                impl.end(false)
            } else {
                impl.startReplaceGroup(1772525731)
                SectionDivider(0, impl, null, Res.string(impl, 2131820766))
                // Within the block each card type is still shown only when positive.
                if (yellowCards == null || yellowCards.toInt() <= 0) {
                    yellowCards = null
                }
                if (yellowCards == null) {
                    impl.startReplaceGroup(1772628650)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(1772628651)
                    val count = yellowCards.toInt()
                    StatRow(0, impl, null, Res.string(impl, 2131822142), count.toString())
                    impl.end(false)
                }
                if (redCards == null || redCards.toInt() <= 0) {
                    redCards = null
                }
                if (redCards == null) {
                    impl.startReplaceGroup(1772805133)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(1772805134)
                    val count = redCards.toInt()
                    StatRow(0, impl, null, Res.string(impl, 2131821814), count.toString())
                    impl.end(false)
                }
                impl.end(false)
            }
            impl.end(false)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = StatsRestart(selection, stats, modifier, onSeasonSelected, changed)
        }
    }

    /**
     * Emits a card whose content lambda renders a transfer state. When defaults are resolved the
     * colour is replaced by the theme's outline colour, and the restart block keeps that resolved
     * colour.
     */
    @JvmStatic
    fun TransferCard(
        repository: Repository, state: LoadState, modifier: Modifier, colorArg: Long, onTransferClick: Function1<Any?, Any?>, onTeamClick: Function1<Any?, Any?>,
        onOpenSource: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int
    ) {
        var color = colorArg
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1643950532)
        // 0x400 marks the colour's slot as settled, so the colour never triggers recomposition by
        // itself.
        val dirty = changed or (if (impl.changed(repository)) 4 else 2) or (if (impl.changed(state)) 32 else 16) or 0x400 or (if (impl.changedInstance(onTransferClick)) 16384 else 8192) or
            (if (impl.changedInstance(onTeamClick)) 131072 else 65536) or (if (impl.changedInstance(onOpenSource)) 1048576 else 524288)
        if (impl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            impl.startDefaults()
            // On recomposition with valid defaults the caller's colour is kept.
            if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                impl.skipToGroupEnd()
            } else {
                // Otherwise the colour argument is always replaced by the outline colour.
                color = Theme.colors(impl).outline
            }
            impl.endDefaults()
            // The card's background comes from the theme; the content lambda captures the state,
            // repository, colour and callbacks.
            Arrangements.card(
                modifier, null, CardColors.of(Theme.colors(impl).background, 0L, impl, 24576, 14), null, null,
                ComposeUtil.lambda(1766240394, true, TransferCardBody(state, repository, color, onTransferClick, onTeamClick, onOpenSource), impl), impl, 196614, 26
            )
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = CardRestart(repository, state, modifier, color, onTransferClick, onTeamClick, onOpenSource, changed)
        }
    }

    /**
     * Emits one transfer: a clickable block with header, player, teams, chips and description,
     * then a divider, then the source row when a source link exists.
     */
    @JvmStatic
    fun TransferItem(
        repository: Repository, transfer: Transfer, color: Long, modifier: Modifier, onTransferClick: Function1<Any?, Any?>, onTeamClick: Function1<Any?, Any?>,
        onOpenSource: Function1<Any?, Any?>, composer: Composer, changed: Int
    ) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1332860024)
        val dirty = changed or (if (impl.changed(repository)) 4 else 2) or (if (impl.changed(transfer)) 32 else 16) or (if (impl.changedLong(color)) 256 else 128) or
            (if (impl.changedInstance(onTransferClick)) 16384 else 8192) or (if (impl.changedInstance(onTeamClick)) 131072 else 65536) or
            (if (impl.changedInstance(onOpenSource)) 1048576 else 524288)
        // 599186 marks all seven slots as unchanged, including modifier bits the caller must
        // supply.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
            val top = Arrangements.Top
            val columnPolicy = ColumnLayouts.policy(top, Alignments.Start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, modifier)
            impl.startReusableNode()
            val inserting = impl.inserting
            val factory = LayoutNode.R
            if (inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeOps.SetMeasurePolicy
            ComposeSupport.set(impl, columnPolicy, setPolicy)
            val setLocals = NodeOps.SetLocalMap
            ComposeSupport.set(impl, locals, setLocals)
            val boxedHash: Int = keyHash
            val setKeyHash = NodeOps.SetKeyHash
            ComposeSupport.set(impl, boxedHash, setKeyHash)
            ComposeSupport.applyKeyHash(impl)
            val setModifier = NodeOps.SetModifier
            ComposeSupport.set(impl, materialized, setModifier)
            val base = ModifierRoot.INSTANCE
            val fullWidth = androidx.compose.foundation.layout.b.e(base, 1.0f)
            // The click action is rebuilt when the transfer callback's slot reports a change
            // (16384) or the transfer itself changes.
            val clickChanged = ((dirty and 0xe000) == 16384) or impl.changed(transfer)
            var clickValue = impl.rememberedValue()
            val empty = ComposerConstants.Empty
            if (clickChanged || clickValue == empty) {
                clickValue = TransferClickAction(onTransferClick, transfer, 2.toByte())
                impl.updateRememberedValue(clickValue)
            }
            // The click wrapper gets the full-width modifier and the remembered action, and 16
            // vertical padding is added around it.
            val clickable = ModifierUtil.paddingSymmetric(androidx.compose.foundation.b.c(fullWidth, false, null, clickValue as Function0<*>, 15), 0.0f, 16.0f, 1)
            val innerPolicy = ColumnLayouts.policy(top, Alignments.CenterHorizontally, impl, 48)
            val innerHash = impl.compoundKeyHash.hashCode()
            val innerLocals = impl.currentLocalMap()
            val innerMaterialized = ComposeUtil.materialize(impl, clickable)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, innerPolicy, setPolicy)
            ComposeSupport.set(impl, innerLocals, setLocals)
            Helpers.setKeyHash(innerHash, impl, setKeyHash, impl)
            ComposeSupport.set(impl, innerMaterialized, setModifier)
            // The flag value 3072 marks the header's modifier slot, so only status, type and hot
            // are compared there.
            TransferHeader(transfer.status, transfer.type, transfer.hot, ModifierUtil.paddingSymmetric(androidx.compose.foundation.layout.b.e(base, 1.0f), 16.0f, 0.0f, 2), impl, 3072)
            val playerId = transfer.playerId
            val repositoryBits = dirty and 0xe
            // Player state is observed through the repository, passing the repository's slot bits.
            val playerState = ComposeSupport.observePlayer(repository, playerId, impl, repositoryBits)
            val swapped = transfer.swappedPlayer
            val swappedState: LoadState?
            if (swapped == null) {
                impl.startReplaceGroup(-1598037720)
                impl.end(false)
                swappedState = null
            } else {
                impl.startReplaceGroup(-1598037719)
                // A swapped player's state is observed only when a swapped player exists.
                swappedState = ComposeSupport.observePlayer(repository, swapped.value, impl, repositoryBits).value as LoadState
                impl.end(false)
            }
            // Without a swap, a loaded state with null data stands in as the profile state, so
            // chips are still drawn for the fee or contract.
            val profileState = swappedState ?: LoadDone(null)
            val value = playerState.value as LoadState
            val headerModifier = ModifierUtil.padding(base, 16.0f, 32.0f, 16.0f, 4.0f)
            PlayerHeaders.header(
                value, headerModifier,
                Formats.tinted(TextStyleSpec.copy(TextStyles.display, 0L, 0L, null, null, 0L, null, null, 3, 0L, null, null, 0, 16744447), color, impl, 107),
                true, null, impl, 3072, 16
            )
            // Colour moves from bits 7 to 9 to 10 to 12 and onTeamClick stays at 16 to 18,
            // matching TransferTeams' slots; 0x6000 marks its modifier slot.
            TransferTeams(
                repository, transfer.fromTeam, transfer.toTeamId, color, ModifierUtil.paddingSymmetric(base, 16.0f, 0.0f, 2), onTeamClick, impl,
                repositoryBits or 0x6000 or ((dirty shl 3) and 0x1c00) or (dirty and 0x70000)
            )
            // A failed swap load hides the chips and their placeholder entirely.
            if (profileState !is LoadFailed) {
                impl.startReplaceGroup(-1597242879)
                impl.startReplaceGroup(918308024)
                val loaded = profileState is LoadDone
                if (loaded) {
                    // Null profile data is allowed here; it comes from the no-swap case.
                    val profile = (profileState as LoadDone).data as PlayerProfile?
                    if (transfer.fee == null && profile == null && transfer.contractMonths == null) {
                        impl.startReplaceGroup(1916539164)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1916207619)
                        val fee = transfer.fee
                        val feeExact = transfer.feeExact
                        // A missing fee exactness is treated as inexact; 24576 marks the chips'
                        // modifier slot.
                        TransferChips(
                            fee, if (feeExact != null) feeExact else false, profile, transfer.contractMonths,
                            ModifierUtil.paddingSymmetric(ModifierUtil.paddingEdges(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), 16.0f, 0.0f, 2), impl, 24576
                        )
                        impl.end(false)
                    }
                }
                impl.end(false)
                // Pending swap data shows the shimmering chips instead.
                if (!loaded) {
                    PlaceholderChips(color, ModifierUtil.paddingSymmetric(ModifierUtil.paddingEdges(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), 16.0f, 0.0f, 2), impl, ((dirty shr 6) and 0xe) or 0x30)
                }
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1596543271)
                impl.end(false)
            }
            val colors = Theme.colors(impl)
            val description = transfer.description
            if (description == null) {
                impl.startReplaceGroup(-1596486387)
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1596486386)
                val body = TextStyles.body
                val quoteModifier = ModifierUtil.paddingSymmetric(ModifierUtil.paddingEdges(base, 0.0f, 24.0f, 0.0f, 0.0f, 13), 16.0f, 0.0f, 2)
                // The quote decoration is rebuilt when the theme colours change by identity.
                val colorsChanged = impl.changedInstance(colors)
                var quoteValue = impl.rememberedValue()
                if (colorsChanged || quoteValue == empty) {
                    // QuoteDecoration draws over the description, which is indented by 16 at the
                    // start.
                    quoteValue = QuoteDecoration(colors, 1.toByte())
                    impl.updateRememberedValue(quoteValue)
                }
                TextUi.text(
                    description, ModifierUtil.paddingEdges(ModifierUtil.drawOver(quoteModifier, quoteValue as Function1<*, *>), 16.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, body, impl, 0, 0, 131068
                )
                impl.end(false)
            }
            impl.end(true)
            // The divider spans the width in the outline colour and separates the body from the
            // source row.
            MiscUi.divider(androidx.compose.foundation.layout.b.e(base, 1.0f), 0.0f, Theme.colors(impl).outline, impl, 54, 0)
            val sourceUrl = transfer.sourceUrl
            if (sourceUrl == null) {
                impl.startReplaceGroup(309896135)
                impl.end(false)
            } else {
                impl.startReplaceGroup(309896136)
                val publishedAt = transfer.publishedAt
                val sourceModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(base, 1.0f), 32.0f,
                    0.0f, 2)
                // The source click is rebuilt when the source callback's slot reports a change
                // (1048576) or the URL changes.
                val sourceChanged = ((dirty and 0x380000) == 1048576) or impl.changed(sourceUrl)
                var sourceValue = impl.rememberedValue()
                if (sourceChanged || sourceValue == empty) {
                    sourceValue = SourceClickAction(onOpenSource, sourceUrl, 2.toByte())
                    impl.updateRememberedValue(sourceValue)
                }
                // The source row is given a clickable, padded modifier and no flags, so it
                // compares all its arguments.
                ArticleSourceRow(sourceUrl, publishedAt, ModifierUtil.paddingXY(androidx.compose.foundation.b.c(sourceModifier, false, null, sourceValue as Function0<*>, 15), 16.0f, 8.0f), impl,
                    0)
                impl.end(false)
            }
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = CardRestart(repository, transfer, color, modifier, onTransferClick, onTeamClick, onOpenSource, changed)
        }
    }

    /**
     * Emits the shimmering version of TransferItem with the same layout: header, player header,
     * teams and chips inside a padded column, then a divider and a footer row.
     */
    @JvmStatic
    fun PlaceholderTransfer(color: Long, modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-458359176)
        val dirty = changed or (if (impl.changedLong(color)) 4 else 2)
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val top = Arrangements.Top
            val columnPolicy = ColumnLayouts.policy(top, Alignments.Start, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, modifier)
            impl.startReusableNode()
            val inserting = impl.inserting
            val factory = LayoutNode.R
            if (inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeOps.SetMeasurePolicy
            ComposeSupport.set(impl, columnPolicy, setPolicy)
            val setLocals = NodeOps.SetLocalMap
            ComposeSupport.set(impl, locals, setLocals)
            val boxedHash: Int = keyHash
            val setKeyHash = NodeOps.SetKeyHash
            ComposeSupport.set(impl, boxedHash, setKeyHash)
            ComposeSupport.applyKeyHash(impl)
            val setModifier = NodeOps.SetModifier
            ComposeSupport.set(impl, materialized, setModifier)
            val base = ModifierRoot.INSTANCE
            val innerModifier = ModifierUtil.paddingSymmetric(androidx.compose.foundation.layout.b.e(base, 1.0f), 0.0f, 16.0f, 1)
            val innerPolicy = ColumnLayouts.policy(top, Alignments.CenterHorizontally, impl, 48)
            val innerHash = impl.compoundKeyHash.hashCode()
            val innerLocals = impl.currentLocalMap()
            val innerMaterialized = ComposeUtil.materialize(impl, innerModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, innerPolicy, setPolicy)
            ComposeSupport.set(impl, innerLocals, setLocals)
            Helpers.setKeyHash(innerHash, impl, setKeyHash, impl)
            ComposeSupport.set(impl, innerMaterialized, setModifier)
            val colorBits = dirty and 0xe
            // The colour's own slot bits pass through to every shimmering child.
            PlaceholderHeader(color, impl, colorBits)
            val pending = LoadPending(null)
            val headerModifier = ModifierUtil.padding(base, 16.0f, 32.0f, 16.0f, 4.0f)
            // The player header receives a pending state and a no-op action.
            PlayerHeaders.header(pending, headerModifier, Formats.tinted(TextStyles.display, color, impl, 107), true, NoOpAction.INSTANCE, impl, 27648, 0)
            val teamsModifier = ModifierUtil.paddingSymmetric(base, 16.0f, 0.0f, 2)
            // 0x30 marks each child's modifier slot as settled.
            val rowFlags = colorBits or 0x30
            PlaceholderTeams(color, teamsModifier, impl, rowFlags)
            PlaceholderChips(color, ModifierUtil.paddingSymmetric(ModifierUtil.paddingEdges(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), 16.0f, 0.0f, 2), impl, rowFlags)
            impl.end(true)
            // The divider gets colour 0L and the mask 4, the last value in the call.
            MiscUi.divider(androidx.compose.foundation.layout.b.e(base, 1.0f), 0.5f, 0L, impl, 54, 4)
            PlaceholderFooterRow(color, androidx.compose.foundation.layout.b.e(base, 1.0f), impl, rowFlags)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = PlaceholderCardRestart(color, modifier, changed, 1.toByte())
        }
    }

    /**
     * Emits a from-team chip, a chevron and a to-team chip, each team observed through the
     * repository. The from side appears only when a from team exists.
     */
    @JvmStatic
    fun TransferTeams(repository: Repository, fromTeam: TeamRef?, toTeamId: Long, color: Long, modifier: Modifier, onTeamClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(599949279)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (impl.changed(repository)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(fromTeam)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedLong(toTeamId)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedLong(color)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (impl.changedInstance(onTeamClick)) 131072 else 65536)
        }
        // The body is skipped only when all six slots are known unchanged.
        if (impl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val centerVertically = Alignments.CenterVertically
            val rowPolicy = RowLayouts.policy(Arrangements.Start, centerVertically, impl, 48)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, modifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, rowPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            val empty = ComposerConstants.Empty
            val noChange: Int
            // The from part sits in its own group, so a transfer without a from team keeps the
            // same slots for the to chip.
            if (fromTeam != null) {
                impl.startReplaceGroup(828183934)
                // dirty and 0x7e passes both the repository's and the from team's slot bits to the
                // observer.
                val fromState = Formats.observeTeam(repository, fromTeam.id, impl, dirty and 0x7e)
                val value = fromState.value as LoadState
                // Each click forwarder is rebuilt only when onTeamClick's slot reports a change
                // (131072).
                val clickChanged = if ((dirty and 0x70000) == 131072) 1 else 0
                var clickValue = impl.rememberedValue()
                if (clickChanged != 0 || clickValue == empty) {
                    clickValue = TeamClickForward(onTeamClick, 17.toByte())
                    impl.updateRememberedValue(clickValue)
                }
                val onFromClick = clickValue as Function1<Any?, Any?>
                noChange = 0
                TeamChip(value, null, color, onFromClick, impl, (dirty shr 3) and 0x380)
                val arrow = ChevronIcon.chevronRight()
                val arrowModifier = androidx.compose.foundation.layout.b.o(ModifierUtil.paddingAll(ModifierRoot.INSTANCE, 4.0f), 16.0f)
                val arrowColor: Long
                // The chevron uses the normal text colour once the from team is loaded and the
                // shimmer colour before that.
                if (fromState.value as LoadState is LoadDone) {
                    impl.startReplaceGroup(1412201420)
                    arrowColor = Theme.colors(impl).onSurface
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(1412201907)
                    impl.end(false)
                    arrowColor = color
                }
                IconUi.icon(arrow, null, arrowModifier, arrowColor, impl, 432, 0)
                impl.end(false)
            } else {
                noChange = 0
                impl.startReplaceGroup(828615423)
                impl.end(false)
            }
            val shifted = dirty shr 3
            // The to team's observer gets the repository's bits and the to-team id's bits moved
            // down into the second slot.
            val toValue = Formats.observeTeam(repository, toTeamId, impl, (dirty and 0xe) or (shifted and 0x70)).value as LoadState
            val clickChanged = if ((dirty and 0x70000) == 131072) 1 else noChange
            var clickValue = impl.rememberedValue()
            if (clickChanged != 0 || clickValue == empty) {
                clickValue = TeamClickForward(onTeamClick, 18.toByte())
                impl.updateRememberedValue(clickValue)
            }
            // The to chip uses its own forwarder, tag 18, so each chip keeps a separate remembered
            // slot.
            TeamChip(toValue, null, color, clickValue as Function1<Any?, Any?>, impl, shifted and 0x380)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = TeamsRowRestart(repository, fromTeam, toTeamId, color, modifier, onTeamClick, changed)
        }
    }

    /**
     * Emits the shimmering version of TransferTeams: two pending chips with a chevron between
     * them, all in the given colour and without click handling.
     */
    @JvmStatic
    fun PlaceholderTeams(color: Long, modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-748493846)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (impl.changedLong(color)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
        }
        if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val centerVertically = Alignments.CenterVertically
            val rowPolicy = RowLayouts.policy(Arrangements.Start, centerVertically, impl, 48)
            val keyHash = impl.compoundKeyHash.hashCode()
            val locals = impl.currentLocalMap()
            val materialized = ComposeUtil.materialize(impl, modifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(LayoutNode.R)
            } else {
                impl.useNode()
            }
            ComposeSupport.set(impl, rowPolicy, NodeOps.SetMeasurePolicy)
            ComposeSupport.set(impl, locals, NodeOps.SetLocalMap)
            ComposeSupport.set(impl, keyHash, NodeOps.SetKeyHash)
            ComposeSupport.applyKeyHash(impl)
            ComposeSupport.set(impl, materialized, NodeOps.SetModifier)
            val pending = LoadPending(null)
            // The colour's slot moves to 7 to 9, the chip's colour slot; 0xc00 marks the click
            // slot as settled.
            val chipFlags = ((dirty shl 6) and 0x380) or 0xc00
            val noOp = NoOpAction.INSTANCE
            // Both chips get a pending state with no data and the no-op action, so neither reacts
            // to taps.
            TeamChip(pending, null, color, noOp, impl, chipFlags)
            IconUi.icon(
                ChevronIcon.chevronRight(), null, androidx.compose.foundation.layout.b.o(ModifierUtil.paddingAll(ModifierRoot.INSTANCE, 4.0f), 16.0f), color, impl,
                ((dirty shl 9) and 0x1c00) or 0x1b0, 0
            )
            TeamChip(LoadPending(null), null, color, noOp, impl, chipFlags)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ColorRowRestart(color, modifier, changed, 0.toByte())
        }
    }
}
