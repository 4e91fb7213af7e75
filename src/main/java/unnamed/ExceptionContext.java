/*
 * Wraps a coroutine context together with a throwable. fold, get, minusKey and plus are all
 * forwarded unchanged to the delegate, so the wrapper behaves like that context for lookups while
 * also carrying the exception in a public field.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
  public final CoroutineContext delegate;
  
  public final Throwable exception;
  
  public ExceptionContext(Throwable paramThrowable, CoroutineContext paramCoroutineContext) {
    this.delegate = paramCoroutineContext;
    this.exception = paramThrowable;
  }
  
  @Override
  public final Object fold(Object paramObject, Function2 paramFunction2) {
    return this.delegate.fold(paramObject, paramFunction2);
  }
  
  @Override
  public final CoroutineContext.Element get(CoroutineContext.Key paramKey) {
    return this.delegate.get(paramKey);
  }
  
  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key paramKey) {
    return this.delegate.minusKey(paramKey);
  }
  
  @Override
  public final CoroutineContext plus(CoroutineContext paramCoroutineContext) {
    // The result comes from the delegate alone, so the combined context no longer carries this
    // wrapper or its exception.
    return this.delegate.plus(paramCoroutineContext);
  }
}
