/*
 * Suspending lambda with three update behaviours chosen by kind. invoke calls create to bind a
 * fresh copy to its first argument, then runs it. Kind 0 writes both strings, encoded, under two
 * fixed keys of a ThemePrefs. Kind 1 adds firstValue to the provider set on a copy of the prefs
 * and returns a read-only copy. Kind 2 edits a string map inside a cq0 message through its
 * builder.
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.cq0;
import ads_mobile_sdk.gn1;

import java.util.Collections;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateCoroutine extends SuspendLambda3 implements Function2 {
  @Override
  public final Object invoke(Object firstArgument, Object secondArgument) {
    var kind = this.kind;
    return switch(kind) {
      // Each call goes through create, so every run gets its own scope rather than reusing this
      // instance.
      case 0 -> ((UpdateCoroutine)this.create((ThemePrefs)firstArgument, (Continuation)secondArgument)).invokeSuspend(Unit.INSTANCE);
      case 1 -> ((UpdateCoroutine)this.create((ThemePrefs)firstArgument, (Continuation)secondArgument)).invokeSuspend(Unit.INSTANCE);
      default -> ((UpdateCoroutine)this.create((cq0)firstArgument, (Continuation)secondArgument)).invokeSuspend(Unit.INSTANCE);
    };
  }


  @Override
  public final Object invokeSuspend(Object _argument) {
    var kind = this.kind;
    String secondValue = this.secondValue;
    String firstValue = this.firstValue;
    switch(kind) {
      case 0: {
        // The resume argument is checked before any write is made.
        AppHelpers2.throwIfFailed(_argument);
        ThemePrefs prefs = (ThemePrefs)this.scope;
        PreferenceKey firstKey = StoredValueKeys.FIRST_VALUE_KEY;
        prefs.set(firstKey, ValueEncoder.encode(firstValue));
        prefs.set(StoredValueKeys.SECOND_VALUE_KEY, ValueEncoder.encode(secondValue));
        return Unit.INSTANCE;
      }
      case 1: {
        AppHelpers2.throwIfFailed(_argument);
        ThemePrefs prefs = (ThemePrefs)this.scope;
        // Reads come from the original prefs, and writes go only to this copy.
        ThemePrefs updated = prefs.copy();
        PreferenceKey providersKey = ProviderKeys.PROVIDERS;
        Set providers = (Set)prefs.readValue(providersKey);
        // A missing set counts as empty; for example, providers {"a"} with firstValue "b" becomes
        // {"a", "b"}.
        updated.put(providersKey, SetUtils.plus(providers == null ? EmptySetHelper.INSTANCE : providers, firstValue));
        // For example, firstValue "b" stores secondValue under the key "provider:b".
        String providerKeyName = "provider:".concat(firstValue);
        updated.put(new PreferenceKey(providerKeyName), secondValue);
        return updated.copyReadOnly();
      }
      default: {
        AppHelpers2.throwIfFailed(_argument);
        au0 builder = (ExtrasBuilder)((cq0)this.scope).n();
        // A null or empty firstValue removes the entry keyed by secondValue instead of storing it.
        if (firstValue != null && firstValue.length() != 0) {
          Collections.unmodifiableMap(Collections.unmodifiableMap(cq0.d((cq0)builder.b)));
          // Throws NullPointerException if secondValue is null.
          secondValue.getClass();
          builder.b();
          cq0 message = (cq0)builder.b;
          gn1 entries = cq0.d(message);
          // When the map's flag a is false, the message's map is replaced by the result of b()
          // before it is modified.
          if (!entries.a) {
            cq0.m(message, entries.b());
          }

          cq0.d(message).put(secondValue, firstValue);
        } else {
          Collections.unmodifiableMap(Collections.unmodifiableMap(cq0.d((cq0)builder.b)));
          secondValue.getClass();
          builder.b();
          cq0 message = (cq0)builder.b;
          gn1 entries = cq0.d(message);
          if (!entries.a) {
            cq0.m(message, entries.b());
          }

          cq0.d(message).remove(secondValue);
        }

        // Returns the rebuilt message, not the original scope.
        return (cq0)builder.a();
      }
    }
  }

  @Override
  public final Continuation create(Object _value, Continuation completion) {
    var kind = this.kind;
    UpdateCoroutine coroutine;
    String secondValue = this.secondValue;
    String firstValue = this.firstValue;
    switch(kind) {
      case 0:
        coroutine = new UpdateCoroutine(firstValue, secondValue, completion, (byte)0);
        coroutine.scope = _value;
        break;
      case 1:
        coroutine = new UpdateCoroutine(firstValue, secondValue, completion, (byte)1);
        coroutine.scope = _value;
        break;
      default:
        coroutine = new UpdateCoroutine(firstValue, secondValue, completion, (byte)2);
        coroutine.scope = _value;
    }

    return coroutine;
  }

  public final String firstValue;
  public final String secondValue;
  public final byte kind;
  /**
   * Set only by create; invokeSuspend reads it as the prefs or message it updates.
   */
  public Object scope;

  public UpdateCoroutine(String firstValue, String secondValue, Continuation completion, byte kind) {
    // Arity 2 matches the two arguments of invoke.
    super(2, completion);
    this.kind = kind;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }
}
