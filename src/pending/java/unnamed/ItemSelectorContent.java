/*
 * Compose item renderer for an indexed list: for a given index it draws the item's image in a
 * rounded, padded box whose border is white when that index is the selected one and transparent
 * otherwise. A click on the box runs a remembered IndexCallback built from the select callback and
 * the index. The change bits passed in by the composer decide whether the body runs or the
 * previous output is kept.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectorContent implements QuadFunction {
   public final List items;
   public final int selectedIndex;
   public final Function1 onSelect;

   public ItemSelectorContent(List items, int selectedIndex, Function1 onSelect) {
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      SpringTransitions scope = (SpringTransitions)p1;
      int index = ((Number)p2).intValue();
      ComposerApi composer = (ComposerApi)p3;
      int changed = ((Number)p4).intValue();
      int flags;
      // The low field (mask 6) describes the scope argument; when the caller left it at 0, the
      // composer is asked and the field becomes 4 for changed or 2 for unchanged.
      if ((changed & 6) == 0) {
         flags = (((Composer2)composer).changed(scope) ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      // The next field (mask 48) does the same for the index: 32 if it changed, 16 if not.
      if ((changed & 48) == 0) {
         flags |= ((Composer2)composer).changedInt(index) ? 32 : 16;
      }

      // Mask 147 keeps the force bit and the unchanged markers; 146 means both arguments are
      // unchanged (2 | 16 | 128) and no run is forced, so the body may be skipped.
      boolean shouldRun = (flags & 147) != 146;
      int forceFlag = flags & 1;
      Composer2 composerImpl = (Composer2)composer;
      if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
         // Elements must be ContentSource instances and index must be within the list, or the cast
         // or get throws.
         ContentSource row = (ContentSource)this.items.get(index);
         composerImpl.startReplaceGroup(1711032760);
         // Only the border colour marks the selection; the 2-unit width and 10-unit rounding are
         // the same for every row.
         long backgroundColor = this.selectedIndex == index ? ColorValue.WHITE : ColorValue.TRANSPARENT;
         RoundedShape backgroundShape = ShapeFactory.rounded(10);
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         Modifier2 padded = AppHelpers3.padding(BorderModifiers.border(companion, 2.0F, backgroundColor, backgroundShape), 4.0F);
         composerImpl.startReplaceGroup(2133413120);
         Function1 onSelect = this.onSelect;
         boolean callbackChanged = composerImpl.changed(onSelect);
         // The index counts as changed when its field is exactly 32, or when the field is
         // undetermined and the composer reports a change; a changed onSelect also forces a
         // rebuild of the click callback.
         boolean invalid = ((flags & 112 ^ 48) > 32 && composerImpl.changedInt(index) || (flags & 48) == 32) | callbackChanged;
         Object remembered = composerImpl.rememberedValue();
         // EMPTY means nothing has been remembered yet, as on the first composition.
         if (invalid || remembered == ComposeRuntime.EMPTY) {
            remembered = new IndexCallback(onSelect, index, (byte)1);
            composerImpl.updateRememberedValue(remembered);
         }

         Function0 onClick = (Function0)remembered;
         composerImpl.endGroup(false);
         Modifier2 clickable = androidx.compose.foundation.b.c(padded, false, null, onClick, 15);
         LayoutPolicy boxPolicy = ComposeDefaults.resolveOverride(SessionConfigHelper.TOP_START, false);
         int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
         ComposeEntry currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
         Modifier2 composed = ComposedModifiers.wrapComposed(composerImpl, clickable);
         ComposeConstants.DEFAULT.getClass();
         // Creates the box node while inserting and reuses the existing one on recomposition; its
         // policy, locals, key hash and modifier are set before the image child is emitted.
         composerImpl.startReusableNode();
         if (composerImpl.inserting) {
            composerImpl.createNode(LayoutNode.R);
         } else {
            composerImpl.useNode();
         }

         ComposeUtils.set(composerImpl, boxPolicy, PreferencesSerializer.SET_MEASURE_POLICY);
         ComposeUtils.set(composerImpl, currentCompositionLocalMap, PreferencesSerializer.SET_COMPOSITION_LOCALS);
         ComposeUtils.set(composerImpl, keyHash, PreferencesSerializer.SET_COMPOSITE_KEY_HASH);
         ComposeUtils.applyUpdate(composerImpl);
         ComposeUtils.set(composerImpl, composed, PreferencesSerializer.SET_MODIFIER);
         // The item is drawn as an image clipped to the same 10-unit rounded shape as the border.
         HeaderUiState.renderImage(CoroutineLauncher2.clip(androidx.compose.foundation.layout.b.o(companion, 48.0F), ShapeFactory.rounded(10)), ContentScales.STANDARD, row, composerImpl, 48, 0);
         // The first endGroup closes the box node and the second closes the replace group opened
         // for this row; both must pair with the starts above.
         composerImpl.endGroup(true);
         composerImpl.endGroup(false);
      } else {
         // Skipping keeps the output from the previous composition.
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
