/*
 * Captures every argument of one DecodeException.render call so that the call can be replayed
 * later as a two-argument function taking a composer and a change mask. On each invoke the change
 * mask passed in is unboxed but then ignored. New flags are computed from the captured $changed
 * value with its lowest bit forced on. Those flags go to render together with the new composer and
 * all the other captured values, in the same order the constructor received them.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
   public final List $items;
   public final boolean $debug;
   public final Modifier $modifier;
   public final Function1 $onError;
   public final Function1 $onSuccess;
   public final boolean $writePropsToLogs;
   public final int $changed;
   public final short $default;
   public final TreeMatch $treeMatch;
   public final boolean $enabled;
   public final float paddingValuesStart;
   public final String token;

   public ComposableCallWrapper(String token, List items, boolean debug, boolean writePropsToLogs, Modifier modifier, float paddingValuesStart, TreeMatch treeMatch, boolean enabled, Function1 onSuccess, Function1 onError, int changed, int defaults) {
      this.token = token;
      this.$items = items;
      this.$debug = debug;
      this.$writePropsToLogs = writePropsToLogs;
      this.$modifier = modifier;
      this.paddingValuesStart = paddingValuesStart;
      this.$treeMatch = treeMatch;
      this.$enabled = enabled;
      this.$onSuccess = onSuccess;
      this.$onError = onError;
      this.$changed = changed;
      // The default-argument mask is narrowed to a short, so only its lower 16 bits reach render;
      // any higher bits are dropped here.
      this.$default = (short)defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Only bit 1 is added to the captured mask before updateChangedFlags turns it into the value
      // handed on.
      int changed = ChangedFlagsUtil.updateChangedFlags(this.$changed | 1);
      DecodeException.render(this.token, this.$items, this.$debug, this.$writePropsToLogs, this.$modifier, this.paddingValuesStart, this.$treeMatch, this.$enabled, this.$onSuccess, this.$onError, composer, changed, this.$default);
      return Unit.INSTANCE;
   }
}
