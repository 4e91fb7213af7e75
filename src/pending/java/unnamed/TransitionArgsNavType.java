/*
 * Reads TransitionArgs for navigation either from a Bundle by key or from JSON text through Gson.
 */
package unnamed;

import android.os.Bundle;

import com.google.gson.Gson;

import io.intercom.android.sdk.m5.navigation.transitions.TransitionArgs;

public final class TransitionArgsNavType extends TransitionAnimations {
    @Override
    public final Object get(String key, Bundle bundle) {
        bundle.getClass();
        key.getClass();
        TransitionArgs result = (TransitionArgs) MiscUtils3.getParcelableCompat(bundle, key, TransitionArgs.class);
        // A missing entry yields a new TransitionArgs built with null arguments, so get never
        // returns null.
        if (result == null) {
            return new TransitionArgs(null, null, null, null, 15, null);
        }
        return result;
    }

    @Override
    public final Object parseValue(String value) {
        Object result = new Gson().fromJson(value, TransitionArgs.class);
        // A null result from Gson makes getClass throw NullPointerException, so parseValue never
        // returns null.
        result.getClass();
        return (TransitionArgs) result;
    }

    public TransitionArgsNavType(boolean z) {
        super(z);
    }
}
