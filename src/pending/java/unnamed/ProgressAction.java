/*
 * Runs one of three actions on a SelectionController, picked by kind. Kind 0 returns the inverse
 * of readOnly, kind 1 selects all text, and any other kind calls onDone when it is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressAction implements Function0 {
   public final byte kind;
   public final SelectionController state;

   public ProgressAction(SelectionController state, byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      SelectionController state = this.state;
      switch (kind) {
         case 0:
            return !state.readOnly;
         case 1:
            // The range runs from 0 to the text length, so an empty text gives an empty range at
            // 0.
            TextEdit edit = SelectionController.select(state.getState().value, MiscUtils.packRange(0, state.getState().value.text.length()));
            state.onValueChange.invoke(edit);
            long selection = edit.selection;
            state.lastSelection = new TextUtils2(selection);
            // The edit goes to onValueChange first. Then the same selection is kept as
            // lastSelection and copied into textValue before refresh(true).
            state.textValue = TextEdit.copy(state.textValue, null, selection, 5);
            state.refresh(true);
            return Unit.INSTANCE;
         default:
            Function0 onDone = state.onDone;
            if (onDone != null) {
               onDone.invoke();
            }

            return Unit.INSTANCE;
      }
   }
}
