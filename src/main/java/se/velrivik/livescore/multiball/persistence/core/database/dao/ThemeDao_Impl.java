/*
 * Stores and loads theme rows and theme description rows in SQLite through Room, implementing
 * ThemeDao. The constructor builds two insertion adapters. They turn a Theme into the 33
 * parameters, or a ThemeDescription into the 12 parameters, of an INSERT OR REPLACE statement, and
 * each insert method runs them inside its own transaction. Each read method acquires a pooled
 * query, binds its argument, maps each row back into an entity constructor by looking up columns
 * by name, and closes the cursor and releases the statement in a finally block. The only mutable
 * state shared across calls is the lazily fetched StringListConverter, which the screenshotUrls
 * column uses when writing and when reading.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.velrivik.livescore.multiball.persistence.core.database.converters.StringListConverter;
import se.velrivik.livescore.multiball.persistence.core.database.entities.Theme;
import se.velrivik.livescore.multiball.persistence.core.database.entities.ThemeDescription;

/**
 * Silences the unchecked warning raised by the generic Arrays.asList call below and any
 * deprecation warnings from the Room APIs this class calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeDao_Impl implements ThemeDao {
  // The database every statement runs against; it also supplies transactions, the blocking-call
  // check and the registered type converters.
  private final RoomDatabase __db;

  // Writes Theme rows; created once in the constructor and reused by both Theme insert methods, so
  // its SQL text is compiled against the same database.
  private final EntityInsertionAdapter<Theme> __insertionAdapterOfTheme;

  // Writes ThemeDescription rows; shared by the single and list description insert methods.
  private final EntityInsertionAdapter<ThemeDescription> __insertionAdapterOfThemeDescription;

  // Stays null until the first description is written or read; __getStringListConverter fills it
  // from the database, so code must go through that getter and never read this field directly.
  private StringListConverter __stringListConverter;

  // Only builds the adapters here and runs no SQL. Each adapter later prepares its statement from
  // createQuery and fills it through bind.
  public ThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs one SQL string with a bind method, and the two must stay in
    // step: the 33 column names, the 33 placeholders and the bind indexes 1 to 33 all line up by
    // position.
    this.__insertionAdapterOfTheme = new EntityInsertionAdapter<Theme>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an incoming row that conflicts with an existing row on a primary key or
        // unique constraint deletes that row and stores the new one, so inserting an existing
        // theme overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `theme` (`id`,`identifier`,`primaryColor`,`primaryDarkColor`,`primaryLightColor`,`primaryExtraLightColor`,`accentColor`,`accentDarkColor`,`accentLightColor`,`accentExtraLightColor`,`textColor`,`secondaryTextColor`,`disabledTextColor`,`dividerTextColor`,`accentTextColor`,`accentSecondaryTextColor`,`accentDisabledTextColor`,`accentDividerTextColor`,`cellTextColor`,`cellSecondaryTextColor`,`cellDisabledTextColor`,`matchListTextColor`,`matchListSecondaryTextColor`,`matchListDisabledTextColor`,`matchListDividerTextColor`,`matchListFavouriteHeaderBg`,`useTextColorForIcons`,`backgroundImagePath`,`splashScreenImagePath`,`mainBackgroundColor`,`cellBackgroundColor`,`sectionHeaderBackgroundColor`,`sectionHeaderDividerColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Theme value) {
        // SQLite parameter indexes start at 1, so index 1 is the first listed column, id.
        // Primitive getters such as this one are bound directly because they cannot be null.
        stmt.bindLong(1, value.getId());
        // Object-valued getters are checked first because bindString and bindLong take no null. A
        // null identifier is stored as SQL NULL, which getTheme cannot match later, since NULL = ?
        // is never true.
        if (value.getIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentifier());
        }
        // Int colours are widened to long for binding. A negative int such as -16777216 is stored
        // as that same negative number, and getInt in the read methods returns it unchanged.
        stmt.bindLong(3, value.getPrimaryColor());
        stmt.bindLong(4, value.getPrimaryDarkColor());
        stmt.bindLong(5, value.getPrimaryLightColor());
        stmt.bindLong(6, value.getPrimaryExtraLightColor());
        stmt.bindLong(7, value.getAccentColor());
        stmt.bindLong(8, value.getAccentDarkColor());
        stmt.bindLong(9, value.getAccentLightColor());
        stmt.bindLong(10, value.getAccentExtraLightColor());
        stmt.bindLong(11, value.getTextColor());
        stmt.bindLong(12, value.getSecondaryTextColor());
        stmt.bindLong(13, value.getDisabledTextColor());
        stmt.bindLong(14, value.getDividerTextColor());
        stmt.bindLong(15, value.getAccentTextColor());
        stmt.bindLong(16, value.getAccentSecondaryTextColor());
        stmt.bindLong(17, value.getAccentDisabledTextColor());
        stmt.bindLong(18, value.getAccentDividerTextColor());
        // From here the nullable Integer colours differ from the int ones: a null means no value
        // is set and is stored as NULL rather than 0, so the read side can tell the two apart.
        if (value.getCellTextColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCellTextColor());
        }
        if (value.getCellSecondaryTextColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCellSecondaryTextColor());
        }
        if (value.getCellDisabledTextColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getCellDisabledTextColor());
        }
        stmt.bindLong(22, value.getMatchListTextColor());
        stmt.bindLong(23, value.getMatchListSecondaryTextColor());
        stmt.bindLong(24, value.getMatchListDisabledTextColor());
        stmt.bindLong(25, value.getMatchListDividerTextColor());
        if (value.getMatchListFavouriteHeaderBg() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getMatchListFavouriteHeaderBg());
        }
        // SQLite has no boolean column type, so true is stored as 1 and false as 0. The read
        // methods treat any nonzero value as true.
        final int _tmp;
        _tmp = value.getUseTextColorForIcons() ? 1 : 0;
        stmt.bindLong(27, _tmp);
        // Image paths are strings and are stored as they are; null becomes NULL.
        if (value.getBackgroundImagePath() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBackgroundImagePath());
        }
        if (value.getSplashScreenImagePath() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSplashScreenImagePath());
        }
        if (value.getMainBackgroundColor() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getMainBackgroundColor());
        }
        if (value.getCellBackgroundColor() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getCellBackgroundColor());
        }
        if (value.getSectionHeaderBackgroundColor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getSectionHeaderBackgroundColor());
        }
        // The last parameter, 33, must match the last column in createQuery. Adding a Theme column
        // means extending the SQL, the bind calls, both read methods and the constructor argument
        // order together.
        if (value.getSectionHeaderDividerColor() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getSectionHeaderDividerColor());
        }
      }
    };
    // Same pattern as the Theme adapter, with 12 columns. The adapter holds no converter of its
    // own and asks the DAO for it each time a row is bound.
    this.__insertionAdapterOfThemeDescription = new EntityInsertionAdapter<ThemeDescription>(__db) {
      @Override
      public String createQuery() {
        // A description whose identifier or another key column collides with an existing row
        // replaces that row entirely. Columns missing from the new object are not kept from the
        // old one.
        return "INSERT OR REPLACE INTO `theme_description` (`identifier`,`isStatus`,`version`,`isCommercial`,`bundleUrl`,`name`,`description`,`thumbnailUrl`,`screenshotUrls`,`advertUrl`,`requiredAppVersion`,`isPremium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeDescription value) {
        // Index 1 here is identifier, because this table's column list has no separate id column.
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
        // isStatus, isCommercial and isPremium are each stored as 1 or 0, in that order at indexes
        // 2, 4 and 12.
        final int _tmp;
        _tmp = value.isStatus() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        final int _tmp_1;
        _tmp_1 = value.isCommercial() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getBundleUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBundleUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        // The screenshot URL list has no direct SQLite type, so the converter turns it into a
        // single string first. Whatever that string is, a null result is stored as NULL.
        final String _tmp_2 = __getStringListConverter().convertToString(value.getScreenshotUrls());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getAdvertUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdvertUrl());
        }
        // requiredAppVersion is a nullable Integer, so it is checked for null before being widened
        // to long like the colours.
        if (value.getRequiredAppVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRequiredAppVersion());
        }
        final int _tmp_3;
        _tmp_3 = value.isPremium() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
      }
    };
  }

  // Lazily asks the database for its registered StringListConverter and caches it. The method is
  // synchronized so that two threads binding or reading at once see one fetched instance and don't
  // race on the field.
  private synchronized StringListConverter __getStringListConverter() {
    // The database is asked only once; after that the cached converter is returned on every call.
    if (__stringListConverter == null) {
      __stringListConverter = __db.getTypeConverter(StringListConverter.class);
    }
    return __stringListConverter;
  }

  // Lists the converter classes this DAO expects the database to supply. StringListConverter is
  // the only one, and __getStringListConverter relies on it being registered.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(StringListConverter.class);
  }

  @Override
  public void insertTheme(final Theme theme) {
    // Checks that no coroutine-based transaction is in progress on this thread before doing
    // blocking work on it.
    __db.assertNotSuspendingTransaction();
    // Even a single-row insert runs in a transaction, so a failed bind or step leaves nothing
    // half-written.
    __db.beginTransaction();
    try {
      // The adapter prepares or reuses its statement, binds the row through bind and executes it.
      __insertionAdapterOfTheme.insert(theme);
      // Marks the transaction to commit. If insert throws, this line is skipped and endTransaction
      // rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs and either commits or rolls back depending on whether setTransactionSuccessful
      // was reached, so it must stay in the finally block.
      __db.endTransaction();
    }
  }

  @Override
  public void insertThemes(final List<Theme> themes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so the list is stored as a whole or not at all. With three
      // themes where the third fails, the first two are rolled back too. An empty list commits
      // with no rows changed.
      __insertionAdapterOfTheme.insert(themes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertThemeDescription(final ThemeDescription themes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as insertTheme, applied to the description table.
      __insertionAdapterOfThemeDescription.insert(themes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertThemeDescriptions(final List<ThemeDescription> themes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes every description in one transaction, which also spares SQLite a separate commit
      // per row.
      __insertionAdapterOfThemeDescription.insert(themes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Theme getTheme(final String identifier) {
    // Looks up a theme by its identifier column rather than its numeric id.
    final String _sql = "SELECT * FROM theme WHERE identifier = ?";
    // Takes a statement object from Room's shared pool sized for one argument. It has to be handed
    // back with release in the finally block below, or the pool loses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. Since NULL = NULL is not true in SQL, getTheme(null) finds
    // no row and returns null.
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    // Checked before the query runs, because the read below blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    // Passing false asks Room not to copy the cursor, and null means no cancellation signal, so
    // the cursor stays tied to the database until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name once, before any row is read, so the order of
      // columns returned by SELECT * does not matter. A missing column throws here, before any
      // value is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColor");
      final int _cursorIndexOfPrimaryDarkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryDarkColor");
      final int _cursorIndexOfPrimaryLightColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLightColor");
      final int _cursorIndexOfPrimaryExtraLightColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryExtraLightColor");
      final int _cursorIndexOfAccentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentColor");
      final int _cursorIndexOfAccentDarkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentDarkColor");
      final int _cursorIndexOfAccentLightColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentLightColor");
      final int _cursorIndexOfAccentExtraLightColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentExtraLightColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryTextColor");
      final int _cursorIndexOfDisabledTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "disabledTextColor");
      final int _cursorIndexOfDividerTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dividerTextColor");
      final int _cursorIndexOfAccentTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentTextColor");
      final int _cursorIndexOfAccentSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentSecondaryTextColor");
      final int _cursorIndexOfAccentDisabledTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentDisabledTextColor");
      final int _cursorIndexOfAccentDividerTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentDividerTextColor");
      final int _cursorIndexOfCellTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cellTextColor");
      final int _cursorIndexOfCellSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cellSecondaryTextColor");
      final int _cursorIndexOfCellDisabledTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cellDisabledTextColor");
      final int _cursorIndexOfMatchListTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchListTextColor");
      final int _cursorIndexOfMatchListSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchListSecondaryTextColor");
      final int _cursorIndexOfMatchListDisabledTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchListDisabledTextColor");
      final int _cursorIndexOfMatchListDividerTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchListDividerTextColor");
      final int _cursorIndexOfMatchListFavouriteHeaderBg = CursorUtil.getColumnIndexOrThrow(_cursor, "matchListFavouriteHeaderBg");
      final int _cursorIndexOfUseTextColorForIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "useTextColorForIcons");
      final int _cursorIndexOfBackgroundImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImagePath");
      final int _cursorIndexOfSplashScreenImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenImagePath");
      final int _cursorIndexOfMainBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainBackgroundColor");
      final int _cursorIndexOfCellBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cellBackgroundColor");
      final int _cursorIndexOfSectionHeaderBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionHeaderBackgroundColor");
      final int _cursorIndexOfSectionHeaderDividerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionHeaderDividerColor");
      final Theme _result;
      // Only the first matching row is read. If several themes shared an identifier, the rest
      // would be ignored. No match gives the null result below.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // id is read as long to match the bindLong used when writing.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpIdentifier;
        // Nullable text columns are tested with isNull first so that SQL NULL becomes Java null
        // rather than whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final int _tmpPrimaryColor;
        // int colour columns are read without a null check because they are always written with a
        // value. A NULL stored by other code would come back as 0.
        _tmpPrimaryColor = _cursor.getInt(_cursorIndexOfPrimaryColor);
        final int _tmpPrimaryDarkColor;
        _tmpPrimaryDarkColor = _cursor.getInt(_cursorIndexOfPrimaryDarkColor);
        final int _tmpPrimaryLightColor;
        _tmpPrimaryLightColor = _cursor.getInt(_cursorIndexOfPrimaryLightColor);
        final int _tmpPrimaryExtraLightColor;
        _tmpPrimaryExtraLightColor = _cursor.getInt(_cursorIndexOfPrimaryExtraLightColor);
        final int _tmpAccentColor;
        _tmpAccentColor = _cursor.getInt(_cursorIndexOfAccentColor);
        final int _tmpAccentDarkColor;
        _tmpAccentDarkColor = _cursor.getInt(_cursorIndexOfAccentDarkColor);
        final int _tmpAccentLightColor;
        _tmpAccentLightColor = _cursor.getInt(_cursorIndexOfAccentLightColor);
        final int _tmpAccentExtraLightColor;
        _tmpAccentExtraLightColor = _cursor.getInt(_cursorIndexOfAccentExtraLightColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final int _tmpSecondaryTextColor;
        _tmpSecondaryTextColor = _cursor.getInt(_cursorIndexOfSecondaryTextColor);
        final int _tmpDisabledTextColor;
        _tmpDisabledTextColor = _cursor.getInt(_cursorIndexOfDisabledTextColor);
        final int _tmpDividerTextColor;
        _tmpDividerTextColor = _cursor.getInt(_cursorIndexOfDividerTextColor);
        final int _tmpAccentTextColor;
        _tmpAccentTextColor = _cursor.getInt(_cursorIndexOfAccentTextColor);
        final int _tmpAccentSecondaryTextColor;
        _tmpAccentSecondaryTextColor = _cursor.getInt(_cursorIndexOfAccentSecondaryTextColor);
        final int _tmpAccentDisabledTextColor;
        _tmpAccentDisabledTextColor = _cursor.getInt(_cursorIndexOfAccentDisabledTextColor);
        final int _tmpAccentDividerTextColor;
        _tmpAccentDividerTextColor = _cursor.getInt(_cursorIndexOfAccentDividerTextColor);
        // Nullable colours are boxed into Integer so that a stored NULL stays null instead of
        // turning into 0.
        final Integer _tmpCellTextColor;
        if (_cursor.isNull(_cursorIndexOfCellTextColor)) {
          _tmpCellTextColor = null;
        } else {
          _tmpCellTextColor = _cursor.getInt(_cursorIndexOfCellTextColor);
        }
        final Integer _tmpCellSecondaryTextColor;
        if (_cursor.isNull(_cursorIndexOfCellSecondaryTextColor)) {
          _tmpCellSecondaryTextColor = null;
        } else {
          _tmpCellSecondaryTextColor = _cursor.getInt(_cursorIndexOfCellSecondaryTextColor);
        }
        final Integer _tmpCellDisabledTextColor;
        if (_cursor.isNull(_cursorIndexOfCellDisabledTextColor)) {
          _tmpCellDisabledTextColor = null;
        } else {
          _tmpCellDisabledTextColor = _cursor.getInt(_cursorIndexOfCellDisabledTextColor);
        }
        final int _tmpMatchListTextColor;
        _tmpMatchListTextColor = _cursor.getInt(_cursorIndexOfMatchListTextColor);
        final int _tmpMatchListSecondaryTextColor;
        _tmpMatchListSecondaryTextColor = _cursor.getInt(_cursorIndexOfMatchListSecondaryTextColor);
        final int _tmpMatchListDisabledTextColor;
        _tmpMatchListDisabledTextColor = _cursor.getInt(_cursorIndexOfMatchListDisabledTextColor);
        final int _tmpMatchListDividerTextColor;
        _tmpMatchListDividerTextColor = _cursor.getInt(_cursorIndexOfMatchListDividerTextColor);
        final Integer _tmpMatchListFavouriteHeaderBg;
        if (_cursor.isNull(_cursorIndexOfMatchListFavouriteHeaderBg)) {
          _tmpMatchListFavouriteHeaderBg = null;
        } else {
          _tmpMatchListFavouriteHeaderBg = _cursor.getInt(_cursorIndexOfMatchListFavouriteHeaderBg);
        }
        final boolean _tmpUseTextColorForIcons;
        final int _tmp;
        // The stored flag is read as an int and anything other than 0 counts as true, so a stored
        // 2 would still give true.
        _tmp = _cursor.getInt(_cursorIndexOfUseTextColorForIcons);
        _tmpUseTextColorForIcons = _tmp != 0;
        final String _tmpBackgroundImagePath;
        if (_cursor.isNull(_cursorIndexOfBackgroundImagePath)) {
          _tmpBackgroundImagePath = null;
        } else {
          _tmpBackgroundImagePath = _cursor.getString(_cursorIndexOfBackgroundImagePath);
        }
        final String _tmpSplashScreenImagePath;
        if (_cursor.isNull(_cursorIndexOfSplashScreenImagePath)) {
          _tmpSplashScreenImagePath = null;
        } else {
          _tmpSplashScreenImagePath = _cursor.getString(_cursorIndexOfSplashScreenImagePath);
        }
        final Integer _tmpMainBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfMainBackgroundColor)) {
          _tmpMainBackgroundColor = null;
        } else {
          _tmpMainBackgroundColor = _cursor.getInt(_cursorIndexOfMainBackgroundColor);
        }
        final Integer _tmpCellBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfCellBackgroundColor)) {
          _tmpCellBackgroundColor = null;
        } else {
          _tmpCellBackgroundColor = _cursor.getInt(_cursorIndexOfCellBackgroundColor);
        }
        final Integer _tmpSectionHeaderBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfSectionHeaderBackgroundColor)) {
          _tmpSectionHeaderBackgroundColor = null;
        } else {
          _tmpSectionHeaderBackgroundColor = _cursor.getInt(_cursorIndexOfSectionHeaderBackgroundColor);
        }
        final Integer _tmpSectionHeaderDividerColor;
        if (_cursor.isNull(_cursorIndexOfSectionHeaderDividerColor)) {
          _tmpSectionHeaderDividerColor = null;
        } else {
          _tmpSectionHeaderDividerColor = _cursor.getInt(_cursorIndexOfSectionHeaderDividerColor);
        }
        // Arguments are passed by position and must match the Theme constructor's parameter order
        // exactly. Swapping two int colours would compile and silently mix up the colours.
        _result = new Theme(_tmpId,_tmpIdentifier,_tmpPrimaryColor,_tmpPrimaryDarkColor,_tmpPrimaryLightColor,_tmpPrimaryExtraLightColor,_tmpAccentColor,_tmpAccentDarkColor,_tmpAccentLightColor,_tmpAccentExtraLightColor,_tmpTextColor,_tmpSecondaryTextColor,_tmpDisabledTextColor,_tmpDividerTextColor,_tmpAccentTextColor,_tmpAccentSecondaryTextColor,_tmpAccentDisabledTextColor,_tmpAccentDividerTextColor,_tmpCellTextColor,_tmpCellSecondaryTextColor,_tmpCellDisabledTextColor,_tmpMatchListTextColor,_tmpMatchListSecondaryTextColor,_tmpMatchListDisabledTextColor,_tmpMatchListDividerTextColor,_tmpMatchListFavouriteHeaderBg,_tmpUseTextColorForIcons,_tmpBackgroundImagePath,_tmpSplashScreenImagePath,_tmpMainBackgroundColor,_tmpCellBackgroundColor,_tmpSectionHeaderBackgroundColor,_tmpSectionHeaderDividerColor);
      } else {
        // No matching row: the caller gets null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor frees its window of row data. It runs whether the mapping succeeded or
      // threw.
      _cursor.close();
      // Returns the pooled statement for reuse. It comes after the cursor is closed because the
      // cursor was produced from it.
      _statement.release();
    }
  }

  @Override
  public List<Theme> getAllThemes() {
    // Returns every theme in the order SQLite produces it, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM theme";
    // Zero arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColor");
      final int _cursorIndexOfPrimaryDarkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryDarkColor");
      final int _cursorIndexOfPrimaryLightColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLightColor");
      final int _cursorIndexOfPrimaryExtraLightColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryExtraLightColor");
      final int _cursorIndexOfAccentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentColor");
      final int _cursorIndexOfAccentDarkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentDarkColor");
      final int _cursorIndexOfAccentLightColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentLightColor");
      final int _cursorIndexOfAccentExtraLightColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentExtraLightColor");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryTextColor");
      final int _cursorIndexOfDisabledTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "disabledTextColor");
      final int _cursorIndexOfDividerTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dividerTextColor");
      final int _cursorIndexOfAccentTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentTextColor");
      final int _cursorIndexOfAccentSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentSecondaryTextColor");
      final int _cursorIndexOfAccentDisabledTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentDisabledTextColor");
      final int _cursorIndexOfAccentDividerTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "accentDividerTextColor");
      final int _cursorIndexOfCellTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cellTextColor");
      final int _cursorIndexOfCellSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cellSecondaryTextColor");
      final int _cursorIndexOfCellDisabledTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cellDisabledTextColor");
      final int _cursorIndexOfMatchListTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchListTextColor");
      final int _cursorIndexOfMatchListSecondaryTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchListSecondaryTextColor");
      final int _cursorIndexOfMatchListDisabledTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchListDisabledTextColor");
      final int _cursorIndexOfMatchListDividerTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "matchListDividerTextColor");
      final int _cursorIndexOfMatchListFavouriteHeaderBg = CursorUtil.getColumnIndexOrThrow(_cursor, "matchListFavouriteHeaderBg");
      final int _cursorIndexOfUseTextColorForIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "useTextColorForIcons");
      final int _cursorIndexOfBackgroundImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImagePath");
      final int _cursorIndexOfSplashScreenImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "splashScreenImagePath");
      final int _cursorIndexOfMainBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainBackgroundColor");
      final int _cursorIndexOfCellBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cellBackgroundColor");
      final int _cursorIndexOfSectionHeaderBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionHeaderBackgroundColor");
      final int _cursorIndexOfSectionHeaderDividerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionHeaderDividerColor");
      // The list is sized to the cursor's row count up front. An empty table gives an empty list,
      // never null.
      final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last row.
      while (_cursor.moveToNext()) {
        final Theme _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final int _tmpPrimaryColor;
        _tmpPrimaryColor = _cursor.getInt(_cursorIndexOfPrimaryColor);
        final int _tmpPrimaryDarkColor;
        _tmpPrimaryDarkColor = _cursor.getInt(_cursorIndexOfPrimaryDarkColor);
        final int _tmpPrimaryLightColor;
        _tmpPrimaryLightColor = _cursor.getInt(_cursorIndexOfPrimaryLightColor);
        final int _tmpPrimaryExtraLightColor;
        _tmpPrimaryExtraLightColor = _cursor.getInt(_cursorIndexOfPrimaryExtraLightColor);
        final int _tmpAccentColor;
        _tmpAccentColor = _cursor.getInt(_cursorIndexOfAccentColor);
        final int _tmpAccentDarkColor;
        _tmpAccentDarkColor = _cursor.getInt(_cursorIndexOfAccentDarkColor);
        final int _tmpAccentLightColor;
        _tmpAccentLightColor = _cursor.getInt(_cursorIndexOfAccentLightColor);
        final int _tmpAccentExtraLightColor;
        _tmpAccentExtraLightColor = _cursor.getInt(_cursorIndexOfAccentExtraLightColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final int _tmpSecondaryTextColor;
        _tmpSecondaryTextColor = _cursor.getInt(_cursorIndexOfSecondaryTextColor);
        final int _tmpDisabledTextColor;
        _tmpDisabledTextColor = _cursor.getInt(_cursorIndexOfDisabledTextColor);
        final int _tmpDividerTextColor;
        _tmpDividerTextColor = _cursor.getInt(_cursorIndexOfDividerTextColor);
        final int _tmpAccentTextColor;
        _tmpAccentTextColor = _cursor.getInt(_cursorIndexOfAccentTextColor);
        final int _tmpAccentSecondaryTextColor;
        _tmpAccentSecondaryTextColor = _cursor.getInt(_cursorIndexOfAccentSecondaryTextColor);
        final int _tmpAccentDisabledTextColor;
        _tmpAccentDisabledTextColor = _cursor.getInt(_cursorIndexOfAccentDisabledTextColor);
        final int _tmpAccentDividerTextColor;
        _tmpAccentDividerTextColor = _cursor.getInt(_cursorIndexOfAccentDividerTextColor);
        final Integer _tmpCellTextColor;
        if (_cursor.isNull(_cursorIndexOfCellTextColor)) {
          _tmpCellTextColor = null;
        } else {
          _tmpCellTextColor = _cursor.getInt(_cursorIndexOfCellTextColor);
        }
        final Integer _tmpCellSecondaryTextColor;
        if (_cursor.isNull(_cursorIndexOfCellSecondaryTextColor)) {
          _tmpCellSecondaryTextColor = null;
        } else {
          _tmpCellSecondaryTextColor = _cursor.getInt(_cursorIndexOfCellSecondaryTextColor);
        }
        final Integer _tmpCellDisabledTextColor;
        if (_cursor.isNull(_cursorIndexOfCellDisabledTextColor)) {
          _tmpCellDisabledTextColor = null;
        } else {
          _tmpCellDisabledTextColor = _cursor.getInt(_cursorIndexOfCellDisabledTextColor);
        }
        final int _tmpMatchListTextColor;
        _tmpMatchListTextColor = _cursor.getInt(_cursorIndexOfMatchListTextColor);
        final int _tmpMatchListSecondaryTextColor;
        _tmpMatchListSecondaryTextColor = _cursor.getInt(_cursorIndexOfMatchListSecondaryTextColor);
        final int _tmpMatchListDisabledTextColor;
        _tmpMatchListDisabledTextColor = _cursor.getInt(_cursorIndexOfMatchListDisabledTextColor);
        final int _tmpMatchListDividerTextColor;
        _tmpMatchListDividerTextColor = _cursor.getInt(_cursorIndexOfMatchListDividerTextColor);
        final Integer _tmpMatchListFavouriteHeaderBg;
        if (_cursor.isNull(_cursorIndexOfMatchListFavouriteHeaderBg)) {
          _tmpMatchListFavouriteHeaderBg = null;
        } else {
          _tmpMatchListFavouriteHeaderBg = _cursor.getInt(_cursorIndexOfMatchListFavouriteHeaderBg);
        }
        final boolean _tmpUseTextColorForIcons;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseTextColorForIcons);
        _tmpUseTextColorForIcons = _tmp != 0;
        final String _tmpBackgroundImagePath;
        if (_cursor.isNull(_cursorIndexOfBackgroundImagePath)) {
          _tmpBackgroundImagePath = null;
        } else {
          _tmpBackgroundImagePath = _cursor.getString(_cursorIndexOfBackgroundImagePath);
        }
        final String _tmpSplashScreenImagePath;
        if (_cursor.isNull(_cursorIndexOfSplashScreenImagePath)) {
          _tmpSplashScreenImagePath = null;
        } else {
          _tmpSplashScreenImagePath = _cursor.getString(_cursorIndexOfSplashScreenImagePath);
        }
        final Integer _tmpMainBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfMainBackgroundColor)) {
          _tmpMainBackgroundColor = null;
        } else {
          _tmpMainBackgroundColor = _cursor.getInt(_cursorIndexOfMainBackgroundColor);
        }
        final Integer _tmpCellBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfCellBackgroundColor)) {
          _tmpCellBackgroundColor = null;
        } else {
          _tmpCellBackgroundColor = _cursor.getInt(_cursorIndexOfCellBackgroundColor);
        }
        final Integer _tmpSectionHeaderBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfSectionHeaderBackgroundColor)) {
          _tmpSectionHeaderBackgroundColor = null;
        } else {
          _tmpSectionHeaderBackgroundColor = _cursor.getInt(_cursorIndexOfSectionHeaderBackgroundColor);
        }
        final Integer _tmpSectionHeaderDividerColor;
        if (_cursor.isNull(_cursorIndexOfSectionHeaderDividerColor)) {
          _tmpSectionHeaderDividerColor = null;
        } else {
          _tmpSectionHeaderDividerColor = _cursor.getInt(_cursorIndexOfSectionHeaderDividerColor);
        }
        // Each row gets a new Theme built with the same argument order as in getTheme. The two
        // mapping blocks must be changed together.
        _item = new Theme(_tmpId,_tmpIdentifier,_tmpPrimaryColor,_tmpPrimaryDarkColor,_tmpPrimaryLightColor,_tmpPrimaryExtraLightColor,_tmpAccentColor,_tmpAccentDarkColor,_tmpAccentLightColor,_tmpAccentExtraLightColor,_tmpTextColor,_tmpSecondaryTextColor,_tmpDisabledTextColor,_tmpDividerTextColor,_tmpAccentTextColor,_tmpAccentSecondaryTextColor,_tmpAccentDisabledTextColor,_tmpAccentDividerTextColor,_tmpCellTextColor,_tmpCellSecondaryTextColor,_tmpCellDisabledTextColor,_tmpMatchListTextColor,_tmpMatchListSecondaryTextColor,_tmpMatchListDisabledTextColor,_tmpMatchListDividerTextColor,_tmpMatchListFavouriteHeaderBg,_tmpUseTextColorForIcons,_tmpBackgroundImagePath,_tmpSplashScreenImagePath,_tmpMainBackgroundColor,_tmpCellBackgroundColor,_tmpSectionHeaderBackgroundColor,_tmpSectionHeaderDividerColor);
        _result.add(_item);
      }
      // The cursor is no longer needed once the list is built, so the finally block can safely
      // close it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ThemeDescription> getAllThemeDescription() {
    // Reads all descriptions without any filter or ordering.
    final String _sql = "SELECT * FROM theme_description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsCommercial = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommercial");
      final int _cursorIndexOfBundleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfScreenshotUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshotUrls");
      final int _cursorIndexOfAdvertUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "advertUrl");
      final int _cursorIndexOfRequiredAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredAppVersion");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
      // Presized to the row count, so an empty table yields an empty list.
      final List<ThemeDescription> _result = new ArrayList<ThemeDescription>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ThemeDescription _item;
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        // isStatus, isCommercial and isPremium are each decoded from their stored integer with a
        // nonzero test.
        final boolean _tmpIsStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStatus);
        _tmpIsStatus = _tmp != 0;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final boolean _tmpIsCommercial;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCommercial);
        _tmpIsCommercial = _tmp_1 != 0;
        final String _tmpBundleUrl;
        if (_cursor.isNull(_cursorIndexOfBundleUrl)) {
          _tmpBundleUrl = null;
        } else {
          _tmpBundleUrl = _cursor.getString(_cursorIndexOfBundleUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        // The screenshot URLs come back as one string, or null for SQL NULL, and need the
        // converter to become a list again.
        final List<String> _tmpScreenshotUrls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfScreenshotUrls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfScreenshotUrls);
        }
        // The converter receives the raw string, possibly null, and its result is stored as it is.
        // What a null string turns into is up to StringListConverter.
        _tmpScreenshotUrls = __getStringListConverter().convertFromString(_tmp_2);
        final String _tmpAdvertUrl;
        if (_cursor.isNull(_cursorIndexOfAdvertUrl)) {
          _tmpAdvertUrl = null;
        } else {
          _tmpAdvertUrl = _cursor.getString(_cursorIndexOfAdvertUrl);
        }
        // requiredAppVersion keeps a stored NULL as null instead of reading 0.
        final Integer _tmpRequiredAppVersion;
        if (_cursor.isNull(_cursorIndexOfRequiredAppVersion)) {
          _tmpRequiredAppVersion = null;
        } else {
          _tmpRequiredAppVersion = _cursor.getInt(_cursorIndexOfRequiredAppVersion);
        }
        final boolean _tmpIsPremium;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp_3 != 0;
        // Constructor arguments follow the same 12-column order the adapter binds, from identifier
        // to isPremium.
        _item = new ThemeDescription(_tmpIdentifier,_tmpIsStatus,_tmpVersion,_tmpIsCommercial,_tmpBundleUrl,_tmpName,_tmpDescription,_tmpThumbnailUrl,_tmpScreenshotUrls,_tmpAdvertUrl,_tmpRequiredAppVersion,_tmpIsPremium);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ThemeDescription getThemeDescription(final String identifier) {
    // Same lookup pattern as getTheme, applied to the description table.
    final String _sql = "SELECT * FROM theme_description WHERE identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null identifier is bound as NULL and so matches no row, and the method returns null.
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsCommercial = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommercial");
      final int _cursorIndexOfBundleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfScreenshotUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshotUrls");
      final int _cursorIndexOfAdvertUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "advertUrl");
      final int _cursorIndexOfRequiredAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredAppVersion");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
      final ThemeDescription _result;
      // Reads only the first matching description, even if more than one row has this identifier.
      if (_cursor.moveToFirst()) {
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final boolean _tmpIsStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStatus);
        _tmpIsStatus = _tmp != 0;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final boolean _tmpIsCommercial;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCommercial);
        _tmpIsCommercial = _tmp_1 != 0;
        final String _tmpBundleUrl;
        if (_cursor.isNull(_cursorIndexOfBundleUrl)) {
          _tmpBundleUrl = null;
        } else {
          _tmpBundleUrl = _cursor.getString(_cursorIndexOfBundleUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final List<String> _tmpScreenshotUrls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfScreenshotUrls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfScreenshotUrls);
        }
        // Shares the cached converter with the write path, so lists are decoded with the same
        // instance that encoded them.
        _tmpScreenshotUrls = __getStringListConverter().convertFromString(_tmp_2);
        final String _tmpAdvertUrl;
        if (_cursor.isNull(_cursorIndexOfAdvertUrl)) {
          _tmpAdvertUrl = null;
        } else {
          _tmpAdvertUrl = _cursor.getString(_cursorIndexOfAdvertUrl);
        }
        final Integer _tmpRequiredAppVersion;
        if (_cursor.isNull(_cursorIndexOfRequiredAppVersion)) {
          _tmpRequiredAppVersion = null;
        } else {
          _tmpRequiredAppVersion = _cursor.getInt(_cursorIndexOfRequiredAppVersion);
        }
        final boolean _tmpIsPremium;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp_3 != 0;
        // Argument order here must match both getAllThemeDescription and the ThemeDescription
        // constructor.
        _result = new ThemeDescription(_tmpIdentifier,_tmpIsStatus,_tmpVersion,_tmpIsCommercial,_tmpBundleUrl,_tmpName,_tmpDescription,_tmpThumbnailUrl,_tmpScreenshotUrls,_tmpAdvertUrl,_tmpRequiredAppVersion,_tmpIsPremium);
      } else {
        // No description with this identifier: null is returned.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the pooled statement
      // always released.
      _cursor.close();
      _statement.release();
    }
  }
}
