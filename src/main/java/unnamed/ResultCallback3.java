/*
 * Callback with one failure method taking an Ably ErrorInfo and one success method without a
 * value.
 */
package unnamed;

import io.ably.lib.types.ErrorInfo;

public interface ResultCallback3 {
  void onError2(ErrorInfo paramError);
  
  void onSuccess();
}
