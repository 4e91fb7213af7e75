/*
 * Caches vote responses in the voteResponse table, keyed by the text form of a VoteResponse. save
 * stores item.toString() as ID next to the response text. findById rebuilds the object by passing
 * the stored ID to VoteResponse.fromString and then setting the response.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteStatement;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.VoteResponse;

public class VoteResponseDao extends CrudDao<VoteResponse, String> {

    protected static String tableName = "voteResponse";

    protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, ResponseColumns.values());

    protected static String createTableSql = buildCreateTableSql(tableName, ResponseColumns.values());


    /**
     * Because this field is static, all instances share one compiled statement, bound to the
     * database of the first instance that saved.
     */
    protected static SQLiteStatement insertStatement;

    public VoteResponseDao(Application application) {
        // The application must be a ForzaApplication, or the cast throws ClassCastException.
        super((ForzaApplication) application);
    }

    @Override
    public VoteResponse findById(String id) {
        SQLiteDatabase db = getDatabase();
        Cursor c = queryBuilder.select()
                .whereEquals(queryBuilder, ResponseColumns.ID.getColumnName(), (Object) id)
                .query(db);
        try {
            if (!c.moveToFirst())
                return null;
            return fromCursor(c);
        } catch (SQLiteDatabaseCorruptException exception) {
            db.delete(tableName, null, null);
        } finally {
            c.close();
        }
        return null;
    }

    private VoteResponse fromCursor(Cursor c) {
        VoteResponse v = VoteResponse.fromString(SqlStatementHelper.getString(c, queryBuilder, ResponseColumns.ID));
        v.setResponse(SqlStatementHelper.getString(c, queryBuilder, ResponseColumns.RESPONSE));
        return v;
    }

    @Override
    public VoteResponse save(VoteResponse item) {

        if (insertStatement == null) {
            insertStatement = getDatabase().compileStatement( buildInsertSql(tableName, ResponseColumns.values()));
        }
        for (ResponseColumns column : ResponseColumns.values()) {
            // Parameters are 1-based, so ID binds to ?1 and RESPONSE to ?2.
            int idx = column.ordinal() + 1;

            switch (column) {
                // The key written here is the same string that findById is asked for and that
                // fromString parses back.
                case ID: bind(insertStatement, idx, item.toString()); break;
                case RESPONSE: bind(insertStatement, idx, item.getResponse()); break;
                default: throw new RuntimeException("Missing column");
            }
        }

        insertStatement.execute();
        return item;
    }

    public enum ResponseColumns implements Column {

        ID(ColumnType.PRIMARYKEYTEXT),
        RESPONSE(ColumnType.TEXT);


        private ColumnType type;
        private String columnName;

        ResponseColumns(ColumnType type) {
            this.type = type;
            this.columnName = this.name();
        }

        @Override
        public int getColumnIndex() {
            return ordinal();
        }

        @Override
        public String getColumnName() {
            return columnName;
        }

        @Override
        public ColumnType getType() {
            return type;
        }
    }

}
