/*
 * Base for coroutine dispatchers registered under the ContinuationInterceptor key. get and
 * minusKey also answer polymorphic sub-keys, but only when the key is a sub-key of this element's
 * key and its tryCast accepts this object. dispatch goes through DispatchHelper, dispatchYield
 * goes to the shared default dispatcher, and limitedParallelism2 wraps this dispatcher in a
 * LimitedDispatcher after checking the count.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class CoroutineDispatcherBase extends AbstractCoroutineContextElement implements ContinuationInterceptor {
  public static final DispatcherKey KEY = new DispatcherKey(ContinuationInterceptor.Key, new LambdaDispatcher2((byte) 19));
  
  public CoroutineDispatcherBase() {
    super(ContinuationInterceptor.Key);
  }
  
  @Override
  public final CoroutineContext.Element get(CoroutineContext.Key paramKey) {
    if (paramKey instanceof AbstractCoroutineContextKey) {
      AbstractCoroutineContextKey subKey = (AbstractCoroutineContextKey) paramKey;
      // A sub-key that does not belong to this element's key gives null. One that does still needs
      // tryCast to produce an Element.
      if (!subKey.isSubKey$kotlin_stdlib(getKey()))
        return null; 
      CoroutineContext.Element element = (CoroutineContext.Element) subKey.tryCast$kotlin_stdlib(this);
      if (element instanceof CoroutineContext.Element)
        return element; 
    } else if (ContinuationInterceptor.Key == paramKey) {
      // A lookup by the plain interceptor key returns this dispatcher itself.
      return this;
    } 
    return null;
  }
  
  public void dispatchYield(CoroutineContext paramCoroutineContext, Runnable paramRunnable) {
    DefaultDispatcherHolder.INSTANCE.dispatchYield(paramCoroutineContext, paramRunnable);
  }
  
  public void dispatch(CoroutineContext paramCoroutineContext, Runnable paramRunnable) {
    DispatchHelper.safeDispatch(this, paramCoroutineContext, paramRunnable);
  }
  
  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key paramKey) {
    CoroutineContext context = this;
    if (paramKey instanceof AbstractCoroutineContextKey) {
      AbstractCoroutineContextKey subKey = (AbstractCoroutineContextKey) paramKey;
      // For an unrelated sub-key the context is returned unchanged. A matching key removes this
      // element and leaves the empty context.
      if (!subKey.isSubKey$kotlin_stdlib(getKey()))
        return this; 
      if ((CoroutineContext.Element) subKey.tryCast$kotlin_stdlib(this) != null)
        return EmptyCoroutineContext.INSTANCE; 
    } else if (ContinuationInterceptor.Key == paramKey) {
      context = EmptyCoroutineContext.INSTANCE;
    } 
    return context;
  }
  
  public boolean isDispatchNeeded(CoroutineContext paramCoroutineContext) {
    // Returns false only for LocalDispatcher instances; every other subclass reports that a
    // dispatch is needed unless it overrides this method.
    return !(this instanceof LocalDispatcher);
  }
  
  public CoroutineDispatcherBase limitedParallelism2(int paramInt) {
    // The count is checked first, so an invalid value fails before any LimitedDispatcher is
    // created.
    CoreUtils.checkParallelism(paramInt);
    return new LimitedDispatcher(this, paramInt);
  }
  
  @Override
  public String toString() {
    // Example: a subclass named Foo prints as Foo@ followed by the hex address from PositionUtils.
    return new StringBuilder(getClass().getSimpleName()).append('@').append(PositionUtils.hexAddress(this)).toString();
  }
}
