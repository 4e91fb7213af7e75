package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PowerManager;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter;

import java.net.ProtocolException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.reflect.KTypeProjection;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializationException;

/**
 * All members are static; being abstract, the class cannot be instantiated with new.
 */
public abstract class AppUtils {
    /**
     * Cached result of isPerfLogcatEnabled: null until a lookup succeeds, after which the manifest
     * is not read again. A failed lookup leaves it null, so the next call tries again.
     */
    public static Boolean logcatEnabled;

    /**
     * Decodes eight bytes starting at offset as a little-endian 64-bit value, the byte at offset
     * being least significant. Each byte is masked with 0xffL before shifting so its sign bit is
     * not extended into higher bits. Example: bytes 01 00 00 00 00 00 00 80 give
     * 0x8000000000000001. There is no bounds check, so offset + 7 must lie inside the array or an
     * ArrayIndexOutOfBoundsException follows.
     */
    public static long readFixed64(byte[] bytes, int offset) {
        long low = bytes[offset] & 0xffL | (bytes[offset + 1] & 0xffL) << 8 | (bytes[offset + 2] & 0xffL) << 16
                | (bytes[offset + 3] & 0xffL) << 24 | (bytes[offset + 4] & 0xffL) << 32
                | (bytes[offset + 5] & 0xffL) << 40 | (bytes[offset + 6] & 0xffL) << 48;
        // The top byte is shifted by 56 on its own and OR-ed with the lower seven; its high bit
        // becomes the sign bit of the result.
        return (bytes[offset + 7] & 0xffL) << 56 | low;
    }

    /**
     * Reads one base-128 varint into state.value and returns the position just after it. A first
     * byte with its high bit clear (non-negative as a Java byte) is the whole value and is handled
     * inline; longer encodings go to readVarint32Tail with the first byte already consumed.
     */
    public static int readVarint32Into(byte[] bytes, int offset, ParseState state) {
        int nextPos = offset + 1;
        byte b0 = bytes[offset];
        if (b0 >= 0) {
            state.value = b0;
            return nextPos;
        }
        return readVarint32Tail(b0, nextPos, state, bytes);
    }

    /**
     * Reads a varint of up to 64 bits into state.longValue and returns the position after its last
     * byte. Example: bytes AC 02 give a negative first byte, then value = 0x2C | (0x02 << 7) =
     * 300, and the result is offset + 2.
     */
    public static int readVarint64Into(byte[] bytes, int offset, ParseState state) {
        int nextPos = offset + 1;
        // bytes[offset] is sign-extended into the long, so a byte with its continuation bit set is
        // negative and fails the value >= 0 test; the & 0x7fL below strips the extended bits.
        long value = bytes[offset];
        if (value >= 0) {
            state.longValue = value;
            return nextPos;
        }
        int nextPos2 = offset + 2;
        byte b = bytes[nextPos];
        // The second byte is folded in unconditionally; the loop then continues only while the
        // byte just read still has its continuation bit set.
        value = (value & 0x7fL) | ((long) (b & 0x7f) << 7);
        int shift = 7;
        // shift starts at 7 and is raised before use, so the third byte lands at bit 14, the
        // fourth at bit 21, and so on. There is no byte-count limit: the loop stops only at a byte
        // with its high bit clear, or throws at the end of the array.
        while (b < 0) {
            b = bytes[nextPos2];
            value |= ((long) (b & 0x7f)) << (shift += 7);
            nextPos2++;
        }
        state.longValue = value;
        return nextPos2;
    }

    /**
     * Chooses one element serializer for a runtime collection. Null elements are dropped,
     * serializerFor picks a serializer for each remaining element, and duplicates are collapsed by
     * descriptor serial name. Zero distinct serializers (empty or all-null input) gives the String
     * serializer, exactly one is used as it is, and more than one throws IllegalStateException
     * listing their serial names. If the chosen serializer is not nullable but the original input
     * holds a null, it is wrapped with ComposeUtils5.nullable.
     */
    public static final KSerializer collectionSerializer(Collection collection, SerializersModule module) {
        Iterable iterable = (Iterable) collection;
        List nonNullItems = CollectionsKt.filterNotNull(iterable);
        // The capacity comes from CollectionsHelper.sizeOrDefault with 10 as its fallback
        // argument; it only sizes the list.
        ArrayList serializers = new ArrayList<>(CollectionsHelper.sizeOrDefault(nonNullItems, 10));
        for (Object item : nonNullItems) {
            serializers.add(serializerFor(item, module));
        }
        // HashSet.add returns false for a serial name already seen, so distinct keeps the first
        // serializer for each name in iteration order. Elements whose serializers carry two
        // different serial names leave two entries and lead to the exception below.
        HashSet existing = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        for (Object instance : serializers) {
            if (existing.add(((KSerializer) instance).getDescriptor().getSerialName())) {
                distinct.add(instance);
            }
        }
        if (distinct.size() > 1) {
            StringBuilder sb = new StringBuilder("Serializing collections of different element types is not yet supported. Selected serializers: ");
            ArrayList serialNames = new ArrayList<>(CollectionsHelper.sizeOrDefault(distinct, 10));
            for (KSerializer serializer : (ArrayList<KSerializer>) distinct) {
                serialNames.add(serializer.getDescriptor().getSerialName());
            }
            String msg = sb.append(serialNames).toString();
            throw new IllegalStateException(msg.toString());
        }
        KSerializer selected = (KSerializer) (distinct.size() == 1 ? distinct.get(0) : null);
        if (selected == null) {
            ComposeUtils5.stringSerializer(StringCompanion.INSTANCE);
            selected = StringSerializer.INSTANCE;
        }
        // The null scan walks the unfiltered iterable, because nonNullItems no longer holds nulls.
        // It is skipped when the serializer already accepts null or the collection is empty.
        // Example: [null, "x"] selects a serializer from "x" alone and, finding the null, returns
        // its nullable form.
        if (!selected.getDescriptor().isNullable() && (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty())) {
            for (Object item : iterable) {
                if (item == null) {
                    return ComposeUtils5.nullable(selected);
                }
            }
        }
        return selected;
    }

    /**
     * Builds a MatchSummary from the header's kickoff time and status plus the referee name,
     * managers and forms of details. The two average lists go through ModifierUtils.copyToList
     * when non-null and stay null otherwise.
     */
    public static final MatchSummary toMatchSummary(MatchDetails details) {
        MatchHeader header;
        List averageSquadHeight;
        List averageSquadAge;
        return new MatchSummary((header = details.header).kickoffAt, header.status, details.mainRefereeName, details.managers,
                (averageSquadHeight = details.averageSquadHeight) != null ? ModifierUtils.copyToList((Iterable) averageSquadHeight) : null,
                (averageSquadAge = details.averageSquadAge) != null ? ModifierUtils.copyToList((Iterable) averageSquadAge) : null,
                details.forms);
    }

