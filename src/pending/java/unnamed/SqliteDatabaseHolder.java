/*
 * Opens the database only when it is first needed. The constructor stores its settings and wraps
 * creation in a lazy value, and the readable and writable getters force that value and call its c
 * method with false or true. close and setWriteAheadLoggingEnabled touch the database only if it
 * already exists, so neither of them creates it.
 */
package unnamed;

import android.content.Context;

public final class SqliteDatabaseHolder implements DatabaseOpenHelper {
    public final Context context;
    public final String databaseName;
    public final boolean inMemory;
    public final boolean readOnly;
    public final LazyHelper lazyDatabase;
    public final ByteReader config;
    public boolean writeAheadEnabled;

    public SqliteDatabaseHolder(Context context, String databaseName, ByteReader config, boolean inMemory, boolean readOnly) {
        // config must be non-null, because getClass() throws otherwise.
        config.getClass();
        this.context = context;
        this.databaseName = databaseName;
        this.config = config;
        this.inMemory = inMemory;
        this.readOnly = readOnly;
        this.lazyDatabase = LazyBuilderKt.lazyOf(new DispatchFunction(this, (byte)14));
    }

    @Override
    public final void close() {
        LazyHelper lazy = this.lazyDatabase;
        if (lazy.isInitialized()) {
            androidx.sqlite.db.framework.a db = (androidx.sqlite.db.framework.a) lazy.getValue();
            db.close();
        }
    }

    @Override
    public final SqlDatabase getReadableDatabase() {
        LazyHelper lazy = this.lazyDatabase;
        androidx.sqlite.db.framework.a db = (androidx.sqlite.db.framework.a)lazy.getValue();
        return db.c(false);
    }

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final SqlDatabase getWritableDatabase() {
        LazyHelper lazy = this.lazyDatabase;
        androidx.sqlite.db.framework.a db = (androidx.sqlite.db.framework.a)lazy.getValue();
        return db.c(true);
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        LazyHelper lazy = this.lazyDatabase;
        if (lazy.isInitialized()) {
            androidx.sqlite.db.framework.a db = (androidx.sqlite.db.framework.a) lazy.getValue();
            db.setWriteAheadLoggingEnabled(enabled);
        }
        // The flag is stored whether or not the database exists yet.
        this.writeAheadEnabled = enabled;
    }
}
