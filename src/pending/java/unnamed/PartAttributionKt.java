/*
 * Draws a message part at full width with pointer handling: the caller's content first, then the
 * metadata line, which appears only when meta is given and either the stored expanded flag or
 * meta.b is set. A tap runs onClick or, when no handler is given, toggles the expanded flag, which
 * starts false. A long press runs an o8 built from a composition-local value and the part. Change
 * bits decide whether the body can be skipped, and a restart lambda keeps every argument.
 * joinWithBullet merges two labels.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.models.Metadata;
import io.intercom.android.sdk.models.Part;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class PartAttributionKt {
    public static final d4c defaultPolicy = qid.k;

    public static final void showAttribution(Part part, rj7 modifier, q21 meta, uy0 horizontalAlignment, ze8 padding,
            Function0 onClick, yx1 content, o12 composer, int changed, int defaults) {
        xt4 composerImpl = (xt4) composer;
        composerImpl.e0(-932954058);
        int dirty;
        // Each parameter owns a bit group in changed. When the caller left a group zero, the value
        // is checked here: part adds 4 when composerImpl.i(part) is true and 2 otherwise, and the
        // other parameters follow the same higher/lower pattern.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(part) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(meta) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(horizontalAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(padding) ? 16384 : 8192;
        }
        int onClickDefault = defaults & 0x20;
        Function0 clickHandler;
        // A set 0x20 bit in defaults means onClick was not supplied: its group gets both bits, and
        // the handler is replaced by null once the body runs.
        if (onClickDefault != 0) {
            dirty |= 0x30000;
            clickHandler = onClick;
        } else if ((0x30000 & changed) == 0) {
            clickHandler = onClick;
            dirty |= composerImpl.i(onClick) ? 131072 : 65536;
        } else {
            clickHandler = onClick;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.i(content) ? 1048576 : 524288;
        }
        // 599186 is 0x92492, so the body is skipped only when bit 0 is clear, every parameter
        // group shows its lower bit (the one set when i or g returns false), and E() agrees; V()
        // then takes the body's place.
        if ((0x92493 & dirty) == 599186 && composerImpl.E()) {
            composerImpl.V();
        } else {
            if (onClickDefault != 0) {
                clickHandler = null;
            }
            composerImpl.c0(1099063116);
            Object expandedSlot = composerImpl.P();
            ix9 empty = m12.a;
            // A fresh expanded flag holding false is made and stored only when the slot holds the
            // m12.a marker; otherwise the stored flag is reused.
            if (expandedSlot == empty) {
                expandedSlot = m29.z(Boolean.FALSE);
                composerImpl.m0(expandedSlot);
            }
            jq7 expanded = (jq7) expandedSlot;
            composerImpl.q(false);
            zp1 localValue = (zp1) composerImpl.k(d32.e);
            composerImpl.c0(1099068212);
            boolean longPressChanged = composerImpl.i(localValue) | composerImpl.i(part);
            Object longPressSlot = composerImpl.P();
            // The long-press action is rebuilt when the local value or the part changes, so it
            // follows the current part.
            if (longPressChanged || longPressSlot == empty) {
                longPressSlot = new o8(localValue, part, (byte) 21);
                composerImpl.m0(longPressSlot);
            }
            Function0 onLongPress = (Function0) longPressSlot;
            composerImpl.q(false);
            composerImpl.c0(1099094981);
            Function0 onTap;
            if (clickHandler == null) {
                // Without a click handler a tap toggles the expanded state.
                composerImpl.c0(1099095756);
                Object toggleSlot = composerImpl.P();
                if (toggleSlot == empty) {
                    toggleSlot = new i8(expanded, (byte) 9);
                    composerImpl.m0(toggleSlot);
                }
                onTap = (Function0) toggleSlot;
                composerImpl.q(false);
            } else {
                onTap = clickHandler;
            }
            composerImpl.q(false);
            rj7 fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
            Unit key = Unit.INSTANCE;
            composerImpl.c0(1099100252);
            // The pointer handler is rebuilt whenever either the long-press or the tap action
            // changes.
            boolean handlerChanged = composerImpl.g(onLongPress) | composerImpl.g(onTap);
            Object handlerSlot = composerImpl.P();
            if (handlerChanged || handlerSlot == empty) {
                handlerSlot = new cp1(onLongPress, onTap, (byte) 0);
                composerImpl.m0(handlerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            composerImpl.q(false);
            rj7 rowModifier = s31.Y(v6b.b(fullWidth, key, handler), padding);
            xt1 measurePolicy = vt1.a(gq5.e, horizontalAlignment, composerImpl, (dirty >> 3 & 0x380) >> 3 & 0x70);
            int compositeKey = Long.hashCode(composerImpl.T);
            zo8 localMap = composerImpl.m();
            rj7 materialized = lbe.O(composerImpl, rowModifier);
            h12.Ro.getClass();
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(LayoutNode.R);
            } else {
                composerImpl.p0();
            }
            y99.v(composerImpl, measurePolicy, ix9.f);
            y99.v(composerImpl, localMap, ix9.e_2);
            y99.v(composerImpl, compositeKey, ix9.g);
            y99.q(composerImpl);
            y99.v(composerImpl, materialized, ix9.d);
            Integer contentChanged = dirty << 3 & 0x70 | 6 | dirty >> 9 & 0x1c00;
            content.g(zt1.a, part, onTap, composerImpl, contentChanged);
            composerImpl.c0(-1990916298);
            // Because && binds tighter than ||, this reads as meta non-null and either expanded or
            // meta.b, so a null meta never shows the metadata line.
            if (meta != null && (Boolean) expanded.getValue() || meta != null && meta.b) {
                oj7 companion = oj7.a;
                o39.a(composerImpl, androidx.compose.foundation.layout.b.g(companion, 4.0F));
                rj7 metaModifier = s31.d0(companion, meta.c, 0.0F, 0.0F, 0.0F, 14);
                String metaText = meta.a;
                composerImpl.c0(-1990904109);
                Metadata metadata = h61.a;
                int size = part.getBlocks().size();
                String attributionText = "";
                // Attribution text stays empty unless the part has exactly one block whose type is
                // in h61.g, its attribution is non-empty and the message state is NORMAL. Only
                // then does the string resource's providername placeholder receive the first
                // block's attribution, or empty if that is null.
                if (size == 1) {
                    Set supportedTypes = h61.g;
                    List<Block> blocks = part.getBlocks();
                    if (supportedTypes.contains(((Block) CollectionsKt.N(blocks)).getType())) {
                        List<Block> singleBlocks = part.getBlocks();
                        String attribution = ((Block) CollectionsKt.N(singleBlocks)).getAttribution();
                        if (attribution.length() > 0 && part.getMessageState() == Part.MessageState.NORMAL) {
                            // Fills the provider name of the first block into the attribution text.
                            ar8 phrase = ar8.c((Context) composerImpl.k(hv.b), 2131821102);
                            List<Block> allBlocks = part.getBlocks();
                            Block block = CollectionsKt.firstOrNull(allBlocks);
                            if (block != null) {
                                String providerName = block.getAttribution();
                                if (providerName != null) {
                                    attributionText = providerName;
                                }
                            }
                            phrase.d(attributionText, "providername");
                            attributionText = phrase.b().toString();
                        }
                    }
                }
                composerImpl.q(false);
                h61.e(3072, composerImpl, metaModifier, metaText, attributionText);
            }
            composerImpl.q(false);
            composerImpl.q(true);
        }
        lj9 scope = composerImpl.u();
        // u() may return null, in which case nothing is registered; otherwise the scope receives
        // an ap1 holding every argument, the resolved click handler, and the original changed and
        // defaults.
        if (scope != null) {
            scope.d = new ap1(part, modifier, meta, horizontalAlignment, padding, clickHandler, content, changed,
                    defaults);
        }
    }

    public static final String joinWithBullet(String first, String second) {
        // Both labels are joined with a spaced bullet only when StringsKt.M is false for each.
        // Otherwise the first is returned unless M holds for it, and then the second is returned
        // as is, even if M holds for it too.
        if (!StringsKt.M(first) && !StringsKt.M(second)) {
            return ny4.n(first, " \u2022 ", second);
        }
        if (!StringsKt.M(first)) {
            return first;
        }
        return second;
    }
}
