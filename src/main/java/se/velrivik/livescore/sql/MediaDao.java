/*
 * Stores media items attached to matches in the SQLite table media, mapping rows to Media objects
 * and back. MediaColumns fixes both the schema and the order of values. Its ordinal is the cursor
 * index used when reading and, plus one, the bind position used when writing, so the enum order
 * must match the select and insert SQL built from MediaColumns.values(). Reads go through
 * readMedia, for one row in findById or for every row in readAll. save first looks up the stored
 * row so its viewed flag survives, then runs one cached compiled insert.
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
import se.velrivik.livescore.legacy.api.model.entities.Media;
import se.velrivik.livescore.legacy.api.model.entities.MediaType;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class MediaDao extends CrudDao<Media, Long> {
	
	protected static String tableName = "media";
	
	/**
	 * Each constant pairs a database column name with its declared type. Declaration order matters
	 * because getColumnIndex returns the ordinal, so inserting a constant in the middle shifts
	 * every later index and bind position.
	 */
	protected enum MediaColumns implements Column {
		ID("ID", ColumnType.PRIMARYKEY),
		EVENT_ID("event_id", ColumnType.INTEGER),
		USE_ICON("use_icon", ColumnType.BOOLEAN),
		TITLE("title", ColumnType.TEXT),
		/**
		 * match_id holds the owning match's id, and findByMatch and deleteByMatch both filter on
		 * it.
		 */
		MATCH("match_id", ColumnType.ID),
		STATUS("status", ColumnType.BOOLEAN),
		URL("url", ColumnType.TEXT),
		SOURCE("source", ColumnType.TEXT),
		BROWSER_TYPE("browsertype", ColumnType.INTEGER),
		DISCLAIMER("disclaimer", ColumnType.BOOLEAN),
		CREATED_AT("created_at", ColumnType.TEXT),
		HAS_BEEN_VIEWED("has_been_viewed", ColumnType.BOOLEAN),
		TYPE("type", ColumnType.TEXT),
		SPONSORED("sponsored", ColumnType.BOOLEAN),
		DURATION("duration", ColumnType.INTEGER),
		TIMELINE("timeline", ColumnType.BOOLEAN),
		THUMBNAIL("thumbnail", ColumnType.TEXT),
		SUBTYPE("subtype", ColumnType.TEXT),
		POSITION("position", ColumnType.INTEGER),
		RAW_TYPE("raw_type", ColumnType.TEXT),
		SOURCE_NAME("source_name", ColumnType.TEXT);
		private String columnName;
		private ColumnType type;
		private MediaColumns(String columnName, ColumnType type) {
			this.columnName = columnName;
			this.type = type;
		}
		public int getColumnIndex() {
			return ordinal();
		}
		public String getColumnName() {
			return columnName;
		}
		public ColumnType getType() {
			return type;
		}
	}
	
	public static String VIDEO_TYPE = "video";
	
	/**
	 * Built once from the same column list; readMedia's ordinal-based indexes depend on this
	 * builder selecting the columns in declaration order.
	 */
	protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, MediaColumns.values());
	protected static String createTableSql = buildCreateTableSql(tableName, MediaColumns.values());
	
	/**
	 * Upgrade statements for columns added to an existing table. Each one concatenates the enum
	 * constant itself, whose name differs from the column name only in case (TIMELINE vs
	 * timeline), and SQLite ignores case in identifiers. Running one against a table that already
	 * has the column makes SQLite raise an error.
	 */
	protected static String addTimelineColumnSql = "ALTER TABLE "+tableName+" ADD COLUMN "+MediaColumns.TIMELINE+" "+MediaColumns.TIMELINE.getType();
	protected static String addThumbnailColumnSql = "ALTER TABLE "+tableName+" ADD COLUMN "+MediaColumns.THUMBNAIL+" "+MediaColumns.THUMBNAIL.getType();
	protected static String addSubtypeColumnSql = "ALTER TABLE "+tableName+" ADD COLUMN "+MediaColumns.SUBTYPE+" "+MediaColumns.SUBTYPE.getType();
	protected static String addPositionColumnSql = "ALTER TABLE "+tableName+" ADD COLUMN "+MediaColumns.POSITION+" "+MediaColumns.POSITION.getType();
	protected static String addRawTypeColumnSql = "ALTER TABLE "+tableName+" ADD COLUMN "+MediaColumns.RAW_TYPE+" "+MediaColumns.RAW_TYPE.getType();
	protected static String addSourceNameColumnSql = "ALTER TABLE "+tableName+" ADD COLUMN "+ MediaColumns.SOURCE_NAME +" "+MediaColumns.SOURCE_NAME.getType();
	
	/**
	 * Compiled lazily on the first save and kept for the life of this DAO; every column is rebound
	 * on each call.
	 */
	private SQLiteStatement insertStatement;
	
	/**
	 * The cast means app must be the application's own subclass; any other Application throws
	 * ClassCastException here.
	 */
	public MediaDao(Application app) {
		super((ForzaApplication)app);
	}
	
	private QueryBuilder.SelectQuery buildSelectQuery() {
		return queryBuilder.newSelectQuery();
	}
	
	/**
	 * Browser type is stored as an int and decoded by position in MediaBrowserType.values(), so a
	 * stored 0 gives the first constant and 2 the third. NULL yields null, and a number past the
	 * last constant throws ArrayIndexOutOfBoundsException. Reordering that enum changes the
	 * meaning of rows already stored.
	 */
	private static Media.MediaBrowserType readBrowserType(Cursor cursor, Column column) {
		int columnIndex = column.getColumnIndex();
		if (!cursor.isNull(columnIndex)) {
			return Media.MediaBrowserType.values()[cursor.getInt(columnIndex)];
		}
		return null;
	}
	
	/**
	 * The id is concatenated into the where clause, which a long can only fill with digits and a
	 * sign. The literal column name must stay in step with HAS_BEEN_VIEWED, and an id with no row
	 * updates nothing, without error.
	 */
	public void setMediaAsViewed(long mediaId) {
	    ContentValues values = new ContentValues();
	    values.put("has_been_viewed", true);
	    getDatabase().update(tableName, values, "ID="+mediaId, null);
	}
	
	/**
	 * Fills media from the cursor's current row, which must hold every MediaColumns column at its
	 * ordinal. NULL booleans default to false and a NULL duration to 0, while text columns stay
	 * null. The timeline column feeds the premium flag, mirroring save, and the type string passes
	 * through MediaType.fromServer while its raw form is kept in rawType.
	 */
	private void readMedia(Cursor cursor, Media media) {
        media.setId(cursor.getLong(MediaColumns.ID.getColumnIndex()));
        media.setStatus(readBoolean(cursor, MediaColumns.STATUS, false));
        media.setShowDisclaimer(readBoolean(cursor, MediaColumns.DISCLAIMER, false));
        media.setEventId(cursor.getLong(MediaColumns.EVENT_ID.getColumnIndex()));
        media.setUseIcon(readBoolean(cursor, MediaColumns.USE_ICON, false));
        media.setBrowserType(readBrowserType(cursor, MediaColumns.BROWSER_TYPE));
        media.setMatchId(SqlStatementHelper.getLong(cursor, queryBuilder, MediaColumns.MATCH));
        media.setSource(readString(cursor, MediaColumns.SOURCE));
        media.setTitle(readString(cursor, MediaColumns.TITLE));
        media.setUrl(readString(cursor, MediaColumns.URL));
        media.setCreatedAt(SqlStatementHelper.getDate(cursor, queryBuilder, MediaColumns.CREATED_AT));
        media.setHasBeenViewed(readBoolean(cursor, MediaColumns.HAS_BEEN_VIEWED, false));
        media.setRawType(readString(cursor, MediaColumns.RAW_TYPE));
        media.setType(MediaType.fromServer(readString(cursor, MediaColumns.TYPE)));
        media.setSponsored(readBoolean(cursor, MediaColumns.SPONSORED, false));
        media.setDuration(readInt(cursor, MediaColumns.DURATION, 0));
        media.setPremium(readBoolean(cursor, MediaColumns.TIMELINE, false));
        media.setSubType(readString(cursor, MediaColumns.SUBTYPE));
        media.setThumbnail(readString(cursor, MediaColumns.THUMBNAIL));
        media.setPosition(SqlStatementHelper.getInteger(cursor, queryBuilder, MediaColumns.POSITION));
        media.setSourceName(readString(cursor, MediaColumns.SOURCE_NAME));
    }
	
	/**
	 * Compiles a one-off statement per call and closes it in finally even when execute fails;
	 * match must be non-null, and a match without media deletes nothing.
	 */
	public void deleteByMatch(Match match) {
		SQLiteDatabase database = getDatabase();
		SQLiteStatement statement = database.compileStatement("DELETE FROM "+tableName+" WHERE "+MediaColumns.MATCH.getColumnName()+" = ?");
		try {
			bind(statement, 1, match.getId());
			statement.execute();
		} finally {
			statement.close();
		}
	}
	
	/**
	 * Checks isNull first so a NULL column always comes back as null, independent of
	 * Cursor.getString's handling of NULL.
	 */
	private String readString(Cursor cursor, Column column) {
		int index = column.getColumnIndex();
		if (cursor.isNull(index)) {
			return null;
		}
		return cursor.getString(index);
	}
	
	@Override
	public Media findById(Long id) {
	    SQLiteDatabase database = getDatabase();
	    QueryBuilder.SelectQuery selectQuery = buildSelectQuery();
	    selectQuery.where(queryBuilder, MediaColumns.ID.getColumnName(), id);
        Cursor cursor = selectQuery.execute(database);
        try {
            if (cursor.moveToFirst()) {
                Media media = new Media();
                readMedia(cursor, media);
                return media;
            }
            return null;
        } finally {
            cursor.close();
        }
	}
	
	/**
	 * Takes ownership of cursor and closes it; an empty result gives an empty list, never null.
	 */
	private Collection<Media> readAll(Cursor cursor) {
		try {
			List<Media> medaList = new ArrayList<Media>();
			while(cursor.moveToNext()) {
				Media media = new Media();
				readMedia(cursor, media);
				medaList.add(media);
			}
			return medaList;
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * Rows are sorted on created_at, with the direction set by the false argument to orderBy.
	 */
	public Collection<Media> findByMatch(Match match) {
		SQLiteDatabase database = getDatabase();
		QueryBuilder.SelectQuery selectQuery = buildSelectQuery();
		selectQuery.where(queryBuilder, MediaColumns.MATCH.getColumnName(), match.getId());
		selectQuery.orderBy(queryBuilder, MediaColumns.CREATED_AT.getColumnName(), false);
		return readAll(selectQuery.execute(database));
	}
	
	/**
	 * The viewed flag on the incoming media is ignored: the value already stored for that id is
	 * written, or false for an id not yet stored. media.getType() must be non-null because its
	 * server string is written.
	 */
	@Override
	public Media save(Media media) {
	    // Keep the viewed flag of an already stored row
	    boolean existingHasBeenViewed = false;
	    Media existingMedia = findById(media.getId());
	    if (existingMedia != null) {
	        existingHasBeenViewed = existingMedia.hasBeenViewed();
	    }
		if (insertStatement == null) {
			insertStatement = getDatabase().compileStatement(buildInsertSql(tableName, MediaColumns.values()));
		}
		for (MediaColumns column : MediaColumns.values()) {
			// SQLite bind positions are 1-based, so ID (ordinal 0) binds at 1 and SOURCE_NAME
			// (ordinal 20) at 21.
			int n = column.ordinal()+1;
			switch (column) {
			case BROWSER_TYPE:
			    bind(insertStatement, n, media.getBrowserType());
			    break;
			case DISCLAIMER:
				bind(insertStatement, n, media.isShowDisclaimer());
				break;
			case ID:
				bind(insertStatement, n, media.getId());
				break;
			case EVENT_ID:
				bind(insertStatement, n, media.getEventId());
				break;
			case USE_ICON:
				bind(insertStatement, n, media.isUseIcon());
				break;
			case MATCH:
				bind(insertStatement, n, media.getMatchId());
				break;
			case SOURCE:
				bind(insertStatement, n, media.getSource());
				break;
			case STATUS:
				bind(insertStatement, n, media.getStatus());
				break;
			case TITLE:
				bind(insertStatement, n, media.getTitle());
				break;
            case URL:
                bind(insertStatement, n, media.getUrl());
                break;
            case CREATED_AT:
                bind(insertStatement, n,  media.getCreatedAt());
                break;
            case HAS_BEEN_VIEWED:
                bind(insertStatement, n, existingHasBeenViewed);
                break;
            case RAW_TYPE:
                bind(insertStatement, n, media.getRawType());
                break;
            case TYPE:
                bind(insertStatement, n, media.getType().getServerString());
                break;
            case SPONSORED:
                bind(insertStatement, n, media.isSponsored());
                break;
            case DURATION:
                bind(insertStatement, n, media.getDuration());
                break;
            // The premium flag is written to the timeline column, the same pairing readMedia uses
            // when reading.
            case TIMELINE:
                bind(insertStatement, n, media.isPremium());
                break;
            case SUBTYPE:
                bind(insertStatement, n, media.getSubType());
                break;
            case THUMBNAIL:
                bind(insertStatement, n, media.getThumbnail());
                break;
            case POSITION:
                bind(insertStatement, n, media.getPosition());
                break;
            case SOURCE_NAME:
                bind(insertStatement, n, media.getSourceName());
                break;
            // Reached only if a constant is added to MediaColumns without a case here, so the
            // insert throws before execute.
            default:
                throw new RuntimeException("Missing column");
			}
		}
		insertStatement.execute();
		return media;
	}

}
