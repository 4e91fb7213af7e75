/*
 * Persists theme colour sets in one SQLite table and rebuilds them from it. The nested column enum
 * is the single schema description: its constants give the column names and types, and their
 * declaration order gives cursor and bind positions. The static query builder and table-creation
 * SQL are both derived from that enum when the class loads. Reads go through findByIdentifier,
 * which selects one row by its text key and copies the columns into a new theme via fillTheme.
 * Writes go through insert, which binds theme getters into one lazily compiled statement shared by
 * every instance, and the generic save and findById entry points only cast and delegate to these
 * two.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteStatement;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.theme.ForzaTheme;

public class ThemeDao extends CrudDao {
    /**
     * Compiled on the first insert call against whatever database getDatabase returns at that
     * moment. Because it is static, every ThemeDao instance reuses it afterwards, and each insert
     * rebinds its parameters before executing.
     */
    protected static SQLiteStatement insertStatement;

    /**
     * Must stay declared above queryBuilder and createTableSql. Static fields initialise in
     * textual order, so moving it below them would hand those builders a null table name.
     */
    protected static String tableName = "theme";

    /**
     * Each constant is one column, and position in this list is load-bearing. It is the value of
     * getColumnIndex and, plus one, the parameter slot insert binds, so reordering or adding a
     * constant in the middle shifts every later column in reads and writes alike.
     */
    public static enum ThemeColumns implements Column {
        /**
         * The only primary-key column; findByIdentifier filters on it and fillTheme reads it back
         * as a string.
         */
        IDENT(ColumnType.PRIMARYKEYTEXT),

        PRIMARY_COLOR(ColumnType.INTEGER),

        PRIMARY_DARK_COLOR(ColumnType.INTEGER),

        PRIMARY_LIGHT_COLOR(ColumnType.INTEGER),

        PRIMARY_EXTRA_LIGHT_COLOR(ColumnType.INTEGER),

        ACCENT_COLOR(ColumnType.INTEGER),

        ACCENT_DARK_COLOR(ColumnType.INTEGER),

        ACCENT_LIGHT_COLOR(ColumnType.INTEGER),

        ACCENT_EXTRA_LIGHT_COLOR(ColumnType.INTEGER),

        OPACITY(ColumnType.INTEGER),

        BACKGROUND_IMAGE_PATH(ColumnType.TEXT),

        MAIN_BACKGROUND_COLOR(ColumnType.INTEGER),

        CELL_BACKGROUND_COLOR(ColumnType.INTEGER),

        SECTION_HEADER_DIVIDER_COLOR(ColumnType.INTEGER),

        TEXT_COLOR(ColumnType.INTEGER),

        SECONDARY_TEXT_COLOR(ColumnType.INTEGER),

        DISABLED_TEXT_COLOR(ColumnType.INTEGER),

        DIVIDER_TEXT_COLOR(ColumnType.INTEGER),

        ACCENT_TEXT_COLOR(ColumnType.INTEGER),

        ACCENT_SECONDARY_TEXT_COLOR(ColumnType.INTEGER),

        ACCENT_DISABLED_TEXT_COLOR(ColumnType.INTEGER),

        ACCENT_DIVIDER_TEXT_COLOR(ColumnType.INTEGER),

        MATCHLIST_FAVOURITE_HEADER_BG(ColumnType.INTEGER),

        MATCHLIST_TEXT_COLOR(ColumnType.INTEGER),

        MATCHLIST_SECONDARY_TEXT_COLOR(ColumnType.INTEGER),

        MATCHLIST_DISABLED_TEXT_COLOR(ColumnType.INTEGER),

        MATCHLIST_DIVIDER_TEXT_COLOR(ColumnType.INTEGER),

        /**
         * Stored with the BOOLEAN column type and read back through getBoolean rather than getInt.
         */
        USE_TEXT_COLOR_FOR_ICONS(ColumnType.BOOLEAN);

        private ColumnType type;
        private String columnName;

        private ThemeColumns(ColumnType type) {
            this.type = type;
            // name() makes the SQL column name identical to the constant, e.g. PRIMARY_DARK_COLOR,
            // so renaming a constant also renames its column.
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
            // Zero-based and matching declaration order: IDENT is 0, PRIMARY_COLOR is 1 and
            // USE_TEXT_COLOR_FOR_ICONS, the last constant, is 27.
            return ordinal();
        }

    }

    /**
     * Built once at class load from the full column list and shared by all instances. fillTheme
     * passes it to SqlStatementHelper with each column, so no raw cursor index appears in this
     * class.
     */
    protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, ThemeColumns.values());

    /**
     * SQL text for creating the table, derived from the same column list, so a constant added to
     * the enum shows up here without further edits.
     */
    protected static String createTableSql = buildCreateTableSql(tableName, ThemeColumns.values());

    public ThemeDao(ForzaApplication application) {
        super(application);
    }

    /**
     * Returns null both when no row has the given key and when the read hits a corruption error,
     * and callers cannot tell the two apart from the result. A found row yields a new ForzaTheme,
     * constructed with true and filled column by column.
     */
    public ForzaTheme findByIdentifier(String identifier) {
        final SQLiteDatabase db = getDatabase();
        final Cursor c = queryBuilder.select().where(queryBuilder, ThemeColumns.IDENT.getColumnName(), (Object) identifier)
                .query(db);
        try {
            // moveToFirst is false on an empty result, so an unknown identifier returns null
            // without reaching fillTheme.
            if (!c.moveToFirst()) {
                return null;
            }
            ForzaTheme ft = new ForzaTheme(true);
            fillTheme(c, ft);
            return ft;
        } catch (SQLiteDatabaseCorruptException e) {
            // If there is any weird data in the database we will need to reset
            // the table
            db.delete(tableName, null, null);
            // The delete with no where clause has removed every row. From here on, every lookup
            // also returns null until rows are inserted again.
            return null;
        } finally {
            // Runs on every path, including both null returns and the corruption branch, so the
            // cursor is released even after the table has been emptied.
            c.close();
        }
    }

    /**
     * Copies one cursor row into the theme and needs the cursor already positioned on a row.
     * Integer columns are read with getInt, and the key and the image path with getString.
     */
    private void fillTheme(Cursor c, ForzaTheme ft) {
        ft.setIdentifier(SqlStatementHelper.getString(c, queryBuilder, ThemeColumns.IDENT));
        ft.setPrimaryColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.PRIMARY_COLOR));
        ft.setPrimaryDarkColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.PRIMARY_DARK_COLOR));
        ft.setPrimaryLightColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.PRIMARY_LIGHT_COLOR));
        ft.setPrimaryExtraLightColor(
                SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.PRIMARY_EXTRA_LIGHT_COLOR));
        ft.setAccentColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.ACCENT_COLOR));
        ft.setAccentDarkColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.ACCENT_DARK_COLOR));
        ft.setAccentLightColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.ACCENT_LIGHT_COLOR));
        ft.setAccentExtraLightColor(
                SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.ACCENT_EXTRA_LIGHT_COLOR));
        // The only text column besides the key, so it uses getString while the colour columns
        // around it use getInt.
        ft.setBackgroundImagePath(SqlStatementHelper.getString(c, queryBuilder, ThemeColumns.BACKGROUND_IMAGE_PATH));
        ft.setMainBackgroundColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.MAIN_BACKGROUND_COLOR));
        ft.setCellBackgroundColor(SqlStatementHelper
                .getInt(c, queryBuilder, ThemeColumns.CELL_BACKGROUND_COLOR));
        ft.setSectionHeaderDividerColor(SqlStatementHelper.getInt(c, queryBuilder,
                ThemeColumns.SECTION_HEADER_DIVIDER_COLOR));
        ft.setTextColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.TEXT_COLOR));
        ft.setSecondaryTextColor(SqlStatementHelper
                .getInt(c, queryBuilder, ThemeColumns.SECONDARY_TEXT_COLOR));
        ft.setDisabledTextColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.DISABLED_TEXT_COLOR));
        ft.setDividerTextColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.DIVIDER_TEXT_COLOR));
        ft.setAccentTextColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.ACCENT_TEXT_COLOR));
        ft.setAccentSecondaryTextColor(SqlStatementHelper.getInt(c, queryBuilder,
                ThemeColumns.ACCENT_SECONDARY_TEXT_COLOR));
        ft.setAccentDisabledTextColor(SqlStatementHelper.getInt(c, queryBuilder,
                ThemeColumns.ACCENT_DISABLED_TEXT_COLOR));
        ft.setAccentDividerTextColor(SqlStatementHelper.getInt(c, queryBuilder,
                ThemeColumns.ACCENT_DIVIDER_TEXT_COLOR));
        ft.setMatchlistFavouriteHeaderBg(SqlStatementHelper.getInt(c, queryBuilder,
                ThemeColumns.MATCHLIST_FAVOURITE_HEADER_BG));
        ft.setMatchlistTextColor(SqlStatementHelper.getInt(c, queryBuilder, ThemeColumns.MATCHLIST_TEXT_COLOR));
        ft.setMatchlistSecondaryTextColor(SqlStatementHelper.getInt(c, queryBuilder,
                ThemeColumns.MATCHLIST_SECONDARY_TEXT_COLOR));
        ft.setMatchlistDisabledTextColor(SqlStatementHelper.getInt(c, queryBuilder,
                ThemeColumns.MATCHLIST_DISABLED_TEXT_COLOR));
        ft.setMatchlistDividerTextColor(SqlStatementHelper.getInt(c, queryBuilder,
                ThemeColumns.MATCHLIST_DIVIDER_TEXT_COLOR));
        ft.setUseTextColorForIcons(SqlStatementHelper.getBoolean(c, queryBuilder, ThemeColumns.USE_TEXT_COLOR_FOR_ICONS));
    }

    /**
     * Binds column values from the theme into the shared statement, executes it and returns the
     * same object it was given. SQLite parameter slots are 1-based, hence ordinal plus one: IDENT
     * at ordinal 0 goes to slot 1, and PRIMARY_COLOR at ordinal 1 to slot 2.
     */
    public ForzaTheme insert(ForzaTheme ft) {
        // Compiled only on the first call and reused by later ones. The SQL comes from
        // buildInsertSql with the same ordered column list that the loop below walks.
        if (insertStatement == null) {
            insertStatement = getDatabase()
                    .compileStatement(buildInsertSql(tableName, ThemeColumns.values()));
        }
        for (ThemeColumns themeColumns : ThemeColumns.values()) {
            int cIndex = themeColumns.ordinal() + 1;
            // The cases are listed out of declaration order. This is harmless, because each
            // binding uses the column's own ordinal, not its place in the switch.
            switch (themeColumns) {
            case IDENT:
                bindValue(insertStatement, cIndex, ft.getIdentifier());
                break;

            case PRIMARY_COLOR:
                bindValue(insertStatement, cIndex, ft.getPrimaryColor());
                break;

            case PRIMARY_DARK_COLOR:
                bindValue(insertStatement, cIndex, ft.getPrimaryDarkColor());
                break;

            case PRIMARY_LIGHT_COLOR:
                bindValue(insertStatement, cIndex, ft.getPrimaryLightColor());
                break;

            case PRIMARY_EXTRA_LIGHT_COLOR:
                bindValue(insertStatement, cIndex, ft.getPrimaryExtraLightColor());
                break;

            case TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getTextColor());
                break;

            case SECONDARY_TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getSecondaryTextColor());
                break;

            case DISABLED_TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getDisabledTextColor());
                break;

            case DIVIDER_TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getDividerTextColor());
                break;

            case ACCENT_COLOR:
                bindValue(insertStatement, cIndex, ft.getAccentColor());
                break;

            case ACCENT_DARK_COLOR:
                bindValue(insertStatement, cIndex, ft.getAccentDarkColor());
                break;

            case ACCENT_LIGHT_COLOR:
                bindValue(insertStatement, cIndex, ft.getAccentLightColor());
                break;

            case ACCENT_EXTRA_LIGHT_COLOR:
                bindValue(insertStatement, cIndex, ft.getAccentExtraLightColor());
                break;

            case ACCENT_TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getAccentTextColor());
                break;

            case ACCENT_SECONDARY_TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getAccentSecondaryTextColor());
                break;

            case ACCENT_DISABLED_TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getAccentDisabledTextColor());
                break;

            case ACCENT_DIVIDER_TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getAccentDividerTextColor());
                break;

            case MATCHLIST_TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getMatchlistTextColor());
                break;

            case MATCHLIST_SECONDARY_TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getMatchlistSecondaryTextColor());
                break;

            case MATCHLIST_DISABLED_TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getMatchlistDisabledTextColor());
                break;

            case MATCHLIST_DIVIDER_TEXT_COLOR:
                bindValue(insertStatement, cIndex, ft.getMatchlistDividerTextColor());
                break;

            case BACKGROUND_IMAGE_PATH:
                bindValue(insertStatement, cIndex, ft.getBackgroundImagePath());
                break;

            case MAIN_BACKGROUND_COLOR:
                bindValue(insertStatement, cIndex, ft.getMainBackgroundColor());
                break;

            case CELL_BACKGROUND_COLOR:
                bindValue(insertStatement, cIndex, ft.getCellBackgroundColor());
                break;

            case SECTION_HEADER_DIVIDER_COLOR:
                bindValue(insertStatement, cIndex, ft.getSectionHeaderDividerColor());
                break;

            case USE_TEXT_COLOR_FOR_ICONS:
                bindValue(insertStatement, cIndex, ft.isUseTextColorForIcons());
                break;

            case MATCHLIST_FAVOURITE_HEADER_BG:
                bindValue(insertStatement, cIndex, ft.getMatchlistFavouriteHeaderBg());
                break;

            default:
                break;
            }
        }
        // Runs the insert with the values bound above; the returned theme is the caller's object,
        // not a copy read back from the table.
        insertStatement.execute();
        return ft;
    }

    /**
     * Casts without checking, so any argument other than a ForzaTheme throws ClassCastException
     * before the database is touched.
     */
    @Override
    public Object save(Object object) {
        return insert((ForzaTheme) object);
    }

    /**
     * The key must be a String, because the cast throws for any other type. A null key passes
     * straight through to findByIdentifier as the lookup value.
     */
    @Override
    public Object findById(Object object) {
        return findByIdentifier((String) object);
    }
}
