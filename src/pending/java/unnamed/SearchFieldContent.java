/*
 * Compose content lambdas for a search bar, chosen by a kind code and sharing one search state and
 * change callback. Kind 1 builds the whole SearchBar, whose input field is kind 2 (the default
 * branch). Kind 2 shows the query as clickable text whose trailing slot is kind 0. Kind 0 shows a
 * spinner while a search is in progress, a clear button when the query is non-empty, and nothing
 * otherwise. Each branch runs its body only when the changed flags or the composer call for it,
 * and skips to the group end otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldContent implements Function2 {
   public final byte kind;
   public final Store state;
   public final Function1 onChange;

   public SearchFieldContent(Store state, Function1 onChange, byte condition) {
      this.kind = condition;
      this.state = state;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Object empty = ComposeRuntime.EMPTY_MARKER;
      Function1 onChange = this.onChange;
      Store state = this.state;
      switch(this.kind) {
         case 0: {
            Composer composer = (Composer)p1;
            int changedFlags = (Integer)p2;
            // Work is skipped only when the low two bits equal 2 and the composer agrees; for
            // example flags 6 (binary 110) give low bits 2, so shouldRun is false, while flags 1
            // give shouldRun true and force flag 1.
            boolean shouldRun = (changedFlags & 3) != 2;
            int forceFlag = 1 & changedFlags;
            ComposerImpl impl = (ComposerImpl)composer;
            if(impl.shouldExecute(forceFlag, shouldRun)) {
               SearchStatus status = (SearchStatus)state.statusState.getValue();
               SearchStatus inProgress = SearchStatus.InProgress;
               ModifierCompanion modifier = ModifierCompanion.INSTANCE;
               if(status == inProgress) {
                  // Each of the three outcomes opens a group with its own key, so the composer can
                  // tell across recompositions which branch ran; the empty branch still opens and
                  // closes its group.
                  impl.startGroup(-1283969918);
                  Modifier sized = androidx.compose.foundation.layout.b.o(modifier, 24.0F);
                  ComposeContentKt theme = ColorTokens.THEME;
                  ProgressIndicators.CircularProgress(sized, ColorTokens.colors(impl).primary, 2.0F, 0L, 0, 0.0F, impl, 390, 56);
                  impl.endGroup(false);
               } else if(state.query().length() > 0) {
                  impl.startGroup(-1148089116);
                  Modifier tagged = androidx.compose.ui.platform.a.a(modifier, "search:clear");
                  // The clear action is rebuilt only when the state or the callback changed, or
                  // nothing is remembered yet; otherwise the remembered instance is reused.
                  boolean changed = impl.changed(state) | impl.changed(onChange);
                  Object rememberedValue = impl.rememberedValue();
                  if(changed || rememberedValue == empty) {
                     rememberedValue = new SwitchedAction(state, onChange, (byte)10);
                     impl.updateRememberedValue(rememberedValue);
                  }

                  ComposeContent.IconButton((Function0)rememberedValue, tagged, false, null, null, CouponsRenderer.CLEAR_ICON, impl, 1572912, 60);
                  impl.endGroup(false);
               } else {
                  impl.startGroup(-1147613824);
                  impl.endGroup(false);
               }
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)p1;
            int changedFlags = (Integer)p2;
            boolean shouldRun = (changedFlags & 3) != 2;
            int forceFlag = changedFlags & 1;
            ComposerImpl impl = (ComposerImpl)composer;
            if(impl.shouldExecute(forceFlag, shouldRun)) {
               // The input field and content are remembered composable lambdas with fixed keys,
               // and the input field recurses into this class with kind 2.
               ValueHolder inputField = Utils.rememberValueHolder(1413264163, true, new SearchFieldContent(state, onChange, (byte)2), impl);
               ValueHolder content = Utils.rememberValueHolder(-582038559, true, new ScreenLambda(onChange, (byte)3), impl);
               ComposeContentKt theme = ColorTokens.THEME;
               long surface = ColorTokens.colors(impl).surface;
               float elevation = FlingSettleKt.DEFAULT_ELEVATION;
               long primary = ColorTokens.colors(impl).primary;
               // Bar colors are taken from the theme's surface and primary values.
               SearchBarKt.SearchBar(inputField, null, content, null, 0.0F, null, FlingSettleKt.searchBarColors(surface, ColorTokens.colors(impl).surface, 0L, 0L, primary, impl, 44), null, impl, 390,
                       186);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)p1;
            int changedFlags = (Integer)p2;
            boolean shouldRun = (changedFlags & 3) != 2;
            int forceFlag = changedFlags & 1;
            ComposerImpl impl = (ComposerImpl)composer;
            if(impl.shouldExecute(forceFlag, shouldRun)) {
               String query = state.query();
               // The query handler depends only on the state, so only a change of state rebuilds
               // it.
               boolean changed = impl.changed(state);
               Object rememberedValue = impl.rememberedValue();
               if(changed || rememberedValue == empty) {
                  rememberedValue = new DispatchFunction3(state, (byte)11);
                  impl.updateRememberedValue(rememberedValue);
               }

               // The placeholder comes from a string resource, and the trailing slot is this class
               // with kind 0.
               ContentKt.ClickableText(query, (Function1)rememberedValue, StringResources.stringResource(impl, 2131821844), null, false,
                       Utils.rememberValueHolder(-1525356734, true, new SearchFieldContent(state, onChange, (byte)0), impl), impl, 1572864, 56);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
