/*
 * Compose layout helpers built around alignment providers. Two maps, created when the class loads,
 * hold one LocalProvider for each of nine alignment keys, one map for animated and one for not.
 * resolveOverride looks up a key in the matching map and builds a new provider when the key is
 * missing. drawWithBounds takes a child's alignment from its parent data or from a fallback and
 * places the child using packed size and offset values. ComposeContent emits a layout node with
 * the shared default policy, the current locals, the materialized modifier and the compound key
 * hash, and registers itself for recomposition.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class ComposeDefaults {
    /**
     * Each map holds nine entries, one for each key from TOP_START to BOTTOM_END.
     */
    public static final LocalValueMap enabledDefaults = createDefaults(true);
    public static final LocalValueMap disabledDefaults = createDefaults(false);
    public static final ProvidedValue2 defaultValue;

    static {
        new LocalProvider(SessionConfigHelper.TOP_START, false);
        defaultValue = ProvidedValue2.INSTANCE;
    }

    public static final LayoutPolicy resolveOverride(ContextValue key, boolean animated) {
        // The animated flag chooses which prebuilt map is searched.
        LayoutPolicy h = (LayoutPolicy) (animated ? enabledDefaults : disabledDefaults).get(key);
        // A key that is not among the nine gets a fresh provider on every call; that provider is
        // not stored in the map.
        if (h == null) {
            h = new LocalProvider(key, animated);
        }
        return h;
    }

    public static final LocalValueMap createDefaults(boolean animated) {
        // The 9 passed here equals the number of keys set below.
        LocalValueMap defaults = new LocalValueMap(9);
        LocalKey key;
        key = SessionConfigHelper.TOP_START;
        defaults.set(key, new LocalProvider(key, animated));
        key = SessionConfigHelper.TOP_CENTER;
        defaults.set(key, new LocalProvider(key, animated));
        key = SessionConfigHelper.TOP_END;
        defaults.set(key, new LocalProvider(key, animated));
        key = SessionConfigHelper.CENTER_START;
        defaults.set(key, new LocalProvider(key, animated));
        key = SessionConfigHelper.CENTER;
        defaults.set(key, new LocalProvider(key, animated));
        key = SessionConfigHelper.CENTER_END;
        defaults.set(key, new LocalProvider(key, animated));
        key = SessionConfigHelper.BOTTOM_START;
        defaults.set(key, new LocalProvider(key, animated));
        key = SessionConfigHelper.BOTTOM_CENTER;
        defaults.set(key, new LocalProvider(key, animated));
        key = SessionConfigHelper.BOTTOM_END;
        defaults.set(key, new LocalProvider(key, animated));
        return defaults;
    }

    public static final void drawWithBounds(ChangeSet changeSet, OffsetValue offset, MeasuredChild child,
            LayoutDir layoutDirection, int width, int height, ContextValue fallback) {
        // Parent data of any other type, or a holder whose value is null, falls back to the
        // alignment passed in.
        Object source = child.parentData();
        ContextHolder holder = null;
        if (source instanceof ContextHolder) {
            holder = (ContextHolder) source;
        }
        ContextValue context = (holder != null) ? holder.value : null;
        if (context == null) {
            context = fallback;
        }

        // Both sizes are packed as (first << 32) | (second & 0xFFFFFFFF)
        long packedWidth = ((long) width) << 32;
        // The mask keeps a negative height from filling the upper 32 bits; for example, width 100
        // and height 50 pack to 0x0000006400000032.
        long packedHeight = height & 0xFFFFFFFFL;
        long combined = packedWidth | packedHeight;

        long packedOffset = ((long) offset.width) << 32;
        long offsetFlags = offset.height & 0xFFFFFFFFL;
        long offsetCombined = packedOffset | offsetFlags;

        // align receives the packed offset, the packed size and the layout direction, and its
        // result is the position passed to place.
        ChangeSet.place(changeSet, offset, context.align(offsetCombined, combined, layoutDirection));
    }

    public static final void ComposeContent(Modifier2 modifier, ComposerHandle composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        // The group key must stay fixed so that recomposition matches this group across calls.
        composer2.startRestartGroup(-211209833);
        int flags = changed;
        // When the caller has left bits 1 and 2 (mask 6) unset, the modifier is compared: a change
        // sets 4, and no change sets 2.
        if ((changed & 6) == 0) {
            flags |= composer2.changed(modifier) ? 4 : 2;
        }

        // If flags & 3 equals 2, the modifier is unchanged and the composer may skip; for example,
        // changed 0 with the same modifier gives flags 2.
        if (composer2.shouldExecute(flags & 1, (flags & 3) != 2)) {
            long revision = composer2.compoundKeyHash;
            Modifier2 composedModifier = ModifierMaterializer.materialize(composer2, modifier);
            ComposeEntry localMap;
            localMap = composer2.currentLocalMap();

            ComposeConstants.Companion.getClass();
            composer2.startNode();

            // While inserting, a new LayoutNode is created; during recomposition the existing node
            // is reused.
            if (composer2.inserting) {
                composer2.createNode(LayoutNode.R);
            } else {
                composer2.useNode();
            }

            // The policy and the local map are applied before initNode, and the modifier and key
            // hash are applied after it.
            SetterBlock setLocals = NodeSetters.SET_POLICY;
            ComposeUtils.update(composer2, defaultValue, setLocals);

            SetterBlock setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeUtils.update(composer2, localMap, setLocalMap);

            ComposeUtils.initNode(composer2);

            SetterBlock setContent = NodeSetters.SET_MODIFIER;
            ComposeUtils.update(composer2, composedModifier, setContent);

            SetterBlock setRevision = NodeSetters.SET_KEY_HASH;
            // Long.hashCode folds the 64-bit compound key hash into the int that this setter
            // takes.
            ComposeUtils.update(composer2, Long.hashCode(revision), setRevision);

            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }

        ScopeUpdate scopeUpdate = composer2.endRestartGroup();
        // endRestartGroup returns null when nothing needs a restart; otherwise the stored block is
        // built from the same modifier and changed flags.
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScopeUpdateLambda(modifier, changed, (byte) 0);
        }
    }
}
