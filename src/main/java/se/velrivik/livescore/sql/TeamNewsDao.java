/*
 * Stores team news items in an SQLite table and maps them to and from TeamNewsItem objects. The
 * TeamNewsColumns enum defines the table's columns, and their order drives both the insert
 * bindings and the shared query builder used for reads. Writes go through SQLiteStatements that
 * are compiled on first use and then kept in static fields, so every instance of the DAO shares
 * them. Reads pass each cursor row through readItem, and scores are scaled by 100 on the way in
 * and divided by 100 on the way out.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.TeamNewsItem;

public class TeamNewsDao extends CrudDao<TeamNewsItem, Long> {

    protected static String tableName = "team_news";
    /**
     * Table creation SQL followed by a unique index on ID, so no two rows can share an ID.
     */
    protected static String createIndexSql = String.format("%s" +
            " CREATE UNIQUE INDEX idx_team_news_id ON %s (%s ASC);",
            Dao.createTableSql(tableName, TeamNewsColumns.values()), tableName, TeamNewsColumns.ID.getColumnName());
    protected static SQLiteStatement insertStatement;
    protected static SQLiteStatement deleteByTeamStatement;

    static {
        // The result of this statement is never used
        String.format("DELETE FROM %s WHERE ID NOT IN " +
                "(SELECT ID FROM %s WHERE %s = ? ORDER BY %s DESC LIMIT %s);", tableName, tableName,
                TeamNewsColumns.TEAM_ID.getColumnName(), TeamNewsColumns.SCORE.getColumnName(), 25);
    }

    protected static String deleteByTeamSql2 = String.format("DELETE FROM %s WHERE %s = ?",
            tableName, TeamNewsColumns.TEAM_ID.getColumnName());

    /**
     * Adds the VIEWED column to an existing team_news table; the enum's toString gives the name
     * VIEWED, which matches getColumnName.
     */
    protected static String addViewedColumnSql = "ALTER TABLE " + tableName
            + " ADD COLUMN " + TeamNewsColumns.VIEWED + " " + TeamNewsColumns.VIEWED.getType();

    /**
     * Each column's name is its constant name and its index is its ordinal, so reordering the
     * constants changes the bind positions used by save and the index lookups used by readItem.
     */
    protected enum TeamNewsColumns implements Column {

        ID(ColumnType.PRIMARYKEY),
        TEAM_ID(ColumnType.ID),
        LANGUAGE_ID(ColumnType.TEXT),
        URL(ColumnType.TEXT),
        TITLE(ColumnType.TEXT),
        SOURCE_NAME(ColumnType.TEXT),
        SOURCE_URL(ColumnType.TEXT),
        IMAGE_URL(ColumnType.TEXT),
        PUBLISHED_AT(ColumnType.INTEGER),
        SCORE(ColumnType.INTEGER),
        VIEWED(ColumnType.BOOLEAN);

        private String columnName;
        private ColumnType type;

        TeamNewsColumns(ColumnType type) {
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

    /**
     * Built after tableName is set and shared by all queries and by readItem for looking up column
     * positions.
     */
    protected static QueryBuilder baseQuery = Dao.queryBuilder(tableName, TeamNewsColumns.values());

    public TeamNewsDao(Application application) {
        // Throws ClassCastException if the Application is not a ForzaApplication.
        super((ForzaApplication) application);
    }

    /**
     * Updates only the database row whose ID matches item; the item object itself is left
     * unchanged.
     */
    public void setNewsViewed(TeamNewsItem item) {
        ContentValues values = new ContentValues();
        values.put(TeamNewsColumns.VIEWED.getColumnName(), true);
        SQLiteDatabase db = getDatabase();
        db.update(tableName, values, TeamNewsColumns.ID.columnName + "=" + item.getId(), null);
    }

    @Override
    public TeamNewsItem findById(Long id) {
        SQLiteDatabase db = getDatabase();
        // Queries by primary key, so at most one row can match; a missing id returns null.
        Cursor cursor = baseQuery.select()
                .where(baseQuery, TeamNewsColumns.ID.getColumnName(), (Object) id)
                .query(db);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            TeamNewsItem teamNewsItem = new TeamNewsItem();
            readItem(cursor, teamNewsItem);
            return teamNewsItem;
        } finally {
            cursor.close();
        }
    }

    @Override
    public TeamNewsItem save(TeamNewsItem item) {
        // Compiled once per process and reused; later saves only rebind the parameters.
        if (insertStatement == null) {
            insertStatement = getDatabase().compileStatement(Dao.insertSql(tableName, TeamNewsColumns.values()));
        }

        for (TeamNewsColumns column : TeamNewsColumns.values()) {

            // This relies on insertSql listing the columns in enum order, which holds because it
            // is given TeamNewsColumns.values().
            int index = column.ordinal() + 1;//sqlite indexes are 1-based

            switch (column) {

                case ID:
                    bind(insertStatement, index, item.getId());
                    break;
                case TEAM_ID:
                    bind(insertStatement, index, item.getTeamId());
                    break;
                case LANGUAGE_ID:
                    bind(insertStatement, index, item.getLanguageId());
                    break;
                case TITLE:
                    bind(insertStatement, index, item.getTitle());
                    break;
                case URL:
                    bind(insertStatement, index, item.getUrl());
                    break;
                case SOURCE_NAME:
                    bind(insertStatement, index, item.getFeedTitle());
                    break;
                case SOURCE_URL:
                    bind(insertStatement, index, item.getSourceUrl());
                    break;
                case IMAGE_URL:
                    bind(insertStatement, index, item.getImageUrl());
                    break;
                case PUBLISHED_AT:
                    bind(insertStatement, index, item.getPublishedAt());
                    break;
                case SCORE:
                    // Scores are stored as integers scaled by 100. For example, a score of 0.37 is
                    // stored as 37, and readItem turns it back into 37 / 100f = 0.37.
                    bind(insertStatement, index, item.getScore() * 100);
                    break;
            }
        }

        insertStatement.execute();
        return item;
    }

    /**
     * List limited number of news
     *
     * @param teamId
     * @param languageId
     */
    public Collection<TeamNewsItem> listByTeamAndLanguage(long teamId, String languageId) {
        SQLiteDatabase db = getDatabase();
        // Filters by both team and language, orders by SCORE with the flag false, and returns at
        // most 25 rows.
        Cursor cursor = baseQuery.select()
                .where(baseQuery, TeamNewsColumns.TEAM_ID.getColumnName(), (Object) Long.valueOf(teamId))
                .where(baseQuery, TeamNewsColumns.LANGUAGE_ID.getColumnName(), (Object) languageId)
                .orderBy(baseQuery, TeamNewsColumns.SCORE.getColumnName(), false)
                .limit(25)
                .query(db);
        try {
            // The cursor is closed even if reading throws; an empty result gives an empty
            // collection.
            return readItems(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Removes every row for the team across all languages, through one shared statement whose only
     * parameter is the team id.
     */
    public void deleteByTeamId(long teamId) {
        if (deleteByTeamStatement == null) {
            deleteByTeamStatement = getDatabase().compileStatement(deleteByTeamSql2);
        }
        deleteByTeamStatement.bindLong(1, teamId);
        deleteByTeamStatement.execute();
    }

    /** The stored news of the team in the language, newest first. */
    public Collection<TeamNewsItem> getForTeam(long teamId, String languageId) {
        Cursor cursor = baseQuery.select()
                .where(baseQuery, TeamNewsColumns.TEAM_ID.getColumnName(), (Object) teamId)
                .where(baseQuery, TeamNewsColumns.LANGUAGE_ID.getColumnName(), languageId)
                .orderBy(baseQuery, TeamNewsColumns.PUBLISHED_AT.getColumnName(), false)
                .query(getDatabase());
        try {
            return readItems(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads each field by looking up the column through baseQuery; VIEWED is read with false as
     * its default.
     */
    private void readItem(Cursor cursor, TeamNewsItem item) {
        item.setTeamId(SqlStatementHelper.getLong(cursor, baseQuery, TeamNewsColumns.TEAM_ID));
        item.setLanguageId(SqlStatementHelper.getString(cursor, baseQuery, TeamNewsColumns.LANGUAGE_ID));
        item.setId(SqlStatementHelper.getLong(cursor, baseQuery, TeamNewsColumns.ID));
        item.setTitle(SqlStatementHelper.getString(cursor, baseQuery, TeamNewsColumns.TITLE));
        item.setUrl(SqlStatementHelper.getString(cursor, baseQuery, TeamNewsColumns.URL));
        item.setFeedTitle(SqlStatementHelper.getString(cursor, baseQuery, TeamNewsColumns.SOURCE_NAME));
        item.setSourceUrl(SqlStatementHelper.getString(cursor, baseQuery, TeamNewsColumns.SOURCE_URL));
        item.setImageUrl(SqlStatementHelper.getString(cursor, baseQuery, TeamNewsColumns.IMAGE_URL));
        item.setPublishedAt(SqlStatementHelper.getDate(cursor, baseQuery, TeamNewsColumns.PUBLISHED_AT));
        item.setScore(SqlStatementHelper.getLong(cursor, baseQuery, TeamNewsColumns.SCORE) / 100f);
        item.setViewed(SqlStatementHelper.getBoolean(cursor, baseQuery, TeamNewsColumns.VIEWED, false));
    }

    private Collection<TeamNewsItem> readItems(Cursor cursor) {
        Collection<TeamNewsItem> result = new ArrayList<TeamNewsItem>();
        // moveToNext on a fresh cursor moves to the first row, so every row is read, and an empty
        // cursor yields an empty list.
        while (cursor.moveToNext()) {
            TeamNewsItem item = new TeamNewsItem();
            readItem(cursor, item);
            result.add(item);
        }
        return result;
    }
}
