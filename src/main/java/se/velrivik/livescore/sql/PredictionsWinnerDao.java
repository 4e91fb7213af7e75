/*
 * Persists one winner prediction per season: the winner, a favourite team and the time of the
 * vote. save binds the four columns in enum order into a precompiled insert and executes it once.
 * findById selects rows by season id and fills a single prediction from them.
 * hasPredictionForSeason reports whether any row exists for a season.
 */
package se.velrivik.livescore.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.TournamentWinnerPrediction;
import se.velrivik.livescore.model.remote.Season;
import se.velrivik.livescore.model.remote.Team;

/**
 * Stores the winner pick and favourite team for a season, keyed by SEASON.
 */
// Written on an older DAO base: its doGet and put are CrudDao's findById and save.
public class PredictionsWinnerDao extends CrudDao<TournamentWinnerPrediction, Long> {

	protected static String TABLE_NAME = "winner_predictions";
	protected static Dao.QueryBuilder queryBuilder = createQueryBuilder(TABLE_NAME,PredictionsColumns.values());

	protected static String SQL_CREATE = createSqlCreate(TABLE_NAME, PredictionsColumns.values());
	
	/**
	 * Placeholders follow enum declaration order; save binds each column at ordinal + 1.
	 */
	private SQLiteStatement insertStatement = getDb().compileStatement(createSqlInsert(TABLE_NAME, PredictionsColumns.values()));
	private SQLiteStatement deleteStatement = getDb().compileStatement("DELETE FROM "+TABLE_NAME+" WHERE " + PredictionsColumns.SEASON.getColumnName()+" = ?");

    /**
     * Ordinal order is the column index and the placeholder order. Only SEASON is typed as a
     * primary key; WINNER and FAVOURITE_TEAM are ID columns.
     */
    public enum PredictionsColumns implements Dao.Column{
    	SEASON(Dao.ColumnType.PRIMARYKEY),
    	WINNER(Dao.ColumnType.ID),
    	FAVOURITE_TEAM(Dao.ColumnType.ID),
    	LAST_VOTED_DATE(Dao.ColumnType.INTEGER);
    	
    	private Dao.ColumnType type ;
    	private String columnName;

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
    
    public PredictionsWinnerDao(ForzaApplication application) {
    	super(application);
    }
    
    private Dao.QueryBuilder.SelectQuery createSelect() {
    	return queryBuilder.select();
    }
    
    @Override
    public TournamentWinnerPrediction findById(Long key) {
        SQLiteDatabase db = getDb();
        Cursor c = createSelect().whereEquals(queryBuilder,PredictionsColumns.SEASON.columnName, key).execute(db);
        try {
            return populateFromCursor(c);
        } finally {
            c.close();
        }
    }
    
    /**
     * If several rows match, each pass overwrites the fields, so the last row's values remain.
     * Only the winner gets its colours loaded; the favourite team is stored as loaded.
     */
    private TournamentWinnerPrediction populateFromCursor(Cursor cursor) {
        try {  
            TournamentWinnerPrediction ttp = new TournamentWinnerPrediction();        
        	while(cursor.moveToNext()){
                ttp.setSeason(SqlStatementHelper.getLong(cursor,queryBuilder, PredictionsColumns.SEASON));
                Team t = SqlStatementHelper.loadTeam(getApplication(),cursor,queryBuilder,PredictionsColumns.WINNER);
                ttp.setWinner(SqlStatementHelper.loadColorsForTeam(getApplication(), t));
                Team fav = SqlStatementHelper.loadTeam(getApplication(),cursor,queryBuilder,PredictionsColumns.FAVOURITE_TEAM);
                ttp.setFavouriteTeam(fav);
                ttp.setLastVotedDate(SqlStatementHelper.loadDateOrNull(cursor,queryBuilder,PredictionsColumns.LAST_VOTED_DATE));
        	}
        	return ttp;
        } finally {
            cursor.close();
        }
    }

	public Collection<TournamentWinnerPrediction> getAll() {
		return null;
	}

	@Override
	public TournamentWinnerPrediction save(TournamentWinnerPrediction entity) {	
		for (PredictionsColumns column : PredictionsColumns.values()) {
			// SEASON binds at 1, WINNER at 2, FAVOURITE_TEAM at 3 and LAST_VOTED_DATE at 4.
			int index = column.ordinal()+1;
			switch(column){
			case SEASON:
				// Season, winner and favourite are passed to CrudDao's bind as whole objects,
				// while the table DAO binds plain ids.
				bind(insertStatement, index, entity.getSeason());
				break;
			case WINNER:
				bind(insertStatement, index, entity.getWinner());
				break;
			case FAVOURITE_TEAM:
				bind(insertStatement, index, entity.getFavouriteTeam());
				break;
			case LAST_VOTED_DATE:
				// The vote date is always the time of this save.
				bind(insertStatement, index, new Date());
				break;
			// Reached only if a column is added to the enum without a matching case here.
			default:
				throw new RuntimeException("Missing column");
			}
		}
		// One execute per save, so each call writes a single row.
		insertStatement.execute();
		
		return entity;
	}
	
	public boolean hasPredictionForSeason(Season key){
        SQLiteDatabase db = getDb();
        // True as soon as any row exists for the season's id.
        Cursor c = createSelect().whereEquals(queryBuilder,PredictionsColumns.SEASON.columnName, Long.valueOf(key.getId())).execute(db);
        try{
        	return (c.getCount() > 0);
        }finally{
            c.close();
        }		
	}
}
