package se.velrivik.livescore.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;

/**
 * Base of the app's SQLite DAOs. A table is described by an enum of {@link Column}s (name, type,
 * position); the static helpers build its CREATE TABLE and INSERT statements, and a
 * {@link QueryBuilder} selects its rows. Values always go to SQLite as bound arguments.
 *
 * <p>The DAOs call some helpers under two or three names (newQueryBuilder / createQueryBuilder,
 * buildCreateTableSql / createTableSql / buildTableSql, select / newQuery / newSelectQuery,
 * where / whereEquals, query / execute); each such set is one helper.
 */
public abstract class Dao<T> {

    /** One column of a table; an enum constant whose ordinal is its position in the table. */
    public interface Column {
        String getColumnName();

        ColumnType getType();

        int getColumnIndex();
    }

    /** The same as {@link Column}, under the name some DAOs use. */
    public interface ColumnDef extends Column {
    }

    /** A column with a DEFAULT value (SQL text, e.g. "0"), or null for none. */
    public interface ColumnWithDefault extends Column {
        String getDefaultValue();
    }

    /**
     * Column types, each written as its SQL declaration. Several PRIMARYKEY columns in one table
     * form one composite key.
     */
    public enum ColumnType {
        INTEGER("INTEGER"),
        TEXT("TEXT"),
        BOOLEAN("INTEGER"),
        ID("INTEGER"),
        PRIMARYKEY("INTEGER"),
        PRIMARYKEYTEXT("TEXT");

        private final String sqlType;

        ColumnType(String sqlType) {
            this.sqlType = sqlType;
        }

        public boolean isPrimaryKey() {
            return this == PRIMARYKEY || this == PRIMARYKEYTEXT;
        }

        @Override
        public String toString() {
            return sqlType;
        }
    }

    /**
     * Selects rows of one table: all its columns in declaration order, so a column's index in the
     * cursor is its ordinal. Conditions take their values as bound arguments.
     */
    public static class QueryBuilder {
        private final String tableName;
        private final Column[] columns;

        QueryBuilder(String tableName, Column[] columns) {
            this.tableName = tableName;
            this.columns = columns.clone();
        }

        public String getTableName() {
            return tableName;
        }

        public Column[] getColumns() {
            return columns.clone();
        }

        /** The column's position in this builder's cursors. */
        public int indexOf(Column column) {
            return column.getColumnIndex();
        }

        public SelectQuery select() {
            return new SelectQuery(this);
        }

        public SelectQuery newQuery() {
            return select();
        }

        public SelectQuery newSelectQuery() {
            return select();
        }

        /** One SELECT of the builder's table; where-conditions are joined with AND. */
        public static class SelectQuery {
            private final QueryBuilder builder;
            private final StringBuilder where = new StringBuilder();
            private final List<String> args = new ArrayList<>();
            private final StringBuilder orderBy = new StringBuilder();
            private final StringBuilder joins = new StringBuilder();
            private int limit = -1;

            SelectQuery(QueryBuilder builder) {
                this.builder = builder;
            }

            /**
             * Keeps rows whose column equals value; a null value keeps rows where it IS NULL.
             * Booleans compare as 1/0, enums by ordinal, like the DAOs store them.
             */
            public SelectQuery whereEquals(QueryBuilder queryBuilder, String columnName, Object value) {
                if (where.length() > 0) {
                    where.append(" AND ");
                }
                String column = qualified(queryBuilder, columnName);
                if (value == null) {
                    where.append(column).append(" IS NULL");
                } else {
                    where.append(column).append(" = ?");
                    args.add(toArg(value));
                }
                return this;
            }

            public SelectQuery where(QueryBuilder queryBuilder, String columnName, Object value) {
                return whereEquals(queryBuilder, columnName, value);
            }

            public SelectQuery orderBy(QueryBuilder queryBuilder, String columnName, boolean ascending) {
                orderBy.append(orderBy.length() > 0 ? ", " : "")
                        .append(qualified(queryBuilder, columnName))
                        .append(ascending ? " ASC" : " DESC");
                return this;
            }

            /** Keeps rows that have a row in joined whose key (its first column) equals columnName. */
            public SelectQuery join(QueryBuilder queryBuilder, String columnName, QueryBuilder joined) {
                joins.append(" JOIN ").append(joined.tableName).append(" ON ")
                        .append(qualified(queryBuilder, columnName)).append(" = ")
                        .append(qualified(joined, joined.columns[0].getColumnName()));
                return this;
            }

            public SelectQuery sortBy(QueryBuilder queryBuilder, String columnName, boolean ascending) {
                return orderBy(queryBuilder, columnName, ascending);
            }

