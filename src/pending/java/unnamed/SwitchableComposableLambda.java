/*
 * Composable lambda with two bodies, chosen by the constructor used. The first, built from an
 * entry collection, bar state and select callback, adds a spacer and a metric bar given the window
 * selection remembered for the entries. The second shows a match card when its load result is
 * Loaded and a progress section otherwise. Both leave the previous output in place when the
 * composer reports nothing to redo.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchableComposableLambda implements ThreeArgFunction {
   /**
    * 0 from the first constructor, 1 from the second; the Object fields are cast back in invoke
    * according to this value.
    */
   public final byte variant;
   public final Object content;
   public final Object argument;
   public final long offset;
   public final Object callback;

   public SwitchableComposableLambda(EntryCollection content, long offset, MetricBarState argument, Function1 callback) {
      this.variant = 0;
      this.content = content;
      this.offset = offset;
      this.argument = argument;
      this.callback = callback;
   }

   public SwitchableComposableLambda(LoadResult content, CardConfig argument, long offset, Function0 callback) {
      this.variant = 1;
      this.content = content;
      this.argument = argument;
      this.offset = offset;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      switch(this.variant) {
      case 0: {
         EntryCollection entries = (EntryCollection)this.content;
         MetricBarState barState = (MetricBarState)this.argument;
         Function1 onSelect = (Function1)this.callback;
         SpringTransitions scope = (SpringTransitions)p1;
         ComposerApi composer = (ComposerApi)p2;
         int changed = (Integer)p3;
         scope.getClass();
         // A masked value of 16 means no relevant change and no forced run, so shouldExecute may
         // skip the body.
         boolean shouldRun = (changed & 17) != 16;
         int forceFlag = changed & 1;
         Composer2 composerImpl = (Composer2)composer;
         if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            WindowSelection sessions = IntercomComposeHelpers.rememberEarliestWindow(entries, composerImpl);
            MiscUtils2.Spacer(composerImpl, androidx.compose.foundation.layout.b.g(ModifierCompanion.INSTANCE, 16.0F));
            IntercomComposeHelpers.RenderMetricBar(this.offset, barState, sessions, null, onSelect, composerImpl, 64);
         } else {
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         LoadResult item = (LoadResult)this.content;
         CardConfig config = (CardConfig)this.argument;
         Function0 onClick = (Function0)this.callback;
         SessionViewModel scope = (SessionViewModel)p1;
         ComposerApi composer = (ComposerApi)p2;
         int changed = (Integer)p3;
         scope.getClass();
         boolean shouldRun = (changed & 17) != 16;
         int forceFlag = changed & 1;
         Composer2 composerImpl = (Composer2)composer;
         if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            // The card's replace group is opened and closed even when nothing has loaded; the
            // progress section is emitted after it closes.
            composerImpl.startReplaceGroup(518900179);
            boolean loaded = item instanceof Loaded;
            long offset = this.offset;
            if (loaded) {
               // Only a Loaded value is shown, cast to MatchItem; every other state shows the
               // progress section instead.
               UiHelpersKt.MatchCard((MatchItem)((Loaded)item).value, config, offset, onClick, composerImpl, 0);
            }

            composerImpl.endGroup(false);
            if (!loaded) {
               UiHelpersKt.ProgressSection(offset, composerImpl, 0);
            }
         } else {
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
