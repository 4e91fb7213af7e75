/*
 * Creates a settings store on demand. Each invoke calls StoreBuilder.create with the owner, the
 * AdsSettings serializer, a ContextFunction over appContext with variant 1, the stored scope, and
 * hr3.a as the migrations argument.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class SerializedStoreFactory implements Function0 {
    public final AdsSettings owner;
    public final xj3 scope;
    public final Context appContext;

    public SerializedStoreFactory(AdsSettings owner, xj3 scope, Context appContext) {
        this.owner = owner;
        this.scope = scope;
        this.appContext = appContext;
    }

    @Override
    public final Object invoke() {
        p46 serializer = AdsSettings.Companion.serializer();

        ContextFunction factory = new ContextFunction(this.appContext, (byte) 1);

        xj3 coroutineScope = this.scope;

        hr3 migrations = hr3.a;

        return StoreBuilder.create(this.owner, serializer, factory, coroutineScope, migrations);
    }
}
