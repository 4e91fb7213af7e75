/*
 * Routes a LifecycleOwner's events to a FollowBinding: ON_RESUME calls bind() and ON_PAUSE calls
 * unbind(), so the binding runs only between resume and pause. Every other event does nothing.
 * When a logger is passed, each call goes ahead only if approveCall allows it.
 */
package se.velrivik.livescore.activities.follow;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FollowBinding_LifecycleAdapter implements GeneratedAdapter {
  final FollowBinding binding;

  FollowBinding_LifecycleAdapter(FollowBinding binding) {
    this.binding = binding;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasMethodBeenCalled,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (hasMethodBeenCalled) return;
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("bind", 1)) {
        binding.bind();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("unbind", 1)) {
        binding.unbind();
      }
      return;
    }
  }
}
