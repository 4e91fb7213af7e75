/*
 * Composable body shared by two selection-summary cards, chosen by the kind byte. Both branches
 * check whether any selected element is still in the items list, then show a title string resource
 * and a "selected / total" counter. Both pass a remembered ToggleCallback to OutcomeCard.render.
 * The branches differ only in the resource id, an extra padding call on the modifier for any kind
 * other than 0, and the byte tag given to ToggleCallback.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionStateLambda implements ThreeArgFunction {
   public final byte $kind;
   public final Function2 onSelectionChange;
   public final State items;
   public final State selection;

   public SelectionStateLambda(Function2 onSelectionChange, State items, State selection, byte kind) {
      this.$kind = kind;
      this.onSelectionChange = onSelectionChange;
      this.items = items;
      this.selection = selection;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      byte kind = this.$kind;
      EmptySentinel empty = ComposeRuntime.EMPTY;
      ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
      State selection = this.selection;
      State items = this.items;
      Function2 onSelectionChange = this.onSelectionChange;
      switch (kind) {
      case 0: {
         ScrollHelperScope scope = (ScrollHelperScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         scope.getClass();
         // Example: changed 16 gives false, while 0 or 17 give true; this flag and the lowest bit
         // decide in shouldExecute whether the body runs.
         boolean shouldRender = (changed & 17) != 16;
         Composer2 composerImpl = (Composer2)composer;
         if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
            // true when any selected element is still part of the list
            Iterable selected = (Iterable)(Set)selection.getValue();
            boolean hasSelection = false;
            // The empty check runs before iterating, so an empty selection gives false without
            // scanning items.
            if (!(selected instanceof Collection) || !((Collection)selected).isEmpty()) {
               for (Object element : selected) {
                  // items.getValue() is read again for every selected element until a match is
                  // found.
                  if (CollectionsKt.contains((Iterable)(List)items.getValue(), (SelectableItem)element)) {
                     hasSelection = true;
                     break;
                  }
               }
            }

            String title = StringResources.getString(composerImpl, 2131821998);
            // The counter counts the whole selection, including elements no longer in items: 3
            // selected, one of which was removed from a 4-item list, shows 3 / 3.
            String counter = ((Set)selection.getValue()).size() + " / " + ((List)items.getValue()).size();
            Modifier modifier = androidx.compose.foundation.layout.b.e(modifierRoot, 1.0F);
            // The callback is rebuilt when onSelectionChange, hasSelection or the items state
            // object changes, or when nothing has been remembered yet.
            boolean invalid = composerImpl.changed(onSelectionChange) | composerImpl.changed(hasSelection) | composerImpl.changed(items);
            Object onClick = composerImpl.rememberedValue();
            if (invalid || onClick == empty) {
               onClick = new ToggleCallback(onSelectionChange, hasSelection, items, (byte)0);
               composerImpl.updateRememberedValue(onClick);
            }

            OutcomeCard.render(title, counter, hasSelection, modifier, (Function0)onClick, composerImpl, 3072);
         } else {
            // When skipping, neither state is read and the card emitted earlier is kept.
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         ScrollHelperScope scope = (ScrollHelperScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         scope.getClass();
         boolean shouldRender = (changed & 17) != 16;
         Composer2 composerImpl = (Composer2)composer;
         if (composerImpl.shouldExecute(changed & 1, shouldRender)) {
            // true when any selected element is still part of the list
            Iterable selected = (Iterable)(Set)selection.getValue();
            boolean hasSelection = false;
            if (!(selected instanceof Collection) || !((Collection)selected).isEmpty()) {
               for (Object element : selected) {
                  if (CollectionsKt.contains((Iterable)(List)items.getValue(), (SelectableItem)element)) {
                     hasSelection = true;
                     break;
                  }
               }
            }

            String title = StringResources.getString(composerImpl, 2131820718);
            String counter = ((Set)selection.getValue()).size() + " / " + ((List)items.getValue()).size();
            Modifier modifier = AppHelpers3.paddingValuesDefault(androidx.compose.foundation.layout.b.e(modifierRoot, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
            boolean invalid = composerImpl.changed(onSelectionChange) | composerImpl.changed(hasSelection) | composerImpl.changed(items);
            Object onClick = composerImpl.rememberedValue();
            if (invalid || onClick == empty) {
               onClick = new ToggleCallback(onSelectionChange, hasSelection, items, (byte)1);
               composerImpl.updateRememberedValue(onClick);
            }

            OutcomeCard.render(title, counter, hasSelection, modifier, (Function0)onClick, composerImpl, 3072);
         } else {
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
