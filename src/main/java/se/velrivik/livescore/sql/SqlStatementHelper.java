package se.velrivik.livescore.sql;

import android.database.Cursor;

import java.util.Date;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.model.remote.ForzaQuestion;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.Team;

/**
 * Reads typed values from a cursor by column ordinal plus an offset. The offset lets one row carry
 * several tables' columns side by side.
 */
public class SqlStatementHelper {

    /**
     * A NULL column gives defaultValue. Any other stored value above zero reads as true, so 0 and
     * negative values read as false.
     */
    public static boolean readBoolean(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns, boolean defaultValue, int index) {
        return readLongOrDefault(cursor, queryBuilder, columns, defaultValue ? 1 : 0, index) > 0;
    }


    /**
     * The stored number is the constant's position in enums, and a NULL column gives defaultValue.
     * A value outside 0..enums.length-1 throws ArrayIndexOutOfBoundsException, so reordering the
     * enum changes what already stored rows mean.
     */
    public static <T> T readEnum(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns, T[] enums, T defaultValue, int index) {
        Long value = readNullableLongAt(cursor, queryBuilder, columns, index);
        return value == null ? defaultValue : enums[value.intValue()];
    }

    /**
     * Reads at the column's ordinal with no offset and no NULL check.
     */
    public static int readInt(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return cursor.getInt(columns.getColumnIndex());
    }

    public static Integer readNullableIntAt(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns, int index) {
        // Offset example: a column with ordinal 2 read at index 10 comes from cursor position 12.
        int columnIndex = columns.getColumnIndex() + index;
        if (cursor.isNull(columnIndex)) {
            return null;
        } else {
            return cursor.getInt(columnIndex);
        }
    }

    public static long readLong(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return readLongAt(cursor, queryBuilder, columns, 0);
    }

    /**
     * There is no NULL check here, so the nullable variants are for columns that may hold NULL.
     */
    public static long readLongAt(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns, int index) {
        int columnIndex = columns.getColumnIndex() + index;
        return cursor.getLong(columnIndex);
    }

    private static Long readNullableLongAt(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns, int index) {
        int columnIndex = columns.getColumnIndex() + index;
        if (cursor.isNull(columnIndex)) {
            return null;
        } else {
            return cursor.getLong(columnIndex);
        }
    }

    private static long readLongOrDefault(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns, long defaultValue, int index) {
        Long value = readNullableLongAt(cursor, queryBuilder, columns, index);
        return value == null ? defaultValue : value;
    }


    /**
     * Returns null if the column value is null.
     */
    public static String readString(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return readNullableStringAt(cursor, queryBuilder, columns, 0);
    }

    /**
     * Returns null if the column value is null.
     */
    public static String readNullableStringAt(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns, int index) {
        int columnIndex = columns.getColumnIndex() + index;
        if (cursor.isNull(columnIndex)) {
            return null;
        } else {
            return cursor.getString(columnIndex);
        }
    }

    /**
     * With index 0, the column holds a category id that is looked up through categoryDao, and NULL
     * gives a null category. Any other index means the category's own columns sit in the row at
     * that offset, and the columns argument is not read.
     */
    private static Category readCategory(CategoryDao categoryDao, Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns, int index) {
        Category category = null;
        if (index == 0) {
            Long categoryId = readNullableLongAt(cursor, queryBuilder, columns, index);
            if (categoryId != null) {
                category = categoryDao.findById(categoryId);
            }
        } else {
            // Category columns are joined into the row at the given offset
            category = new Category();
            populateCategoryAt(cursor, category, index);
        }
        return category;
    }

    /**
     * The stored long is passed to Date as milliseconds since the epoch. A NULL column gives null.
     */
    private static Date readDate(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns, int index) {
        Date value = null;
        Long v = readNullableLongAt(cursor, queryBuilder, columns, index);
        if (v != null) {
            value = new Date(v);
        }
        return value;
    }

    public static void populateCategory(Cursor cursor, Category category) {
        populateCategoryAt(cursor, category, 0);
    }

