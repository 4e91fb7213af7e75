/*
 * AlignmentLine subclass that only passes its Function2 to the superclass constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper2 extends AlignmentLine {
   public ComposableLambdaWrapper2(Function2 function) {
      super(function);
   }
}
