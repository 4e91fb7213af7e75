/*
 * Persists a season's predicted ranking as one row per team and reads it back ordered by POSITION.
 * save deletes the season's rows, then inserts each team in list order with positions counting
 * from 1 and the current time as the vote date. Both statements are compiled against getDb() once
 * per instance and reused on every call. findById and hasPredictionForSeason query through the
 * shared static queryBuilder, and populateFromCursor turns the rows back into one prediction with
 * its teams and their colours.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.TournamentTablePrediction;
import se.velrivik.livescore.model.remote.Season;
import se.velrivik.livescore.model.remote.Team;

/**
 * Stores a ranked team list per season, one row per team, with both SEASON and TEAM marked as
 * primary key columns.
 */
// Written on an older DAO base: its doGet and put are CrudDao's findById and save.
public class PredictionsTableDao extends CrudDao<TournamentTablePrediction, Long> {

    protected static String TABLE_NAME = "table_predictions";
	/**
	 * Built once from the column enum and shared by every query and by the cursor readers, which
	 * look columns up through it.
	 */
	protected static Dao.QueryBuilder queryBuilder = createQueryBuilder(TABLE_NAME,PredictionsColumns.values());

	protected static String SQL_CREATE = createSqlCreate(TABLE_NAME, PredictionsColumns.values());
	
	/**
	 * Placeholders follow enum declaration order, which is why save binds each column at ordinal +
	 * 1.
	 */
	private SQLiteStatement insertStatement = getDb().compileStatement(createSqlInsert(TABLE_NAME, PredictionsColumns.values()));
	/**
	 * save runs this before inserting, so saving a season again replaces its ranking instead of
	 * adding rows to it.
	 */
	private SQLiteStatement deleteStatement = getDb().compileStatement("DELETE FROM "+TABLE_NAME+" WHERE " + PredictionsColumns.SEASON.getColumnName()+" = ?");

    /**
     * Declaration order is the column index and the insert placeholder order, so reordering or
     * adding constants shifts every bind in save.
     */
    public enum PredictionsColumns implements Dao.Column{
    	SEASON(Dao.ColumnType.PRIMARYKEY),
    	TEAM(Dao.ColumnType.PRIMARYKEY),
    	POSITION(Dao.ColumnType.INTEGER),
    	LAST_VOTED_DATE(Dao.ColumnType.INTEGER);
	    	
    	private Dao.ColumnType type ;
    	private String columnName;

    	/**
    	 * The column name defaults to the constant's own name, for example POSITION.
    	 */
    	PredictionsColumns(Dao.ColumnType type) {
    		this.type = type;
    		this.columnName = name();
    	}
    	PredictionsColumns(Dao.ColumnType type, String columnName) {
    		this.type = type;
    		this.columnName = columnName;
    	}

    	@Override
    	public String getColumnName() {
            return columnName;
        }
		@Override
		public Dao.ColumnType getType() {
			return this.type;
		}
		@Override
		public int getColumnIndex() {
			return this.ordinal();
		}
    }
    
    public PredictionsTableDao(ForzaApplication application) {
    	super(application);
    }
    
    private Dao.QueryBuilder.SelectQuery createSelect() {
    	return queryBuilder.select();
    }
    
    @Override
    public TournamentTablePrediction findById(Long key) {
        SQLiteDatabase db = getDb();
        Cursor c = createSelect().
        		whereEquals(queryBuilder,PredictionsColumns.SEASON.getColumnName(), key).
        		orderBy(queryBuilder,PredictionsColumns.POSITION.columnName, true).execute(db);
        try {
            return populateFromCursor(c);
        } finally {
            c.close();
        }
    }
    
    /**
     * Every row repeats the season and vote date, so each pass overwrites them and the last row's
     * values remain. Each team is loaded from its id column and then has its colours loaded.
     */
    private TournamentTablePrediction populateFromCursor(Cursor cursor) {
        try {  
            TournamentTablePrediction ttp = new TournamentTablePrediction();
            List<Team> teams = new ArrayList<Team>();
        	while(cursor.moveToNext()){
                ttp.setSeason(SqlStatementHelper.getLong(cursor,queryBuilder, PredictionsColumns.SEASON));
                ttp.setLastVotedDate(SqlStatementHelper.loadDateOrNull(cursor,queryBuilder,PredictionsColumns.LAST_VOTED_DATE));
                Team t = SqlStatementHelper.loadTeam(getApplication(),cursor,queryBuilder,PredictionsColumns.TEAM);
                t = SqlStatementHelper.loadColorsForTeam(getApplication(), t);
                teams.add(t);
        	}
        	ttp.setTeams(teams);
        	return ttp;
        } finally {
            cursor.close();
        }
    }

	public Collection<TournamentTablePrediction> getAll() {
		return null;
	}
    
	@Override
	public TournamentTablePrediction save(TournamentTablePrediction entity) {	
		final Long seasonId = entity.getSeasonId();
		deleteStatement.bindLong(1, seasonId);
		deleteStatement.execute();
		// Positions follow list order: teams [A, B, C] are stored as A=1, B=2, C=3.
		int pos = 1;
		for(Team t : entity.getTeams()){
			for (PredictionsColumns column : PredictionsColumns.values()) {
				// SQLite bind indices start at 1, so SEASON (ordinal 0) binds at 1 and
				// LAST_VOTED_DATE at 4.
				int index = column.ordinal()+1;
				switch(column){
				case SEASON:
					bind(insertStatement, index, seasonId);
					break;
				case TEAM:
					bind(insertStatement, index, Long.valueOf(t.getId()));
					break;
				case POSITION:
					bind(insertStatement, index, Integer.valueOf(pos));
					break;
				case LAST_VOTED_DATE:
					// Every row gets the time of this save, not a date held by the entity.
					bind(insertStatement, index, new Date());
					break;
				// Reached only if a column is added to the enum without a matching case here.
				default:
					throw new RuntimeException("Missing column");
				}
			}
			pos++;
			// The same statement serves every team; all four values are rebound before each
			// execute.
			insertStatement.execute();
		}
		
		return entity;
	}
	
	public boolean hasPredictionForSeason(Season key){
        SQLiteDatabase db = getDb();
        // A season counts as predicted if at least one team row exists for it.
        Cursor c = createSelect().whereEquals(queryBuilder,PredictionsColumns.SEASON.columnName, Long.valueOf(key.getId())).execute(db);
        try{
        	return (c.getCount() > 0);
        }finally{
            c.close();
        }		
	}
    
}
