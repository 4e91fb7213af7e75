/*
 * Binds parameters by index, steps through result rows and reads typed column values; reset lets
 * the statement run again.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
    boolean step();

    void bindText(int i, String str);

    String getText(int i);

    long getLong(int i);

    boolean isNull(int i);

    void bindNull(int i);

    int getColumnCount();

    String getColumnName(int i);

    /**
     * The argument order is bytes first and index second, the reverse of the other bind methods.
     */
    void bindBlob(byte[] bArr, int i);

    byte[] getBlob(int i);

    void bindLong(int i, long j);

    void reset();
}
