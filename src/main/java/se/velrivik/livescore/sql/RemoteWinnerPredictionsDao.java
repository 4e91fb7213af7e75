/*
 * Defines the remote_predictions_winner table from the RemotePredictionsColumns enum. The static
 * query builder and the CREATE TABLE SQL are both built from the enum's values() at class load.
 * They come after tableName because static fields initialise in textual order.
 */
package se.velrivik.livescore.sql;

import se.velrivik.livescore.model.remote.old_entities.TeamPredictionResult;

public class RemoteWinnerPredictionsDao extends Dao<TeamPredictionResult> {

    protected static String tableName = "remote_predictions_winner";

    protected static QueryBuilder queryBuilder = createQueryBuilder(tableName, RemotePredictionsColumns.values());

    protected static String createTableSql = buildCreateTableSql(tableName, RemotePredictionsColumns.values());

    public enum RemotePredictionsColumns implements Column {

        SEASON(ColumnType.PRIMARYKEY),
        TEAM(ColumnType.PRIMARYKEY),
        RESULT(ColumnType.INTEGER);

        private ColumnType type;
        private String columnName;

        RemotePredictionsColumns(ColumnType type) {
            this.type = type;
            this.columnName = this.name();
        }

        @Override
        public int getColumnIndex() {
            // The ordinal is the column index, so reordering the constants changes the index of
            // every later column.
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

    protected RemoteWinnerPredictionsDao() {
        super(null);
    }

}
