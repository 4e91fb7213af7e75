/*
 * Stores managers attached to matches in the SQLite table manager, one row per manager with its
 * match and team ids. The column enum builds the create-table SQL, the query builder and the
 * insert SQL, and its ordinals set the bind positions in save. updateManager first tries an UPDATE
 * of name and team and falls back to a full insert through save when no row matched. Reads go
 * through baseQuery and populateManager, and deleteByMatch clears all rows of one match.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Manager;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class ManagerLiveFeedDao extends CrudDao<Manager, Long> {

    protected static String tableName = "manager";
    protected static QueryBuilder queryBuilder = Dao.createQueryBuilder(tableName, ManagerLiveFeedColumns.values());
    protected static String createTableSql = Dao.buildCreateTableSql(tableName, ManagerLiveFeedColumns.values());
    /**
     * Compiled on the first save and reused afterwards. deleteByMatch instead compiles and closes
     * its own statement on each call.
     */
    private SQLiteStatement insertStatement;

    protected static enum ManagerLiveFeedColumns implements Column {
        ID(ColumnType.PRIMARYKEY),
        /**
         * MATCH and TEAM hold ids of other entities; getManagersByMatch and deleteByMatch filter
         * on MATCH.
         */
        MATCH(ColumnType.ID),
        NAME(ColumnType.TEXT),
        TEAM(ColumnType.ID);

        private String columnName;

        private ColumnType type;

        private ManagerLiveFeedColumns(ColumnType type) {
            this.type = type;
            this.columnName = name();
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

    public ManagerLiveFeedDao(Application activity) {
        super((ForzaApplication) activity);
    }

    private QueryBuilder.SelectQuery baseQuery() {
        return queryBuilder.select();
    }

    public Manager updateManager(Manager manager) {
        ContentValues values = new ContentValues();
        values.put(ManagerLiveFeedColumns.NAME.getColumnName(), manager.getName());
        values.put(ManagerLiveFeedColumns.TEAM.getColumnName(), manager.getTeamId());

        // update returns the number of changed rows. A result of 0 means no row has this id, so
        // the manager is inserted with all columns, including the match id that this UPDATE never
        // touches.
        if (getDatabase().update(tableName, values, "id=?", new String[] { Long.toString(manager.getId()) }) == 0) {
            save(manager);
        }

        return null;
    }

    @Override
    public Manager findById(Long managerId) {
        SQLiteDatabase dataBase = getDatabase();
        Cursor cursor = baseQuery().whereEquals(queryBuilder, ManagerLiveFeedColumns.ID.getColumnName(), (Object) managerId).query(dataBase);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Manager manager = new Manager();

            populateManager(cursor, manager);

            return manager;
        } finally {
            cursor.close();
        }
    }

    public void deleteByMatch(Match match) {
        SQLiteDatabase dataBase = getDatabase();
        SQLiteStatement statement = dataBase.compileStatement("DELETE FROM " + tableName + " WHERE " + ManagerLiveFeedColumns.MATCH.getColumnName() + " = ?");
        try {
            bind(statement, 1, match.getId());
            // The statement is closed in finally, so it is released even if execute throws.
            statement.execute();
        } finally {
            statement.close();
        }
    }

    private void populateManager(Cursor cursor, Manager manager) {
        manager.setId(SqlStatementHelper.getLong(cursor, queryBuilder, ManagerLiveFeedColumns.ID));
        manager.setName(SqlStatementHelper.getString(cursor, queryBuilder, ManagerLiveFeedColumns.NAME));
        manager.setTeamId(SqlStatementHelper.getLong(cursor, queryBuilder, ManagerLiveFeedColumns.TEAM));
        manager.setMatchId(SqlStatementHelper.getLong(cursor, queryBuilder, ManagerLiveFeedColumns.MATCH));
        // Status is not a column, so every manager loaded from the table is marked with status
        // true.
        manager.setStatus(true);
    }

    private Collection<Manager> toManagerList(Cursor cursor) {
        try {
            List<Manager> managers = new ArrayList<Manager>();

            // moveToFirst returns false on an empty result, which yields an empty list.
            if (cursor.moveToFirst()) {
                do {
                    Manager manager = new Manager();
                    populateManager(cursor, manager);
                    managers.add(manager);
                } while (cursor.moveToNext());
            }
            return managers;
        } catch (Exception e) {
            ForzaLogger.logException(null, null, e);
            // On any failure while reading rows, the exception is logged and null is returned
            // instead of a list. Callers of getManagersByMatch must handle null.
            return null;

        } finally {
            cursor.close();
        }
    }

    @Override
    public Manager save(Manager manager) {

        if (insertStatement == null) {
            insertStatement = getDatabase().compileStatement(Dao.buildInsertSql(tableName, ManagerLiveFeedColumns.values()));
        }

        for (ManagerLiveFeedColumns column : ManagerLiveFeedColumns.values()) {
            // SQLite parameters are 1-based: ID binds at 1, MATCH at 2, NAME at 3 and TEAM at 4.
            int index = column.ordinal() + 1;
            switch (column) {
            case ID:
                bind(insertStatement, index, manager.getId());
                break;
            case MATCH:
                bind(insertStatement, index, manager.getMatchId());
                break;
            case NAME:
                bind(insertStatement, index, manager.getName());
                break;
            case TEAM:
                bind(insertStatement, index, manager.getTeamId());
                break;
            default:
                throw new RuntimeException("Missing column");
            }
        }

        insertStatement.execute();

        return manager;
    }

    public Collection<Manager> getManagersByMatch(Match match) {
        SQLiteDatabase dataBase = getDatabase();
        // The match id is boxed as a Long before being passed as the comparison value.
        return toManagerList(baseQuery().whereEquals(queryBuilder, ManagerLiveFeedColumns.MATCH.getColumnName(), (Object) Long.valueOf(match.getId())).query(dataBase));
    }
}
