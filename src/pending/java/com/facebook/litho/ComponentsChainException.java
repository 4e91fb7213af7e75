package com.facebook.litho;

/**
 * Wraps the exception thrown while building a component chain. The message is taken from the
 * component and the exception carries no stack trace of its own.
 */
/* package */ class ComponentsChainException extends RuntimeException {
    ComponentsChainException(j component, Throwable e) {
        super(component.K());
        initCause(e);
        // An empty trace means printed output shows only the wrapped cause's frames under the
        // component's message.
        setStackTrace(new StackTraceElement[0]);
    }
}
