/*
 * Stores app news items in the SQLite table appnews and maps rows back to AppNews objects. The
 * column enum drives everything: its constants build the static create-table SQL, the query
 * builder and the insert SQL, and their ordinals give the bind positions in save. Queries start
 * from baseQuery with optional read-flag, id or updated-at filters. toNewsList or findById then
 * turn the cursor into objects and close it. save and setAppNewsRead both go through the shared
 * entity cache in CrudDao, which is how a stored read flag survives later saves of the same item.
 */
package se.velrivik.livescore.sql;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.AppNews;

public class AppNewsDao extends CrudDao<AppNews, Long> {

    protected static String tableName = "appnews";
    /**
     * Built once per class from the column list, so every instance queries the same column set.
     */
    protected static QueryBuilder queryBuilder = Dao.createQueryBuilder(tableName, AppNewsColumns.values());
    protected static String createTableSql = Dao.buildCreateTableSql(tableName, AppNewsColumns.values());
    /**
     * Compiled lazily on the first save and reused by later saves of this instance.
     */
    private SQLiteStatement insertStatement;

    private static enum AppNewsColumns implements Column {
        /**
         * Declaration order matters: getColumnIndex returns the ordinal, and save binds each
         * column at its ordinal plus one.
         */
        ID(ColumnType.PRIMARYKEY), CREATED_AT(ColumnType.INTEGER), UPDATED_AT(ColumnType.INTEGER), READ(ColumnType.BOOLEAN), HEADLINE(ColumnType.TEXT), HTML(ColumnType.TEXT), STATUS(ColumnType.INTEGER);

        private String columnName;

        private ColumnType type;

        private AppNewsColumns(ColumnType type) {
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

    public AppNewsDao(Application activity) {
        super((ForzaApplication) activity);
    }

    private QueryBuilder.SelectQuery baseQuery() {
        return queryBuilder.select();
    }

    public Collection<AppNews> getNewsByUpdatedAt() {
        SQLiteDatabase dataBase = getDatabase();
        // Unfiltered, and ordered by UPDATED_AT with the same false flag that getAllUnread uses
        // for newest first.
        return toNewsList(baseQuery().orderBy(queryBuilder, AppNewsColumns.UPDATED_AT.getColumnName(), false).query(dataBase));
    }

    /** The news not read yet, newest update first (the older app news repository's unread list). */
    public Collection<AppNews> getAllUnread() {
        SQLiteDatabase dataBase = getDatabase();
        return toNewsList(baseQuery().whereFlag(queryBuilder, AppNewsColumns.READ.getColumnName(), false)
                .orderBy(queryBuilder, AppNewsColumns.UPDATED_AT.getColumnName(), false).query(dataBase));
    }

    public Collection<AppNews> getReadNews() {
        SQLiteDatabase dataBase = getDatabase();
        return toNewsList(baseQuery().whereFlag(queryBuilder, AppNewsColumns.READ.getColumnName(), true).query(dataBase));
    }

    public void setAppNewsRead(AppNews appnews) {
        // Marks the cached instance rather than the argument. The read flag that save copies from
        // the cache is therefore already true when the row is written.
        AppNews cachedDataBaseAppNews = findCached(appnews.getId());
        cachedDataBaseAppNews.setRead(true);
        save(cachedDataBaseAppNews);
    }

    private void populateNews(Cursor cursor, AppNews appNews) {
        appNews.setId(SqlStatementHelper.getLong(cursor, queryBuilder, AppNewsColumns.ID));
        appNews.setCreatedAt(SqlStatementHelper.getLong(cursor, queryBuilder, AppNewsColumns.CREATED_AT));
        appNews.setUpdatedAt(SqlStatementHelper.getLong(cursor, queryBuilder, AppNewsColumns.UPDATED_AT));
        appNews.setHeadline(SqlStatementHelper.getString(cursor, queryBuilder, AppNewsColumns.HEADLINE));
        appNews.setHtml(SqlStatementHelper.getString(cursor, queryBuilder, AppNewsColumns.HTML));
        // READ and STATUS are both read as booleans, with false as the fallback value.
        appNews.setRead(SqlStatementHelper.getBoolean(cursor, queryBuilder, AppNewsColumns.READ, false));
        appNews.setStatus(SqlStatementHelper.getBoolean(cursor, queryBuilder, AppNewsColumns.STATUS, false));
    }

    @Override
    public AppNews findById(Long newsId) {
        SQLiteDatabase dataBase = getDatabase();
        Cursor cursor = baseQuery().whereEquals(queryBuilder, AppNewsColumns.ID.getColumnName(), (Object) newsId).query(dataBase);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            AppNews appNews = new AppNews();

            populateNews(cursor, appNews);

            return appNews;
        } finally {
            cursor.close();
        }
    }

    private Collection<AppNews> toNewsList(Cursor cursor) {
        try {
            List<AppNews> appNews = new ArrayList<AppNews>();
            // The cursor starts before the first row, so moveToNext visits every row. The finally
            // block closes the cursor for every caller.
            while (cursor.moveToNext()) {
                AppNews news = new AppNews();
                populateNews(cursor, news);
                appNews.add(news);
            }
            return appNews;
        } finally {
            cursor.close();
        }
    }

    public Collection<AppNews> getReadNewsSince(Date readSince) {
        SQLiteDatabase dataBase = getDatabase();

        // A null date becomes 0, so every read item with UPDATED_AT above 0 is returned. The
        // comparison is strictly greater.
        return toNewsList(baseQuery().whereFlag(queryBuilder, AppNewsColumns.READ.getColumnName(), true).whereGreaterThan(queryBuilder, AppNewsColumns.UPDATED_AT.columnName,
                readSince != null ? readSince.getTime() : 0).query(dataBase));
    }

    @Override
    public AppNews save(AppNews appNews) {
        if (insertStatement == null) {
            insertStatement = getDatabase().compileStatement(Dao.buildInsertSql(tableName, AppNewsColumns.values()));
        }
        // Preserve read status
        AppNews cachedAppNews = findCached(appNews.getId());
        if (cachedAppNews != null) {
            // Without this, saving a fresh copy whose read flag is false would reset a flag
            // already marked in the cache.
            appNews.setRead(cachedAppNews.isRead());
        }
        for (AppNewsColumns column : AppNewsColumns.values()) {
            // SQLite bind positions start at 1, so the column at ordinal 0 (ID) binds to parameter
            // 1.
            int index = column.ordinal() + 1;
            switch (column) {
                case ID:
                    bind(insertStatement, index, appNews.getId());
                    break;
                case STATUS:
                    bind(insertStatement, index, appNews.getStatus());
                    break;
                case CREATED_AT:
                    bind(insertStatement, index, appNews.getCreatedAt());
                    break;
                case HEADLINE:
                    bind(insertStatement, index, appNews.getHeadline());
                    break;
                case HTML:
                    bind(insertStatement, index, appNews.getHtml());
                    break;
                case READ:
                    bind(insertStatement, index, appNews.isRead());
                    break;
                case UPDATED_AT:
                    bind(insertStatement, index, appNews.getUpdatedAt());
                    break;
                default:
                    // Reached only if a constant is added to the enum without a case here.
                    throw new RuntimeException("Missing column");
            }
        }

        insertStatement.execute();

        return appNews;
    }

}
