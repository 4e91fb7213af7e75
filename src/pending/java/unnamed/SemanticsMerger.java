/*
 * Bundles many two-argument functions into one class, and mergeType picks the behaviour in invoke.
 * Cases 0 to 9 turn text and scroll state into saveable values, mostly lists in a fixed field
 * order. The list cases join lists, several property cases keep the first value, and three refuse
 * to merge. Cases 27 and 28 look up serializers, and every other value composes a placeholder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class SemanticsMerger implements Function2 {
    public final byte mergeType;

    /**
     * Ignores i and sets mergeType to 29, which no case matches, so invoke always takes the
     * default branch.
     */
    public SemanticsMerger(int i) {
        this.mergeType = (byte) 29;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj and obj2 to its own types, so arguments of the wrong kind throw
        // ClassCastException.
        byte type = this.mergeType;

        Object[] result;
        switch (type) {
            // Slots 0 to 2 hold alignment, trim and mode. Each is wrapped and passed through its
            // own saver, and changing this order changes the saved layout.
            case 0: {
                StateHolder5 saverScope = (StateHolder5) obj;
                LineHeightSpec crosshairOffset = (LineHeightSpec) obj2;
                result = new Object[3];
                Object value0 = Savers.save(new LineAlignmentValue(crosshairOffset.alignment), Savers.LINE_ALIGNMENT_SAVER, saverScope);
                result[0] = value0;
                Object value1 = Savers.save(new LineTrimValue(crosshairOffset.trim), Savers.LINE_TRIM_SAVER, saverScope);
                result[1] = value1;
                Object value2 = Savers.save(new LineModeValue(crosshairOffset.mode), Savers.LINE_MODE_SAVER, saverScope);
                result[2] = value2;
                return bs1.listOfValues(result);
            }
            // Cases 1 to 4 unwrap one held value and ignore the saver scope.
            case 1: {
                StateHolder5 saverScope = (StateHolder5) obj;
                LineAlignmentValue json = (LineAlignmentValue) obj2;
                return json.value;
            }
            case 2: {
                StateHolder5 saverScope = (StateHolder5) obj;
                LineTrimValue json = (LineTrimValue) obj2;
                return (Object) json.value;
            }
            case 3: {
                StateHolder5 saverScope = (StateHolder5) obj;
                LineModeValue json = (LineModeValue) obj2;
                return (Object) json.value;
            }
            case 4: {
                StateHolder5 saverScope = (StateHolder5) obj;
                PackedValue json = (PackedValue) obj2;
                return (Object) json.packed();
            }
            // Nine slots in fixed order, from textAlign to textMotion. textAlign, textDirection,
            // lineBreak and hyphens are wrapped first, and lineHeight goes through UNIT_SAVER
            // inside a vlb.
            case 5: {
                StateHolder5 saverScope = (StateHolder5) obj;
                ParagraphSpec paragraph = (ParagraphSpec) obj2;
                result = new Object[9];
                result[0] = Savers.save(new TextAlignValue(paragraph.textAlign), Savers.TEXT_ALIGN_SAVER, saverScope);
                result[1] = Savers.save(new TextDirectionValue(paragraph.textDirection), Savers.TEXT_DIRECTION_SAVER, saverScope);
                result[2] = Savers.save(new vlb(paragraph.lineHeight), Savers.UNIT_SAVER, saverScope);
                result[3] = Savers.save(paragraph.textIndent, Savers.INDENT_SAVER, saverScope);
                result[4] = Savers.save(paragraph.platformStyle, ExtraSavers.PLATFORM_STYLE_SAVER, saverScope);
                result[5] = Savers.save(paragraph.lineHeightSpec, Savers.LINE_HEIGHT_SAVER, saverScope);
                result[6] = Savers.save(new LineBreakValue(paragraph.lineBreak), ExtraSavers.LINE_BREAK_SAVER, saverScope);
                result[7] = Savers.save(new HyphensValue(paragraph.hyphens), Savers.HYPHENS_SAVER, saverScope);
                result[8] = Savers.save(paragraph.textMotion, ExtraSavers.TEXT_MOTION_SAVER, saverScope);
                return bs1.listOfValues(result);
            }
            case 6: {
                StateHolder5 saverScope = (StateHolder5) obj;
                EncodedValue json = (EncodedValue) obj2;
                return json.encoded();
            }
            // Fourteen slots. The foreground comes from foreground.color(), slot 5 is the constant
            // -1, slot 6 stores fontFeatures directly without a saver, and both colours use
            // COLOR_SAVER.
            case 7: {
                StateHolder5 saverScope = (StateHolder5) obj;
                cra spanStyle = (cra) obj2;
                result = new Object[14];
                result[0] = Savers.save(new ColorState(spanStyle.foreground.color()), Savers.COLOR_SAVER, saverScope);
                result[1] = Savers.save(new vlb(spanStyle.fontSize), Savers.UNIT_SAVER, saverScope);
                result[2] = Savers.save(spanStyle.fontWeight, Savers.FONT_WEIGHT_SAVER, saverScope);
                result[3] = Savers.save(spanStyle.fontStyle, Savers.FONT_STYLE_SAVER, saverScope);
                result[4] = Savers.save(spanStyle.fontSynthesis, Savers.FONT_SYNTHESIS_SAVER, saverScope);
                result[5] = -1;
                result[6] = spanStyle.fontFeatures;
                result[7] = Savers.save(new vlb(spanStyle.letterSpacing), Savers.UNIT_SAVER, saverScope);
                result[8] = Savers.save(spanStyle.baselineShift, Savers.BASELINE_SHIFT_SAVER, saverScope);
                result[9] = Savers.save(spanStyle.geometricTransform, Savers.TRANSFORM_SAVER, saverScope);
                result[10] = Savers.save(spanStyle.locales, Savers.LOCALE_SAVER, saverScope);
                result[11] = Savers.save(new ColorState(spanStyle.background), Savers.COLOR_SAVER, saverScope);
                result[12] = Savers.save(spanStyle.decoration, Savers.DECORATION_SAVER, saverScope);
                result[13] = Savers.save(spanStyle.shadow, Savers.SHADOW_SAVER, saverScope);
                return bs1.listOfValues(result);
            }
            // Saves four span styles, plain then focused, hovered and pressed, each through
            // SPAN_STYLE_SAVER.
            case 8: {
                StateHolder5 saverScope = (StateHolder5) obj;
                LinkStyleSet paragraphSyle = (LinkStyleSet) obj2;
                result = new Object[4];
                result[0] = Savers.save(paragraphSyle.style, Savers.SPAN_STYLE_SAVER, saverScope);
                result[1] = Savers.save(paragraphSyle.focusedStyle, Savers.SPAN_STYLE_SAVER, saverScope);
                result[2] = Savers.save(paragraphSyle.hoveredStyle, Savers.SPAN_STYLE_SAVER, saverScope);
                result[3] = Savers.save(paragraphSyle.pressedStyle, Savers.SPAN_STYLE_SAVER, saverScope);
                return bs1.listOfValues(result);
            }
            // Saves only the current scroll position.
            case 9: {
                StateHolder5 saverScope = (StateHolder5) obj;
                ScrollState2 scrollState = (ScrollState2) obj2;
                return (Object) scrollState.position.current();
            }
            // A null existing list is replaced by hr3.INSTANCE before the pair is passed to
            // CollectionsKt.b0.
            case 10: {
                List list = (List) obj;
                List mediaSummaries = (List) obj2;
                Collection collection = (Collection) (list != null ? list : hr3.INSTANCE);
                return CollectionsKt.b0((Iterable) mediaSummaries, collection);
            }
            // With no existing list, the new list itself is returned without a copy. Otherwise a
            // new ArrayList holds the old items and then the new ones, so [a, b] and [c] give [a,
            // b, c], and neither input is changed.
            case 11: {
                List galleryContents = (List) obj;
                List newItems = (List) obj2;
                if (galleryContents == null) return newItems;
                Collection collection = (Collection) galleryContents;
                ArrayList arrayList = new ArrayList(collection);
                arrayList.addAll((Collection) newItems);
                return arrayList;
            }
            // Keeps the first value and drops the second. Cases 15 to 17, 19 and 21 to 24 merge
            // the same way and return the first value even when it is null.
            case 12: {
                Float val1 = (Float) obj;
                Float val2 = (Float) obj2;
                return (Object) val1;
            }
            case 13: {
                Unit unit1 = (Unit) obj;
                Unit unit2 = (Unit) obj2;
                // Cases 13, 14 and 20 throw on any call, because these properties allow no
                // merging.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            }
            case 14: {
                Unit unit1 = (Unit) obj;
                Unit unit2 = (Unit) obj2;
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            }
            case 15: {
                LinkInfo link = (LinkInfo) obj;
                LinkInfo newLink = (LinkInfo) obj2;
                return (Object) link;
            }
            case 16: {
                String val1 = (String) obj;
                String val2 = (String) obj2;
                return (Object) val1;
            }
            case 17: {
                Unit unit = (Unit) obj;
                Unit newUnit = (Unit) obj2;
                return (Object) unit;
            }
            // Joins the two lists the same way as case 11.
            case 18: {
                List list = (List) obj;
                List newList = (List) obj2;
                if (list == null) return newList;
                Collection collection = (Collection) list;
                ArrayList arrayList = new ArrayList(collection);
                arrayList.addAll((Collection) newList);
                return arrayList;
            }
            case 19: {
                SizeSpec size1 = (SizeSpec) obj;
                SizeSpec size2 = (SizeSpec) obj2;
                return (Object) size1;
            }
            case 20: {
                String title = (String) obj;
                String newTitle = (String) obj2;
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 21: {
                DefaultsHolder2 role1 = (DefaultsHolder2) obj;
                DefaultsHolder2 role2 = (DefaultsHolder2) obj2;
                return (Object) role1;
            }
            case 22: {
                HintValue hint1 = (HintValue) obj;
                HintValue hint2 = (HintValue) obj2;
                return (Object) hint1;
            }
            case 23: {
                ActionValue action1 = (ActionValue) obj;
                ActionValue action2 = (ActionValue) obj2;
                return (Object) action1;
            }
            case 24: {
                Boolean selected = (Boolean) obj;
                Boolean newSelected = (Boolean) obj2;
                return (Object) selected;
            }
            // Passes both values to ValueChecks.verify and returns null in every case.
            case 25: {
                ValueChecks.verify(obj);
                ValueChecks.verify(obj2);
                return null;
            }
            // Unlike the first-wins cases, a null first value falls back to the second, so (null,
            // x) gives x.
            case 26: {
                return obj != null ? obj : obj2;
            }
            case 27: {
                oo1 kClass = (oo1) obj;
                List elementsSerializers = (List) obj2;
                // getClass on a null class or list throws NullPointerException before any lookup.
                kClass.getClass();
                elementsSerializers.getClass();
                ArrayList kSerializers =
                                Flags2.typeSerializers(SerialModules.DEFAULT, elementsSerializers, true);
                kSerializers.getClass();

                return Flags2.serializerFor(kClass, kSerializers,
                                new ListLookup(elementsSerializers, (byte) 3));
            }
            case 28: {
                oo1 someClass = (oo1) obj;
                List list = (List) obj2;
                someClass.getClass();
                list.getClass();
                ArrayList arrayList = Flags2.typeSerializers(SerialModules.DEFAULT, list, true);
                arrayList.getClass();
                KSerializer2 serializer =
                        Flags2.serializerFor(someClass, arrayList,
                                new ListSupplier(list, (byte) 2));
                // A found serializer is wrapped by Remember.nullable; when none is found the
                // result is null.
                if (serializer != null) {
                    return (Object) Remember.nullable(serializer);
                }
                return null;
            }
            // Reached for 29 and any other unmatched value. obj2 is unboxed, so a null throws, but
            // its value is unused, and the placeholder receives changedFlags(1).
            default: {
                o12 composer = (o12) obj;
                ((Integer) obj2).intValue();

                ComposablePlaceholder.content(composer, Flags2.changedFlags(1));

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the case number directly from the given byte.
     */
    public SemanticsMerger(byte mergeType) {
        this.mergeType = mergeType;
    }
}