            /** Keeps rows whose flag column holds the value (stored as 1/0). */
            public SelectQuery whereFlag(QueryBuilder queryBuilder, String columnName, boolean value) {
                return whereEquals(queryBuilder, columnName, value);
            }

            /** Keeps rows whose column is greater than value. */
            public SelectQuery whereGreaterThan(QueryBuilder queryBuilder, String columnName, Object value) {
                where.append(where.length() > 0 ? " AND " : "").append(qualified(queryBuilder, columnName)).append(" > ?");
                args.add(toArg(value));
                return this;
            }

            /** Keeps rows whose column is less than value. */
            public SelectQuery whereBefore(QueryBuilder queryBuilder, String columnName, Object value) {
                where.append(where.length() > 0 ? " AND " : "").append(qualified(queryBuilder, columnName)).append(" < ?");
                args.add(toArg(value));
                return this;
            }

            /** Keeps rows whose column equals one of values; an empty collection keeps none. */
            public SelectQuery whereIn(QueryBuilder queryBuilder, String columnName, java.util.Collection<?> values) {
                StringBuilder marks = new StringBuilder();
                for (Object value : values) {
                    marks.append(marks.length() > 0 ? ", " : "").append('?');
                    args.add(toArg(value));
                }
                where.append(where.length() > 0 ? " AND " : "").append(qualified(queryBuilder, columnName)).append(" IN (").append(marks).append(')');
                return this;
            }

            /** Keeps rows that match the SQL condition, with its '?' arguments (none when null). */
            public SelectQuery where(String condition, String[] conditionArgs) {
                where.append(where.length() > 0 ? " AND " : "").append('(').append(condition).append(')');
                if (conditionArgs != null) {
                    args.addAll(java.util.Arrays.asList(conditionArgs));
                }
                return this;
            }

            /** At most count rows. */
            public SelectQuery limit(int count) {
                limit = count;
                return this;
            }

            public Cursor execute(SQLiteDatabase db) {
                StringBuilder sql = new StringBuilder("SELECT ");
                Column[] columns = builder.columns;
                for (int i = 0; i < columns.length; i++) {
                    sql.append(i > 0 ? ", " : "").append(qualified(builder, columns[i].getColumnName()));
                }
                sql.append(" FROM ").append(builder.tableName).append(joins);
                if (where.length() > 0) {
                    sql.append(" WHERE ").append(where);
                }
                if (orderBy.length() > 0) {
                    sql.append(" ORDER BY ").append(orderBy);
                }
                if (limit >= 0) {
                    sql.append(" LIMIT ").append(limit);
                }
                return db.rawQuery(sql.toString(), args.toArray(new String[0]));
            }

            public Cursor query(SQLiteDatabase db) {
                return execute(db);
            }

            private static String qualified(QueryBuilder queryBuilder, String columnName) {
                return queryBuilder.tableName + "." + columnName;
            }

            private static String toArg(Object value) {
                if (value instanceof Boolean) {
                    return ((Boolean) value) ? "1" : "0";
                } else if (value instanceof Enum) {
                    return String.valueOf(((Enum<?>) value).ordinal());
                } else if (value instanceof java.util.Date) {
                    return String.valueOf(((java.util.Date) value).getTime());
                }
                return String.valueOf(value);
            }
        }
    }

    public static QueryBuilder createQueryBuilder(String tableName, Column[] columns) {
        return new QueryBuilder(tableName, columns);
    }

    public static QueryBuilder newQueryBuilder(String tableName, Column[] columns) {
        return createQueryBuilder(tableName, columns);
    }

    public static QueryBuilder queryBuilder(String tableName, Column[] columns) {
        return createQueryBuilder(tableName, columns);
    }

    /**
     * CREATE TABLE IF NOT EXISTS with the columns in declaration order. One PRIMARYKEY column is
     * the table's key; several form a composite PRIMARY KEY, so a row is identified by the set.
     */
    public static String buildCreateTableSql(String tableName, Column[] columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        List<String> keys = new ArrayList<>();
        for (Column column : columns) {
            if (column.getType().isPrimaryKey()) {
                keys.add(column.getColumnName());
            }
        }
        for (int i = 0; i < columns.length; i++) {
            Column column = columns[i];
            sql.append(i > 0 ? ", " : "").append(column.getColumnName()).append(' ').append(column.getType());
            if (keys.size() == 1 && column.getType().isPrimaryKey()) {
                sql.append(" PRIMARY KEY");
            }
            if (column instanceof ColumnWithDefault && ((ColumnWithDefault) column).getDefaultValue() != null) {
                sql.append(" DEFAULT ").append(((ColumnWithDefault) column).getDefaultValue());
            }
        }
        if (keys.size() > 1) {
            sql.append(", PRIMARY KEY (").append(String.join(", ", keys)).append(')');
        }
        return sql.append(");").toString();
    }

