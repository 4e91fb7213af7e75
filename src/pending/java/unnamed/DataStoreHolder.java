/*
 * Describes, in a one-element property handle array, a deDuperDataStore getter that takes a
 * Context and returns a DataStore.
 */
package unnamed;

public final class DataStoreHolder {
    public static final PropertyHandle[] DATA_STORE_PROPERTIES;

    static {
        UnsupportedFieldAccessor unsupportedFieldAccessor = new UnsupportedFieldAccessor(DataStoreHolder.class, "deDuperDataStore", "getDeDuperDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        // Throws if the shared ClassReferences instance is null, before the array is built.
        ClassReferences.INSTANCE.getClass();
        DATA_STORE_PROPERTIES = new PropertyHandle[]{unsupportedFieldAccessor};
    }
}
