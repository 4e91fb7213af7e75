/*
 * Stores an ad-server configuration object in a single SQLite table and rebuilds it on read. The
 * AdzerkColumns enum is the single description of that table. Its order yields the create, select
 * and insert SQL, which MainTable's static blocks build once, and each constant's ordinal also
 * serves as its insert parameter position. insertConfig flattens the config, its zone ids and its
 * ad type ids into one row keyed by version 1. loadByVersion maps a row back into a fresh config
 * with new ZoneIds and AdTypeIds objects, and deleteConfig removes the version-1 row. The
 * constructor compiles the insert and delete statements once, and every later call reuses them.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.AdzerkConfig;

public class AdzerkConfigDao extends CrudDao {
	
	// Schema migrations adding columns to the config table
	protected static String addTeamInfoColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.TEAM_INFO + " " + MainTable.AdzerkColumns.TEAM_INFO.getType();
	/**
	 * Each of these strings adds one column to an existing table. The name comes from the enum
	 * constant, whose string form is its name and so matches columnName, and the SQL type comes
	 * from getType. SQLite rejects the statement if the table already has that column, so running
	 * the same one twice on one database fails.
	 */
	protected static String addCompetitionInfoColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.COMPETITION_INFO + " " + MainTable.AdzerkColumns.COMPETITION_INFO.getType();
	protected static String addAppColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.APP + " " + MainTable.AdzerkColumns.APP.getType();
	protected static String addThemeTakeoverColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.THEME_TAKEOVER + " " + MainTable.AdzerkColumns.THEME_TAKEOVER.getType();
	
	protected static String addMatchlistColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.MATCHLIST + " " + MainTable.AdzerkColumns.MATCHLIST.getType();
	protected static String addWebViewColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.WEB_VIEW + " " + MainTable.AdzerkColumns.WEB_VIEW.getType();
	
	protected static String addEventListTopperColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.EVENT_LIST_TOPPER + " " + MainTable.AdzerkColumns.EVENT_LIST_TOPPER.getType();
	protected static String addEventListMostLikelyColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.EVENT_LIST_MOST_LIKELY+ " " + MainTable.AdzerkColumns.EVENT_LIST_MOST_LIKELY.getType();
	protected static String addVideoColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.VIDEO+ " " + MainTable.AdzerkColumns.VIDEO.getType();
	protected static String addMediaListTopperColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.MEDIA_LIST_TOPPER + " " + MainTable.AdzerkColumns.MEDIA_LIST_TOPPER.getType();
	protected static String addFishStickColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.FISH_STICK+ " " + MainTable.AdzerkColumns.FISH_STICK.getType();
	
	protected static String addDetailedListIntegratedColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.DETAILED_LIST_INTEGRATED+ " " + MainTable.AdzerkColumns.DETAILED_LIST_INTEGRATED.getType();
    protected static final String addStatisticsHeaderColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.STATISTICS_HEADER + " " + MainTable.AdzerkColumns.STATISTICS_HEADER.getType();
    protected static final String addLineupHeaderColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.LINEUP_HEADER + " " + MainTable.AdzerkColumns.LINEUP_HEADER.getType();
    protected static final String addTableHeaderColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.TABLE_HEADER + " " + MainTable.AdzerkColumns.TABLE_HEADER.getType();
    protected static final String addPlayerProfileViewColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.PLAYER_PROFILE_VIEW + " " + MainTable.AdzerkColumns.PLAYER_PROFILE_VIEW.getType();
    protected static final String addMatchEventColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.MATCH_EVENT + " " + MainTable.AdzerkColumns.MATCH_EVENT.getType();

    protected static final String addImageColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.IMAGE + " " + MainTable.AdzerkColumns.IMAGE.getType();
    protected static final String addMatchlistCellsColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.MATCHLIST_CELLS + " " + MainTable.AdzerkColumns.MATCHLIST_CELLS.getType();
	protected static String addPlayerInfoColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.PLAYER_INFO + " " + MainTable.AdzerkColumns.PLAYER_INFO.getType();
	
	protected static String addPromotionColumn = "ALTER TABLE " + MainTable.tableName + " ADD COLUMN " + MainTable.AdzerkColumns.PROMOTION + " " + MainTable.AdzerkColumns.PROMOTION.getType();


	
	/**
	 * Compiled once from MainTable.insertSql and rebound on every insertConfig call. Each call
	 * binds every parameter before executing, so no value from an earlier config is written again.
	 */
	private SQLiteStatement insertStatement;
	/**
	 * Has a single placeholder, the VERSION value, to which deleteConfig always binds 1.
	 */
	private SQLiteStatement deleteByVersionStatement;
	
	/**
	 * Holds the table name and the SQL derived from AdzerkColumns. The static blocks run in
	 * textual order, so tableName is set before any builder reads it.
	 */
	protected static class MainTable {
		
	
		protected static Dao.QueryBuilder queryBuilder;
		protected static String tableName;
		protected static String createTableSql;
		
		static {
			tableName = "adzerkconfig";
			queryBuilder = Dao.createQueryBuilder(tableName, AdzerkColumns.values());
			createTableSql = Dao.buildCreateTableSql(tableName, AdzerkColumns.values());
		}
		
		private static String insertSql;
		
		static {
			// Built from the same values() array as the query builder and the create SQL.
			// insertConfig binds into it at ordinal + 1, so it depends on this array's order.
			insertSql = Dao.buildInsertSql(tableName, AdzerkColumns.values());
		}
		
		/**
		 * Declaration order matters here. getColumnIndex and the insert binding both use ordinal,
		 * so inserting or reordering constants shifts every later index. A new constant also needs
		 * its own case in insertConfig, because unmatched constants reach the default branch and
		 * throw. It also needs a read in readFromCursor, or its value is not set on load.
		 */
		protected enum AdzerkColumns implements Dao.Column {
			
			VERSION(Dao.ColumnType.PRIMARYKEY), 
			SERVER_URL(Dao.ColumnType.TEXT),
			NETWORK_ID(Dao.ColumnType.INTEGER),
			SITE_ID(Dao.ColumnType.INTEGER),
			EVENT_LIST_PREMATCH(Dao.ColumnType.INTEGER),
			EVENT_LIST_POSTMATCH(Dao.ColumnType.INTEGER),
			PLAYER_INFO(Dao.ColumnType.INTEGER),
			TEAM_INFO(Dao.ColumnType.INTEGER),
			COMPETITION_INFO(Dao.ColumnType.INTEGER),
			APP(Dao.ColumnType.INTEGER),
			MATCHLIST(Dao.ColumnType.INTEGER),
			FISH_STICK(Dao.ColumnType.INTEGER),
            LINEUP_HEADER(Dao.ColumnType.INTEGER),
            STATISTICS_HEADER(Dao.ColumnType.INTEGER),
            TABLE_HEADER(Dao.ColumnType.INTEGER),
            PLAYER_PROFILE_VIEW(Dao.ColumnType.INTEGER),
            MATCH_EVENT(Dao.ColumnType.INTEGER),
            MATCHLIST_CELLS(Dao.ColumnType.INTEGER),
			PROMOTION(Dao.ColumnType.INTEGER),
			
			WEB_VIEW(Dao.ColumnType.INTEGER),
			VIDEO(Dao.ColumnType.INTEGER),
			EVENT_LIST_TOPPER(Dao.ColumnType.INTEGER),
			EVENT_LIST_MOST_LIKELY(Dao.ColumnType.INTEGER),
			MEDIA_LIST_TOPPER(Dao.ColumnType.INTEGER),
			THEME_TAKEOVER(Dao.ColumnType.INTEGER),
			EVENT_LIST_INTEGRATED(Dao.ColumnType.INTEGER),
			DETAILED_LIST_INTEGRATED(Dao.ColumnType.INTEGER),
			IMAGE(Dao.ColumnType.INTEGER)
			
			
			;
			
			private Dao.ColumnType type;
			private String columnName;
			
			AdzerkColumns(Dao.ColumnType type) {
				this.type = type;
				// The SQL column name is the constant's name verbatim, for example
				// MATCHLIST_CELLS.
				this.columnName = name();
			}
			@Override
			public String getColumnName() {
				return columnName;
			}

			@Override
			public Dao.ColumnType getType() {
				return type;
			}

			/**
			 * Zero-based position in declaration order: VERSION is 0, and IMAGE, the last of 28
			 * constants, is 27.
			 */
			@Override
			public int getColumnIndex() {
				return ordinal();
			}
			
		}
	}

	/**
	 * Throws ClassCastException if obj is not an AdzerkConfig, and returns the same object that
	 * insertConfig received.
	 */
	@Override
	public Object save(Object obj) {
		return insertConfig((AdzerkConfig)obj);
	}

	/**
	 * obj must be an Integer version. When no row matches, loadByVersion returns null, and so does
	 * this method.
	 */
	@Override
	public Object findById(Object obj) {
		return loadByVersion((Integer)obj);
	}

	/**
	 * Both statements are compiled against getDatabase() here, so the table must already exist
	 * when a dao is constructed, or compilation fails.
	 */
	public AdzerkConfigDao(ForzaApplication app) {
		super(app);
		insertStatement = getDatabase().compileStatement(MainTable.insertSql);
		deleteByVersionStatement = getDatabase().compileStatement("DELETE FROM " + MainTable.tableName + " WHERE " + MainTable.AdzerkColumns.VERSION.getColumnName() + " = ?");
	}
	
	
	/**
	 * Looks up the row whose VERSION equals version and reads only the first match, returning null
	 * when there is none. Any version can be requested, though insertConfig only ever writes
	 * version 1.
	 */
	public AdzerkConfig loadByVersion(Integer version) {
		SQLiteDatabase db = getDatabase();
		Dao.QueryBuilder qb = MainTable.queryBuilder;
		Cursor cursor = qb.select().where(qb, MainTable.AdzerkColumns.VERSION.getColumnName(), version).query(db);
		try {
			if(!cursor.moveToFirst()) {
				return null;
			}
			AdzerkConfig result = new AdzerkConfig();
			readFromCursor(cursor, result);
			return result;
		} finally {
			// Runs on every path, including the null return and an exception thrown while reading
			// columns.
			cursor.close();
		}
	}
	
	/**
	 * Binds every column of config into the shared insert statement, executes it and returns the
	 * same config. config, getZoneIds() and getAdTypeIds() must all be non-null; otherwise a
	 * NullPointerException is thrown before execute runs and no row is written. The stored version
	 * is always 1, whatever config holds.
	 */
	public AdzerkConfig insertConfig(AdzerkConfig config) {
		// Statement parameters are 1-based, in column order
		for(MainTable.AdzerkColumns c : MainTable.AdzerkColumns.values()) {
			// For example, SERVER_URL has ordinal 1 and binds to parameter 2, and IMAGE, with
			// ordinal 27, binds to parameter 28.
			int i = c.ordinal() + 1;
			switch (c) {
			case VERSION:
				// Only a single config row (version 1) is kept
				bindValue(insertStatement, i, Integer.valueOf(1));
				break;
				
				
			case FISH_STICK:
				bindValue(insertStatement, i, config.getZoneIds().getFishstick());
				break;
						
				
				
			case SERVER_URL:
				bindValue(insertStatement, i, config.getUrl());
				break;
			case EVENT_LIST_INTEGRATED:
				bindValue(insertStatement, i, config.getAdTypeIds().getEventlistIntegrated());
				break;
			case DETAILED_LIST_INTEGRATED:
				bindValue(insertStatement, i, config.getAdTypeIds().getDetailedListIntegrated());
				break;
				
			case EVENT_LIST_POSTMATCH:
				bindValue(insertStatement, i, config.getZoneIds().getEventlistPostmatch());
				break;
			case EVENT_LIST_PREMATCH:
				bindValue(insertStatement, i, config.getZoneIds().getEventlistPrematch());
				break;
			case NETWORK_ID:
				bindValue(insertStatement, i, config.getNetworkId());
				break;
			case SITE_ID:
				bindValue(insertStatement, i, config.getSiteId());
				break;
			case PLAYER_INFO:
				bindValue(insertStatement, i, config.getZoneIds().getPlayerInfo());
				break;
			case TEAM_INFO:
				bindValue(insertStatement, i, config.getZoneIds().getTeamInfo());
				break;
			case COMPETITION_INFO:
				bindValue(insertStatement, i, config.getZoneIds().getCompetitionInfo());
				break;
			case APP:
				bindValue(insertStatement, i, config.getZoneIds().getApp());
				break;
			case THEME_TAKEOVER:
				bindValue(insertStatement, i, config.getAdTypeIds().getThemeTakeover());
				
				break;
			case MATCHLIST:
				bindValue(insertStatement, i, config.getZoneIds().getMatchlistToday());
				
				break;
			case WEB_VIEW:
				bindValue(insertStatement, i, config.getAdTypeIds().getWebView());
				
				break;
				
				
			case EVENT_LIST_TOPPER:
				bindValue(insertStatement, i, config.getZoneIds().getEventlistTopper());
				break;
			case EVENT_LIST_MOST_LIKELY:
				bindValue(insertStatement, i, config.getAdTypeIds().getEventlistMostLikely());
				break;
			case VIDEO:
				bindValue(insertStatement, i, config.getAdTypeIds().getVideo());
				break;
            case IMAGE:
                bindValue(insertStatement, i, config.getAdTypeIds().getImage());
                break;

            case MEDIA_LIST_TOPPER:
				bindValue(insertStatement, i, config.getZoneIds().getMedialistTopper());
				break;

            case LINEUP_HEADER:
                bindValue(insertStatement, i, config.getZoneIds().getLineupHeader());
                break;

            case STATISTICS_HEADER:
                bindValue(insertStatement, i, config.getZoneIds().getStatisticsHeader());
                break;

            case TABLE_HEADER:
                bindValue(insertStatement, i, config.getZoneIds().getTableHeader());
                break;
            case PLAYER_PROFILE_VIEW:
                bindValue(insertStatement, i, config.getZoneIds().getPlayerInfoView());
                break;
            case MATCH_EVENT:
                bindValue(insertStatement, i, config.getZoneIds().getMatchEvent());
                break;
            case MATCHLIST_CELLS:
                bindValue(insertStatement, i, config.getZoneIds().getMatchlistCells());
                break;
			case PROMOTION:
				bindValue(insertStatement, i, config.getZoneIds().getPromotion());
				break;
			// Reached only by a constant with no case above. Every current constant has one, so
			// this branch fires only after a column is added to the enum without extending the
			// switch.
			default:
				throw new RuntimeException("Missing column");

			}
		}
		// Runs once, after all 28 parameters are bound, and writes the row keyed by version 1.
		insertStatement.execute();
		return config;
	}
	
	/**
	 * Fills config from the cursor's current row, which the caller must already have positioned.
	 * SERVER_URL is read as a string, and every other column except VERSION is read as a long. The
	 * zone and ad type columns go into freshly created ZoneIds and AdTypeIds objects that replace
	 * whatever config held, mirroring the getters insertConfig binds from.
	 */
	private void readFromCursor(Cursor cursor, AdzerkConfig config) {
		config.setUrl(SqlStatementHelper.getString(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.SERVER_URL));
		config.setNetworkId(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.NETWORK_ID));
		config.setSiteId(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.SITE_ID));

		AdzerkConfig.ZoneIds zoneIds = new AdzerkConfig.ZoneIds();
		zoneIds.setEventlistPostmatch(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.EVENT_LIST_POSTMATCH));
		zoneIds.setEventlistPrematch(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.EVENT_LIST_PREMATCH));

		zoneIds.setPlayerInfo(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.PLAYER_INFO));
		zoneIds.setTeamInfo(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.TEAM_INFO));
		zoneIds.setCompetitionInfo(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.COMPETITION_INFO));
		zoneIds.setApp(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.APP));
		// The MATCHLIST column feeds the matchlistToday field, the same pairing insertConfig uses
		// with getMatchlistToday.
		zoneIds.setMatchlistToday(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.MATCHLIST));
		
		
		zoneIds.setEventlistTopper(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.EVENT_LIST_TOPPER));
		zoneIds.setMedialistTopper(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.MEDIA_LIST_TOPPER));
		zoneIds.setFishstick(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.FISH_STICK));


        zoneIds.setLineupHeader(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.LINEUP_HEADER));

        zoneIds.setStatisticsHeader(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.STATISTICS_HEADER));

        zoneIds.setTableHeader(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.TABLE_HEADER));

        // PLAYER_PROFILE_VIEW feeds the playerInfoView field, matching getPlayerInfoView in
        // insertConfig, and is distinct from the PLAYER_INFO column read above.
        zoneIds.setPlayerInfoView(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.PLAYER_PROFILE_VIEW));

        zoneIds.setMatchEvent(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.MATCH_EVENT));

        zoneIds.setMatchlistCells(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.MATCHLIST_CELLS));

		zoneIds.setPromotion(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.PROMOTION));


		config.setZoneIds(zoneIds);

		
		// These seven columns form the ad type group, matching the getAdTypeIds() cases in
		// insertConfig. Any other zone-style column belongs in ZoneIds above.
		AdzerkConfig.AdTypeIds adtypeIds = new AdzerkConfig.AdTypeIds();
		adtypeIds.setEventlistIntegrated(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.EVENT_LIST_INTEGRATED));
		adtypeIds.setDetailedListIntegrated(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.DETAILED_LIST_INTEGRATED));
		adtypeIds.setThemeTakeover(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.THEME_TAKEOVER));
		adtypeIds.setWebView(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.WEB_VIEW));
		adtypeIds.setVideo(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.VIDEO));
		adtypeIds.setEventlistMostLikely(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.EVENT_LIST_MOST_LIKELY));
        adtypeIds.setImage(SqlStatementHelper.getLong(cursor, MainTable.queryBuilder, MainTable.AdzerkColumns.IMAGE));
		config.setAdTypeIds(adtypeIds);
		
		
	
	}
	
	/**
	 * Deletes the version-1 row, the only version insertConfig writes. When no such row exists,
	 * the statement changes nothing.
	 */
	public void deleteConfig() {
		// Parameter 1 is the VERSION placeholder, bound to the value 1.
		deleteByVersionStatement.bindLong(1, 1);
		deleteByVersionStatement.execute();
	}
}
