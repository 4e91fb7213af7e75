/*
 * Supplier that reads the handler's current value, unwraps it with Value.unwrapAbsent and casts it
 * to TypedValueA when kind is 0, otherwise to TypedValueB. If the unwrapped value has neither
 * type, the cast throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TypedSupplier implements Function0 {
   public final byte kind;
   public final ContinuationCancelHandler source;

   public TypedSupplier(ContinuationCancelHandler source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      ContinuationCancelHandler source = this.source;
      switch (kind) {
         case 0:
            return (TypedValueA)Value.unwrapAbsent(source.current());
         // Any non-zero kind takes this branch.
         default:
            return (TypedValueB)Value.unwrapAbsent(source.current());
      }
   }
}
