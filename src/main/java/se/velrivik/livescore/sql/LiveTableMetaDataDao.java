/*
 * Keeps one timestamp per match in the livetable_metadata table. insertTimeStamp binds the match
 * id and update time into a lazily compiled insert statement, and getByMatchId reads the update
 * time back for one match. save and findById pass the generic CrudDao calls on to these two
 * methods.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.LiveFeedTimeStamp;

public class LiveTableMetaDataDao extends CrudDao {

    protected static String tableName = "livetable_metadata";

    protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, LiveTableMetaDataColumns.values());

    protected static String createTableSql = buildCreateTableSql(tableName, LiveTableMetaDataColumns.values());

    protected enum LiveTableMetaDataColumns implements Column {
        /**
         * MATCH_ID is the primary key; ordinals give the bind positions 1 and 2 used in
         * insertTimeStamp.
         */
        MATCH_ID(ColumnType.PRIMARYKEY), UPDATED_AT(ColumnType.INTEGER);

        private ColumnType type;
        private String columnName;

        LiveTableMetaDataColumns(ColumnType collumnType) {
            this.type = collumnType;
            this.columnName = name();
        }

        @Override
        public String getColumnName() {
            return columnName;
        }

        @Override
        public int getColumnIndex() {
            return ordinal();
        }

        @Override
        public ColumnType getType() {
            return type;
        }
    }

    private SQLiteStatement insertStatement;

    public LiveTableMetaDataDao(ForzaApplication application) {
        super(application);
    }

    private QueryBuilder.SelectQuery createSelectQuery() {
        return queryBuilder.select();
    }

    /**
     * Returns null when the match has no stored row. Only the first matching row is read and the
     * cursor is always closed.
     */
    public LiveFeedTimeStamp getByMatchId(Long matchId) {
        SQLiteDatabase database = getDatabase();

        Cursor cursor = createSelectQuery()
                .whereEquals(queryBuilder, LiveTableMetaDataColumns.MATCH_ID.getColumnName(), matchId)
                .query(database);

        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The match id is not copied into the result; only updatedAt is filled from the row.
            LiveFeedTimeStamp result = new LiveFeedTimeStamp();
            result.setUpdatedAt(SqlStatementHelper.getDate(cursor, queryBuilder, LiveTableMetaDataColumns.UPDATED_AT));
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Binds both columns by ordinal + 1 on the shared statement, which is compiled once per
     * instance, then returns the same timestamp object.
     */
    public LiveFeedTimeStamp insertTimeStamp(LiveFeedTimeStamp timestamp) {
        if (insertStatement == null) {
            insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, LiveTableMetaDataColumns.values()));
        }

        for (LiveTableMetaDataColumns column : LiveTableMetaDataColumns.values()) {
            int i = column.ordinal() + 1;
            switch (column) {
                case MATCH_ID:
                    bindValue(insertStatement, i, timestamp.getMatchId());
                    break;
                case UPDATED_AT:
                    bindValue(insertStatement, i, timestamp.getUpdatedAt());
                    break;
                default:
                    // Thrown when a column constant has no case here, so a new column cannot go
                    // unbound.
                    throw new RuntimeException("Missing column");
            }
        }

        insertStatement.execute();
        return timestamp;
    }

    /**
     * The argument must be a LiveFeedTimeStamp, and findById's argument a Long; any other type throws
     * ClassCastException.
     */
    @Override
    public Object save(Object object) {
        return insertTimeStamp((LiveFeedTimeStamp) object);
    }

    @Override
    public Object findById(Object object) {
        return getByMatchId((Long) object);
    }
}
