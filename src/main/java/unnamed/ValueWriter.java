/*
 * Declares chained string and boolean writes, each returning a writer and allowed to throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter
{
	public ValueWriter writeString(String value) throws IOException;
	
	public ValueWriter writeBoolean(boolean value) throws IOException;
}
