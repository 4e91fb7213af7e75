/*
 * Interface for loading batches from lists of start offsets, with a settable callback and
 * cancellation.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface BatchLoader {
  void setCallback(Function1 callback);

  Object loadBatch(List startOffsets, hc2 completion);

  void cancel();
}
