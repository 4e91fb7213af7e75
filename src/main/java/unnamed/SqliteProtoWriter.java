/*
 * Turns ProtoWriter calls into bind calls on one SQLiteProgram, each value going to the parameter
 * slot given by position. close releases that program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.util.Objects;

public class SqliteProtoWriter implements ProtoWriter {

    public final SQLiteProgram program;

    public SqliteProtoWriter(SQLiteProgram program) {
        // A null program fails here, at construction, rather than on the first bind.
        this.program = Objects.requireNonNull(program);
    }

    @Override
    public final void writeRawBytes(byte[] bytes, int position) {
        program.bindBlob(position, Objects.requireNonNull(bytes));
    }

    @Override
    public final void writeDouble(int position, double value) {
        program.bindDouble(position, value);
    }

    @Override
    public final void writeInt64(int position, long value) {
        program.bindLong(position, value);
    }

    @Override
    public final void writeString(int position, String value) {
        program.bindString(position, Objects.requireNonNull(value));
    }

    @Override
    public final void writeInt32(int position) {
        program.bindNull(position);
    }

    @Override
    public final void close() {
        program.close();
    }
}
