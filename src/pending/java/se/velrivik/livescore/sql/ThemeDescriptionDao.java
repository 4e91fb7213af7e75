/*
 * Stores theme descriptions in their own SQLite table and reads them back singly or all at once. A
 * description holds a name, texts, URLs, flags and a required app version. A nested column enum
 * fixes column names, types and positions, and the static query builder and create-table SQL are
 * derived from it at class load. findByIdentifier and findAll both pass rows through
 * fillDescription, while insert binds every column into one lazily compiled statement shared by
 * all instances. Two list-like fields are kept as single text columns, converted by the
 * description object's own parse and save methods.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.theme.ForzaThemeDescription;

public class ThemeDescriptionDao extends CrudDao {
    /**
     * Static and shared across instances; it is compiled on the first insert and rebound on each
     * later one.
     */
    protected static SQLiteStatement insertStatement;

    /**
     * Declared before the static builders below, so it is already set when they run during class
     * initialisation.
     */
    protected static String tableName = "theme_description";

    /**
     * Declaration order is load-bearing: getColumnIndex returns the ordinal and insert binds at
     * ordinal plus one. IDENTITY therefore maps to slot 1, and PREMIUM, the thirteenth constant,
     * to slot 13.
     */
    public static enum ThemeDescriptionColumns implements Column {
        IDENTITY(ColumnType.PRIMARYKEYTEXT),

        STATUS(ColumnType.BOOLEAN),

        VERSION(ColumnType.TEXT),

        COMMERCIAL(ColumnType.BOOLEAN),

        BUNDLE_URL(ColumnType.TEXT),

        /**
         * Holds a whole collection as one TEXT value, written by saveAssociatedObjects and read by
         * parseAssociatedObjects; SCREEN_SHOT_URLS works the same way with its own pair of
         * methods.
         */
        ASSOCIATED_OBJECTS(ColumnType.TEXT),

        NAME(ColumnType.TEXT),

        DESCRIPTION(ColumnType.TEXT),

        THUMBNAIL_URL(ColumnType.TEXT),

        SCREEN_SHOT_URLS(ColumnType.TEXT),

        ADVERT_URL(ColumnType.TEXT),

        REQUIRED_APP_VERSION(ColumnType.INTEGER),

        PREMIUM(ColumnType.BOOLEAN);

        private ColumnType type;
        private String columnName;

        private ThemeDescriptionColumns(ColumnType type) {
            this.type = type;
            this.columnName = name();
        }

        @Override
        public String getColumnName() {
            return columnName;
        }

        @Override
        public ColumnType getType() {
            return type;
        }

        @Override
        public int getColumnIndex() {
            return ordinal();
        }

    }

    protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, ThemeDescriptionColumns.values());

    protected static String createTableSql = buildCreateTableSql(tableName, ThemeDescriptionColumns.values());

    public ThemeDescriptionDao(ForzaApplication application) {
        super(application);
    }

    /**
     * Returns null for an unknown key, and also after a corruption error; in that case the whole
     * table has been cleared first.
     */
    public ForzaThemeDescription findByIdentifier(String identifier) {
        final SQLiteDatabase db = getDatabase();
        final Cursor c = queryBuilder.select().where(queryBuilder, ThemeDescriptionColumns.IDENTITY.getColumnName(), (Object) identifier)
                .query(db);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            ForzaThemeDescription ft = new ForzaThemeDescription();
            fillDescription(c, ft);
            return ft;
        } catch (SQLiteDatabaseCorruptException e) {
            // If there is any weird data in the database we will need to reset
            // the table
            db.delete(tableName, null, null);
            return null;
        } finally {
            c.close();
        }
    }

    private void fillDescription(Cursor c, ForzaThemeDescription ft) {
        ft.setIdentifier(SqlStatementHelper.getString(c, queryBuilder, ThemeDescriptionColumns.IDENTITY));
        // STATUS and COMMERCIAL fall back to false through getBooleanOrDefault, whereas PREMIUM at
        // the end is read with plain getBoolean.
        ft.setStatus(SqlStatementHelper.getBooleanOrDefault(c, queryBuilder, ThemeDescriptionColumns.STATUS, false));
        ft.setVersion(SqlStatementHelper.getString(c, queryBuilder, ThemeDescriptionColumns.VERSION));
        ft.setCommercial(SqlStatementHelper.getBooleanOrDefault(c, queryBuilder, ThemeDescriptionColumns.COMMERCIAL, false));
        ft.setBundleUrl(SqlStatementHelper
                .getString(c, queryBuilder, ThemeDescriptionColumns.BUNDLE_URL));
        // The raw stored text goes to parseAssociatedObjects instead of a setter; the matching
        // writer in insert is saveAssociatedObjects.
        ft.parseAssociatedObjects(SqlStatementHelper.getString(c, queryBuilder,
                ThemeDescriptionColumns.ASSOCIATED_OBJECTS));
        ft.setName(SqlStatementHelper.getString(c, queryBuilder, ThemeDescriptionColumns.NAME));
        ft.setDescription(SqlStatementHelper
                .getString(c, queryBuilder, ThemeDescriptionColumns.DESCRIPTION));
        ft.setThumbnailUrl(SqlStatementHelper.getString(c, queryBuilder, ThemeDescriptionColumns.THUMBNAIL_URL));
        ft.parseScreenShotUrls(SqlStatementHelper.getString(c, queryBuilder
                , ThemeDescriptionColumns.SCREEN_SHOT_URLS));
        ft.setAdvertUrl(SqlStatementHelper.getString(c, queryBuilder, ThemeDescriptionColumns.ADVERT_URL));
        ft.setRequiredAppVersion(SqlStatementHelper.getInt(c, queryBuilder, ThemeDescriptionColumns.REQUIRED_APP_VERSION));
        ft.setPremium(SqlStatementHelper.getBoolean(c, queryBuilder, ThemeDescriptionColumns.PREMIUM));
    }

    /**
     * Walks every row of the table in cursor order, and an empty table yields an empty list, not
     * null. A fresh cursor sits before the first row, so moveToNext alone steps through all rows
     * without a separate moveToFirst.
     */
    public Collection<ForzaThemeDescription> findAll() {
        final SQLiteDatabase db = getDatabase();
        final Cursor c = queryBuilder.select().query(db);
        try {
            List<ForzaThemeDescription> descriptions = new ArrayList<ForzaThemeDescription>();
            while (c.moveToNext()) {
                ForzaThemeDescription ft = new ForzaThemeDescription();
                fillDescription(c, ft);
                descriptions.add(ft);
            }
            return descriptions;
        } finally {
            // Runs whether the loop finishes or fillDescription throws, so the cursor is always
            // released.
            c.close();
        }
    }

    /**
     * Binds all thirteen columns into the shared statement, executes it and returns the argument
     * as given.
     */
    public ForzaThemeDescription insert(ForzaThemeDescription ft) {
        if (insertStatement == null) {
            insertStatement = getDatabase().compileStatement(
                    buildInsertSql(tableName, ThemeDescriptionColumns.values()));
        }
        for (ThemeDescriptionColumns themeColumns : ThemeDescriptionColumns.values()) {
            int cIndex = themeColumns.ordinal() + 1;
            switch (themeColumns) {
            case IDENTITY:
                bindValue(insertStatement, cIndex, ft.getIdentifier());
                break;

            case STATUS:
                // The flag is boxed with Boolean.valueOf here, while PREMIUM below passes the
                // primitive result directly.
                bindValue(insertStatement, cIndex, Boolean.valueOf(ft.isStatus()));
                break;

            case VERSION:
                bindValue(insertStatement, cIndex, ft.getVersion());
                break;

            case COMMERCIAL:
                bindValue(insertStatement, cIndex, Boolean.valueOf(ft.isCommercial()));
                break;

            case BUNDLE_URL:
                bindValue(insertStatement, cIndex, ft.getBundleUrl());
                break;

            case ASSOCIATED_OBJECTS:
                bindValue(insertStatement, cIndex, ft.saveAssociatedObjects());
                break;

            case NAME:
                bindValue(insertStatement, cIndex, ft.getName());
                break;

            case DESCRIPTION:
                bindValue(insertStatement, cIndex, ft.getDescription());
                break;

            case THUMBNAIL_URL:
                bindValue(insertStatement, cIndex, ft.getThumbnailUrl());
                break;

            case SCREEN_SHOT_URLS:
                bindValue(insertStatement, cIndex, ft.saveScreenShotUrls());
                break;

            case ADVERT_URL:
                bindValue(insertStatement, cIndex, ft.getAdvertUrl());
                break;

            case REQUIRED_APP_VERSION:
                bindValue(insertStatement, cIndex, ft.getRequiredAppVersion());
                break;

            case PREMIUM:
                bindValue(insertStatement, cIndex, ft.isPremium());
                break;

            // Reached only if a constant is added to the enum without a matching case. insert then
            // throws before execute, so no row is written.
            default:
                throw new RuntimeException("Missing column");
            }
        }
        insertStatement.execute();
        return ft;
    }

    /**
     * Casts without checking, so a non-description argument throws ClassCastException.
     */
    @Override
    public Object insert(Object object) {
        return insert((ForzaThemeDescription) object);
    }

    /**
     * Treats the argument as the String identity key and delegates to findByIdentifier.
     */
    @Override
    public Object find(Object object) {
        return findByIdentifier((String) object);
    }
}