    public static String createTableSql(String tableName, Column[] columns) {
        return buildCreateTableSql(tableName, columns);
    }

    public static String buildTableSql(String tableName, Column[] columns) {
        return buildCreateTableSql(tableName, columns);
    }

    public static String createSqlCreate(String tableName, Column[] columns) {
        return buildCreateTableSql(tableName, columns);
    }

    /**
     * INSERT OR REPLACE of every column, one placeholder each in declaration order: bind column c
     * at c.ordinal() + 1. A row with the same key is replaced.
     */
    public static String buildInsertSql(String tableName, Column[] columns) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            names.append(i > 0 ? ", " : "").append(columns[i].getColumnName());
            marks.append(i > 0 ? ", " : "").append('?');
        }
        return "INSERT OR REPLACE INTO " + tableName + " (" + names + ") VALUES (" + marks + ")";
    }

    public static String insertSql(String tableName, Column[] columns) {
        return buildInsertSql(tableName, columns);
    }

    public static String createSqlInsert(String tableName, Column[] columns) {
        return buildInsertSql(tableName, columns);
    }

    /** Binds the value, or NULL when it is null. */
    public static void bindString(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Binds the value, or NULL when it is null. */
    public static void bindLong(SQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /**
     * Binds a value the way the read helpers of SqlStatementHelper take it back: null as NULL,
     * booleans as 1/0, enums by ordinal, dates as epoch milliseconds, an entity by its id.
     */
    public static void bindValue(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Enum) {
            statement.bindLong(index, ((Enum<?>) value).ordinal());
        } else if (value instanceof java.util.Date) {
            statement.bindLong(index, ((java.util.Date) value).getTime());
        } else if (value instanceof se.velrivik.livescore.legacy.api.model.entities.IdObject) {
            statement.bindLong(index, ((se.velrivik.livescore.legacy.api.model.entities.IdObject) value).getId());
        } else if (value instanceof Double || value instanceof Float) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else {
            statement.bindString(index, value.toString());
        }
    }

    public static void bind(SQLiteStatement statement, int index, Object value) {
        bindValue(statement, index, value);
    }

    /** The column's value, or defaultValue when it is NULL; a stored value above zero reads as true. */
    protected static boolean readBoolean(Cursor cursor, Column column, boolean defaultValue) {
        int index = column.getColumnIndex();
        return cursor.isNull(index) ? defaultValue : cursor.getLong(index) > 0;
    }

    /** The column's value, or defaultValue when it is NULL. */
    protected static int readInt(Cursor cursor, Column column, int defaultValue) {
        int index = column.getColumnIndex();
        return cursor.isNull(index) ? defaultValue : cursor.getInt(index);
    }

    private static final Map<Class<?>, Map<Object, Object>> CACHE = new HashMap<>();

    /** The cached object of that DAO class and id, or null. */
    public static synchronized Object getCached(Class<?> daoClass, Object id) {
        Map<Object, Object> byId = CACHE.get(daoClass);
        return byId == null ? null : byId.get(id);
    }

    public static synchronized void putCached(Class<?> daoClass, Object id, Object value) {
        Map<Object, Object> byId = CACHE.get(daoClass);
        if (byId == null) {
            byId = new HashMap<>();
            CACHE.put(daoClass, byId);
        }
        byId.put(id, value);
    }

    /** The app's database file, whose tables DbHelper creates and upgrades. */
    static final String DATABASE_NAME = "livescore.db";

    private static SQLiteDatabase sharedDatabase;

    /** The one open connection of the process to the app's database. */
    static synchronized SQLiteDatabase database(Context context) {
        if (sharedDatabase == null || !sharedDatabase.isOpen()) {
            sharedDatabase = context.getApplicationContext().openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        return sharedDatabase;
    }

    /** The process's connection that database(Context) opened, or null while none is open. */
    static synchronized SQLiteDatabase openedDatabase() {
        return sharedDatabase != null && sharedDatabase.isOpen() ? sharedDatabase : null;
    }

    private final ForzaApplication application;

    protected Dao(ForzaApplication application) {
        this.application = application;
    }

    public ForzaApplication getApplication() {
        return application;
    }

    protected ForzaApplication getApp() {
        return application;
    }

    protected ForzaApplication getForzaApplication() {
        return application;
    }

    protected Context getContext() {
        return application;
    }

    public SQLiteDatabase getDatabase() {
        return database(application);
    }

    protected SQLiteDatabase getDb() {
        return getDatabase();
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }
}
