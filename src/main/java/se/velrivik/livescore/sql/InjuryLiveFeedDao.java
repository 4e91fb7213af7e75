/*
 * Describes the injurylivefeed table: an enum of ten typed columns, a create statement that
 * Dao.buildCreateTableSql builds from every column, and two ALTER TABLE statements that add the
 * PLAYER_ID and HAS_AD columns on their own.
 */
package se.velrivik.livescore.sql;

import se.velrivik.livescore.sql.Dao.ColumnDef;
import se.velrivik.livescore.sql.Dao.ColumnType;

public class InjuryLiveFeedDao {
    public static String tableName = "injurylivefeed";

    protected static String createTableSql = Dao.buildCreateTableSql(tableName,InjuryLiveFeedColumns.values());
    /**
     * The enum constant here prints as its name(), since toString is not overridden, so the column
     * in the statement matches columnName.
     */
    protected static String addPlayerIdSql = "ALTER TABLE " + tableName + " ADD COLUMN " +  InjuryLiveFeedColumns.PLAYER_ID +  " " + InjuryLiveFeedColumns.PLAYER_ID.getType();
    protected static String addHasAdSql = "ALTER TABLE " + tableName + " ADD COLUMN " +  InjuryLiveFeedColumns.HAS_AD +  " " + InjuryLiveFeedColumns.HAS_AD.getType();

    protected enum InjuryLiveFeedColumns implements ColumnDef {
        ID(ColumnType.PRIMARYKEY),
        MATCH(ColumnType.ID),
        TEAM(ColumnType.ID),
        SORT_KEY(ColumnType.INTEGER),
        TIME(ColumnType.INTEGER),
        PLAYER_NAME(ColumnType.TEXT),
        ADDED_TIME(ColumnType.INTEGER),
        PERIOD(ColumnType.TEXT),
        PLAYER_ID(ColumnType.ID),
        HAS_AD(ColumnType.BOOLEAN);

        private ColumnType type;
        private String columnName;

        InjuryLiveFeedColumns(ColumnType type) {
            this.type = type;
            this.columnName = name();
        }

        @Override
        public int getColumnIndex() {
            // The index is the declaration order, ID at 0 through HAS_AD at 9, so inserting or
            // reordering constants shifts every later index.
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


}
