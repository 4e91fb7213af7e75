/*
 * Generated lifecycle glue that forwards start and stop events of an observed owner to a
 * BaseBinding.
 */
package se.velrivik.livescore.core;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to the receiver: ON_START calls bind and ON_STOP calls unbind. onAny
 * passes are ignored.
 */
public class BaseBinding_LifecycleAdapter implements GeneratedAdapter {
  final BaseBinding mReceiver;

  BaseBinding_LifecycleAdapter(BaseBinding receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is supplied, the receiver method runs only if the logger approves that
      // method name with call type 1; with no logger it always runs.
      if (!hasLogger || logger.approveCall("bind", 1)) {
        mReceiver.bind();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("unbind", 1)) {
        mReceiver.unbind();
      }
      return;
    }
  }
}
