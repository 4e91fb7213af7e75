/*
 * Produces one of two values from a Context supplied by another provider, chosen by kind. Kind 0
 * yields the context's package name, and any other kind builds a new EventDatabaseHelper at the
 * current schema version.
 */
package unnamed;

import android.content.Context;

public final class AppContextProvider implements InstanceProvider {
    public final byte kind;
    public final InstanceProvider contextProvider;

    public AppContextProvider(InstanceProvider supplier, byte b) {
        this.kind = b;
        this.contextProvider = supplier;
    }

    @Override
    public final Object get() {
        byte i = this.kind;
        InstanceProvider provider = this.contextProvider;
        switch (i) {
            case 0: {
                Object obj = provider.get();
                String packageName = ((Context) obj).getPackageName();
                // A null package name is reported through ProvisionChecks.fail, and if that
                // returns, null is passed back.
                if (packageName == null) {
                    ProvisionChecks.fail("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            }
            default: {
                Context context = (Context) provider.get();
                int version = EventDatabaseHelper.SCHEMA_VERSION;
                return new EventDatabaseHelper(version, context, "com.google.android.datatransport.events");
            }
        }
    }
}
