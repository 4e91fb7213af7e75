/*
 * Adapts a DatabaseOpenHelper, held as the payload of a MultiRoleHolder, to SessionScope.
 * useConnection opens the database, wraps it in DatabaseWrapper and DatabaseConnection, and
 * returns whatever block returns for that connection and continuation; close closes the helper.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

public final class DatabaseSessionAdapter implements SessionScope {
   public final MultiRoleHolder databaseHolder;

   public DatabaseSessionAdapter(MultiRoleHolder databaseHolder) {
      this.databaseHolder = databaseHolder;
   }

   @Override
   public final void close() throws IOException {
      ((DatabaseOpenHelper) this.databaseHolder.payload).close();
   }

   @Override
   public final Object useConnection(boolean readOnly, Function2 block, CoroutineContinuation continuation) {
      DatabaseOpenHelper helper = (DatabaseOpenHelper) this.databaseHolder.payload;
      helper.getDatabaseName();
      return block.invoke(new DatabaseConnection(new DatabaseWrapper(helper.openDatabase())), continuation);
   }
}
