/*
 * Forwards lifecycle events from an owner to a ThemeBinding: ON_START calls bind and ON_DESTROY
 * calls unbind, while other events do nothing.
 */
package se.velrivik.livescore.theme;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * Generated LifecycleAdapter
 */
public class ThemeBinding_LifecycleAdapter implements GeneratedAdapter {
  final ThemeBinding binding;

  ThemeBinding_LifecycleAdapter(ThemeBinding binding) {
    this.binding = binding;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    // With a logger, each call runs only if approveCall allows it for that method name; without
    // one, the call runs directly.
    boolean hasLogger = logger != null;
    // The binding has no handler for every event, so the onAny pass does nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("bind", 1)) {
         binding.bind();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("unbind", 1)) {
         binding.unbind();
      }
      return;
    }
  }
}