    /**
     * i is added to every CategoriesColumns ordinal, so the category block in the row must keep
     * that table's column order.
     */
    private static void populateCategoryAt(Cursor cursor, Category category, int i) {
        category.setId(readLongAt(cursor, CategoryDao.queryBuilder, CategoryDao.CategoriesColumns.ID, i));
        category.setName(readNullableStringAt(cursor, CategoryDao.queryBuilder, CategoryDao.CategoriesColumns.NAME, i));
        category.setCountryId(readNullableLongAt(cursor, CategoryDao.queryBuilder, CategoryDao.CategoriesColumns.COUNTRY, i));
        category.setStatus(readBoolean(cursor, CategoryDao.queryBuilder, CategoryDao.CategoriesColumns.STATUS, true, i));
    }


    public static void populateUniqueTournament(CategoryDao categoryDao, Cursor cursor, UniqueTournament uniqueTournament, int index) {
        uniqueTournament.setId(readLongAt(cursor, UniqueTournamentDao.MainTable.query, UniqueTournamentDao.MainTable.UniqueTournamentColumns.ID, index));
        uniqueTournament.setName(readNullableStringAt(cursor, UniqueTournamentDao.MainTable.query, UniqueTournamentDao.MainTable.UniqueTournamentColumns.NAME, index));
        uniqueTournament.setStatus(SqlStatementHelper.readBoolean(cursor, UniqueTournamentDao.MainTable.query, UniqueTournamentDao.MainTable.UniqueTournamentColumns.STATUS, true, index));
        // Gender is stored as its ordinal, and a NULL column gives a null gender.
        uniqueTournament.setGender(SqlStatementHelper.readEnum(cursor, UniqueTournamentDao.MainTable.query, UniqueTournamentDao.MainTable.UniqueTournamentColumns.GENDER, UniqueTournament.Gender.values(), null, index));
        uniqueTournament.setLevel(SqlStatementHelper.readNullableIntAt(cursor, UniqueTournamentDao.MainTable.query, UniqueTournamentDao.MainTable.UniqueTournamentColumns.LEVEL, index));
        uniqueTournament.setWorldRank(SqlStatementHelper.readNullableIntAt(cursor, UniqueTournamentDao.MainTable.query, UniqueTournamentDao.MainTable.UniqueTournamentColumns.WORLD_RANK, index));
        uniqueTournament.setFixtureRestrictionTime(SqlStatementHelper.readLongAt(cursor, UniqueTournamentDao.MainTable.query, UniqueTournamentDao.MainTable.UniqueTournamentColumns.FIXTURE_RESTRICTION_TIME, index));
        uniqueTournament.setFixtureRestrictionReason(SqlStatementHelper.readNullableStringAt(cursor, UniqueTournamentDao.MainTable.query, UniqueTournamentDao.MainTable.UniqueTournamentColumns.FIXTURE_RESTRICTION_REASON, index));
        uniqueTournament.setLiveFeedAvailableFrom(readDate(cursor, UniqueTournamentDao.MainTable.query, UniqueTournamentDao.MainTable.UniqueTournamentColumns.LIVE_FEED_AVAILABLE_FROM, index));
        uniqueTournament.setColor(SqlStatementHelper.readNullableLongAt(cursor, UniqueTournamentDao.MainTable.query, UniqueTournamentDao.MainTable.UniqueTournamentColumns.MAIN_COLOR, index));
        // In joined rows the category columns follow the tournament columns
        int categoryIndex = index;
        // Offset 0 means a plain tournament row in which CATEGORY holds the category id. Otherwise
        // the category block starts right after all tournament columns. For example, with index 5
        // and 12 tournament columns, the category columns start at 17.
        if (index != 0) {
            categoryIndex += UniqueTournamentDao.MainTable.UniqueTournamentColumns.values().length;
        }
        Category category = readCategory(categoryDao, cursor, UniqueTournamentDao.MainTable.query, UniqueTournamentDao.MainTable.UniqueTournamentColumns.CATEGORY, categoryIndex);
        uniqueTournament.setCategory(category);
    }

    // The DAOs of sql/ read through these names; each is the read helper above at offset 0.

    public static boolean getBoolean(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns, boolean defaultValue) {
        return readBoolean(cursor, queryBuilder, columns, defaultValue, 0);
    }

    public static boolean getBoolean(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return getBoolean(cursor, queryBuilder, columns, false);
    }

    public static Date getDate(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return readDate(cursor, queryBuilder, columns, 0);
    }

    public static int getInt(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return readInt(cursor, queryBuilder, columns);
    }

    public static Integer getInteger(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return readNullableIntAt(cursor, queryBuilder, columns, 0);
    }

    public static long getLong(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return readLong(cursor, queryBuilder, columns);
    }

