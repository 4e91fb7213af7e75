/*
 * Holds a single delegated-property descriptor for a userDataStore property read through
 * getUserDataStore(Context), built once in the static block.
 */
package unnamed;

public final class UserDataStoreHolder {
    public static final DelegatedProperty[] $$delegatedProperties;

    static {
        UnsupportedFieldAccessor accessor = new UnsupportedFieldAccessor(UserDataStoreHolder.class, "userDataStore",
                "getUserDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        ClassReferences.factory.getClass();
        $$delegatedProperties = new DelegatedProperty[]{accessor};
    }
}
