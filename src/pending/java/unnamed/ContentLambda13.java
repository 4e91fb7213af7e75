/*
 * Two-argument composable function wrapping a ComposableLambdaImpl. Kind 0 forwards the content to
 * PositionUtils.render with updated change flags. Kind 1 emits a trace marker and then invokes the
 * content directly, but only when the composer's skip check allows it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda13 implements Function2 {

   public final byte kind;
   public final ComposableLambdaImpl content;

   public ContentLambda13(ComposableLambdaImpl content) {
      this.kind = 1;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      ComposableLambdaImpl content = this.content;
      Composer composer = (Composer) composerArg;
      Integer changed = (Integer) changedArg;
      switch (kind) {
         case 0: {
            changed.getClass();
            PositionUtils.render(content, composer, Flags2.updateChangedFlags(7));
            return Unit.INSTANCE;
         }
         default: {
            int intValue = changed;
            // shouldRun is false only when bit 1 is set and bit 0 is clear. For example, changed=2
            // gives false, while 0 or 3 give true.
            boolean shouldRun = (intValue & 3) != 2;
            int forceFlag = intValue & 1;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
               ComposeTrace.emit(composerImpl, 0);
               content.invoke(composerImpl, Integer.valueOf(0));
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Choosing this overload is what sets kind 0.
    */
   public ContentLambda13(ComposableLambdaImpl content, int index) {
      this.kind = 0;
      this.content = content;
   }
}