    public static String getString(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return readString(cursor, queryBuilder, columns);
    }

    /** Null when the column is NULL; any other stored value above zero reads as true. */
    public static Boolean getNullableBoolean(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        Long value = readNullableLongAt(cursor, queryBuilder, columns, 0);
        return value == null ? null : value > 0;
    }

    public static <T> T getEnum(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns, T[] enums, T defaultValue) {
        return readEnum(cursor, queryBuilder, columns, enums, defaultValue, 0);
    }

    public static Long getNullableLong(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return readNullableLongAt(cursor, queryBuilder, columns, 0);
    }

    public static Date getTimeStamp(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return getDate(cursor, queryBuilder, columns);
    }

    /**
     * The team a row points at: the DAOs store a team by its id (Dao.bindValue), so the row gives
     * back a Team carrying that id, or null when the column is NULL.
     */
    public static Team getTeam(ForzaApplication application, Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return storedById(new Team(), cursor, queryBuilder, columns);
    }

    /** The team a row points at, carrying its id (getTeam's reading; LiveTableDao reads its rows' teams so). */
    public static Team readTeam(ForzaApplication application, Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return getTeam(application, cursor, queryBuilder, columns);
    }

    /**
     * The team with what the device stores of it (the legacy team table): its name, country, gender, youth
     * class and national flag; a team stored nowhere, or none, comes back as it is.
     */
    public static Team resolveTeam(ForzaApplication application, Team team) {
        se.velrivik.livescore.legacy.api.model.entities.Team stored = team == null ? null : application.getTeamDao().getTeam(team.getId());
        if (stored != null) {
            team.setName(stored.getName());
            team.setCountryId(stored.getCountryId());
            team.setWomen(stored.getWomen());
            team.setYouthClass(stored.getYouthClass());
            team.setNational(stored.isNational());
        }
        return team;
    }

    /** The team a row points at (getTeam's reading: a Team carrying the stored id, or null). */
    public static Team loadTeam(ForzaApplication application, Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return getTeam(application, cursor, queryBuilder, columns);
    }

    /** The column's date, or null when it is NULL. */
    public static Date loadDateOrNull(Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return getDate(cursor, queryBuilder, columns);
    }

    /**
     * The team with what the device stores of it (resolveTeam) and its stored suit colours (the team
     * table's suit row); a team stored nowhere, or none, comes back as it is.
     */
    public static Team loadColorsForTeam(ForzaApplication application, Team team) {
        se.velrivik.livescore.legacy.api.model.entities.Team stored = team == null ? null : application.getTeamDao().getTeam(team.getId());
        if (stored != null) {
            resolveTeam(application, team);
            team.setMainColor(stored.getMainColor());
            team.setSecondaryColor(stored.getSecondaryColor());
            team.setSleeveColor(stored.getSleeveColor());
            team.setSquareColor(stored.getSquareColor());
            team.setHorizontalColor(stored.getHorizontalColor());
            team.setVerticalColor(stored.getVerticalColor());
            team.setSplit(stored.getSplit());
            team.setNumberColor(stored.getNumberColor());
        }
        return team;
    }

    /** The competition a row points at, stored by its id as getTeam's team is; null when NULL. */
    public static se.velrivik.livescore.model.remote.UniqueTournament getTournament(ForzaApplication application, Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return storedById(new se.velrivik.livescore.model.remote.UniqueTournament(), cursor, queryBuilder, columns);
    }

    /** The answer a row points at, as ForzaQuestionDao stores it; null when the column is NULL. */
    public static ForzaQuestion.Answer getAnswer(ForzaApplication application, Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        Long id = readNullableLongAt(cursor, queryBuilder, columns, 0);
        return id == null ? null : new ForzaQuestionDao(application).findAnswerById(id);
    }

    /** The match a row points at, stored by its id as getTeam's team is; null when NULL. */
    public static Match getMatch(ForzaApplication application, Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        return storedById(new Match(), cursor, queryBuilder, columns);
    }

    /** The entity carrying the id the column holds, or null when the column is NULL. */
    private static <T extends IdObject> T storedById(T entity, Cursor cursor, Dao.QueryBuilder queryBuilder, Dao.Column columns) {
        Long id = readNullableLongAt(cursor, queryBuilder, columns, 0);
        if (id == null) {
            return null;
        }
        entity.setId(id);
        return entity;
    }
}
