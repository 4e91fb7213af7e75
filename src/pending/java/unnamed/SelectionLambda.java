/*
 * Performs two kinds of selection callback, chosen by caseId. Case 0 stores the new
 * SelectionAnchors in the state and recomputes selectedTexts from the container's
 * SelectionManager. Any other caseId binds the state to this container and returns a new
 * SelectionCallback. Binding to a second, different container reaches
 * ErrorHelpers.throwIllegalState. Both cases share the state and container given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionLambda implements Function1 {

   public final byte caseId;
   public final SelectionStateHolder state;
   public final SelectionContainer container;

   public SelectionLambda(SelectionStateHolder state, SelectionContainer container, byte caseId) {
      this.caseId = caseId;
      this.state = state;
      this.container = container;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.caseId) {
      case 0: {
         SelectionAnchors selection = (SelectionAnchors) arg;
         this.state.selection.setValue(selection);
         SelectionManager manager = this.container.selectionManager;
         Object selectedTexts;
         // With no coordinates or no subselections, selectedTexts becomes DefaultValues.EMPTY
         // rather than an empty list.
         if (this.container.getCoordinates() != null && manager.getSubselections().size != 0) {
            ArrayList texts = new ArrayList();
            selectedTexts = texts;
            ArrayList items = manager.sort(this.container.requireCoordinates());
            // Starts past the last item, so the loop walks the sorted items backward.
            ListIterator iterator = items.listIterator(items.size());

            // texts are only collected when at least one subselection is non-empty
            while (true) {
               int nextIndex;
               if (iterator.hasPrevious()) {
                  SelectionItem item = (SelectionItem) iterator.previous();
                  SelectionAnchors anchors = (SelectionAnchors) manager.getSubselections().get(item.key);
                  // An absent entry or one whose start and end offsets are equal is skipped; the
                  // walk only stops at the last item with a non-empty subselection.
                  if (anchors == null || anchors.start.offset == anchors.end.offset) {
                     continue;
                  }
                  nextIndex = iterator.nextIndex();
               } else {
                  // A value of -1 means every subselection was empty, so texts stays an empty
                  // list.
                  nextIndex = -1;
               }

               // Once any non-empty subselection exists, texts are collected for every item in
               // sorted order that has anchors. An empty one adds an empty sequence: items A (2,5)
               // and B (0,0) give A's characters 2 to 5 followed by "".
               if (nextIndex != -1) {
                  int size = items.size();
                  for (int index = 0; index < size; index++) {
                     SelectionItem item = (SelectionItem) items.get(index);
                     SelectionAnchors anchors = (SelectionAnchors) manager.getSubselections().get(item.key);
                     if (anchors != null) {
                        TextSpan text = item.getText();
                        // The two offsets are packed into one long, and the start and end handed
                        // to subSequence are read back from it.
                        long range = MiscUtils.packRange(anchors.start.offset, anchors.end.offset);
                        texts.add(text.subSequence(TextUtils2.getStart(range), TextUtils2.getEnd(range)));
                     }
                  }
               }
               break;
            }
         } else {
            selectedTexts = DefaultValues.EMPTY;
         }

         this.state.selectedTexts.setValue(selectedTexts);
         return Unit.INSTANCE;
      }
      default: {
         SelectionContainer bound = this.state.boundContainer;
         SelectionCallback callback = null;
         // Binding again to the same container is allowed; it rebinds and returns a fresh
         // callback.
         if (bound != null && bound != this.container) {
            ErrorHelpers.throwIllegalState("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
         } else if (bound != null && bound != this.container) {
            ErrorHelpers.throwIllegalState("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
         } else {
            // Binding happens only here, so a state keeps the first container it was bound to.
            this.state.boundContainer = this.container;
            callback = new SelectionCallback(this.state, this.container, (byte) 8);
         }
         return callback;
      }
      }
   }
}