    /**
     * Picks a serializer from the runtime shape of value. Checks run in this order: null, List,
     * Object[], Set, Map, then a contextual lookup by the value's class, with fallbackSerializer
     * when the module has none. Lists and Sets wrap the serializer of their elements in
     * SerializerWrapper, with byte 0 for lists and 1 for sets; Maps get a map serializer built
     * from the collection serializers of the key set and of the values. Because List is tested
     * before Set, a collection implementing both takes the list branch.
     */
    public static final KSerializer serializerFor(Object value, SerializersModule module) {
        // A null value has no class to look up, so a nullable String serializer is returned.
        if (value == null) {
            ComposeUtils5.stringSerializer(StringCompanion.INSTANCE);
            return ComposeUtils5.nullable(StringSerializer.INSTANCE);
        }
        if (value instanceof List) {
            KSerializer elementSerializer = collectionSerializer((Collection) value, module);
            return new SerializerWrapper(elementSerializer, (byte) 0);
        }
        // For arrays only the first element is inspected: when it is non-null its own serializer
        // is returned, without a SerializerWrapper; an empty array or a null first element gives a
        // wrapped String serializer.
        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            Object first;
            if (array.length == 0) {
                first = null;
            } else {
                first = array[0];
            }
            if (first != null) {
                return serializerFor(first, module);
            }
            ComposeUtils5.stringSerializer(StringCompanion.INSTANCE);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new SerializerWrapper(stringSerializer, (byte) 0);
        }
        if (value instanceof Set) {
            KSerializer elementSerializer = collectionSerializer((Collection) value, module);
            return new SerializerWrapper(elementSerializer, (byte) 1);
        }
        if (value instanceof Map) {
            Map map = (Map) value;
            return ComposeUtils5.mapSerializer(collectionSerializer((Collection) map.keySet(), module), collectionSerializer(map.values(), module));
        }
        // Any other value is looked up by its runtime class, with DefaultValues.EMPTY as the
        // second argument to getContextual.
        KSerializer serializer = module.getContextual(ClassReferences.of(value.getClass()), DefaultValues.EMPTY);
        if (serializer == null) {
            return ChangedFlagsUtil.fallbackSerializer(ClassReferences.of(value.getClass()));
        }
        return serializer;
    }

    /**
     * Reads a length-delimited block of varints (a packed repeated field). The length prefix at
     * position bounds the block, and each varint inside it is decoded and handed to intList.b.
     * Returns the position just past the block. Example: bytes 03 01 96 01 give length 3, then the
     * values 1 and 150, and the result is position + 4.
     */
    public static int readPackedVarints(byte[] bytes, int position, MessageList intArrayList, ParseState state) {
        ads_mobile_sdk.jb1 intList = (ads_mobile_sdk.jb1) intArrayList;
        int length = bytes.length;
        // The end bound given to readLengthPrefix is the array length, so the declared length is
        // checked against the whole buffer and not against an enclosing message limit.
        int newPosition = readLengthPrefix(position, length, state, bytes);
        int i = state.value;
        int limit = newPosition + i;
        // Single-byte values are decoded inline and longer ones by readVarint32Tail, the same
        // split that readVarint32Into makes.
        while (newPosition < limit) {
            int pos = newPosition;
            int nextPos = pos + 1;
            byte b = bytes[pos];
            if (b >= 0) {
                state.value = b;
                pos = nextPos;
            } else {
                pos = readVarint32Tail(b, nextPos, state, bytes);
            }
            int value = state.value;
            intList.b(value);
            newPosition = pos;
        }
        // A varint that runs past limit leaves newPosition beyond it, which is reported as
        // truncated input; the return 0 after fail is reached only if fail returns instead of
        // throwing.
        if (newPosition != limit) {
            SerializationHelper.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            return 0;
        }
        return newPosition;
    }

    /**
     * Maps a single-bit flag 1, 2, 4 … 512 to its bit index 0 … 9; for example, 64 gives 6. Any
     * other value, including 0 and combinations such as 3, goes to ErrorUtils.throwIllegalArgument
     * with the value in the message, and 0 is returned only if that call returns.
     */
    public static int flagToIndex(int i) {
        switch (i) {
            case 1: return 0;
            case 2: return 1;
            case 4: return 2;
            case 8: return 3;
            case 16: return 4;
            case 32: return 5;
            case 64: return 6;
            case 128: return 7;
            case 256: return 8;
            case 512: return 9;
            default: ErrorUtils.throwIllegalArgument(HashHelper.describeType(i, "type needs to be >= FIRST and <= LAST, type="));
                return 0;
        }
    }

    /**
     * Reads the boolean meta-data key firebase_performance_logcat_enabled from this package's
     * application info, defaulting to false when the key is absent. Flag 128 is
     * PackageManager.GET_META_DATA, without which metaData is not filled in. A
     * NullPointerException is caught for an application with no meta-data bundle. That failure and
     * NameNotFoundException log a debug line and return false without caching.
     */
    public static boolean isPerfLogcatEnabled(Context context) {
        Boolean logcatFlag = logcatEnabled;
        if (logcatFlag != null) {
            return logcatFlag;
        }
        try {
            // The assignment stores the result in logcatEnabled and returns it in one step, so
            // later calls take the cached branch above.
            return logcatEnabled = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
                    .getBoolean("firebase_performance_logcat_enabled", false);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            PerfLog.getInstance().debug("No perf logcat meta data found " + e.getMessage());
            return false;
        }
    }

    /**
     * Reads consecutive entries of a non-packed repeated varint field, handing each value to
     * intList.b. The value at position is read first; then, while newLimit is not reached, the
     * next tag is read, and if it equals tag another value follows. The returned position is the
     * start of the first tag that does not match, not the position after it, so the caller reads
     * that tag again. Example: with tag 8 and bytes 05 08 07 10, the values 5 and 7 are read and
     * the result points at the 10.
     */
    public static int readRepeatedField(int tag, byte[] bytes, int position, int newLimit, MessageList intArrayList, ParseState state) {
        ads_mobile_sdk.jb1 intList = (ads_mobile_sdk.jb1) intArrayList;
        int newPosition = readVarint32Into(bytes, position, state);
        int value = state.value;
        intList.b(value);
        while (newPosition < newLimit) {
            position = newPosition;
            int nextPos = position + 1;
            byte b = bytes[position];
            if (b >= 0) {
                state.value = b;
                position = nextPos;
            } else {
                position = readVarint32Tail(b, nextPos, state, bytes);
            }
            if (tag != state.value) {
                break;
            }
            newPosition = readVarint32Into(bytes, position, state);
            int value2 = state.value;
            intList.b(value2);
        }
        return newPosition;
    }

    /**
     * Parses an HTTP response status line into protocol, numeric code and reason text. Three forms
     * are accepted: "HTTP/1.0 " or "HTTP/1.1 " with the code at index 9, "ICY " treated as
     * HTTP/1.0 with the code at index 4, and "SOURCETABLE " treated as HTTP/1.1 with the code at
     * index 12. The code is exactly three characters; anything after it must start with a space,
     * and the rest becomes the message. Example: "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404 and
     * "Not Found", while "HTTP/1.1 200" gives an empty message.
     */
    public static KeyExtractor parseStatusLine(String statusLine) {
        try {
            HttpProtocol protocol;
            int codeStart;
            if (StringsKt.startsWith(statusLine, "HTTP/1.", false)) {
                codeStart = 9;
                // A length of at least 9 guarantees that charAt(8) and charAt(7) exist; the minor
                // version digit sits at index 7 and the separator space at index 8.
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                // Only the digits 0 and 1 are accepted, so "HTTP/1.2 …" and non-digits reach the
                // exception.
                int statusCode = statusLine.charAt(7) - '0';
                if (statusCode == 0) {
                    protocol = HttpProtocol.HTTP_1_0;
                } else if (statusCode == 1) {
                    protocol = HttpProtocol.HTTP_1_1;
                } else {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
            } else if (StringsKt.startsWith(statusLine, "ICY ", false)) {
                codeStart = 4;
                protocol = HttpProtocol.HTTP_1_0;
            } else if (StringsKt.startsWith(statusLine, "SOURCETABLE ", false)) {
                codeStart = 12;
                protocol = HttpProtocol.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // codeEnd is exclusive, so substring(codeStart, codeEnd) takes three characters; a
            // line that ends right after the code passes this check.
            int codeEnd = codeStart + 3;
            if (statusLine.length() < codeEnd) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // toIntOrNull returns null for text that is not an integer, and that case becomes the
            // same ProtocolException as the other format errors.
            Integer maybeCode = StringsKt.toIntOrNull(statusLine.substring(codeStart, codeEnd));
            if (maybeCode == null) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            int code = maybeCode;
            String message = "";
            if (statusLine.length() > codeEnd) {
                if (statusLine.charAt(codeEnd) != ' ') {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                // messageStart equals codeEnd + 1, skipping the single space already checked.
                int messageStart = codeStart + 4;
                message = statusLine.substring(messageStart);
            }
            return new KeyExtractor(protocol, code, message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a copy of style in which each span and paragraph attribute treated as unset is
     * replaced by a concrete default, with text direction chosen from the layout direction. What
     * counts as unset depends on the field: a null reference, 0 for int-coded settings, 16 for the
     * background colour, NaN for the baseline shift, and zero unit bits for the text-unit longs.
     * Values already set pass through; platformSpan, platformParagraph, lineHeightStyle and
     * platformStyle are copied as they are, even when null.
     */
    public static final TextStyle resolveTextStyle(TextStyle style, LayoutDirection direction) {
        Object defaultStyle = TextStyle.DEFAULT;
        SpanStyle baseSpan = style.spanStyle;
        ForegroundStyle defaultForeground = SpanDefaults.FOREGROUND;
        ForegroundStyle foreground = baseSpan.foreground;
        // The foreground is compared with equals against UnspecifiedForeground.INSTANCE and
        // replaced by SpanDefaults.FOREGROUND when it matches.
        ForegroundStyle textColor = foreground.equals(UnspecifiedForeground.INSTANCE) ? SpanDefaults.FOREGROUND : foreground;
        long fontSize = baseSpan.fontSize;
        TextUnitType[] unitTypes = TextUnits.TYPES;
        // Compose text-unit longs keep their unit type in bits 32–39; when those bits are all zero
        // the value is treated as unset and SpanDefaults.FONT_SIZE is used. The same test is
        // applied to letter spacing and line height below.
        long resolvedFontSize = (fontSize & 0xff00000000L) == 0L ? SpanDefaults.FONT_SIZE : fontSize;
        FontWeight fontWeight = baseSpan.fontWeight;
        FontWeight weight = fontWeight == null ? FontWeight.NORMAL : fontWeight;
        FontStyleSet fontStyle = baseSpan.fontStyle;
        int styleValue = fontStyle != null ? fontStyle.value : 0;
        FontStyleSet resolvedStyle = new FontStyleSet(styleValue);
        FontSynthesisSet fontSynthesis = baseSpan.fontSynthesis;
        // A missing fontSynthesis becomes 65535 and a missing fontStyle becomes 0; both are
        // wrapped in new FontSynthesisSet and FontStyleSet objects even when a value was present.
        int synthesisValue = fontSynthesis != null ? fontSynthesis.value : 65535;
        FontSynthesisSet resolvedSynthesis = new FontSynthesisSet(synthesisValue);
        FontFamilies fontFamily = baseSpan.fontFamily;
        FontFamilies family = fontFamily == null ? FontFamilies.DEFAULT : fontFamily;
        String featureSettings = baseSpan.fontFeatureSettings;
        String settings = featureSettings == null ? "" : featureSettings;
        long letterSpacing = baseSpan.letterSpacing;
        long resolvedLetterSpacing = (letterSpacing & 0xff00000000L) == 0L ? SpanDefaults.LETTER_SPACING : letterSpacing;
        BaselineShift baselineShift = baseSpan.baselineShift;
        float zero = 0.0F;
        float shift;
        if (baselineShift != null) {
            shift = baselineShift.multiplier;
        } else {
            shift = 0.0F;
        }
        // A NaN multiplier is replaced by 0.0, whether it came from a set baseline shift or from
        // the missing case.
        float resolvedShift = !Float.isNaN(shift) ? shift : zero;
        BaselineShift resolvedBaseline = new BaselineShift(resolvedShift);
        TextDecorationSpec transform = baseSpan.textGeometricTransform;
        TextDecorationSpec resolvedTransform = transform == null ? TextDecorationSpec.NONE : transform;
        ShadowSpec localeList = baseSpan.localeList;
        // A null locale list is filled from LocaleProviders.INSTANCE.current(), so the result
        // depends on the current locale at call time.
        if (localeList == null) {
            ShadowSpec emptyLocales = ShadowSpec.EMPTY;
            localeList = LocaleProviders.INSTANCE.current();
        }
        long background = baseSpan.background;
        // Colours are packed longs; 16 is the value this method treats as an unset background and
        // replaces with SpanDefaults.BACKGROUND.
        long resolvedBackground = background == 16L ? SpanDefaults.BACKGROUND : background;
        TextDrawStyle decoration = baseSpan.textDecoration;
        TextDrawStyle resolvedDecoration = decoration == null ? TextDrawStyle.NONE : decoration;
        TextAlignSpec shadow = baseSpan.shadow;
        TextAlignSpec resolvedShadow = shadow == null ? TextAlignSpec.NONE : shadow;
        TextShadowLayer platformSpan = baseSpan.platformStyle;
        ParagraphSpec drawStyle = baseSpan.drawStyle;
        ParagraphSpec resolvedDrawStyle = drawStyle == null ? FillStyle.INSTANCE : drawStyle;
        SpanStyle spanStyle = new SpanStyle(textColor, resolvedFontSize, weight, resolvedStyle, resolvedSynthesis, family, settings,
                resolvedLetterSpacing, resolvedBaseline, resolvedTransform, localeList, resolvedBackground, resolvedDecoration,
                resolvedShadow, platformSpan, resolvedDrawStyle);
        ParagraphStyle baseParagraph = style.paragraphStyle;
        int defaultTextAlign = ParagraphDefaults.TEXT_ALIGN;
        int textAlign = baseParagraph.textAlign;
        int rtlDirection = 5;
        // A textAlign of 0 becomes 5, the same number that rtlDirection starts with.
        if (textAlign == 0) {
            textAlign = 5;
        }
        // textDirection 3 resolves to 4 for Ltr and keeps rtlDirection, 5, for Rtl; textDirection
        // 0 resolves to 1 for Ltr and 2 for Rtl; other values pass through. Example: 0 with Rtl
        // gives 2. A LayoutDirection other than Ltr and Rtl reaches WhenErrors.noBranchMatched,
        // and null is returned if that call returns.
        int textDirection = baseParagraph.textDirection;
        if (textDirection == 3) {
            switch (direction) {
                case Ltr:
                    rtlDirection = 4;
                    break;
                case Rtl:
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return null;
            }
            textDirection = rtlDirection;
        } else if (textDirection == 0) {
            switch (direction) {
                case Ltr:
                    textDirection = 1;
                    break;
                case Rtl:
                    textDirection = 2;
                    break;
                default:
                    WhenErrors.noBranchMatched();
                    return null;
            }
        }
        long lineHeight = baseParagraph.lineHeight;
        long resolvedLineHeight = (lineHeight & 0xff00000000L) == 0L ? ParagraphDefaults.LINE_HEIGHT : lineHeight;
        TextIndentSpec textIndent = baseParagraph.textIndent;
        TextIndentSpec resolvedIndent = textIndent == null ? TextIndentSpec.NONE : textIndent;
        PlatformParagraph platformParagraph = baseParagraph.platformStyle;
        LineHeightStyle lineHeightStyle = baseParagraph.lineHeightStyle;
        int lineBreak = baseParagraph.lineBreak;
        // lineBreak 0 becomes LineBreaks.SIMPLE and hyphens 0 becomes 1; a null textMotion becomes
        // LineBreakSpec.STATIC.
        int resolvedLineBreak = lineBreak == 0 ? LineBreaks.SIMPLE : lineBreak;
        int hyphens = baseParagraph.hyphens;
        int resolvedHyphens = hyphens == 0 ? 1 : hyphens;
        LineBreakSpec textMotion = baseParagraph.textMotion;
        LineBreakSpec resolvedMotion = textMotion == null ? LineBreakSpec.STATIC : textMotion;
        ParagraphStyle paragraphStyle = new ParagraphStyle(textAlign, textDirection, resolvedLineHeight, resolvedIndent,
                platformParagraph, lineHeightStyle, resolvedLineBreak, resolvedHyphens, resolvedMotion);
        PlatformTextStyle platformStyle = style.platformStyle;
        return new TextStyle(spanStyle, paragraphStyle, platformStyle);
    }

    /**
     * Saturating long-to-int conversion: values above Integer.MAX_VALUE become MAX_VALUE and
     * values below Integer.MIN_VALUE become MIN_VALUE. For example, 3_000_000_000L gives
     * 2147483647 and -5L stays -5.
     */
    public static int clampToInt(long value) {
        return value > 2147483647L ? Integer.MAX_VALUE : value < -2147483648L ? Integer.MIN_VALUE : (int) value;
    }

    /**
     * Resolves a serializer for a TypeInfo. For a Kotlin type with type arguments it first asks
     * ChangedFlagsUtil.resolveSerializer; if that gives null, each argument is checked the same
     * way, and those without a serializer are reported in a SerializationException naming the
     * class. In the remaining cases the module's contextual serializer for the class is used,
     * falling back to fallbackSerializer. That result is wrapped as nullable when the Kotlin type
     * is marked nullable.
     */
    public static final KSerializer serializerForProperty(SerializersModule module, TypeInfo typeInfo) {
        ContentSnapshot kotlinType = typeInfo.kotlinType;
        KClass type = typeInfo.type;
        KSerializer serializer;
        if (kotlinType != null) {
            boolean noArguments = kotlinType.getArguments().isEmpty();
            serializer = null;
            // The labelled block lets an exception thrown while inspecting arguments end the
            // argument check through break resolve; the contextual lookup then runs instead of the
            // exception propagating.
            resolve: {
                if (!noArguments) {
                    KSerializer resolved = ChangedFlagsUtil.resolveSerializer(module, kotlinType, false);
                    if (resolved == null) {
                        Iterable arguments = (Iterable) kotlinType.getArguments();
                        ArrayList missingArguments = new ArrayList<>();
                        for (KTypeProjection projection : (Iterable<KTypeProjection>) arguments) {
                            ContentSnapshot argumentType;
                            try {
                                argumentType = projection.b;
                                // argumentType is reset to null when projection.b is null or
                                // resolves to a serializer, so only unresolved argument types
                                // reach missingArguments.
                                if (argumentType == null || ChangedFlagsUtil.resolveSerializer(module, argumentType, false) != null) {
                                    argumentType = null;
                                }
                                if (argumentType == null) {
                                    continue;
                                }
                            } catch (Exception e) {
                                break resolve;
                            }
                            missingArguments.add(argumentType);
                        }
                        // If every argument resolved although the whole type did not, nothing is
                        // thrown and the contextual lookup below is tried.
                        if (!missingArguments.isEmpty()) {
                            String typeList = CollectionsKt.S(missingArguments, null, null, null, 0, new TypeNameFormatter((byte) 14), 31);
                            Pair pair;
                            // The pair supplies the plural suffix and the verb. One missing
                            // argument reads "Serializer for type argument … is not found for
                            // '…'", while two or more read "type arguments" and "are".
                            if (missingArguments.size() == 1) {
                                pair = new Pair<>("", "is");
                            } else {
                                pair = new Pair<>("s", "are");
                            }
                            String plural = (String) pair.getFirst();
                            String verb = (String) pair.getSecond();
                            throw new SerializationException("Serializer for type argument" + plural + " " + typeList + " " + verb
                                    + " not found for '" + type.getName() + "'. Ensure that the listed type" + plural + " " + verb
                                    + " marked as '@Serializable'.");
                        }
                    } else {
                        serializer = resolved;
                    }
                }
            }
            if (serializer != null) {
                return serializer;
            }
        }
        // This point is reached when kotlinType is null, has no arguments, had no unresolved
        // argument, or its argument scan threw; a Kotlin type with arguments that resolved has
        // already returned above.
        serializer = module.getContextual(type, DefaultValues.EMPTY);
        if (serializer != null) {
            // Nullability comes only from kotlinType here; with no Kotlin type the serializer is
            // returned as found.
            if (kotlinType != null && kotlinType.isMarkedNullable()) {
                serializer = ComposeUtils5.nullable(serializer);
            }
        } else {
            serializer = ChangedFlagsUtil.fallbackSerializer(type);
            if (kotlinType != null && kotlinType.isMarkedNullable()) {
                serializer = ComposeUtils5.nullable(serializer);
            }
        }
        return serializer;
    }

    public static final Pair pairOf(Object a, Object b) {
        return new Pair<>(a, b);
    }

    /**
     * Builds the modifier for a round logo. When accentColor equals Colors.UNSPECIFIED, the sized
     * modifier goes straight to roundedClip with 10% of borderWidth. Otherwise a background in
     * accentColor on a circle shape, clipped to the same circle, comes first, and roundedClip gets
     * 15%. Example: borderWidth 40 gives 4 without a colour and 6 with one.
     */
    public static final Modifier2 paddedWithBorder(Modifier2 modifier, float borderWidth, long accentColor) {
        int colorIndex = Colors.INDEX;
        if (ColorValues.isSame(accentColor, Colors.UNSPECIFIED)) {
            return ModifierUtils.roundedClip(androidx.compose.foundation.layout.b.o(modifier, borderWidth), borderWidth * 0.1F);
        }
        Modifier2 sized = androidx.compose.foundation.layout.b.o(modifier, borderWidth);
        RoundShape circle = Shapes.CIRCLE;
        return ModifierUtils.roundedClip(UiFunctions.clip(Backgrounds.background(sized, accentColor, circle), circle), borderWidth * 0.15F);
    }

    /**
     * Writes value as one sized field. A null value writes nothing at all, so the field is simply
     * absent. Otherwise the header from beginSizedField comes first, then Parcel.writeBundle, and
     * then endSizedField patches in the byte count. Every write…Field method below follows the
     * same pattern.
     */
    public static void writeBundleField(Parcel $this$writeBundleField, int fieldId, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginSizedField($this$writeBundleField, fieldId);
        $this$writeBundleField.writeBundle(value);
        endSizedField($this$writeBundleField, start);
    }

    public static void writeByteArrayField(Parcel $this$writeByteArrayField, int fieldId, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginSizedField($this$writeByteArrayField, fieldId);
        $this$writeByteArrayField.writeByteArray(value);
        endSizedField($this$writeByteArrayField, start);
    }

    /**
     * Inside the sized field, the outer count comes first and is followed by each inner array
     * through writeByteArray, which writes its own marker for a null inner array.
     */
    public static void writeByteArrayArrayField(Parcel $this$writeByteArrayArrayField, int fieldId, byte[][] value) {
        if (value == null) {
            return;
        }
        int start = beginSizedField($this$writeByteArrayArrayField, fieldId);
        int count = value.length;
        $this$writeByteArrayArrayField.writeInt(count);
        int i = 0;
        while (i < count) {
            byte[] array = value[i];
            $this$writeByteArrayArrayField.writeByteArray(array);
            i++;
        }
        endSizedField($this$writeByteArrayArrayField, start);
    }

    /**
     * The binder goes in through writeStrongBinder, so the field holds a binder reference rather
     * than flattened object data.
     */
    public static void writeBinderField(Parcel $this$writeBinderField, int fieldId, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginSizedField($this$writeBinderField, fieldId);
        $this$writeBinderField.writeStrongBinder(value);
        endSizedField($this$writeBinderField, start);
    }

    public static void writeIntArrayField(Parcel $this$writeIntArrayField, int fieldId, int[] value) {
        if (value == null) {
            return;
        }
        int start = beginSizedField($this$writeIntArrayField, fieldId);
        $this$writeIntArrayField.writeIntArray(value);
        endSizedField($this$writeIntArrayField, start);
    }

    /**
     * The Parcelable writes its own contents through writeToParcel with parcelableFlags; no class
     * name is written, only the object's data.
     */
    public static void writeParcelableField(Parcel $this$writeParcelableField, int fieldId, Parcelable value, int parcelableFlags) {
        if (value == null) {
            return;
        }
        int start = beginSizedField($this$writeParcelableField, fieldId);
        value.writeToParcel($this$writeParcelableField, parcelableFlags);
        endSizedField($this$writeParcelableField, start);
    }

    public static void writeStringField(Parcel $this$writeStringField, int fieldId, String value) {
        if (value == null) {
            return;
        }
        int start = beginSizedField($this$writeStringField, fieldId);
        $this$writeStringField.writeString(value);
        endSizedField($this$writeStringField, start);
    }

    public static void writeStringListField(Parcel $this$writeStringListField, int fieldId, List value) {
        if (value == null) {
            return;
        }
        int start = beginSizedField($this$writeStringListField, fieldId);
        $this$writeStringListField.writeStringList(value);
        endSizedField($this$writeStringListField, start);
    }

    /**
     * After the count, each element is written either as the int 0 for null or as an int followed
     * by the element's data. That int is first written as 1 and then overwritten with the
     * element's byte length. The position is saved before it (npPos) and after it (ppPos), the
     * element is written, and then the method seeks back to npPos, writes end minus ppPos, and
     * returns to the end. Example: an element that writes 24 bytes is preceded by 24.
     */
    public static void writeParcelableArrayField(Parcel $this$writeParcelableArrayField, int fieldId, Parcelable[] value, int parcelableFlags) {
        if (value == null) {
            return;
        }
        int start = beginSizedField($this$writeParcelableArrayField, fieldId);
        int count = value.length;
        $this$writeParcelableArrayField.writeInt(count);
        int i = 0;
        while (i < count) {
            Parcelable valeur = value[i];
            if (valeur == null) {
                $this$writeParcelableArrayField.writeInt(0);
            } else {
                int npPos = $this$writeParcelableArrayField.dataPosition();
                $this$writeParcelableArrayField.writeInt(1);
                int ppPos = $this$writeParcelableArrayField.dataPosition();
                valeur.writeToParcel($this$writeParcelableArrayField, parcelableFlags);
                int sbPos = $this$writeParcelableArrayField.dataPosition();
                $this$writeParcelableArrayField.setDataPosition(npPos);
                $this$writeParcelableArrayField.writeInt(sbPos - ppPos);
                $this$writeParcelableArrayField.setDataPosition(sbPos);
            }
            i++;
        }
        endSizedField($this$writeParcelableArrayField, start);
    }

    /**
     * Same layout as writeParcelableArrayField, but the elements come from a List cast to
     * Parcelable and are always written with flags 0.
     */
    public static void writeParcelableListField(Parcel $this$writeParcelableListField, int fieldId, List value) {
        if (value == null) {
            return;
        }
        int start = beginSizedField($this$writeParcelableListField, fieldId);
        int count = value.size();
        $this$writeParcelableListField.writeInt(count);
        int i = 0;
        while (i < count) {
            Parcelable valeur = (Parcelable) value.get(i);
            if (valeur == null) {
                $this$writeParcelableListField.writeInt(0);
            } else {
                int npPos = $this$writeParcelableListField.dataPosition();
                $this$writeParcelableListField.writeInt(1);
                int ppPos = $this$writeParcelableListField.dataPosition();
                valeur.writeToParcel($this$writeParcelableListField, 0);
                int sbPos = $this$writeParcelableListField.dataPosition();
                $this$writeParcelableListField.setDataPosition(npPos);
                $this$writeParcelableListField.writeInt(sbPos - ppPos);
                $this$writeParcelableListField.setDataPosition(sbPos);
            }
            i++;
        }
        endSizedField($this$writeParcelableListField, start);
    }

    /**
     * Passes modifier and card colours built from the theme's accent colour to
     * Arrangements.surface, with a remembered ComposeLambda3 over state as its content. Only state
     * is compared here; the modifier's slot keeps whatever bits changed already carried.
     */
    public static final void AvatarRow(LoadState state, Modifier2 modifier, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-213784089);
        int dirty = (composer2.changed(state) ? 4 : 2) | changed;
        // Each parameter owns three bits starting at bit 1, where 2 marks it unchanged and 4
        // changed, and bit 0 forces execution. (dirty & 0x13) == 18 means both of the first two
        // slots are marked unchanged and nothing is forced, so the second argument is true
        // whenever either may have changed.
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeTokens theme = AppTheme.INSTANCE;
            Arrangements.surface(modifier, null, SurfaceHelpers.cardColors(AppTheme.colors(composer2).accentColor, 0L, composer2, 24576, 14), null, null,
                    ComposeInternals.rememberLambda(-183616807, true, new ComposeLambda3(state, (byte) 16), composer2), composer2, 196614, 26);
        } else {
            composer2.skipToGroupEnd();
        }
        // The scope returned by endRestartGroup gets a block that captures the same arguments and
        // the original changed flags, so this call can be run again on its own; a null scope
        // leaves nothing to register.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PagerItem((byte) 22, changed, state, modifier);
        }
    }

    /**
     * Maps 0…4 to 1…5; any other input, including negatives, gives 0 rather than failing.
     */
    public static int indexToCode(int i) {
        switch (i) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            default: return 0;
        }
    }

    /**
     * Lays out a centred column for one match: a headline with the formatted kickoff date, the
     * kickoff time, then optional rows for referee, managers, average squad height, average squad
     * age and recent form, and a trailing spacer. Each optional row appears only when its data is
     * non-null. Each optional section opens a replace group with one key when its data is present
     * and another when it is absent, so the composer can tell the two layouts apart when data
     * appears or disappears.
     */
    public static final void MatchDetailsCard(MatchSummary summary, Modifier2 modifier, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(1814348575);
        int dirty = changed | (composer2.changed(summary) ? 4 : 2) | (composer2.changed(modifier) ? 32 : 16);
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeTokens theme = AppTheme.INSTANCE;
            ColorSet tokens = AppTheme.colors(composer2);
            HorizontalBias centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, centerHorizontally, composer2, 48);
            // The compound key hash, current locals and materialized modifier are gathered before
            // the node is created or reused, then set on it after the measure policy; the same
            // sequence repeats for every layout node in the class.
            int compositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
            LocalValues locals = composer2.currentLocals();
            Modifier2 composed = ComposeInternals.materializeModifier(composer2, modifier);
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            NodeFactory factory = LayoutNode.R;
            if (inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer2, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(composer2, locals, setLocals);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(composer2, keyHash, setKeyHash);
            NodeUpdater.applyKeyHash(composer2);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer2, composed, setModifier);
            Timestamp kickoffAt = summary.kickoffAt;
            // The formatted date is remembered and recomputed only when kickoffAt changes or
            // nothing is stored yet. The zone from TimeZoneProvider.current() is read only at that
            // moment, so a zone change alone does not refresh it.
            DateTimeFormatter dateFormatter = DateFormatters.rememberDateFormatter(true, composer2, 0);
            boolean kickoffChanged = composer2.changed(kickoffAt);
            Object value = composer2.rememberedValue();
            NodeSetters empty = ComposerConstants.EMPTY;
            if (kickoffChanged || value == empty) {
                TimeZoneRef defaultZone = TimeZones.DEFAULT;
                value = DateFormatting.format(TimeConversions.atZone(kickoffAt, TimeZoneProvider.current()), dateFormatter);
                composer2.updateRememberedValue(value);
            }
            String dateStr = (String) value;
            String time = NodeUpdater.formatKickoffTime(summary.kickoffAt, true, composer2, 48, 12);
            int before;
            // Only LifecyclePhase.Before selects the first headline string; every other status,
            // including null, selects the second. Both take dateStr as their single format
            // argument.
            if (summary.status == LifecyclePhase.Before) {
                before = 1;
            } else {
                before = 0;
            }
            String headline;
            if (before == 1) {
                composer2.startReplaceGroup(-1109589755);
                headline = StringResources.format(2131821466, new Object[]{dateStr}, composer2);
                composer2.endGroup(false);
            } else {
                if (before != 0) {
                    throw ResourceUtils.unexpectedGroup(-1109591437, composer2, false);
                }
                composer2.startReplaceGroup(-1109587448);
                headline = StringResources.format(2131821585, new Object[]{dateStr}, composer2);
                composer2.endGroup(false);
            }
            long textColor = tokens.textColor;
            long accentColor = tokens.accentColor;
            long mutedColor = tokens.mutedColor;
            TextBlock2.render(headline, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeTokens.TITLE, composer2, 0, 0, 131066);
            long timeColor = tokens.mutedColor;
            TextStyle caption = ThemeTokens.CAPTION;
            TextBlock2.render(time, null, timeColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption, composer2, 0, 0, 131066);
            String refereeName = summary.refereeName;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The referee row appears only when a name is present. Its icon is built from vector
            // paths, remembered, and rebuilt when the theme tokens change, because the text and
            // accent colours are baked into its brushes.
            if (refereeName == null) {
                composer2.startReplaceGroup(-37173865);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(-37173864);
                boolean tokensChanged = composer2.changed(tokens);
                Object cachedIcon = composer2.rememberedValue();
                long iconAccent;
                long iconColor;
                // On the cached path iconAccent and iconColor take the same colours that the build
                // path would capture, so the code after the if can use them either way.
                if (!tokensChanged && cachedIcon != empty) {
                    iconAccent = accentColor;
                    iconColor = textColor;
                } else {
                    // The icon has a 24-unit viewport: one base path filled with the text colour,
                    // then five paths filled with the accent colour, each added with its own
                    // SolidBrush.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Referee", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                    SolidBrush shirtBrush = new SolidBrush(iconColor = textColor);
                    PathBuilder shirt = new PathBuilder((byte) 3);
                    shirt.moveTo(7.8767F, 11.5385F);
                    shirt.verticalLineTo(18.0F);
                    shirt.horizontalLineTo(17.1233F);
                    shirt.verticalLineTo(11.5385F);
                    shirt.lineTo(20.0F, 10.4103F);
                    shirt.curveTo(19.9829F, 9.1795F, 19.4041F, 6.5744F, 17.226F, 6.0F);
                    shirt.horizontalLineTo(14.1438F);
                    shirt.verticalLineTo(7.5385F);
                    shirt.curveTo(14.1438F, 7.8461F, 13.7329F, 8.4615F, 13.1164F, 8.4615F);
                    shirt.horizontalLineTo(11.8836F);
                    shirt.curveTo(11.3699F, 8.4615F, 10.8562F, 7.8974F, 10.8562F, 7.5385F);
                    shirt.verticalLineTo(6.0F);
                    shirt.horizontalLineTo(7.774F);
                    shirt.curveTo(5.5959F, 6.5744F, 5.0171F, 9.1795F, 5.0F, 10.4103F);
                    shirt.lineTo(7.8767F, 11.5385F);
                    shirt.close();
                    ImageVectorBuilder.addPath(builder, shirt.nodes, 0, shirtBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                    SolidBrush leftSleeveBrush = new SolidBrush(iconAccent = accentColor);
                    ArrayList leftSleeve = new ArrayList<>(32);
                    leftSleeve.add(new MoveSeg(5.7315F, 9.0069F));
                    leftSleeve.add(new CurveSeg(5.8092F, 8.7321F, 5.9107F, 8.451F, 6.0403F, 8.1798F));
                    leftSleeve.add(new CurveSeg(6.0924F, 8.0707F, 6.1486F, 7.9641F, 6.209F, 7.861F));
                    leftSleeve.add(new LineSeg(8.3905F, 9.1183F));
                    leftSleeve.add(new VerticalTo(10.5394F));
                    leftSleeve.add(new LineSeg(5.7315F, 9.0069F));
                    CloseSeg close = CloseSeg.INSTANCE;
                    leftSleeve.add(close);
                    ImageVectorBuilder.addPath(builder, leftSleeve, 0, leftSleeveBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                    SolidBrush firstStripeBrush = new SolidBrush(iconAccent);
                    ArrayList firstStripe = new ArrayList<>(32);
                    firstStripe.add(new MoveSeg(9.2124F, 17.4872F));
                    firstStripe.add(new VerticalTo(6.5128F));
                    firstStripe.add(new HorizontalSeg(10.3425F));
                    firstStripe.add(new VerticalTo(7.5385F));
                    firstStripe.add(new CurveSeg(10.3425F, 7.6932F, 10.3823F, 7.8436F, 10.4452F, 7.983F));
                    firstStripe.add(new VerticalTo(17.4872F));
                    firstStripe.add(new HorizontalSeg(9.2124F));
                    firstStripe.add(close);
                    ImageVectorBuilder.addPath(builder, firstStripe, 0, firstStripeBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                    SolidBrush middleStripeBrush = new SolidBrush(iconAccent);
                    ArrayList middleStripe = new ArrayList<>(32);
                    middleStripe.add(new MoveSeg(13.1165F, 17.4872F));
                    middleStripe.add(new HorizontalSeg(11.8836F));
                    middleStripe.add(new VerticalTo(8.9744F));
                    middleStripe.add(new HorizontalSeg(13.1165F));
                    middleStripe.add(new CurveSeg(13.1164F, 8.9744F, 13.1165F, 8.9744F, 13.1165F, 8.9744F));
                    middleStripe.add(new LineSeg(13.1165F, 17.4872F));
                    middleStripe.add(close);
                    ImageVectorBuilder.addPath(builder, middleStripe, 0, middleStripeBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                    SolidBrush lastStripeBrush = new SolidBrush(iconAccent);
                    ArrayList lastStripe = new ArrayList<>(32);
                    lastStripe.add(new MoveSeg(14.5549F, 7.987F));
                    lastStripe.add(new VerticalTo(17.4872F));
                    lastStripe.add(new HorizontalSeg(15.7877F));
                    lastStripe.add(new VerticalTo(6.5128F));
                    lastStripe.add(new HorizontalSeg(14.6575F));
                    lastStripe.add(new VerticalTo(7.5385F));
                    lastStripe.add(new CurveSeg(14.6575F, 7.6877F, 14.6187F, 7.841F, 14.5549F, 7.987F));
                    lastStripe.add(close);
                    ImageVectorBuilder.addPath(builder, lastStripe, 0, lastStripeBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                    SolidBrush rightSleeveBrush = new SolidBrush(iconAccent);
                    ArrayList rightSleeve = new ArrayList<>(32);
                    rightSleeve.add(new MoveSeg(18.791F, 7.861F));
                    rightSleeve.add(new LineSeg(16.6097F, 9.1183F));
                    rightSleeve.add(new VerticalTo(10.5394F));
                    rightSleeve.add(new LineSeg(19.2686F, 9.0069F));
                    rightSleeve.add(new CurveSeg(19.1908F, 8.7321F, 19.0894F, 8.451F, 18.9598F, 8.1798F));
                    rightSleeve.add(new CurveSeg(18.9076F, 8.0707F, 18.8514F, 7.9642F, 18.791F, 7.861F));
                    rightSleeve.add(close);
                    ImageVectorBuilder.addPath(builder, rightSleeve, 0, rightSleeveBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                    cachedIcon = builder.build();
                    composer2.updateRememberedValue(cachedIcon);
                }
                ImageVector refereeIcon = (ImageVector) cachedIcon;
                accentColor = iconAccent;
                VectorPainter painter = ChangedFlagsUtil.rememberVectorPainter(refereeIcon, 0L, composer2, 0, 2);
                String refereeLabel = StringResources.string(composer2, 2131821815);
                Modifier2 iconModifier = ModifierUtils.paddingDefault(modifierCompanion, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                textColor = iconColor;
                ImageComposables.image(painter, refereeLabel, iconModifier, null, null, 0.0F, null, composer2, 392, 120);
                Modifier2 fillWidth = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F);
                long nameColor = tokens.textColor;
                TextStyle body = ThemeTokens.BODY;
                TextBlock2.render(refereeName, fillWidth, nameColor, 0L, null, 0L, new TextOverflowSpec(3), 0L, 0, false, 0, 0, null, body, composer2, 48, 0, 130040);
                composer2.endGroup(false);
            }
            // Either manager may be missing, and the row is skipped only when both are. Every
            // branch sets secondaryColor to mutedColor, so the height and age icons below always
            // receive a value.
            Managers managers = summary.managers;
            Manager away;
            if (managers != null) {
                away = managers.away;
            } else {
                away = null;
            }
            Manager home;
            if (managers != null) {
                home = managers.home;
            } else {
                home = null;
            }
            long secondaryColor;
            if (home == null && away == null) {
                composer2.startReplaceGroup(-35938607);
                composer2.endGroup(false);
                secondaryColor = mutedColor;
            } else {
                composer2.startReplaceGroup(-36417185);
                String managersLabel = StringResources.string(composer2, 2131821558);
                boolean tokensChanged = composer2.changed(tokens);
                Object cachedIcon = composer2.rememberedValue();
                if (!tokensChanged && cachedIcon != empty) {
                    secondaryColor = mutedColor;
                } else {
                    long managerColor = tokens.textColor;
                    // The manager icon follows the referee icon's remembered-slot pattern and is
                    // rebuilt only when tokens change: one base path in the text colour, one in
                    // the accent colour, and two in the muted colour.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Manager", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                    SolidBrush suitBrush = new SolidBrush(managerColor);
                    PathBuilder suit = new PathBuilder((byte) 3);
                    suit.moveTo(7.5F, 17.9615F);
                    suit.verticalLineTo(19.5F);
                    suit.horizontalLineTo(16.5F);
                    suit.verticalLineTo(17.9615F);
                    suit.horizontalLineTo(18.0F);
                    suit.verticalLineTo(6.4231F);
                    suit.horizontalLineTo(15.75F);
                    suit.curveTo(15.25F, 5.7821F, 13.8F, 4.5F, 12.0F, 4.5F);
                    suit.curveTo(10.2F, 4.5F, 8.75F, 5.7821F, 8.25F, 6.4231F);
                    suit.horizontalLineTo(6.0F);
                    suit.verticalLineTo(17.9615F);
                    suit.horizontalLineTo(7.5F);
                    suit.close();
                    ImageVectorBuilder.addPath(builder, suit.nodes, 0, suitBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                    SolidBrush collarBrush = new SolidBrush(accentColor);
                    ArrayList collar = new ArrayList<>(32);
                    collar.add(new MoveSeg(9.375F, 7.5F));
                    collar.add(new CurveSeg(9.375F, 6.9F, 11.125F, 6.75F, 12.0F, 6.75F));
                    collar.add(new CurveSeg(12.875F, 6.75F, 14.625F, 6.9F, 14.625F, 7.5F));
                    collar.add(new CurveSeg(14.625F, 8.25F, 12.75F, 12.375F, 12.0F, 12.375F));
                    collar.add(new CurveSeg(11.25F, 12.375F, 9.375F, 8.25F, 9.375F, 7.5F));
                    collar.add(CloseSeg.INSTANCE);
                    ImageVectorBuilder.addPath(builder, collar, 0, collarBrush, 0.95F, null, 1.0F, 0.0F, 0, 4.0F);
                    SolidBrush tieBrush = new SolidBrush(secondaryColor = mutedColor);
                    PathBuilder tie = ComposeShortcuts.pathStartingAt(11.7015F, 15.6045F);
                    tie.curveTo(11.8447F, 15.7613F, 11.9493F, 15.7502F, 12.0F, 15.7495F);
                    tie.curveTo(12.0507F, 15.7502F, 12.1553F, 15.7613F, 12.2985F, 15.6045F);
                    tie.curveTo(12.4154F, 15.4766F, 13.1003F, 14.6557F, 13.4357F, 14.2522F);
                    tie.curveTo(13.4409F, 14.2459F, 13.4452F, 14.2393F, 13.4485F, 14.2319F);
                    tie.curveTo(13.4761F, 14.1687F, 13.517F, 14.0279F, 13.4924F, 13.8885F);
                    tie.curveTo(13.4667F, 13.7428F, 12.9118F, 10.6361F, 12.6238F, 9.0233F);
                    tie.curveTo(12.6152F, 8.9756F, 12.574F, 8.942F, 12.5255F, 8.942F);
                    tie.horizontalLineTo(12.0041F);
                    tie.horizontalLineTo(11.9959F);
                    tie.horizontalLineTo(11.4745F);
                    tie.curveTo(11.426F, 8.942F, 11.3848F, 8.9756F, 11.3762F, 9.0233F);
                    tie.curveTo(11.0882F, 10.6361F, 10.5333F, 13.7428F, 10.5076F, 13.8885F);
                    tie.curveTo(10.483F, 14.0279F, 10.5239F, 14.1687F, 10.5515F, 14.2319F);
                    tie.curveTo(10.5548F, 14.2393F, 10.5591F, 14.2459F, 10.5643F, 14.2522F);
                    tie.curveTo(10.8997F, 14.6557F, 11.5846F, 15.4766F, 11.7015F, 15.6045F);
                    tie.close();
                    ImageVectorBuilder.addPath(builder, tie.nodes, 0, tieBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                    SolidBrush knotBrush = new SolidBrush(secondaryColor);
                    PathBuilder knot = ResourceUtils.pathFrom(10.8334F, 7.6478F, 11.3296F, 8.5596F);
                    knot.curveTo(11.3472F, 8.5917F, 11.3808F, 8.6118F, 11.4175F, 8.6118F);
                    knot.horizontalLineTo(12.5744F);
                    knot.curveTo(12.611F, 8.6118F, 12.6447F, 8.5917F, 12.6622F, 8.5596F);
                    knot.lineTo(13.1585F, 7.6478F);
                    knot.curveTo(13.1947F, 7.5812F, 13.1465F, 7.5F, 13.0706F, 7.5F);
                    knot.horizontalLineTo(10.9212F);
                    knot.curveTo(10.8453F, 7.5F, 10.7971F, 7.5812F, 10.8334F, 7.6478F);
                    knot.close();
                    ImageVectorBuilder.addPath(builder, knot.nodes, 0, knotBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                    cachedIcon = builder.build();
                    composer2.updateRememberedValue(cachedIcon);
                }
                ImageVector managerIcon = (ImageVector) cachedIcon;
                String fallback = "";
                // A manager name is displayName when set, otherwise firstName and lastName joined
                // with a space when both exist, otherwise an empty string. Example: firstName
                // "Ana" with no lastName gives "". A missing manager gives null here, which the
                // next check also turns into "".
                String homeName;
                if (home != null) {
                    homeName = home.displayName;
                    if (homeName == null) {
                        String firstName = home.firstName;
                        String lastName;
                        if (firstName != null && (lastName = home.lastName) != null) {
                            homeName = ResourceUtils.concat(firstName, " ", lastName);
                        } else {
                            homeName = null;
                        }
                        if (homeName == null) {
                            homeName = "";
                        }
                    }
                } else {
                    homeName = null;
                }
                if (homeName == null) {
                    homeName = "";
                }
                String awayName;
                if (away != null) {
                    awayName = away.displayName;
                    if (awayName == null) {
                        String firstName = away.firstName;
                        String lastName;
                        if (firstName != null && (lastName = away.lastName) != null) {
                            awayName = ResourceUtils.concat(firstName, " ", lastName);
                        } else {
                            awayName = null;
                        }
                        if (awayName == null) {
                            awayName = "";
                        }
                    }
                } else {
                    awayName = null;
                }
                IconStatRow(managersLabel, managerIcon, homeName, awayName != null ? awayName : fallback,
                        ModifierUtils.paddingDefault(modifierCompanion, 0.0F, 16.0F, 0.0F, 0.0F, 13), composer2, 24576);
                composer2.endGroup(false);
            }
            // The height and age rows read indexes 0 and 1, so a non-null list needs at least two
            // numbers. Each number is shown through String.valueOf of its float value inside a
            // format resource. Example: [181.5, 179] passes "181.5" and "179.0".
            List averageSquadHeight = summary.averageSquadHeight;
            if (averageSquadHeight == null) {
                composer2.startReplaceGroup(-35895766);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(-35895765);
                String heightLabel = StringResources.string(composer2, 2131820633);
                boolean tokensChanged = composer2.changed(tokens);
                Object cachedIcon = composer2.rememberedValue();
                if (tokensChanged || cachedIcon == empty) {
                    // The height icon takes the text colour and secondaryColor and is rebuilt,
                    // like the other icons, only when tokens change or nothing is remembered yet.
                    cachedIcon = StatIcons.heightIcon(textColor, secondaryColor);
                    composer2.updateRememberedValue(cachedIcon);
                }
                ImageVector heightIcon = (ImageVector) cachedIcon;
                IconStatRow(heightLabel, heightIcon,
                        StringResources.format(2131820548, new Object[]{String.valueOf(((Number) averageSquadHeight.get(0)).floatValue())}, composer2),
                        StringResources.format(2131820548, new Object[]{String.valueOf(((Number) averageSquadHeight.get(1)).floatValue())}, composer2),
                        ModifierUtils.paddingDefault(modifierCompanion, 0.0F, 16.0F, 0.0F, 0.0F, 13), composer2, 24576);
                composer2.endGroup(false);
            }
            List averageSquadAge = summary.averageSquadAge;
            if (averageSquadAge == null) {
                composer2.startReplaceGroup(-35390187);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(-35390186);
                String ageLabel = StringResources.string(composer2, 2131820632);
                boolean tokensChanged = composer2.changed(tokens);
                Object cachedIcon = composer2.rememberedValue();
                if (tokensChanged || cachedIcon == empty) {
                    cachedIcon = ComposeUtils5.ageIcon(textColor, secondaryColor);
                    composer2.updateRememberedValue(cachedIcon);
                }
                ImageVector ageIcon = (ImageVector) cachedIcon;
                IconStatRow(ageLabel, ageIcon,
                        StringResources.format(2131820550, new Object[]{String.valueOf(((Number) averageSquadAge.get(0)).floatValue())}, composer2),
                        StringResources.format(2131820550, new Object[]{String.valueOf(((Number) averageSquadAge.get(1)).floatValue())}, composer2),
                        ModifierUtils.paddingDefault(modifierCompanion, 0.0F, 16.0F, 0.0F, 0.0F, 13), composer2, 24576);
                composer2.endGroup(false);
            }
            // The form icon is cached in the static FormIconCache.icon rather than in the
            // composition, so it is built once and shared by every card. Its brush uses a fixed
            // colour constant, not a theme token.
            Forms forms = summary.forms;
            if (forms == null) {
                composer2.startReplaceGroup(-34914120);
                composer2.endGroup(false);
            } else {
                List homeForm = forms.home;
                composer2.startReplaceGroup(-34914119);
                ImageVector formIcon = FormIconCache.icon;
                if (formIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Form", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                    SolidBrush trendBrush = new SolidBrush(UiHelpers.color(4280361249L));
                    PathBuilder trend = ResourceUtils.pathFrom(3.075F, 18.0F, 2.0F, 16.925F);
                    trend.lineTo(9.3F, 9.6501F);
                    trend.lineTo(13.475F, 13.825F);
                    trend.lineTo(19.5F, 7.8F);
                    trend.horizontalLineTo(16.325F);
                    trend.verticalLineTo(6.3F);
                    trend.horizontalLineTo(22.0F);
                    trend.verticalLineTo(11.975F);
                    trend.horizontalLineTo(20.525F);
                    trend.verticalLineTo(8.9001F);
                    trend.lineTo(13.45F, 15.975F);
                    ComposeShortcuts.lineToAndClose(trend, 9.275F, 11.8F, 3.075F, 18.0F);
                    ImageVectorBuilder.addPath(builder, trend.nodes, 0, trendBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                    formIcon = builder.build();
                    FormIconCache.icon = formIcon;
                }
                String formLabel = StringResources.string(composer2, 2131820881);
                long iconTint = tokens.textColor;
                IconComposables.icon(formIcon, formLabel, ModifierUtils.paddingDefault(modifierCompanion, 0.0F, 16.0F, 0.0F, 0.0F, 13), iconTint, composer2, 384, 0);
                VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
                SpacedArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
                Modifier2 rowModifier = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0F);
                RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, composer2, 54);
                int rowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                LocalValues rowLocals = composer2.currentLocals();
                Modifier2 rowComposed = ComposeInternals.materializeModifier(composer2, rowModifier);
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.createNode(factory);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer2, rowPolicy, setMeasurePolicy);
                NodeUpdater.set(composer2, rowLocals, setLocals);
                ComposeShortcuts.setKeyHash(rowKeyHash, composer2, setKeyHash, composer2);
                NodeUpdater.set(composer2, rowComposed, setModifier);
                // Both form rows receive maxCount, the larger of the two list sizes; for example,
                // five home entries and three away entries give 5 to both. The home row aligns to
                // ROW_END and the away row to ROW_START on either side of the separator, each with
                // weight 1.
                int maxCount = Math.max(homeForm.size(), forms.away.size());
                ChildrenList homeItems = new ChildrenList(homeForm);
                // With the constant weight 1.0 this guard never fails and the Float.MAX_VALUE
                // clamp leaves 1.0 unchanged.
                if (!(1.0F > 0.0)) {
                    WeightChecks.fail("invalid weight; must be greater than zero");
                }
                FormRows.formRow(homeItems, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), maxCount, Alignments.ROW_END, composer2, 3072);
                String separator = StringResources.string(composer2, 2131822029);
                long separatorColor = tokens.mutedColor;
                TextBlock2.render(separator, ModifierUtils.horizontalPaddingDefault(modifierCompanion, 8.0F, 0.0F, 2), separatorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption, composer2, 48, 0,
                        131064);
                List awayForm = forms.away;
                if (!(1.0F > 0.0)) {
                    WeightChecks.fail("invalid weight; must be greater than zero");
                }
                FormRows.formRow(awayForm, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), maxCount, Alignments.ROW_START, composer2, 3072);
                // The first endGroup, with true, pairs with the row's startReusableNode; the
                // second closes the replace group opened for the forms section.
                composer2.endGroup(true);
                composer2.endGroup(false);
            }
            Spacers.spacer(composer2, androidx.compose.foundation.layout.b.g(modifierCompanion, 16.0F));
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PagerItem((byte) 23, changed, summary, modifier);
        }
    }

    /**
     * Packs fieldId into the low 16 bits and size into the high 16 bits of one int; for example,
     * field 3 with size 8 gives 0x00080003. fieldId must fit in 16 bits, or it overlaps the size
     * bits.
     */
    public static void writeShortPairHeader(Parcel parcel, int fieldId, int size) {
        parcel.writeInt(fieldId | size << 16);
    }

    /**
     * Column of placeholder shapes in the theme's placeholder colour: two header bars, then three
     * repetitions of a spacer, a square box and a short bar. Only the modifier is compared, so
     * (dirty & 3) != 2 tests just that one slot and the force bit.
     */
    public static final void ShimmerPlaceholder(Modifier2 modifier, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(1728383172);
        int dirty = (composer2.changed(modifier) ? 4 : 2) | changed;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            HorizontalBias centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, centerHorizontally, composer2, 48);
            int compositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
            LocalValues locals = composer2.currentLocals();
            Modifier2 composed = ComposeInternals.materializeModifier(composer2, modifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(LayoutNode.R);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(composer2, locals, NodeSetters.SET_LOCALS);
            NodeUpdater.set(composer2, compositeKeyHash, NodeSetters.SET_KEY_HASH);
            NodeUpdater.applyKeyHash(composer2);
            NodeUpdater.set(composer2, composed, NodeSetters.SET_MODIFIER);
            ModifierCompanion entityCompanion = ModifierCompanion.INSTANCE;
            Modifier2 titleBar = androidx.compose.foundation.layout.b.s(androidx.compose.foundation.layout.b.g(entityCompanion, 16.0F), 250.0F);
            ThemeTokens theme = AppTheme.INSTANCE;
            Spacers.spacer(composer2, SurfaceHelpers.placeholder(titleBar, true, AppTheme.colors(composer2).placeholderColor, null, null, 60));
            Spacers.spacer(composer2, androidx.compose.foundation.layout.b.g(entityCompanion, 2.0F));
            Spacers.spacer(composer2,
                    SurfaceHelpers.placeholder(androidx.compose.foundation.layout.b.s(androidx.compose.foundation.layout.b.g(entityCompanion, 14.0F),
                    130.0F), true, AppTheme.colors(composer2).placeholderColor, null, null, 60));
            composer2.startReplaceGroup(1353301093);
            // IntRange(1, 3, 1) yields three values; the value from nextInt is discarded and only
            // drives the count. The loop runs inside its own replace group.
            Iterator iterator = new IntRange(1, 3, 1).iterator();
            while (((RangeIterator) iterator).hasNext) {
                ((IntSequenceIterator) iterator).nextInt();
                Spacers.spacer(composer2, androidx.compose.foundation.layout.b.g(entityCompanion, 16.0F));
                Modifier2 iconBox = androidx.compose.foundation.layout.b.o(entityCompanion, 24.0F);
                ThemeTokens rowTheme = AppTheme.INSTANCE;
                Spacers.spacer(composer2, SurfaceHelpers.placeholder(iconBox, true, AppTheme.colors(composer2).placeholderColor, null, null, 60));
                Spacers.spacer(composer2, androidx.compose.foundation.layout.b.g(entityCompanion, 2.0F));
                Spacers.spacer(composer2,
                        SurfaceHelpers.placeholder(androidx.compose.foundation.layout.b.s(androidx.compose.foundation.layout.b.g(entityCompanion, 12.0F),
                        80.0F), true, AppTheme.colors(composer2).placeholderColor, null, null, 60));
            }
            composer2.endGroup(false);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ColumnLambda(modifier, changed, (byte) 1);
        }
    }

    /**
     * Starts a sized field. It writes fieldId with the upper 16 bits all set, where
     * writeShortPairHeader would put the size, then a 0 placeholder int for the real size, and
     * returns the position after the placeholder. That position must be passed to endSizedField
     * once the field's data is written. fieldId must fit in 16 bits, since the OR with -65536
     * overwrites the upper half.
     */
    public static int beginSizedField(Parcel $this$beginSizedField, int fieldId) {
        $this$beginSizedField.writeInt(fieldId | -65536);
        $this$beginSizedField.writeInt(0);
        return $this$beginSizedField.dataPosition();
    }

    /**
     * Provides two composition locals to its content, cornerRadius under ContentColors.LOCAL and
     * LocalDimens.INSET raised by padding, and renders BorderLambda with the modifier, brush,
     * border width, new inset and padding. Example: an inherited inset of 4 and padding 2 give 6
     * to the content.
     */
    public static final void GradientBorderBox(Modifier2 modifier, SizeSpec gradientBrush, long borderWidth, long cornerRadius, float padding, ComposableLambdaImpl content, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(174096871);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer2.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer2.changed(gradientBrush) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer2.changedLong(borderWidth) ? 256 : 128;
        }
        int dirty2 = ((changed & 0xc00) == 0 ? dirty | (composer2.changedLong(cornerRadius) ? 2048 : 1024) : dirty) | 0x6000;
        if ((0x30000 & changed) == 0) {
            dirty2 |= composer2.changedFloat(padding) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty2 |= composer2.changedInstance(content) ? 1048576 : 524288;
        }
        if (composer2.shouldExecute(dirty2 & 1, (0x92493 & dirty2) != 599186)) {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            }
            composer2.endDefaults();
            ProvidedValue[] providedValues = new ProvidedValue[2];
            CompositionLocalKey insetKey = LocalDimens.INSET;
            // The inset is read from the enclosing composition before it is raised, so nested
            // boxes add up their paddings.
            float trackInset = ((Dp) composer2.consume(insetKey)).value + padding;
            providedValues[0] = ResourceUtils.provides(cornerRadius, ContentColors.LOCAL);
            providedValues[1] = insetKey.provides(new Dp(trackInset));
            UiFunctions.provideAll(providedValues, ComposeInternals.rememberLambda(-2004281689, true, new BorderLambda(modifier, gradientBrush, borderWidth, trackInset, padding, content), composer2), composer2, 56);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new BorderedLambda(modifier, gradientBrush, borderWidth, cornerRadius, padding, content, changed);
        }
    }

    /**
     * Backpatches the size for a field opened by beginSizedField. It seeks to the placeholder four
     * bytes before startPos, writes the data length (current end minus startPos), and returns to
     * the end so writing can continue. Example: startPos 16 and end 52 write 36 at offset 12.
     */
    public static void endSizedField(Parcel $this$endSizedField, int startPos) {
        int endPos = $this$endSizedField.dataPosition();
        $this$endSizedField.setDataPosition(startPos - 4);
        $this$endSizedField.writeInt(endPos - startPos);
        $this$endSizedField.setDataPosition(endPos);
    }

    /**
     * Draws icon with label as its content description, followed by a row holding value with
     * weight 1, label in the caption style and muted colour, and sub with weight 1. modifier is
     * applied to the image only, and the row uses the bare ModifierCompanion. The flags passed to
     * children are this function's dirty bits shifted into the slot each child expects.
     */
    public static final void IconStatRow(String label, ImageVector icon, String value, String sub, Modifier2 modifier, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-1323201298);
        int dirty = changed | (composer2.changed(label) ? 4 : 2) | (composer2.changed(icon) ? 32 : 16) | (composer2.changed(value) ? 256 : 128)
                | (composer2.changed(sub) ? 2048 : 1024);
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // dirty >> 3 & 0xe moves the icon's slot-1 bits to slot 0 for rememberVectorPainter.
            VectorPainter painter = ChangedFlagsUtil.rememberVectorPainter(icon, 0L, composer2, dirty >> 3 & 0xe, 2);
            int valueFlags = dirty >> 6;
            // dirty << 3 & 0x70 moves label's slot-0 bits to slot 1, the content-description
            // position of image, OR-ed with fixed flags.
            ImageComposables.image(painter, label, modifier, null, null, 0.0F, null, composer2, dirty << 3 & 0x70 | 0x188, 120);
            VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.START, centerVertically, composer2, 48);
            int compositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
            LocalValues locals = composer2.currentLocals();
            ModifierCompanion entityCompanion = ModifierCompanion.INSTANCE;
            Modifier2 composed = ComposeInternals.materializeModifier(composer2, entityCompanion);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(LayoutNode.R);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, rowPolicy, NodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(composer2, locals, NodeSetters.SET_LOCALS);
            NodeUpdater.set(composer2, compositeKeyHash, NodeSetters.SET_KEY_HASH);
            NodeUpdater.applyKeyHash(composer2);
            NodeUpdater.set(composer2, composed, NodeSetters.SET_MODIFIER);
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            WeightModifier hb = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            ThemeTokens theme = AppTheme.INSTANCE;
            long textColor = AppTheme.colors(composer2).textColor;
            TextStyle body = ThemeTokens.BODY;
            // valueFlags & 0xe carries value's slot-2 bits, already shifted down by six, as the
            // text's slot 0.
            TextBlock2.render(value, hb, textColor, 0L, null, 0L, new TextOverflowSpec(6), 0L, 0, false, 0, 0, null, body, composer2, valueFlags & 0xe, 0, 130040);
            long mutedColor = AppTheme.colors(composer2).mutedColor;
            TextStyle caption = ThemeTokens.CAPTION;
            TextBlock2.render(label, ModifierUtils.horizontalPaddingDefault(entityCompanion, 8.0F, 0.0F, 2), mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption, composer2,
                    dirty & 0xe | 0x30, 0, 131064);
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                WeightChecks.fail("invalid weight; must be greater than zero");
            }
            // dirty >> 9 & 0xe moves sub's bits from slot 3 to slot 0 for its text.
            TextBlock2.render(sub, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), AppTheme.colors(composer2).textColor, 0L, null, 0L,
                    new TextOverflowSpec(5), 0L, 0, false, 0, 0, null, body, composer2, dirty >> 9 & 0xe, 0, 130040);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda4(label, icon, value, sub, modifier, changed, (byte) 3);
        }
    }

    /**
     * Renders a TournamentHeaderBanner when state is Loaded, and otherwise a SectionDivider on a
     * shimmer modifier with the same padding, space and spec. defaults bits 2, 8 and 0x20 mark
     * modifier, space and transition as omitted. Unless the defaults group is skipped, those are
     * filled with ModifierCompanion.INSTANCE, 48 and DefaultActions.FOR_LOAD_STATE. The header is
     * clickable only when content is not NoOpFunction.INSTANCE.
     */
    public static final void ExpandableSection(LoadState state, Modifier2 modifier, ArrangementInset contentPadding, float space, SpacingSpec animSpec, ThreeArgFunction enterTransition, Function1 content, Composer composer, int changed,
            int defaults) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(1603885187);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 in changed selects changedInstance over changed for state, so that argument is
            // compared by identity instead of equals.
            dirty = (((changed & 8) == 0 ? composer2.changed(state) : composer2.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier2 modifier1;
        if (modifierDefault != 0) {
            // An omitted parameter has both bits of its slot set, which marks it unchanged without
            // comparing the placeholder argument; the same is done for space and transition.
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= composer2.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer2.changed(contentPadding) ? 256 : 128;
        }
        int spaceDefault = defaults & 8;
        if (spaceDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer2.changedFloat(space) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer2.changed(animSpec) ? 16384 : 8192;
        }
        int transitionDefault = defaults & 0x20;
        ThreeArgFunction transition;
        if (transitionDefault != 0) {
            dirty |= 0x30000;
            transition = enterTransition;
        } else if ((changed & 0x30000) == 0) {
            transition = enterTransition;
            dirty |= composer2.changedInstance(enterTransition) ? 131072 : 65536;
        } else {
            transition = enterTransition;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer2.changedInstance(content) ? 1048576 : 524288;
        }
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    modifier1 = ModifierCompanion.INSTANCE;
                }
                if (spaceDefault != 0) {
                    space = 48.0F;
                }
                if (transitionDefault != 0) {
                    transition = DefaultActions.FOR_LOAD_STATE;
                }
            }
            composer2.endDefaults();
            boolean loaded = state instanceof Loaded;
            if (loaded) {
                composer2.startReplaceGroup(-559582254);
                TournamentTwo tournament = (TournamentTwo) ((Loaded) state).value;
                boolean clickable = !content.equals(NoOpFunction.INSTANCE);
                // invalid is 1 when content's slot holds the changed value 4 (0x380000 & dirty
                // equals 1048576), when state's slot holds 4, or when state is compared by
                // identity and changedInstance reports a change. Only then, or when nothing is
                // remembered yet, is a new click lambda built.
                int invalid = ((0x380000 & dirty) == 1048576 ? 1 : 0)
                        | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer2.changedInstance(state)) ? 0 : 1);
                Object onClick = composer2.rememberedValue();
                if (invalid != 0 || onClick == ComposerConstants.EMPTY) {
                    onClick = new DeferredLambda((byte) 3, state, content);
                    composer2.updateRememberedValue(onClick);
                }
                // The flags keep the padding, space and spec slots (0x380, 0x1c00, 0xe000) where
                // the banner expects them and set 0x30000 for its action lambda. The tournament
                // and modifier slots stay 0, so the banner compares those itself.
                TournamentHeaderBanner(tournament, ClickModifiers.clickable(modifier1, clickable, (Function0) onClick), contentPadding, space, animSpec,
                        ComposeInternals.rememberLambda(-717607972, true, new WrappedComposableLambda(transition, state, (byte) 2), composer2), composer2,
                        dirty & 0x380 | 0x30000 | dirty & 0x1c00 | dirty & 0xe000);
                composer2.endGroup(false);
            } else {
                if (loaded) {
                    throw ResourceUtils.unexpectedGroup(-559583548, composer2, false);
                }
                composer2.startReplaceGroup(-559571215);
                // dirty >> 3 & 0x1ff0 moves padding, space and spec from slots 2–4 down to slots
                // 1–3, matching SectionDivider's parameter order; the shimmer modifier in slot 0
                // is left for SectionDivider to compare.
                SectionDivider(UiHelpers.shimmer(modifier1), contentPadding, space, animSpec, composer2, dirty >> 3 & 0x1ff0);
                composer2.endGroup(false);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableInvoker6(state, modifier1, contentPadding, space, animSpec, transition, content, changed, defaults, (byte) 4);
        }
    }

    /**
     * Wraps tournament in a new Loaded and delegates to ExpandableSection after resolving its own
     * defaults: a bare modifier, padding 8 on every side, space 48, a spacing spec from
     * SpacingDefaults, and DefaultActions.FOR_TOURNAMENT. The defaults argument passed on is 0
     * because every value is already concrete.
     */
    public static final void TournamentCard(TournamentTwo tournament, Modifier2 modifier, ArrangementInset contentPadding, float space, SpacingSpec animSpec, ThreeArgFunction enterTransition, Function1 onItemClick, Composer composer, int changed,
            int defaults) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-1265373196);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer2.changed(tournament) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= composer2.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        int paddingDefault = defaults & 4;
        ArrangementInset padding1;
        if (paddingDefault != 0) {
            dirty |= 0x180;
            padding1 = contentPadding;
        } else if ((changed & 0x180) == 0) {
            padding1 = contentPadding;
            dirty |= composer2.changed(contentPadding) ? 256 : 128;
        } else {
            padding1 = contentPadding;
        }
        int spaceDefault = defaults & 8;
        if (spaceDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer2.changedFloat(space) ? 2048 : 1024;
        }
        SpacingSpec spec1;
        if ((changed & 0x6000) == 0) {
            int specFlag;
            if ((defaults & 0x10) == 0) {
                spec1 = animSpec;
                if (composer2.changed(animSpec)) {
                    specFlag = 16384;
                } else {
                    specFlag = 8192;
                }
            } else {
                spec1 = animSpec;
                specFlag = 8192;
            }
            dirty |= specFlag;
        } else {
            spec1 = animSpec;
        }
        int transitionDefault = defaults & 0x20;
        ThreeArgFunction transition;
        if (transitionDefault != 0) {
            dirty |= 0x30000;
            transition = enterTransition;
        } else if ((0x30000 & changed) == 0) {
            transition = enterTransition;
            dirty |= composer2.changedInstance(enterTransition) ? 131072 : 65536;
        } else {
            transition = enterTransition;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer2.changedInstance(onItemClick) ? 1048576 : 524288;
        }
        if (composer2.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    // Whenever the spec comes from defaults, its slot bits are cleared, so the
                    // callee compares the spec instead of relying on the flags.
                    dirty &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier1 = ModifierCompanion.INSTANCE;
                }
                if (paddingDefault != 0) {
                    padding1 = new InsetMeasure(8.0F, 8.0F, 8.0F, 8.0F);
                }
                if (spaceDefault != 0) {
                    space = 48.0F;
                }
                if ((defaults & 0x10) != 0) {
                    spec1 = SpacingDefaults.spacing(0.0F, null, null, null, composer2, 31);
                    dirty &= ~0xe000;
                }
                if (transitionDefault != 0) {
                    transition = DefaultActions.FOR_TOURNAMENT;
                }
            }
            composer2.endDefaults();
            // dirty & 0x3ffff0 clears the force bit and the first slot, leaving ExpandableSection
            // to compare the new Loaded wrapper itself; the other slots already line up with its
            // parameters.
            ExpandableSection(new Loaded(tournament), modifier1, padding1, space, spec1, transition, onItemClick, composer2, dirty & 0x3ffff0, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableInvoker6(tournament, modifier1, padding1, space, spec1, transition, onItemClick, changed, defaults, (byte) 3);
        }
    }

    /**
     * Same delegation as TournamentCard, but the state passed to ExpandableSection comes from
     * ImageUtils.colorState(borderWidth), and the default transition is DefaultActions.FOR_COLOR.
     */
    public static final void BorderedSurface(long borderWidth, Modifier2 modifier, ArrangementInset contentPadding, float space, SpacingSpec animSpec, ThreeArgFunction enterTransition, Function1 onItemClick, Composer composer, int changed,
            int defaults) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(720266114);
        int dirty = (composer2.changedLong(borderWidth) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        Modifier2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= composer2.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        int paddingDefault = defaults & 4;
        ArrangementInset padding1;
        if (paddingDefault != 0) {
            dirty |= 0x180;
            padding1 = contentPadding;
        } else if ((changed & 0x180) == 0) {
            padding1 = contentPadding;
            dirty |= composer2.changed(contentPadding) ? 256 : 128;
        } else {
            padding1 = contentPadding;
        }
        int dirtyWithSpace = dirty | 0xc00;
        int specFlag;
        SpacingSpec spec1;
        if ((defaults & 0x10) == 0) {
            spec1 = animSpec;
            if (composer2.changed(animSpec)) {
                specFlag = 16384;
            } else {
                specFlag = 8192;
            }
        } else {
            spec1 = animSpec;
            specFlag = 8192;
        }
        int dirty2 = dirtyWithSpace | specFlag;
        int transitionDefault = defaults & 0x20;
        ThreeArgFunction transition;
        if (transitionDefault != 0) {
            dirty2 |= 0x30000;
            transition = enterTransition;
        } else if ((0x30000 & changed) == 0) {
            transition = enterTransition;
            dirty2 |= composer2.changedInstance(enterTransition) ? 131072 : 65536;
        } else {
            transition = enterTransition;
        }
        if ((0x180000 & changed) == 0) {
            dirty2 |= composer2.changedInstance(onItemClick) ? 1048576 : 524288;
        }
        if (composer2.shouldExecute(dirty2 & 1, (0x92493 & dirty2) != 599186)) {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty2 &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier1 = ModifierCompanion.INSTANCE;
                }
                if (paddingDefault != 0) {
                    padding1 = new InsetMeasure(8.0F, 8.0F, 8.0F, 8.0F);
                }
                if ((defaults & 0x10) != 0) {
                    spec1 = SpacingDefaults.spacing(0.0F, null, null, null, composer2, 31);
                    dirty2 &= ~0xe000;
                }
                if (transitionDefault != 0) {
                    ComposableLambdaImpl colorAction = DefaultActions.FOR_COLOR;
                    space = 48.0F;
                    transition = colorAction;
                } else {
                    space = 48.0F;
                }
            }
            composer2.endDefaults();
            // dirty2 & 0xe hands borderWidth's slot-0 bits to colorState.
            ExpandableSection(ImageUtils.colorState(borderWidth, composer2, dirty2 & 0xe), modifier1, padding1, space, spec1, transition, onItemClick, composer2, dirty2 & 0x3ffff0, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ItemLambda(borderWidth, modifier1, padding1, space, spec1, transition, onItemClick, changed, defaults);
        }
    }

    /**
     * Passes tournamentItem to UiHelpers.loadStateContent with a bare modifier and a remembered
     * lambda built around logo. ModifierCompanion.INSTANCE and NoOpFunction.INSTANCE fill the
     * second and fourth parameter slots and are compared like arguments, so changed bits for those
     * slots are honoured too.
     */
    public static final void TournamentRow(Loaded tournamentItem, EntityColumnStyle logo, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(961840010);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer2.changed(tournamentItem) : composer2.changedInstance(tournamentItem)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierFlags = changed & 0x30;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        if (modifierFlags == 0) {
            dirty |= composer2.changed(modifierCompanion) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer2.changed(logo) : composer2.changedInstance(logo)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer2.changedInstance(NoOpFunction.INSTANCE) ? 2048 : 1024;
        }
        // 0x493 covers the force bit and the low bit of slots 0–3, and 1170 means all four are
        // marked unchanged.
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            }
            composer2.endDefaults();
            UiHelpers.loadStateContent(tournamentItem, modifierCompanion, null, null, ComposeInternals.rememberLambda(504111767, true, new ComposeLambdaBody(logo, (byte) 25), composer2), composer2,
                    dirty & 0xe | 0x6000 | dirty & 0x70, 12);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new EntityLambda(tournamentItem, logo, changed);
        }
    }

    /**
     * Wraps tournament in a new Loaded and calls TournamentRow. dirty & 0x1ff0 drops the force bit
     * and slot 0, so TournamentRow compares the new wrapper itself, and keeps slots 1–3.
     */
    public static final void TournamentItem(TournamentTwo tournament, EntityColumnStyle content, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-328228339);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer2.changed(tournament) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer2.changed(ModifierCompanion.INSTANCE) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer2.changed(content) : composer2.changedInstance(content)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer2.changedInstance(NoOpFunction.INSTANCE) ? 2048 : 1024;
        }
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            }
            composer2.endDefaults();
            TournamentRow(new Loaded(tournament), content, composer2, dirty & 0x1ff0);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new EntityLambda(tournament, content, changed);
        }
    }

    /**
     * Column aligned by content.alignment that holds the logo from rememberLogoPainter, drawn
     * through paddedWithBorder with content.logoSize and content.logoBackground, then a spacer and
     * the tournament name in content's colour and text style.
     */
    public static final void TournamentLogoBox(TournamentTwo tournament, Modifier2 modifier, EntityColumnStyle content, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-1962158530);
        int dirty = changed | (composer2.changed(tournament) ? 4 : 2) | (composer2.changed(modifier) ? 32 : 16) | (composer2.changed(content) ? 256 : 128);
        // (dirty & 0x93) != 146 tests the force bit and slots 0–2, which hold tournament, modifier
        // and content.
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            HorizontalAlignment alignment = content.alignment;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, alignment, composer2, 0);
            int compositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
            LocalValues locals = composer2.currentLocals();
            Modifier2 composed = ComposeInternals.materializeModifier(composer2, modifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(LayoutNode.R);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(composer2, locals, NodeSetters.SET_LOCALS);
            NodeUpdater.set(composer2, compositeKeyHash, NodeSetters.SET_KEY_HASH);
            NodeUpdater.applyKeyHash(composer2);
            NodeUpdater.set(composer2, composed, NodeSetters.SET_MODIFIER);
            AsyncImagePainter painter = ImageUtils.rememberLogoPainter(tournament, composer2);
            float logoSize = content.logoSize;
            long logoBackground = content.logoBackground;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            ImageComposables.image(painter, "Tournament logo", paddedWithBorder(modifierCompanion, logoSize, logoBackground), null, null, 0.0F, null, composer2, 56, 120);
            Spacers.spacer(composer2, androidx.compose.foundation.layout.b.g(modifierCompanion, 8.0F));
            TextBlock2.render(tournament.name, null, content.textColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, content.textStyle, composer2, 0, 24960, 110586);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda3((byte) 27, changed, tournament, modifier, content);
        }
    }

    /**
     * Placeholder counterpart of TournamentLogoBox: a circular placeholder sized by
     * content.logoSize and a second placeholder built from two sizes. The first size is the text
     * style's line height converted to Dp, and the second is a random integer from 200 to 400. The
     * random value is not remembered, so it is drawn again each time this body runs.
     */
    public static final void TournamentInfo(EntityColumnStyle content, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-1269038088);
        int dirty = (composer2.changed(content) ? 4 : 2) | changed;
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            HorizontalAlignment alignment = content.alignment;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, alignment, composer2, 0);
            int compositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
            LocalValues locals = composer2.currentLocals();
            ModifierCompanion entityCompanion = ModifierCompanion.INSTANCE;
            Modifier2 composed = ComposeInternals.materializeModifier(composer2, entityCompanion);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(LayoutNode.R);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(composer2, locals, NodeSetters.SET_LOCALS);
            NodeUpdater.set(composer2, compositeKeyHash, NodeSetters.SET_KEY_HASH);
            NodeUpdater.applyKeyHash(composer2);
            NodeUpdater.set(composer2, composed, NodeSetters.SET_MODIFIER);
            Modifier2 logoModifier = androidx.compose.foundation.layout.b.o(entityCompanion, content.logoSize);
            RoundShape circle = Shapes.CIRCLE;
            Spacers.spacer(composer2, SurfaceHelpers.placeholder(logoModifier, true, content.placeholderColor, circle, null, 56));
            // 4294967296 is 1 << 32, the lowest of the unit bits tested in resolveTextStyle,
            // passed to packTextUnit together with the line height's value.
            Spacers.spacer(composer2,
                    SurfaceHelpers.placeholder(androidx.compose.foundation.layout.b.s(androidx.compose.foundation.layout.b.g(ModifierUtils.paddingDefault(entityCompanion, 0.0F,
                    8.0F, 0.0F, 0.0F, 13), ImageComposables.toDp(ChangedFlagsUtil.packTextUnit(TextUnits.unitValue(content.textStyle.paragraphStyle.lineHeight), 4294967296L), composer2)),
                    RandomRanges.randomIn(new IntRange(200, 400, 1), DefaultRandom.INSTANCE)), true, content.placeholderColor, null, null, 60));
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambda9(content, changed, (byte) 24);
        }
    }

    /**
     * Row that ExpandableSection draws when its state is not Loaded. It is full width, padded by
     * colors, and sized with thickness. It holds a logo-sized box, a spacer of spacing.gap, and a
     * column with a title bar and, unless spacing.subtitleMode is SelectionMode.None, a subtitle
     * bar. Each box gets the same LambdaDispatcher4 effect through withEffect.
     */
    public static final void SectionDivider(Modifier2 modifier, ArrangementInset colors, float thickness, SpacingSpec spacing, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(1695209275);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer2.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer2.changed(colors) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer2.changedFloat(thickness) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer2.changed(spacing) ? 2048 : 1024;
        }
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier2 rowModifier = androidx.compose.foundation.layout.b.b(ModifierUtils.padding(androidx.compose.foundation.layout.b.e(modifier, 1.0F), colors),
                    0.0F, thickness, 1);
            VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.START, centerVertically, composer2, 48);
            int compositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
            LocalValues locals = composer2.currentLocals();
            Modifier2 composed = ComposeInternals.materializeModifier(composer2, rowModifier);
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            NodeFactory factory = LayoutNode.R;
            if (inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer2, rowPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(composer2, locals, setLocals);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(composer2, keyHash, setKeyHash);
            NodeUpdater.applyKeyHash(composer2);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer2, composed, setModifier);
            float logoSize = spacing.logoSize;
            ModifierCompanion composeCompanion = ModifierCompanion.INSTANCE;
            Modifier2 logoBox = androidx.compose.foundation.layout.b.o(composeCompanion, logoSize);
            Spacers.spacer(composer2, ComposeInternals.withEffect(logoBox, new LambdaDispatcher4((byte) 23)));
            Spacers.spacer(composer2, androidx.compose.foundation.layout.b.s(composeCompanion, spacing.gap));
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.SPACE_BETWEEN, Alignments.COLUMN_START, composer2, 6);
            int columnKeyHash = Long.hashCode(composer2.compoundKeyHash);
            LocalValues columnLocals = composer2.currentLocals();
            Modifier2 columnComposed = ComposeInternals.materializeModifier(composer2, composeCompanion);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, columnPolicy, setMeasurePolicy);
            NodeUpdater.set(composer2, columnLocals, setLocals);
            ComposeShortcuts.setKeyHash(columnKeyHash, composer2, setKeyHash, composer2);
            NodeUpdater.set(composer2, columnComposed, setModifier);
            // The bar width is the Number produced by StringResources.rememberSaveable with an
            // empty input array and a factory that is created once and remembered in its own slot.
            Object[] titleInputs = new Object[0];
            Object titleWidthFactory = composer2.rememberedValue();
            NodeSetters empty = ComposerConstants.EMPTY;
            if (titleWidthFactory == empty) {
                titleWidthFactory = new SerializerProvider((byte) 22);
                composer2.updateRememberedValue(titleWidthFactory);
            }
            Modifier2 titleBar = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.s(composeCompanion,
                    ((Number) StringResources.rememberSaveable(titleInputs, (Function0) titleWidthFactory, composer2, 48)).intValue()), 16.0F);
            Spacers.spacer(composer2, ComposeInternals.withEffect(titleBar, new LambdaDispatcher4((byte) 23)));
            // The subtitle branch uses a replace group keyed differently from the empty branch, so
            // switching subtitleMode swaps that subtree.
            if (spacing.subtitleMode != SelectionMode.None) {
                composer2.startReplaceGroup(1204901172);
                Spacers.spacer(composer2, androidx.compose.foundation.layout.b.g(composeCompanion, 6.0F));
                Object[] subtitleInputs = new Object[0];
                Object subtitleWidthFactory = composer2.rememberedValue();
                if (subtitleWidthFactory == empty) {
                    subtitleWidthFactory = new SerializerProvider((byte) 23);
                    composer2.updateRememberedValue(subtitleWidthFactory);
                }
                Modifier2 subtitleBar = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.s(composeCompanion,
                        ((Number) StringResources.rememberSaveable(subtitleInputs, (Function0) subtitleWidthFactory, composer2, 48)).intValue()), 14.0F);
                Spacers.spacer(composer2, ComposeInternals.withEffect(subtitleBar, new LambdaDispatcher4((byte) 23)));
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(1205128929);
                composer2.endGroup(false);
            }
            // The two endGroup(true) calls close the inner column node and then the outer row
            // node.
            composer2.endGroup(true);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda5(modifier, colors, thickness, spacing, changed);
        }
    }

    /**
     * Row of logo, gap and a weighted column, followed by actionButton. The logo goes through
     * paddedWithBorder with Colors.UNSPECIFIED, so it takes the plain branch without a background.
     * The column's content runs with the theme text colour provided under TextColors.LOCAL.
     */
    public static final void TournamentHeaderBanner(TournamentTwo tournament, Modifier2 modifier, ArrangementInset contentPadding, float space, SpacingSpec logoStyle, ComposableLambdaImpl actionButton, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-1095221906);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer2.changed(tournament) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer2.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer2.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer2.changedFloat(space) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer2.changed(logoStyle) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer2.changedInstance(actionButton) ? 131072 : 65536;
        }
        // 0x12493 covers the force bit and the low bit of slots 0–5, and 74898 means all six are
        // marked unchanged.
        if (composer2.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Modifier2 rowModifier = androidx.compose.foundation.layout.b.b(ModifierUtils.padding(androidx.compose.foundation.layout.b.e(modifier, 1.0F), contentPadding),
                    0.0F, space, 1);
            VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.START, centerVertically, composer2, 48);
            int compositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
            LocalValues locals = composer2.currentLocals();
            Modifier2 composed = ComposeInternals.materializeModifier(composer2, rowModifier);
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            NodeFactory factory = LayoutNode.R;
            if (inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer2, rowPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(composer2, locals, setLocals);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(composer2, keyHash, setKeyHash);
            NodeUpdater.applyKeyHash(composer2);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer2, composed, setModifier);
            AsyncImagePainter painter = ImageUtils.rememberLogoPainter(tournament, composer2);
            float logoSize = logoStyle.logoSize;
            long unspecified = Colors.UNSPECIFIED;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            ImageComposables.image(painter, "Tournament logo", paddedWithBorder(modifierCompanion, logoSize, unspecified), null, null, 0.0F, null, composer2, 56, 120);
            Spacers.spacer(composer2, androidx.compose.foundation.layout.b.s(modifierCompanion, logoStyle.gap));
            SpacedArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(spaceBetween, Alignments.COLUMN_START, composer2, 6);
            int columnKeyHash = Long.hashCode(composer2.compoundKeyHash);
            LocalValues columnLocals = composer2.currentLocals();
            Modifier2 columnComposed = ComposeInternals.materializeModifier(composer2, weight);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, columnPolicy, setMeasurePolicy);
            NodeUpdater.set(composer2, columnLocals, setLocals);
            ComposeShortcuts.setKeyHash(columnKeyHash, composer2, setKeyHash, composer2);
            NodeUpdater.set(composer2, columnComposed, setModifier);
            CompositionLocalKey textColorLocal = TextColors.LOCAL;
            ThemeTokens theme = AppTheme.INSTANCE;
            UiFunctions.provide(ResourceUtils.provides(AppTheme.colors(composer2).textColor, textColorLocal),
                    ComposeInternals.rememberLambda(1248407944, true, new ContentLambda2(tournament, logoStyle), composer2), composer2, 56);
            composer2.endGroup(true);
            // dirty >> 15 & 0xe moves actionButton's slot-5 bits to slot 0 for invoking it.
            ComposeShortcuts.invokeAndEndNode(dirty >> 15 & 0xe, actionButton, composer2, true);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new NestedLambda(tournament, modifier, contentPadding, space, logoStyle, actionButton, changed);
        }
    }

    /**
     * Reads a varint length at position into state.value and returns the position after it. It
     * first checks that the length is not negative and that at least that many bytes remain before
     * the end bound, which is the second argument, newPosition. Example: with an end bound of 10
     * and a prefix byte 05 at 0, the data starts at 1 and 5 <= 9 passes; a prefix of 0A fails as
     * truncated.
     */
    public static int readLengthPrefix(int position, int newPosition, ParseState state, byte[] bytes) {
        int limit = readVarint32Into(bytes, position, state);
        int newLimit = state.value;
        // A varint with bit 31 set decodes to a negative int, which is rejected here before it can
        // shrink a limit.
        if (newLimit < 0) {
            SerializationHelper.fail("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
            return 0;
        }
        if (newLimit <= newPosition - limit) {
            return limit;
        }
        SerializationHelper.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        return 0;
    }

    /**
     * Returns the position after the field whose tag was just read, without keeping its value.
     * Here limit is the read position and newPosition the end bound. Wire type 0 reads a varint
     * into state.longValue, types 1 and 5 skip 8 and 4 bytes, type 2 skips a length-delimited
     * payload, and type 3 skips nested fields up to the matching end-group tag. A field number of
     * 0 and wire types 4, 6 and 7 fail.
     */
    public static int skipField(int tag, byte[] bytes, int limit, int newPosition, ParseState state) {
        if (tag >>> 3 == 0) {
            SerializationHelper.fail("Protocol message contained an invalid tag (zero).");
            return 0;
        }
        int wireType = tag & 7;
        switch (wireType) {
            case 0:
                return readVarint64Into(bytes, limit, state);
            case 1:
                return limit + 8;
            case 2:
                // The payload length is checked against the array length, not against newPosition.
                return readLengthPrefix(limit, bytes.length, state, bytes) + state.value;
            case 3:
                // The end-group tag keeps the field number and sets wire type 4; for example,
                // start tag 0x1B (field 3, wire type 3) expects 0x1C.
                int endGroupTag = tag & ~7 | 4;
                // depth counts nested groups and messages across every reader sharing state, and
                // reaching 100 fails. The decrement below runs once the scan loop ends, whether or
                // not the end tag was found.
                state.depth = state.depth + 1;
                if (state.depth >= 100) {
                    SerializationHelper.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return 0;
                }
                int fieldTag = 0;
                int position = limit;
                while (position < newPosition) {
                    position = readVarint32Into(bytes, position, state);
                    fieldTag = state.value;
                    if (fieldTag == endGroupTag) {
                        break;
                    }
                    position = skipField(fieldTag, bytes, position, newPosition, state);
                }
                state.depth = state.depth - 1;
                // Success needs both the matching end-group tag and a position within the bound;
                // running out of input before the end tag fails.
                if (position <= newPosition && fieldTag == endGroupTag) {
                    return position;
                }
                SerializationHelper.fail("Failed to parse the message.");
                return 0;
            case 5:
                return limit + 4;
            default:
                SerializationHelper.fail("Protocol message contained an invalid tag (zero).");
                return 0;
        }
    }

    /**
     * Like skipField, but each value is passed to unknownFields.a together with its tag. Varints
     * and fixed64 values go as a Long and fixed32 values as an Integer. Length-delimited data goes
     * as the result of ads_mobile_sdk.sq.a over the payload, or ads_mobile_sdk.sq.b when the
     * length is 0. A group goes as a new ads_mobile_sdk.bm3 from bm3.b(), filled by recursive
     * calls.
     */
    public static int readUnknownField(int tag, byte[] bytes, int limit, int newPosition, ads_mobile_sdk.bm3 unknownFields, ParseState state) {
        if (tag >>> 3 == 0) {
            SerializationHelper.fail("Protocol message contained an invalid tag (zero).");
            return 0;
        }
        int wireType = tag & 7;
        switch (wireType) {
            case 0:
                int offset = readVarint64Into(bytes, limit, state);
                unknownFields.a(tag, Long.valueOf(state.longValue));
                return offset;
            case 1:
                unknownFields.a(tag, Long.valueOf(readFixed64(bytes, limit)));
                return limit + 8;
            case 2:
                int dataStart = readLengthPrefix(limit, bytes.length, state, bytes);
                int length = state.value;
                if (length == 0) {
                    unknownFields.a(tag, ads_mobile_sdk.sq.b);
                } else {
                    unknownFields.a(tag, ads_mobile_sdk.sq.a(bytes, dataStart, length));
                }
                return dataStart + length;
            case 3:
                // groupFields collects every nested field, and the whole group is recorded under
                // the start tag only after the end tag has been seen.
                ads_mobile_sdk.bm3 groupFields = ads_mobile_sdk.bm3.b();
                int endGroupTag = tag & ~7 | 4;
                state.depth = state.depth + 1;
                if (state.depth >= 100) {
                    SerializationHelper.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return 0;
                }
                int fieldTag = 0;
                int position = limit;
                while (position < newPosition) {
                    position = readVarint32Into(bytes, position, state);
                    fieldTag = state.value;
                    if (fieldTag == endGroupTag) {
                        break;
                    }
                    position = readUnknownField(fieldTag, bytes, position, newPosition, groupFields, state);
                }
                state.depth = state.depth - 1;
                if (position <= newPosition && fieldTag == endGroupTag) {
                    unknownFields.a(tag, groupFields);
                    return position;
                }
                SerializationHelper.fail("Failed to parse the message.");
                return 0;
            case 5:
                unknownFields.a(tag, Integer.valueOf(readFixed32(bytes, limit)));
                return limit + 4;
            default:
                SerializationHelper.fail("Protocol message contained an invalid tag (zero).");
                return 0;
        }
    }

    /**
     * Parses a group-encoded message into msg one nesting level deeper, by handing the current
     * bounds to schema.a, and returns the position that call reports. state.result is set to msg
     * afterwards, replacing whatever the nested parse left there.
     */
    public static int readGroupMessage(Object msg, MessageParser messageParser, byte[] bytes, int limit, int newPosition, int streamPos, ParseState state) {
        ads_mobile_sdk.op1 schema = (ads_mobile_sdk.op1) messageParser;
        // The pre-increment means depths 1 to 99 are allowed; when the check fails, the increment
        // is left in place.
        if (++state.depth < 100) {
            int posResult = schema.a(msg, bytes, limit, newPosition, streamPos, state);
            state.depth--;
            state.result = msg;
            return posResult;
        }
        SerializationHelper.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        return 0;
    }

    /**
     * Parses a length-prefixed message into msg. The prefix gives len, messageParser.parseInto
     * reads from lenPos up to subLimit = lenPos + len, and subLimit is returned whatever point
     * parsing reached inside. Example: a one-byte prefix 03 at position 10 gives lenPos 11 and
     * subLimit 14. The depth check comes after the length is read, so the length is validated even
     * when nesting is too deep.
     */
    public static int readLengthDelimitedMessage(Object msg, MessageParser messageParser, byte[] bytes, int limit, int newPosition, ParseState state) {
        int lenPos = readLengthPrefix(limit, newPosition, state, bytes);
        int len = state.value;
        if (++state.depth < 100) {
            int subLimit = len + lenPos;
            messageParser.parseInto(msg, bytes, lenPos, subLimit, state);
            state.depth--;
            state.result = msg;
            return subLimit;
        }
        SerializationHelper.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        return 0;
    }

    /**
     * Reads a length-delimited byte field and returns the position after it, checking the length
     * against the array length. state.result receives ads_mobile_sdk.sq.b for a zero length, or
     * otherwise ads_mobile_sdk.sq.a over the payload bytes.
     */
    public static int readBytesField(byte[] bytes, int limit, ParseState state) {
        int offset = readLengthPrefix(limit, bytes.length, state, bytes);
        int subLimit = state.value;
        if (subLimit == 0) {
            state.result = ads_mobile_sdk.sq.b;
            return offset;
        }
        state.result = ads_mobile_sdk.sq.a(bytes, offset, subLimit);
        return offset + subLimit;
    }

    /**
     * Returns false when the keyguard, power or activity service, or the running-process list, is
     * unavailable. It also returns false when this process is listed with importance 100
     * (RunningAppProcessInfo.IMPORTANCE_FOREGROUND) while the screen is interactive and the
     * keyguard is unlocked. In every other case, including when this process is not in the list,
     * it returns true. Only the first entry whose pid matches android.os.Process.myPid() is
     * examined.
     */
    public static boolean isAppInForeground(Context context) {
        KeyguardManager kgMgr = context.getSystemService(KeyguardManager.class);
        if (kgMgr == null) {
            return false;
        }
        PowerManager pwrMgr = context.getSystemService(PowerManager.class);
        if (pwrMgr == null) {
            return false;
        }
        ActivityManager actMgr = context.getSystemService(ActivityManager.class);
        if (actMgr == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcList = actMgr.getRunningAppProcesses();
        if (appProcList == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProc : appProcList) {
            if (android.os.Process.myPid() != appProc.pid) {
                continue;
            }
            if (pwrMgr.isInteractive() && !kgMgr.isKeyguardLocked() && appProc.importance == 100) {
                return false;
            }
            break;
        }
        return true;
    }

    /**
     * For each root cursor, finds its group in the slot table and looks at the group's first data
     * slot; if that slot lies before the next group's data and holds a ScopeUpdateScope, the
     * scope's consumer is set to listener. Roots whose group has no data slot, or whose first slot
     * holds something else, are left alone. roots must support get by index and hold Cursor2
     * elements.
     */
    public static void applyNodeListener(SlotTable sl, List roots, MapConsumer listener) {
        Collection rootCollection = (Collection) roots;
        if (!rootCollection.isEmpty()) {
            int rootCount = rootCollection.size();
            for (int rootIndex = 0; rootIndex < rootCount; rootIndex++) {
                int groupIndex = sl.indexOfKey((Cursor2) roots.get(rootIndex));
                int groupStart = sl.groupStart(groupIndex);
                int dataKeySlot = sl.findSlot(sl.table, groupStart);
                Object node;
                // The group's data runs up to the data start of the following group, groupIndex +
                // 1; a slot at or past that point belongs to another group, so EMPTY is used
                // instead.
                if (dataKeySlot < sl.dataEnd(sl.table, sl.groupStart(groupIndex + 1))) {
                    int slot = sl.slotKey(dataKeySlot);
                    node = sl.slots[slot];
                } else {
                    node = ComposerConstants.EMPTY;
                }
                ScopeUpdateScope scope;
                if (node instanceof ScopeUpdateScope) {
                    scope = (ScopeUpdateScope) node;
                } else {
                    scope = null;
                }
                if (scope != null) {
                    scope.consumer = listener;
                }
            }
        }
    }

    /**
     * Finishes a varint whose first byte, already read with its high bit set, is firstByte;
     * startPos is the index of the second byte. Each further byte adds 7 bits at offsets 7, 14, 21
     * and 28, and the first byte with a clear high bit ends the value. Returns the index after the
     * last byte. Example: firstByte 0x96 followed by 0x01 gives 0x16 | 1 << 7 = 150 and returns
     * startPos + 1.
     */
    public static int readVarint32Tail(int firstByte, int startPos, ParseState state, byte[] bytes) {
        int result = firstByte & 0x7f;
        int firstByte2 = startPos + 1;
        byte b = bytes[startPos];
        if (b >= 0) {
            state.value = result | (b << 7);
            return firstByte2;
        }
        int result2 = result | ((b & 0x7f) << 7);
        int i = startPos + 2;
        byte b2 = bytes[firstByte2];
        if (b2 >= 0) {
            state.value = result2 | (b2 << 14);
            return i;
        }
        int result3 = result2 | ((b2 & 0x7f) << 14);
        int i2 = startPos + 3;
        byte b3 = bytes[i];
        if (b3 >= 0) {
            state.value = result3 | (b3 << 21);
            return i2;
        }
        int result4 = result3 | ((b3 & 0x7f) << 21);
        int i3 = startPos + 4;
        byte b4 = bytes[i2];
        if (b4 >= 0) {
            // At shift 28 only the low four bits of the fifth byte fit in an int; its higher bits
            // are shifted out.
            state.value = result4 | (b4 << 28);
            return i3;
        }
        int result5 = result4 | ((b4 & 0x7f) << 28);
        // Skip the remaining bytes of an over-long varint.
        int next;
        // A negative int written as a 64-bit varint takes ten bytes, so up to five more can
        // follow. The loop has no count limit and stops only at a byte with a clear high bit or at
        // the end of the array.
        while (true) {
            next = i3 + 1;
            if (bytes[i3] >= 0) {
                break;
            }
            i3 = next;
        }
        state.value = result5;
        return next;
    }

    /**
     * Reads one or more consecutive entries of a repeated length-delimited message field. limit is
     * the start of the first entry's length prefix and newPosition the end bound. Each entry gets
     * a new instance from messageParser, is filled by readLengthDelimitedMessage, passed to
     * makeImmutable, stored in state.result and added to values. After each entry the next tag is
     * read; a different tag ends the loop, and the returned position is the start of that tag, so
     * the caller reads it again.
     */
    public static int readRepeatedMessage(MessageParser messageParser, int tag, byte[] bytes, int limit, int newPosition, MessageList values, ParseState state) {
        ads_mobile_sdk.cu0 value = messageParser.newInstance();
        int pos = readLengthDelimitedMessage(value, messageParser, bytes, limit, newPosition, state);
        messageParser.makeImmutable(value);
        state.result = value;
        values.add(value);
        while (pos < newPosition) {
            int offset = pos + 1;
            byte b = bytes[pos];
            if (b >= 0) {
                state.value = b;
            } else {
                offset = readVarint32Tail(b, offset, state, bytes);
            }
            if (tag != state.value) {
                break;
            }
            ads_mobile_sdk.cu0 next = messageParser.newInstance();
            pos = readLengthDelimitedMessage(next, messageParser, bytes, offset, newPosition, state);
            messageParser.makeImmutable(next);
            state.result = next;
            values.add(next);
        }
        return pos;
    }

    /**
     * Decodes four little-endian bytes as an int, least significant first; for example, 78 56 34
     * 12 gives 0x12345678. The & 0xff masks stop sign extension, and the last byte's high bit
     * becomes the sign.
     */
    public static int readFixed32(byte[] bytes, int startPos) {
        return (bytes[startPos] & 0xff) | ((bytes[startPos + 1] & 0xff) << 8) | ((bytes[startPos + 2] & 0xff) << 16) | ((bytes[startPos + 3] & 0xff) << 24);
    }

    /**
     * Reads a length-delimited UTF-8 string into state.result and returns the position after it,
     * checking the length against the array length. A zero length yields "" without calling the
     * decoder; otherwise the payload is decoded by the Utf8Decoder held in ads_mobile_sdk.vn3.a.
     */
    public static int readStringField(byte[] bytes, int limit, ParseState state) {
        int offset = readLengthPrefix(limit, bytes.length, state, bytes);
        int subLimit = state.value;
        String text = "";
        if (subLimit == 0) {
            state.result = "";
            return offset;
        }
        if (subLimit == 0) {
            Utf8Decoder decoder = ads_mobile_sdk.vn3.a;
        } else {
            text = ads_mobile_sdk.vn3.a.decode(bytes, offset, subLimit);
        }
        state.result = text;
        return offset + subLimit;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // declared RuntimeException return type only lets callers write throw sneakyThrow(...); no
        // value is ever returned.
        throw (T) thrown;
    }
}
